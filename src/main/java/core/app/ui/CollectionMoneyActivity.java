/*
 * Takes an amount to collect and a chosen reason, then requests a payment URL for them. onCreate
 * binds the views, restores the last reason from preferences, subscribes to the RxTextView text
 * and editor-action streams of the total input, and then fetches the rate. Network responses
 * arrive on the main thread at observer objects that receive this activity. The reason comes back
 * from CollectionSelectGoodsActivity through onActivityResult and is saved, so the next visit
 * starts with it.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.widget.RxTextView;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.utils.ABPrefsUtil;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;
import core.app.utils.MoneyInputUtils;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionMoneyActivity extends MyActivity {

  /**
   * Preference file name shared by setupInputs, which reads it, and onActivityResult, which writes
   * it; both must use the same value.
   */
  private String prefsName = "CollectionMoneyActivity";
  @Bind(R.id.et_total)           EditText et_total;
  @Bind(R.id.et_service_fee)     EditText et_service_fee;
  @Bind(R.id.et_fact_fee)        EditText et_fact_fee;

  /**
   * Assigned only in submit, parsed from the text of et_total.
   */
  BigDecimal totalMoney;
  BigDecimal feeRate;
  String reason;

  @Bind(R.id.tv_reason)          TextView tv_reason;
  @Bind(R.id.title_bar_back_btn) View title_bar_back_btn;
  @Bind(R.id.head_title)         TextView head_title;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_collection);
    ButterKnife.bind(this);
    setupViews();
    setupInputs();
    loadFees();
  }

  private void setupViews(){
    title_bar_back_btn.setVisibility(View.VISIBLE);
    head_title.setText("收款");
  }

  @OnClick(R.id.title_bar_back_btn) void TitleBarBack() {
    finish();
  }

  private void loadFees() {
    MainApiClient.getApi()
        .getRate(LoginControl.getToken(), LoginControl.getUserId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CollectionRateObserver(this));
  }

  private void setupInputs() {
    // getString returns null when nothing is saved, and isEmpty then leaves the label as laid out.
    reason = ABPrefsUtil.getPrefsUtil(prefsName).getString("reason", null);
    if (!TextUtils.isEmpty(reason)) {
      tv_reason.setText(reason);
    }
    RxTextView.textChanges(et_total).subscribe(new CollectionMoneyInputAction(this));
    RxTextView.editorActionEvents(et_total).subscribe(new CollectionEditorActionListener(this));
    MoneyInputUtils.applyMoneyFilter(et_total);
  }

  @OnClick(R.id.collection_select_goods_rl) void collectionSelectGoods() {
    // Request code 0; onActivityResult checks neither the request code nor the result code.
    startActivityForResult(new Intent(this, CollectionSelectGoodsActivity.class), 0);
  }

  @OnClick(R.id.btn_submit) void submit() {
    if (TextUtils.isEmpty(et_total.getText())) {
      T.s("请输入收款金额");
      return;
    }
    // Checks run in order: non-empty amount, then amount of at least 1, then a reason. For input
    // "0.5", compareTo with 1 returns -1 and submit stops with a message. "1" and "1.00" both pass
    // because compareTo ignores scale.
    totalMoney = new BigDecimal(String.valueOf(et_total.getText()));
    if (totalMoney.compareTo(new BigDecimal(1)) < 0) {
      T.s("收款金额不能小于 1");
      return;
    }
    if (TextUtils.isEmpty(reason)) {
      T.s("请选择收款项目");
      return;
    }
    LoadingDialog.show("正在提交");
    // totalMoney.toString() keeps the entered scale, so "1.50" is sent as "1.50".
    MainApiClient.getApi().getIncomeUrl(LoginControl.getToken(),
        LoginControl.getUserId(),
        String.valueOf(totalMoney.toString()),
        reason)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CollectionUrlObserver(this));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any non-null result replaces reason, even when the extra is missing and reason becomes null.
    // Only a non-empty value updates the label and the saved preference.
    if (data != null) {
      reason = data.getStringExtra("reason");
      if (!TextUtils.isEmpty(reason)) {
        tv_reason.setText(reason);
        ABPrefsUtil.getPrefsUtil(prefsName).putString("reason", reason);
      }
    }
  }

  /**
   * Starts the screen from the activity YActivityM reports as main, so callers do not need a
   * Context of their own.
   */
  public static void launch() {
    YActivityM.getMainActivity()
        .startActivity(new Intent(YActivityM.getMainActivity(), CollectionMoneyActivity.class));
  }
}
