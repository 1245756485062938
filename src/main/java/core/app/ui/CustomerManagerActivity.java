/*
 * Shows account totals fetched from getClientInfo, a tab strip over a paged list, and a search by
 * phone number. The totals reload on every resume, each time behind a login check and a loading
 * dialog. searchMobile sends an 11-character input to searchJunior and hands the result to
 * SearchResultObserver. Text changes and editor actions in et_search are also observed through
 * RxTextView and passed to the two Search actions.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.jakewharton.rxbinding.widget.RxTextView;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.adapter.ResettableFragmentPagerAdapter;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 客户经理的账户管理信息
 */
public class CustomerManagerActivity extends MyActivity {

	@Bind(R.id.cutomer_manager_total_profit) TextView totalProfit; //累计收益
	@Bind(R.id.cutomer_manager_total_stock) TextView totalStock;//库存管理
	@Bind(R.id.mannager_allincome_ll) LinearLayout mannager_allincome_ll;
	@Bind(R.id.mannager_stact_ll) LinearLayout mannager_stact_ll;
	@Bind(R.id.et_search) EditText et_search;
	@Bind(R.id.activity_customer_manager_tv_search) TextView tv_search;

	@Bind(R.id.sliding_tabs) TabLayout tab;
	@Bind(R.id.viewpager) ViewPager viewPager;
	ResettableFragmentPagerAdapter pagerAdapter;

	@Bind(R.id.title_bar_back_btn) View title_bar_back_btn;
	@Bind(R.id.head_title) TextView head_title;
	@Bind(R.id.head_btn_submit) Button head_btn_submit;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_manage);
		ButterKnife.bind(this);
		setupViews();
		setupPager();
	}

	private void setupViews() {
		title_bar_back_btn.setVisibility(View.VISIBLE);
		head_title.setText("客户管理");
		// The button gets a label but stays gone, so on this screen it is neither visible nor
		// clickable.
		head_btn_submit.setText("待审核");
		head_btn_submit.setVisibility(View.GONE);
	}

	@OnClick(R.id.title_bar_back_btn)
	void back() {
		finish();
	}

	@OnClick(R.id.mannager_allincome_ll)
	void sumProfit() {
		ProfitListActivity.start(7);
	}

	@OnClick(R.id.mannager_stact_ll)
	void inventory() {
		InventoryActivity.start();
	}

	private void setupPager() {
		pagerAdapter = new ResettableFragmentPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// A limit of 3 keeps up to three pages on each side of the current one alive, so nearby
		// tabs are not recreated when the user switches.
		viewPager.setOffscreenPageLimit(3);
		// setupWithViewPager builds the tabs from the pager's adapter, so the adapter must be set
		// first.
		tab.setupWithViewPager(viewPager);
		tab.setTabMode(TabLayout.MODE_FIXED);
		// textChanges emits the current text as soon as it is subscribed and then every change.
		// editorActionEvents fires when the keyboard's action key is used.
		RxTextView.textChanges(et_search)
				.subscribe(new SearchOnTextChangeAction(this));
		RxTextView.editorActionEvents(et_search)
				.subscribe(new SearchOnEditorActionAction(this));
	}

	@OnClick(R.id.activity_customer_manager_tv_search)
	void searchMobile() {
		String phone = et_search.getText()
				.toString()
				.trim();
		// Without a login no validation happens; the user gets a message and is sent to the login
		// screen.
		if (LoginControl.hasLogin()) {
			// Validation is by length only: any trimmed input of exactly 11 characters is sent.
			// For example, "12345678901" passes and "1234567890" (10 characters) is rejected.
			if (TextUtils.isEmpty(phone) || phone.length() != 11) {
				T.s("请输入正确的手机号码！");
				return;
			} else {
				LoadingDialog.show("加载中");
				MainApiClient.getApi()
					.searchJunior(LoginControl.getToken(), LoginControl.getUserId(), phone)
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SearchResultObserver(this));
			}
		} else {
			T.s("请先登录");
			LoginActivity.start();
		}
	}

	private void loadStatistics() {
		// Because this runs on each onResume, returning from login or another screen refreshes the
		// totals. While logged out, every resume opens the login screen again.
		if (LoginControl.hasLogin()) {
			LoadingDialog.show("加载中");
			MainApiClient.getApi()
					.getClientInfo(LoginControl.getToken(), LoginControl.getUserId())
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ManagerInfoObserver(this));
		} else {
			T.s("登录失效");
			LoginActivity.start();
		}
	}

	public static void start() {
		YActivityM.getMainActivity()
				.startActivity(new Intent(YActivityM.getMainActivity(), CustomerManagerActivity.class));
	}

	@Override protected void onResume() {
		super.onResume();
		loadStatistics();
	}
}
