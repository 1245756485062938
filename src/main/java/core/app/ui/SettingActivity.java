/*
 * Settings screen that shows the app version and offers password reset, the about page, the store
 * listing, cache clearing and logout. onCreate binds the views before it fills the title and
 * version, because both of those steps write to bound fields. Logout clears the login state and
 * the cached status, returns to the main activity and then opens the login screen.
 */
package core.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.photo.easyphotopicker.EasyImage;
import core.android.utils.ABAppUtil;
import core.android.utils.PathUtil;
import core.app.account.MainMenuController;
import core.app.bean.UserStatusBean;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;

public class SettingActivity extends MyAutoLayoutActivity {
	@Bind(R.id.tv_version)
	TextView tv_version;

	@Bind(R.id.title_bar_back_btn)
	View title_bar_back_btn;
	@Bind(R.id.head_title)
	TextView head_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		ButterKnife.bind(this);
		initTitleBar();
		showVersion();
	}

	private void showVersion() {
		String version = ABAppUtil.getVersionName();
		tv_version.setText(version);
	}

	@OnClick(R.id.tv_forget_paypwd)
	void forgotPwd() {
		ForgotTradePwdActivity.start();
	}

	@OnClick(R.id.linear_aboutus)
	void linear_aboutus() {
		Html5Activity.startWithUrl(IntentKeys.aboutUrl);
	}

	/**
	 * 评论
	 */
	@OnClick(R.id.linear_comment)
	void linear_comment() {
		try {

			// The market URI names this app's package, so a store app opens this app's listing.
			Uri uri = Uri.parse("market://details?id=" + getPackageName());
			Intent it = new Intent(Intent.ACTION_VIEW, uri);
			it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(it);
			T.s("即将跳转至应用商店...");
		} catch (Exception e) {
			T.s("请先下载应用商店");
		}
	}


	@OnClick(R.id.btn_clear)
	void btn_clear() {
		// Empties the temp directory and the EasyImage public temp area, then shows the done
		// toast.
		PathUtil.getInstance().clearTempDir();
		EasyImage.clearPublicTemp();
		T.s("清理完成!");
	}

	private void initTitleBar() {
		title_bar_back_btn.setVisibility(View.VISIBLE);
		head_title.setText("设置");
	}

	@OnClick(R.id.title_bar_back_btn)
	void back() {
		finish();
	}

	@OnClick(R.id.btn_exit)
	void btn_exit() {
		// Steps in order: refresh the menu, clear the login, replace the user status with an empty
		// bean, bring the main activity forward, refresh the header, then open login on top.
		MainMenuController.refreshMenu();
		LoginControl.clearLogin();
		UserCache.saveUserStatus(new UserStatusBean());
		navigateToMain();
		MainMenuController.refreshHeader();
		LoginActivity.start();
	}

	private void navigateToMain() {
		Intent it = new Intent(this, XSFMainActivity.class);
		// CLEAR_TOP finishes every activity above an existing XSFMainActivity in the task, this
		// one included.
		it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it);
	}

}
