/*
 * Sends a payment SMS for one order. The order id arrives in oidExtra from start, and the phone
 * number is typed into et_tele or picked through ActionContactActivity. sendsms posts both,
 * together with the login token and user id, on an io thread. SmsResultAction receives the
 * response on the main thread.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectionSMSActivity extends MyActivity {

	@Bind(R.id.et_tele) EditText et_tele;
	@Bind(R.id.title_bar_back_btn) View title_bar_back_btn;
	@Bind(R.id.head_title) TextView head_title;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_collection_send_msg);
		ButterKnife.bind(this);
		setupViews();
	}

	@OnClick(R.id.btn_submit)
	void sendsms() {
		String tel = et_tele.getText()
				.toString();
		String oid = getIntent().getStringExtra(IntentKeys.oidExtra);
		// The checks run in order: an empty phone is reported first, as a snackbar on the field,
		// then an empty order id. Only when both pass do the loading dialog and the request start.
		if (TextUtils.isEmpty(tel)) {
			Snackbar.make(et_tele, "请输入手机号码", Snackbar.LENGTH_LONG)
					.show();
		} else if(TextUtils.isEmpty(oid)){
			T.s("订单号不能为空");
		}else {
			LoadingDialog.show("发送短信中");
			MainApiClient.getApi()
					.sendNotifySms(LoginControl.getToken(),LoginControl.getUserId(), oid,tel)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SmsResultAction(CollectionSMSActivity.this));
		}
	}

	@OnClick(R.id.btn_account)
	void btn_account() {
		// This activity is handed to SmsPhoneSetAction, which is the callback given to the contact
		// picker.
		ActionContactActivity.start(new SmsPhoneSetAction(this));
	}

	private void setupViews() {
		title_bar_back_btn.setVisibility(View.VISIBLE);
		head_title.setText("短信收款");
	}

	@OnClick(R.id.title_bar_back_btn)
	void titleBarBack() {
		finish();
	}

	public static void start(String oid){
		// Like the other start methods, this uses the main activity from YActivityM both as the
		// intent's context and as the launcher.
		Intent intent=new Intent(YActivityM.getMainActivity(),CollectionSMSActivity.class);
		intent.putExtra(IntentKeys.oidExtra,oid);
		YActivityM.getMainActivity().startActivity(intent);
	}

}
