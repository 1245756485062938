/*
 * A full-screen dialog lists reason strings and reports the tapped one through a callback. It uses
 * the same single-instance pattern as the bank and pay-pass dialogs: a static field that
 * showDialog sets and that dismissDialog clears, as does onStop when it runs for the tracked
 * instance.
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
import core.app.adapter.ReasonListAdapter;

import java.util.List;

import rx.functions.Action1;

// 理由选择
public class ReasonSelectDialog extends Dialog {
    ListView listView;
    TextView closeButton;
    TextView addBankText;
    ReasonListAdapter adapter;
    List<String> reasons;
    Action1<String> callback;

    public ReasonSelectDialog(Context context, List<String> reasons, Action1<String> callback) {
        super(context, R.style.loading_fullscreen);

        this.callback = callback;
        this.reasons = reasons;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_pay_select_reasons, null);

        this.setContentView(view);
        addBankText = (TextView) view.findViewById(R.id.tv_addbank);
        closeButton = (TextView) view.findViewById(R.id.close);
        listView = (ListView) view.findViewById(R.id.listview);

        closeButton.setOnClickListener(new ReasonCloseListener(this));
        adapter = new ReasonListAdapter(getContext(), R.id.listview);
        listView.setAdapter(adapter);

        // A null list leaves the adapter empty.
        if (reasons != null) {
            adapter.addAll(reasons);
        }

        listView.setOnItemClickListener(new ReasonItemListener(this));
    }

    private static ReasonSelectDialog instance;

    @Override
    protected void onStop() {
        super.onStop();
        // Only the tracked dialog clears the field, so an older dialog stopping leaves a newer one
        // tracked.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * While an instance is tracked, the call does nothing, so the new reasons and callback are
     * dropped.
     */
    public static void showDialog(List<String> reasons, Action1<String> callback) {
        if (instance == null) {
            instance = new ReasonSelectDialog(YActivityM.getInstance().get(), reasons, callback);
            instance.show();
        }
    }

    public static void dismissDialog() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
        // fillSelectedBank runs on every call, including when no dialog was tracked, so closing a
        // reason list also triggers the wallet's bank refresh.
        WalletPutinController.fillSelectedBank();
    }
}
