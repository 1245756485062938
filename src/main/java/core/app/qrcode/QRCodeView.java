/*
 * Draws the scanner overlay. The inflated box is forced to a fixed pixel size, everything outside
 * it gets a translucent mask, and the box gets a hairline border plus an L-shaped bracket at each
 * corner. onDraw reads the box's position from the laid-out child, so the drawing follows wherever
 * the layout puts the box.
 */
package core.app.qrcode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.vsf.weishoufu.R;

public class QRCodeView extends RelativeLayout {
    private FrameLayout boxView;
    /**
     * Colors are hex strings passed to Color.parseColor on each draw. "#60000000" is black with
     * alpha 0x60, about 38 percent opacity.
     */
    private String maskColor = "#60000000";
    /**
     * The box size is in raw pixels, not dp. init and onDraw both read these two fields, so the
     * box and its mask stay aligned.
     */
    private int boxWidth = 500;
    private int boxHeight = 500;
    private String lineColor = "#45a4ff";
    private String cornerColor = "#ffffffff";
    private int cornerOffset = 16;
    private int cornerLength = 60;
    private int cornerThickness = 8;


    public QRCodeView(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public QRCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, R.layout.layout_qrcodeview, this);
        boxView = (FrameLayout) findViewById(R.id.fl_box_view);
        // Overrides whatever size the layout file gives the box.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) boxView.getLayoutParams();
        layoutParams.width = boxWidth;
        layoutParams.height = boxHeight;
        boxView.setLayoutParams(layoutParams);
        // A ViewGroup skips onDraw by default, so without this the mask, border and corners would
        // never be painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onFinishInflate() {
        // onFinishInflate runs when this view is inflated from XML, so the line animation is
        // attached in that case.
        super.onFinishInflate();
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_layout_qrcodeview_line);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // The linear interpolator replaces any easing, so the line moves at a constant speed.
        animation.setInterpolator(linearInterpolator);
        findViewById(R.id.qrcodeview_line).setAnimation(animation);
    }

    @Override
    public void onDraw(Canvas c) {

        int w = getWidth();
        int h = getHeight();

        float boxX = boxView.getX();
        float boxY = boxView.getY();

        //draw mask layer
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(maskColor));
        // The four rectangles tile the area outside the box without overlapping: two side strips
        // at the box's height, then full-width strips above and below. That keeps the mask one
        // even shade.
        c.drawRect(0, boxY, boxX, boxY + boxHeight, paint);
        c.drawRect(boxX + boxWidth, boxY, w, boxY + boxHeight, paint);
        c.drawRect(0, 0, w, boxY, paint);
        c.drawRect(0, boxY + boxHeight, w, h, paint);

        // draw box border
        paint.setColor(Color.parseColor(cornerColor));
        // The paint's stroke width is still the default zero, so these border lines are drawn one
        // pixel wide.
        c.drawLine(boxX, boxY, boxX + boxWidth, boxY, paint);
        c.drawLine(boxX, boxY, boxX, boxY + boxHeight, paint);
        c.drawLine(boxX + boxWidth, boxY + boxHeight, boxX, boxY + boxHeight, paint);
        c.drawLine(boxX + boxWidth, boxY + boxHeight, boxX + boxWidth, boxY, paint);

        Rect frame = new Rect();
        // Only boxX and boxY are cast before adding the size, so the corner brackets snap to whole
        // pixels while the mask and border use the float position.
        frame.set((int) boxX, (int) boxY, (int) boxX + boxWidth, (int) boxY + boxHeight);

        //Draw the corners
        paint.setColor(Color.parseColor(lineColor));

        //Top Left line
        c.drawRect(
                frame.left - cornerOffset + cornerThickness,
                frame.top - cornerOffset + cornerThickness,
                frame.left + cornerLength - cornerOffset + cornerThickness,
                frame.top + cornerThickness,
                paint
        );
        // Worked example with the defaults and a box at left 100, top 200. The bar above spans x
        // 92 to 152 and y 192 to 208, and this one spans x 92 to 108 and y 192 to 252. Each bar is
        // cornerLength long and cornerOffset thick, and it sits centred on the border because the
        // offset is twice the thickness.
        c.drawRect(
                frame.left - cornerOffset + cornerThickness,
                frame.top - cornerOffset + cornerThickness,
                frame.left + cornerThickness,
                frame.top + cornerLength - cornerOffset + cornerThickness,
                paint
        );

        //Top right line
        c.drawRect(
                frame.right - cornerLength + cornerOffset - cornerThickness,
                frame.top - cornerOffset + cornerThickness,
                frame.right + cornerOffset - cornerThickness,
                frame.top + cornerThickness,
                paint
        );
        // The right-side bars mirror the left ones. With the defaults their outer edge is
        // frame.right plus 8.
        c.drawRect(
                frame.right - cornerThickness,
                frame.top - cornerOffset + cornerThickness,
                frame.right + cornerOffset - cornerThickness,
                frame.top + cornerLength - cornerOffset + cornerThickness,
                paint
        );

        //bottom left line
        c.drawRect(
                frame.left - cornerOffset + cornerThickness,
                frame.bottom - cornerThickness,
                frame.left + cornerLength - cornerOffset + cornerThickness,
                frame.bottom + cornerOffset - cornerThickness,
                paint
        );
        // The bottom bars mirror the top ones. With the defaults their outer edge is frame.bottom
        // plus 8.
        c.drawRect(
                frame.left - cornerOffset + cornerThickness,
                frame.bottom - cornerLength + cornerOffset - cornerThickness,
                frame.left + cornerThickness,
                frame.bottom + cornerOffset - cornerThickness,
                paint
        );

        //bottom right line
        c.drawRect(
                frame.right - cornerLength + cornerOffset - cornerThickness,
                frame.bottom - cornerThickness,
                frame.right + cornerOffset - cornerThickness,
                frame.bottom + cornerOffset - cornerThickness,
                paint
        );
        c.drawRect(
                frame.right - cornerThickness,
                frame.bottom - cornerLength + cornerOffset - cornerThickness,
                frame.right + cornerOffset - cornerThickness,
                frame.bottom + cornerOffset - cornerThickness,
                paint
        );
    }


}
