/*
 * Screen showing the details of one bill, identified by an order id passed in the launching
 * intent. onCreate binds views, sets up the title and the detail list, then fetches the detail
 * from the API on an IO thread and observes the result on the main thread. A header checkbox
 * toggles masking of the last row's value, which is restored from valueMap by row name. The static
 * start methods build the intent from the main activity, optionally adding a custom title.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.adapter.BillDetailAdapter;
import core.app.bean.BillDetailItem;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillDetailActivity extends MyActivity {
    @Bind(R.id.tv_orderdes)
    TextView tv_orderdes;
    @Bind(R.id.tv_money)
    TextView tv_money;

    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    @Bind(R.id.tv_1)
    TextView tv_1;
    @Bind(R.id.tv_2)
    TextView tv_2;
    @Bind(R.id.tv_3)
    TextView tv_3;
    @Bind(R.id.tv_4)
    TextView tv_4;

    @Bind(R.id.head_btn_notice)
    CheckBox head_btn_notice;

    BillDetailAdapter adapter;

    /**
     * Maps a row's name to its real value, so setAmountMasked can put the value back after masking
     * it.
     */
    Map<String, String> valueMap = new HashMap<>();

    /**
     * Intent extra key for the order id; start and startWithTitle write it and loadDetail reads
     * it.
     */
    public static String EXTRA_ORDER_ID = "orderid";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_details);
        ButterKnife.bind(this);
        initHeader();
        initList();
        loadDetail();

    }

    private void initList() {
        adapter = new BillDetailAdapter(this, R.id.listview);
        listView.setAdapter(adapter);
    }

    private void loadDetail() {
        String stringExtra = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // Without an id, no request is made and no loading dialog is shown, so the screen stays
        // empty after the toast.
        if (TextUtils.isEmpty(stringExtra)) {
            T.s("订单id不能为空");
            return;
        }
        LoadingDialog.show("加载中");
        MainApiClient.getApi().getBillDetail(LoginControl.getToken(), LoginControl.getUserId(), stringExtra)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BillDetailObserver(this));
    }

    @OnClick(R.id.title_bar_back_btn)
    void titleBarBack() {
        finish();
    }

    private void initHeader() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_btn_notice.setVisibility(View.VISIBLE);
        head_title.setVisibility(View.VISIBLE);
        String stringExtra = getIntent().getStringExtra(IntentKeys.titleExtra);
        // Falls back to the default bill-detail title when the title extra is missing or empty.
        if (TextUtils.isEmpty(stringExtra)) {
            head_title.setText("账单详情");
        } else {
            head_title.setText(stringExtra);

        }

        head_btn_notice.setOnCheckedChangeListener(new BillDetailCheckedListener(this));
    }


    /**
     * Acts only on the last row of the adapter, and an empty list makes the call do nothing.
     * Masking overwrites the value with four asterisks. Unmasking looks up the row's name in
     * valueMap, and if the name is absent the value becomes null. In both cases
     * notifyDataSetChanged redraws the list.
     */
    public void setAmountMasked(boolean boo) {
        if (adapter.getCount() > 0) {
            BillDetailItem billDetailItem = adapter.getItem(adapter.getCount() - 1);
            if (boo) {
                billDetailItem.value = "****";
            } else {
                billDetailItem.value = valueMap.get(billDetailItem.name);
            }
            adapter.notifyDataSetChanged();
        }
    }


    public static void start(String orderId) {
        Intent intent = new Intent(YActivityM.getMainActivity(), BillDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        YActivityM.getMainActivity().startActivity(intent);
    }

    /**
     * Same as start, but also passes a title that initHeader shows instead of the default one.
     */
    public static void startWithTitle(String orderId, String title) {
        Intent intent = new Intent(YActivityM.getMainActivity(), BillDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(IntentKeys.titleExtra, title);

        YActivityM.getMainActivity().startActivity(intent);
    }
}
