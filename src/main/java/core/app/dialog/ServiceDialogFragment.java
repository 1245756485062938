/*
 * A dialog fragment shows a service phone number with an optional title and two buttons: close
 * dismisses the dialog, and call dismisses it and then dials the number. showMessage and
 * showTitledMessage set the public fields before show, because onCreateView reads them. A static
 * field keeps at most one tracked fragment; dismissDialog and onCancel clear it.
 */
package core.app.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.view.RxView;

import core.android.manager.YActivityM;

public class ServiceDialogFragment extends DialogFragment {
    public String phone;
    public String title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_service, container);

        TextView titleText = (TextView) view.findViewById(R.id.tv_title);
        TextView phoneText = (TextView) view.findViewById(R.id.tv_tele);

        // An empty or null phone or title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(phone)) {
            phoneText.setText(phone);
        }

        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }

        bindButtons(view);
        return view;
    }

    void bindButtons(View v) {
        // 关闭
        RxView.clicks(v.findViewById(R.id.btn_negative)).subscribe(new ServiceConfirmListener(this));
        // 呼叫
        RxView.clicks(v.findViewById(R.id.btn_positive)).subscribe(new ServiceCallListener(this));
    }

    /**
     * 显示对话框
     */
    private static ServiceDialogFragment instance;

    public static void showMessage(String phone) {
        if (instance == null) {
            instance = new ServiceDialogFragment();
            instance.phone = phone;
            // The phone string also serves as the fragment tag.
            instance.show(
                    YActivityM.getInstance().get().getFragmentManager(),
                    phone);
        }
    }

    public static void showTitledMessage(String phone, String title) {
        if (instance == null) {
            instance = new ServiceDialogFragment();
            instance.phone = phone;
            instance.title = title;
            instance.show(
                    YActivityM.getInstance().get().getFragmentManager(),
                    phone);
        }
    }

    public static void dismissDialog() {
        if (instance != null) {
            // dismissAllowingStateLoss still dismisses after the activity has saved its state,
            // where plain dismiss would throw.
            instance.dismissAllowingStateLoss();
            instance = null;
        }
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        // A back press or outside tap also clears the tracked instance, so the next show call is
        // not ignored.
        dismissDialog();
    }

}
