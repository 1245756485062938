/*
 * Wraps a CameraView in a RelativeLayout and adds tap-to-focus with an indicator image, plus
 * two-finger pinch zoom. Once setFocusImageRes creates the indicator, a TouchListener turns a lift
 * without a pinch into a focus request. That request installs autoFocusCallback on the camera view
 * and calls onFocus, and startFocus centers the indicator on the tap and schedules hiding it after
 * 3500 ms. When the camera reports back, onFocusSuccess or onFocusFailed drops that pending job,
 * swaps in the result image and hides it after 1000 ms. Tap subscriptions are registered with
 * AppManager under TAG, which release clears; the other public methods forward to the CameraView.
 */
package core.android.views.camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import core.android.log.KLog;
import core.android.manager.AppManager;

import java.io.File;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class FocusCameraView extends RelativeLayout
{
    /**
     * Key under which tap subscriptions are added to and removed from AppManager; release clears
     * everything under it.
     */
    public static final String TAG = FocusCameraView.class.getName();
    ImageView mFocusImageView;

    Animation mFocusAnimation;
    /**
     * Each image resource stays -1 until setFocusImageRes sets it, and startFocus shows nothing
     * while any of the three is -1.
     */
    int mFocusImg = -1;
    int mFocusSucceedImg = -1;
    int mFocusFailedImg = -1;
    /**
     * Latest tap-focus subscription; it is replaced on each tap and removed by the focus result
     * handlers.
     */
    Subscription focusSubscription;
    private final static int NO_ID = -1;
    private Subscription focusSuccessSub;
    private Subscription focusFailSub;
    private CameraView mCameraView;

    public FocusCameraView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context, attrs);
    }

    public void initView(Context context, AttributeSet attributeSet)
    {
        // The camera view gets this layout's attribute set and is added first, so the indicator
        // added later draws above it.
        mCameraView = new CameraView(context, attributeSet);
        this.addView(mCameraView);
    }

    /**
     * 设置三种类型聚焦图片
     */
    public void setFocusImageRes(int focusImg, int focusSucceedImg, int focusFailedImg)
    {
        mFocusImg = focusImg;
        mFocusSucceedImg = focusSucceedImg;
        mFocusFailedImg = focusFailedImg;
        // The indicator and the touch listener are created only on the first call; later calls
        // just replace the image ids. Touch focusing therefore stays off until this has run once.
        if (null == mFocusImageView)
        {
            mFocusImageView = new ImageView(getContext());
            this.addView(mFocusImageView);
            this.setOnTouchListener(new TouchListener());
        }
    }

    /**
     * 设置focus动画
     */
    public void setFocusAnimation(int animatId)
    {
        // Optional; while it is null the indicator appears without animation.
        mFocusAnimation = AnimationUtils.loadAnimation(getContext(), animatId);
    }

    /**
     * 开始聚焦--聚焦图片未设置，不做处理
     */
    public void startFocus(final Point point)
    {
        // A new tap supersedes the previous one, so the earlier subscription and its pending 3500
        // ms hide are handed back to AppManager before the new chain is built.
        if (null != focusSubscription)
        {
            AppManager.get().removeSubscription(TAG, focusSubscription);
        }
        focusSubscription = Observable.just(point)
                .filter(new Func1<Point, Boolean>()
                {
                    @Override
                    public Boolean call(Point aPoint)
                    {
                        KLog.d("filter");
                        // Drops the single tap point when the indicator or any image id is
                        // missing. The first operator then finds no item, so the chain ends in
                        // onError with a NoSuchElementException, which is only logged.
                        return null == mFocusImageView || mFocusImg == -1 || mFocusSucceedImg == -1 || mFocusFailedImg == -1 ? false : true;
                    }
                })
                .first(new Func1<Point, Boolean>()
                {
                    @Override
                    public Boolean call(Point aPoint)
                    {
                        KLog.d("first");
                        // Centers the indicator on the tap: for a tap at (300, 500) and an 80 by
                        // 80 image, topMargin is 460 and leftMargin is 260. Before the first
                        // layout the size reads 0, so the image's top-left corner sits at the tap
                        // instead.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFocusImageView.getLayoutParams();
                        layoutParams.topMargin = aPoint.y - mFocusImageView.getHeight() / 2;
                        layoutParams.leftMargin = aPoint.x - mFocusImageView.getWidth() / 2;
                        mFocusImageView.setLayoutParams(layoutParams);
                        mFocusImageView.setVisibility(VISIBLE);
                        mFocusImageView.setImageResource(mFocusImg);
                        if (mFocusAnimation != null)
                        {
                            mFocusImageView.startAnimation(mFocusAnimation);
                        }
                        // Returning true lets the point through. The delay then holds both the
                        // item and completion for 3500 ms on the main thread, and onCompleted
                        // hides the indicator if the subscription is still live.
                        return true;
                    }
                })
                .delay(3500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Observer<Point>()
                {
                    @Override
                    public void onCompleted()
                    {
                        KLog.d("onCompleted");
                        mFocusImageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        KLog.d("onError--e=" + e);
                    }

                    @Override
                    public void onNext(Point aPoint)
                    {
                        KLog.d("onNext  point=" + aPoint);
                    }
                });
        // Registered only after subscribe returns; by then the filter and the positioning have
        // already run synchronously on the calling thread.
        AppManager.get().addSubscription(TAG, focusSubscription);

    }

    /**
     * 聚焦成功--
     */
    public void onFocusSuccess()
    {
        // The image swap runs synchronously on the caller's thread when subscribe is called; only
        // the hide waits 1000 ms on the main thread. This subscription is neither stored nor added
        // to AppManager.
        Observable.just("onFocusSuccess")
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
                        // Cancels the pending tap subscription and its 3500 ms hide before the
                        // image is swapped.
                        AppManager.get().removeSubscription(TAG, focusSubscription);
                    }
                })
                .first(new Func1<Object, Boolean>()
                {
                    @Override
                    public Boolean call(Object o)
                    {
                        // When no success image was set, the tap image stays but is still hidden
                        // after the delay.
                        if (mFocusSucceedImg != -1)
                        {
                            mFocusImageView.setImageResource(mFocusSucceedImg);
                        }
                        KLog.d("onFocusSuccess-first");
                        return true;
                    }
                })
                .delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        KLog.d("onFocusSuccess--onCompleted");
                        mFocusImageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        KLog.d("onFocusSuccess--onError--e=" + e);
                    }

                    @Override
                    public void onNext(Object o)
                    {
                        KLog.d("onFocusSuccess--onNext");
                    }
                });
    }

    /**
     * 聚焦失败
     */
    public void onFocusFailed()
    {
        Observable.just("onFocusFailed")
                .doOnSubscribe(new Action0()
                {
                    @Override
                    public void call()
                    {
                        // As in onFocusSuccess, the pending tap hide is dropped, so the failure
                        // image disappears 1000 ms after this call instead of 3500 ms after the
                        // tap.
                        AppManager.get().removeSubscription(TAG, focusSubscription);
                    }
                })
                .first(new Func1<Object, Boolean>()
                {
                    @Override
                    public Boolean call(Object o)
                    {
                        if (mFocusFailedImg != -1)
                        {
                            mFocusImageView.setImageResource(mFocusFailedImg);
                        }
                        KLog.d("onFocusSuccess-first");
                        return true;
                    }
                })
                .delay(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>()
                {
                    @Override
                    public void onCompleted()
                    {
                        KLog.d("onFocusSuccess--onCompleted");
                        mFocusImageView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        KLog.d("onFocusSuccess--onError--e=" + e);
                    }

                    @Override
                    public void onNext(Object o)
                    {
                        KLog.d("onFocusSuccess--onNext");
                    }
                });
    }


    @SuppressLint("ClickableViewAccessibility")
    private final class TouchListener implements OnTouchListener
    {
        /**
         * 记录是初始模式还是缩放模式
         */
        private int mode = 0;// 初始状态
        /**
         * 初始模式
         */
        private static final int MODE_INIT = 0;
        /**
         * 缩放模式
         */
        private static final int MODE_ZOOM = 1;

        /**
         * 用于记录开始时候两个触摸点的距离
         */
        private float startDis;

        /**
         * Returns true for every event so this layout keeps receiving the whole gesture. A lift
         * counts as a focus tap only if zoom mode never started during the gesture; once it
         * starts, the rest of the gesture is treated as a pinch.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            // 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255
            switch (event.getAction() & MotionEvent.ACTION_MASK)
            {
                // 手指压下屏幕
                case MotionEvent.ACTION_DOWN:
                    // Each new gesture starts as a possible tap.
                    mode = MODE_INIT;
                    break;
                case MotionEvent.ACTION_UP:
                    // After a pinch, mode stays MODE_ZOOM until the next ACTION_DOWN, so lifting
                    // the last finger does not trigger focus.
                    if (mode != MODE_ZOOM)
                    {
                        // 每次触摸时重新设置聚焦回调
                        final Point point = new Point((int) event.getX(), (int) event.getY());
                        // autoFocusCallback is handed to the camera view on every tap, ahead of
                        // onFocus, and it routes the reported result to onFocusSuccess or
                        // onFocusFailed.
                        setFocusCallbackCustom(autoFocusCallback);
                        mCameraView.onFocus(point);
                        startFocus(point);
                    }
                    break;
                // 手指在屏幕上移动，改事件会被不断触发
                case MotionEvent.ACTION_MOVE:
                    // 缩放
                    if (mode == MODE_ZOOM)
                    {
                        // 只有同时触屏两个点的时候才执行
                        if (event.getPointerCount() < 2)
                        {
                            // A move with only one finger left keeps zoom mode but changes
                            // nothing.
                            return true;
                        }
                        final float endDis = distance(event);// 结束距离
                        // Every 10 pixels of change in finger spread is one zoom step, and the int
                        // cast truncates toward zero. From startDis 100 to endDis 135 gives 3, so
                        // zoom 5 becomes 8. A change of -7 gives 0 and startDis is kept, so small
                        // moves add up until they reach 10 pixels.
                        int scale = (int) ((endDis - startDis) / 10f);// 得到缩放倍数
                        if (scale >= 1 || scale <= -1)
                        {
                            int zoom = mCameraView.getZoom() + scale;
                            // Clamps the result to the range 0 to getMaxZoom.
                            if (zoom > mCameraView.getMaxZoom())
                            {
                                zoom = mCameraView.getMaxZoom();
                            }
                            if (zoom < 0)
                            {
                                zoom = 0;
                            }
                            mCameraView.setZoom(zoom);
                            // The baseline moves only after a step is applied, so the next step
                            // counts from the current spread.
                            startDis = endDis;
                        }
                    }
                    break;
                //当有非主要的手指按下此处会被触发
                case MotionEvent.ACTION_POINTER_DOWN:
                    // Zoom mode is entered only when getMaxZoom is not -1; otherwise the gesture
                    // stays in MODE_INIT, and lifting still counts as a tap.
                    if (mCameraView.getMaxZoom() != -1)
                    {
                        mode = MODE_ZOOM;
                        // 得到两个手指按下时的距离
                        startDis = distance(event);
                    }
                    break;
            }
            return true;
        }
    }

    /**
     * 计算两个触摸点之间的距离
     */
    private float distance(MotionEvent event)
    {
        // Reads pointer indexes 0 and 1, so it needs at least two pointers; it is called on
        // ACTION_POINTER_DOWN or after the pointer count has been checked.
        float x = event.getX(1) - event.getX(0);
        float y = event.getY(1) - event.getY(0);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * 自动聚焦回调
     */
    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback()
    {
        @Override
        public void onAutoFocus(boolean success, Camera camera)
        {
            // Results are ignored until setFocusImageRes has created the indicator.
            if (mFocusImageView != null)
            {
                if (success)
                {
                    onFocusSuccess();
                }
                else
                {
                    onFocusFailed();
                }
            }
        }
    };

    public void startRecord(File file, int duration) throws Exception
    {
        mCameraView.startRecord(file, duration);
    }

    public void stopRecord()
    {
        mCameraView.stopRecord();
    }

    public void switchCamera()
    {
        mCameraView.switchCamera();
    }

    public CameraView.FlashMode getFlashMode()
    {
        return mCameraView.getFlashMode();
    }

    public void setFlashMode(CameraView.FlashMode mode)
    {
        mCameraView.setFlashMode(mode);
    }

    public void takePicture(Camera.PictureCallback callback)
    {
        mCameraView.takePicture(callback);
    }

    public int getMaxZoom()
    {
        return mCameraView.getMaxZoom();
    }

    public void setZoom(int zoom)
    {
        mCameraView.setZoom(zoom);
    }

    public int getZoom()
    {
        return mCameraView.getZoom();
    }

    public void startCameraFocus()
    {
        mCameraView.startCameraFocus();
        // Also removes the touch listener, so taps stop focusing and pinches stop zooming.
        // setFocusImageRes will not reinstall it, because the indicator already exists.
        setOnTouchListener(null);
    }

    public void setPreviewCallback(Camera.PreviewCallback callback)
    {
        mCameraView.setPreviewCallback(callback);
    }

    public void setFocusCallbackCustom(Camera.AutoFocusCallback callback)
    {
        mCameraView.setFocusCallbackCustom(callback);
    }

    public void release()
    {
        // Only subscriptions registered under TAG, the tap subscriptions, are cleared; the 1000 ms
        // hides started by the focus result handlers are not registered there.
        AppManager.get().clearSubscription(TAG);
        mCameraView.release();
    }
}
