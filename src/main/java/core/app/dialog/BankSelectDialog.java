/*
 * A full-screen dialog lists bank cards and reports the tapped one through an Action1 callback. A
 * static field tracks at most one dialog. showDialog creates that dialog and shows it on the
 * activity YActivityM returns, the close and item listeners end it through dismissDialog, and
 * onStop clears the field if the dialog stops any other way.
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
import core.app.adapter.BankCardAdapter;
import core.app.bean.BankListItem;

import java.util.List;

import rx.functions.Action1;

//银行卡选择
public class BankSelectDialog extends Dialog {
    ListView listView;
    TextView closeButton;
    TextView addBankText;
    List<BankListItem> banks;
    Action1<BankListItem> callback;
    BankCardAdapter adapter;

    public BankSelectDialog(Context context, List<BankListItem> banks,
                            Action1<BankListItem> callback) {
        super(context, R.style.loading_fullscreen);
        this.banks = banks;
        this.callback = callback;
        initView();
    }


    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_putin_select_bank, null);
        setContentView(v);
        addBankText = (TextView) v.findViewById(R.id.tv_addbank);
        closeButton = (TextView) v.findViewById(R.id.close);
        listView = (ListView) v.findViewById(R.id.listview);

        closeButton.setOnClickListener(new BankSelectCloseListener(this));
        adapter = new BankCardAdapter(getContext(), R.id.listview);
        listView.setAdapter(adapter);
        // A null bank list leaves the adapter empty.
        if (banks != null) {
            adapter.addAll(banks);
        }
        listView.setOnItemClickListener(new BankSelectItemListener(this));

    }

    private static BankSelectDialog instance;

    /**
     * Clearing only when the tracked instance is this dialog keeps the stop of an older dialog
     * from dropping a newer one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * While an instance is tracked, the call does nothing, so the new banks and callback are
     * dropped.
     */
    public static void showDialog(List<BankListItem> banks, Action1<BankListItem> cb) {
        if (instance == null) {
            instance = new BankSelectDialog(YActivityM.getInstance().get(),
                    banks, cb);
            instance.show();
        }
    }

    public static void dismissDialog() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

}
