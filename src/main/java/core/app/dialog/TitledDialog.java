/*
 * Full-screen dialog built from a caller-given layout, exposing the item_title view so callers can
 * set a title after show returns. An optional btn_negative closes it, and an optional btn_positive
 * closes it and runs the callback. The dialog stays cancelable, and show replaces the held
 * instance whenever that instance is no longer showing.
 */
package core.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;

import core.android.manager.YActivityM;

import rx.functions.Action1;

public class TitledDialog extends Dialog {
    private int layoutRes;
    private TextView titleText;
    Action1 callback;

    public TitledDialog(Context context, int layoutRes, Action1 callback) {
        super(context, R.style.loading_fullscreen);
        this.layoutRes = layoutRes;
        this.callback = callback;
        inflateView();
    }

    void inflateView() {
        View root = LayoutInflater.from(getContext()).inflate(layoutRes, null);

        // This is null when the layout has no item_title view, so getTitleView can return null.
        titleText = (TextView) root.findViewById(R.id.item_title);
        bindClicks(root);
        setContentView(root);
    }

    void bindClicks(View root) {
        View negative = root.findViewById(R.id.btn_negative);
        if (negative != null) {
            RxView.clicks(negative).subscribe(new TitledCancelAction(this));
        }

        View positive = root.findViewById(R.id.btn_positive);
        if (positive != null) {
            RxView.clicks(positive).subscribe(new TitledConfirmAction(this));
        }
    }

    private static TitledDialog shownDialog;

    static synchronized public TitledDialog show(int layoutRes, Action1 callback) {
        // A dialog dismissed by back press leaves shownDialog set but not showing; this check lets
        // the next show build a fresh one.
        if (shownDialog == null || !shownDialog.isShowing()) {
            shownDialog = new TitledDialog(YActivityM.getInstance().get(), layoutRes, callback);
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

    public TextView getTitleView() {
        return titleText;
    }
}
