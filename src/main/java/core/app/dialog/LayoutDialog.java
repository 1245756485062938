/*
 * Title-less DialogFragment that inflates a caller-given layout and wires its optional
 * btn_negative and btn_positive views: negative only closes, while positive closes and then runs
 * the callback. The static show builds one instance at a time, tagged with the layout id, and
 * close, cancel or either button dismisses it and clears the static field. Only the layout id is
 * written to the saved state.
 */
package core.app.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;

import core.android.manager.YActivityM;

import rx.functions.Action1;

public class LayoutDialog extends DialogFragment {

    public int layoutRes;
    public Action1 callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A recreated fragment starts with layoutRes at 0, so the id is read back from the bundle
        // before inflating.
        if (savedInstanceState != null) {
            layoutRes = savedInstanceState.getInt("layoutRes", layoutRes);
        }
        View view = inflater.inflate(layoutRes, container);
        bindClicks(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("layoutRes", layoutRes);
    }

    void bindClicks(View root) {
        View negative = root.findViewById(R.id.btn_negative);
        // Either button may be absent from the layout; a missing one is simply not bound.
        if (negative != null) {
            RxView.clicks(negative).subscribe(new LayoutCancelAction(this));
        }

        View positive = root.findViewById(R.id.btn_positive);
        if (positive != null) {
            RxView.clicks(positive).subscribe(new LayoutConfirmAction(this));
        }
    }

    private static LayoutDialog shownDialog;

    static synchronized public void show(int layoutRes, Action1 callback) {
        if (shownDialog == null) {
            shownDialog = new LayoutDialog();
            shownDialog.layoutRes = layoutRes;
            shownDialog.callback = callback;

            shownDialog.show(YActivityM.getInstance().get().getFragmentManager(), String.valueOf(layoutRes));
        }
    }

    public static void close() {
        if (shownDialog != null) {
            // dismissAllowingStateLoss lets close run even after the activity has saved its state.
            shownDialog.dismissAllowingStateLoss();
            shownDialog = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        close();
    }
}
