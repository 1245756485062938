/*
 * A full-screen dialog lists withdrawal options from PayPassListItem values and reports the tapped
 * one through a callback. A static field tracks at most one dialog. showDialog builds that dialog
 * and shows it on the activity YActivityM returns, the close and item listeners end it through
 * dismissDialog, and onStop clears the field if the dialog stops another way.
 */
package core.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.manager.YActivityM;
import core.app.account.WalletPutinController;
import core.app.adapter.PayPassRateAdapter;
import core.app.bean.PayPassListItem;

import java.util.List;

import rx.functions.Action1;

// 取款方式选择
public class PayPassSelectDialog extends Dialog {
    ListView listView;
    TextView closeButton;
    TextView addBankText;
    PayPassRateAdapter adapter;
    List<PayPassListItem> payPasses;
    Action1<PayPassListItem> callback;

    public PayPassSelectDialog(Context context, List<PayPassListItem> payPasses, Action1<PayPassListItem> callback) {
        super(context, R.style.loading_fullscreen);

        this.callback = callback;
        this.payPasses = payPasses;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_putin_select_bank, null);

        this.setContentView(view);
        addBankText = (TextView) view.findViewById(R.id.tv_addbank);
        closeButton = (TextView) view.findViewById(R.id.close);
        listView = (ListView) view.findViewById(R.id.listview);

        closeButton.setOnClickListener(new PayPassCloseListener(this));
        adapter = new PayPassRateAdapter(getContext(), R.id.listview);
        listView.setAdapter(adapter);

        // A null list leaves the adapter empty; the item listener reads items back from the
        // adapter, so each tap maps to the row that was shown.
        if (payPasses != null) {
            adapter.addAll(payPasses);
        }

        listView.setOnItemClickListener(new PayPassItemListener(this));
    }

    private static PayPassSelectDialog instance;

    @Override
    protected void onStop() {
        super.onStop();
        // Clearing only for this dialog keeps a stale stop from dropping a newer instance.
        if (instance == this) {
            instance = null;
        }
    }

    public static void showDialog(List<PayPassListItem> payPasses, Action1<PayPassListItem> callback) {
        if (instance == null) {
            instance = new PayPassSelectDialog(YActivityM.getInstance().get(), payPasses, callback);
            instance.show();
        }
    }

    public static void dismissDialog() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
        // fillSelectedBank runs on every call, even when no dialog was tracked, so each close or
        // item tap also triggers it.
        WalletPutinController.fillSelectedBank();
    }
}
