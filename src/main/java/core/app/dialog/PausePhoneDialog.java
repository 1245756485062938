/*
 * Non-cancelable, title-less DialogFragment whose fragment tag doubles as its message: show passes
 * the content string as the tag, and bindViews displays it and takes its last space-separated word
 * as the phone number. The negative button logs out through LogoutClickAction, and the positive
 * one dials that number through CallClickAction. A static field holds the shown instance, and
 * close clears it.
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
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;

import core.android.manager.YActivityM;

public class PausePhoneDialog extends DialogFragment {

    TextView contentText;
    String phoneNumber;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);//按黑色区域无效

        View view = inflater.inflate(R.layout.dialog_service_pause, container);
        bindViews(view);
        bindClicks(view);
        return view;
    }

    private void bindViews(View root) {
        String text = getTag();
        contentText = (TextView) root.findViewById(R.id.tv_content);
        contentText.setText(text);
        // For "Call us 12345" the split gives three items and phoneNumber becomes "12345"; text
        // without spaces is used whole.
        String[] items = text.split(" ");
        if (items.length > 0) {
            phoneNumber = items[items.length - 1];
        }
    }

    void bindClicks(View root) {
        RxView.clicks(root.findViewById(R.id.btn_negative)).subscribe(new LogoutClickAction(this));
        RxView.clicks(root.findViewById(R.id.btn_positive)).subscribe(new CallClickAction(this));
    }

    private static PausePhoneDialog shownDialog;

    /**
     * A second call while one is held is ignored, even with different content.
     */
    public static void show(String content) {
        if (shownDialog == null) {
            shownDialog = new PausePhoneDialog();
            shownDialog.show(YActivityM.getInstance().get().getFragmentManager(), content);
        }
    }

    public static void close() {
        if (shownDialog != null) {
            shownDialog.dismissAllowingStateLoss();
            shownDialog = null;
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        close();
    }
}
