/*
 * Shows one bank card that start passes in. bindData reads the BankListItem extra, fills in the
 * name, number, logo and phone, and decides how tv_delete behaves. The item is kept in bankItem so
 * that phoneNumber and deleteCard can use its bankPhone and cardId after onCreate.
 */
package core.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.app.network.MainApiClient;
import core.app.bean.BankListItem;
import core.app.dialog.LoadingDialog;
import core.app.dialog.ServiceDialogFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BankDetailActivity extends MyActivity {
    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.tv_bankname)
    TextView tv_bankname;
    @Bind(R.id.tv_bottom)
    TextView tv_bottom;
    @Bind(R.id.icon)
    ImageView icon;
    @Bind(R.id.acitvity_bank_detail_tv_number)
    TextView tv_number;
    @Bind(R.id.acitvity_bank_detail_tv_delete)
    TextView tv_delete;

    public static void start(Activity activity, BankListItem item) {
        Intent intent = new Intent(activity, BankDetailActivity.class);
        // The item travels as a Serializable extra under "item", the same key bindData reads back.
        intent.putExtra("item", item);
        // Started for a result with request code 99, so the launching activity can match this
        // screen's result in its onActivityResult.
        activity.startActivityForResult(intent, 99);
    }

    private BankListItem bankItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        ButterKnife.bind(this);
        setupTitleBar();
        bindData();
    }

    private void bindData() {
        // Relies on start having put a BankListItem under "item", because bankItem is used right
        // after the cast.
        bankItem = (BankListItem) getIntent().getSerializableExtra("item");
        KLog.d(bankItem);
        tv_bankname.setText(bankItem.bandName);
        tv_bottom.setText(bankItem.bandNumber);
        // Glide loads bandLogo into icon and is tied to this activity's lifecycle through
        // with(this).
        Glide.with(this).load(bankItem.bandLogo).into(icon);
        tv_number.setText(bankItem.bankPhone);
        // isUse 1 shows the label in the theme colour and leaves it unclickable. Any other value
        // makes tv_delete clickable through BankDetailDeleteListener.
        if (bankItem.isUse == 1) {
            tv_delete.setText("已验证");
            tv_delete.setTextColor(getResources().getColor(R.color.app_theme));
        } else {
            tv_delete.setOnClickListener(new BankDetailDeleteListener(this));
        }
    }

    @OnClick(R.id.acitvity_bank_detail_tv_number)
    void phoneNumber() {
        // Uses the same bankPhone that bindData put in tv_number, along with the fixed
        // second-argument text.
        ServiceDialogFragment.showTitledMessage(bankItem.bankPhone, "联系银行客服");
    }

    /**
     * Sends deleteBankCard for bankItem.cardId on the io scheduler, handled on the main thread by
     * BankDetailDeleteObserver.
     */
    final void deleteCard() {
        // Needs bankItem, which bindData sets, so this can only run after onCreate.
        LoadingDialog.show("加载中");
        MainApiClient.getApi().deleteBankCard(LoginControl.getToken(), LoginControl.getUserId(), bankItem.cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BankDetailDeleteObserver(this));
    }

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("详情");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }
}
