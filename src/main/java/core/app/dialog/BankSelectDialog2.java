/*
 * Dialog listing bank cards, opened and closed through static methods that share one static
 * instance field. showBankSelect either offers to add a card when the list is null or empty, or
 * builds and shows the dialog. Picking a card or tapping close leads to dismissBankSelect, which
 * hides the dialog and then calls WalletPutinController.fillSelectedBank.
 */
package core.app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.app.account.WalletPutinController;
import core.app.adapter.BankCardAdapter;
import core.app.bean.BankListItem;

import java.util.List;

public class BankSelectDialog2 extends Dialog {

    /**
     * Set by showBankSelect and cleared by dismissBankSelect or onStop; while it is non-null,
     * further showBankSelect calls do nothing.
     */
    private static BankSelectDialog2 instance;

    @Override
    protected void onStop() {
        super.onStop();
        // Clears the field only when it still points at this dialog, so stopping an older dialog
        // cannot drop a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    BankCardAdapter adapter;
    List<BankListItem> bankList;
    TextView addBankText;
    TextView closeText;
    ListView bankListView;

    public BankSelectDialog2(Context context, List<BankListItem> bankList) {
        super(context, R.style.loading_fullscreen);
        // The list is kept by reference, so BankItemClickListener writes IsTrue on the caller's
        // own items.
        this.bankList = bankList;
        setupViews();
    }

    private void setupViews() {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_putin_select_bank, null);
        setContentView(root);
        addBankText = (TextView) root.findViewById(R.id.tv_addbank);
        closeText = (TextView) root.findViewById(R.id.close);
        bankListView = (ListView) root.findViewById(R.id.listview);
        closeText.setOnClickListener(new BankSelectCloseListener2(this));

        adapter = new BankCardAdapter(getContext(), R.id.listview);
        bankListView.setAdapter(adapter);
        if (bankList != null) {
            adapter.addAll(bankList);
        }
        bankListView.setOnItemClickListener(new BankItemClickListener(this));
    }

    public static void showBankSelect(List<BankListItem> bandList) {
        KLog.d("银行卡列表:" + bandList);
        // A null or empty list shows a confirm alert instead; its positive button opens
        // BankListActivity and its negative button only dismisses.
        if (bandList == null || bandList.size() <= 0) {
            new AlertDialog.Builder(YActivityM.getInstance().get())
                    .setTitle("提示")
                    .setMessage("检测到您未添加银行卡,是否前往添加")
                    .setPositiveButton("确定", new ConfirmClickListener())
                    .setNegativeButton("取消", new CancelClickListener())
                    .create().show();
            return;
        }
        if (instance == null) {
            instance = new BankSelectDialog2(YActivityM.getInstance().get(), bandList);
            instance.show();
        }
    }

    public static void dismissBankSelect() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
        // Runs even when no dialog was showing, so every call ends in fillSelectedBank.
        WalletPutinController.fillSelectedBank();
    }

}
