/*
 * Full-screen, non-cancelable dialog showing one image resource; a tap on the image closes it and
 * runs an optional callback. A static field holds the shown instance, built on the context from
 * YActivityM, and close dismisses it and clears the field.
 */
package core.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;

import core.android.manager.YActivityM;

import rx.functions.Action1;

public class ImageDialog extends Dialog {
    private int imageRes;
    Action1 callback;

    public ImageDialog(Context context, int imageRes, Action1 callback) {
        super(context, R.style.loading_fullscreen);
        this.imageRes = imageRes;
        this.callback = callback;
        setup();
    }

    void setup() {
        // Back cannot dismiss it, so only the image tap or close ends it.
        setCancelable(false);
        ImageView view = new ImageView(getContext());
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setImageResource(imageRes);
        setContentView(view);
        bindClick(view);
    }

    private static ImageDialog shownDialog;

    static synchronized public ImageDialog show(int imageRes, Action1 callback) {
        // While one is held, later calls return it and ignore their own arguments.
        if (shownDialog == null) {
            shownDialog = new ImageDialog(YActivityM.getInstance().get(), imageRes, callback);
            shownDialog.show();
        }
        return shownDialog;
    }

    public static void close() {
        if (shownDialog != null) {
            shownDialog.dismiss();
            shownDialog = null;
        }
    }

    public void bindClick(ImageView imageView) {
        RxView.clicks(imageView).subscribe(new ImageClickAction(this));
    }
}
