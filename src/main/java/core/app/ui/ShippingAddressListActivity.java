/*
 * Shows the logged-in user's shipping addresses in a pull-to-refresh list that requests pages of
 * ten from the main API. onCreate binds the views, sets the title bar and wires the list to
 * refresh, load-more and item-click listeners, and onResume asks the list to refresh each time the
 * screen returns. refresh resets to page one, while loadNextPage advances the page. Both pass
 * their own observer to loadPage, which sends the user to login instead of calling the API when
 * nobody is logged in.
 */
package core.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.manager.YActivityM;
import core.android.views.zrc.SimpleFooter;
import core.android.views.zrc.SimpleHeader;
import core.android.views.zrc.ZrcListView;
import core.app.adapter.ShippingAddressAdapter;
import core.app.bean.HttpResult;
import core.app.bean.ShippingAddressListItem;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShippingAddressListActivity extends MyActivity{
	@Bind(R.id.listview)
	ZrcListView listview;
	@Bind(R.id.tv_error)
	View tv_error;
	@Bind(R.id.title_bar_back_btn)
	View title_bar_back_btn;
	@Bind(R.id.head_title)
	TextView head_title;
	ShippingAddressAdapter adapter;
	/**
	 * pageIndex is 1-based and is the page number loadPage sends; pageSize of 10 goes with every
	 * request.
	 */
	int pageIndex=1,pageSize=10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shipping_address_list);
		ButterKnife.bind(this);
		setupTitleBar();
		setupListView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// listview is set by ButterKnife.bind in onCreate, and the check avoids a crash if unbind
		// has cleared it.
		if (listview != null) {
			listview.refresh();
		}
	}

	private void setupListView() {
		adapter = new ShippingAddressAdapter(this, R.id.listview);
		SimpleHeader header = new SimpleHeader(this);
		header.setTextColor(getResources().getColor(R.color.app_theme));
		header.setCircleColor(getResources().getColor(R.color.app_theme));
		listview.setHeadable(header);
		SimpleFooter footer = new SimpleFooter(this);
		footer.setCircleColor(getResources().getColor(R.color.app_theme));
		listview.setFootable(footer);
		listview.setSelector(R.drawable.list_item_color_bg);
		listview.setOnRefreshStartListener(new AddressListRefreshListener(this));
		listview.setOnLoadMoreStartListener(new AddressListLoadMoreListener(this));
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AddressListItemClickListener(this));
	}

	/** 刷新 */
	final void refresh() {
		if (LoginControl.hasLogin()) {
			LoadingDialog.show("加载中");
		}
		// Resetting before the call means a refresh always asks for page 1, whatever pages were
		// loaded before.
		pageIndex = 1;
		loadPage(new AddressListLoadObserver(this));
	}

	/** 加载下一页 */
	final void loadNextPage() {
		// The page advances only when logged in; otherwise loadPage goes to login without a
		// request, and pageIndex stays put so a later attempt does not skip a page.
		if (LoginControl.hasLogin()) {
			pageIndex++;
		}
		loadPage(new AddressListMoreObserver(this));
	}

	private void loadPage(Observer<HttpResult<List<ShippingAddressListItem>>> observer){
		// refresh shows the loading dialog only when logged in, so returning here does not leave a
		// dialog it opened on screen.
		if (!LoginControl.hasLogin()) {
			LoginActivity.start();
			return;
		}
		Observable<HttpResult<List<ShippingAddressListItem>>> observable = MainApiClient.getApi().listAddresses(LoginControl.getToken(), LoginControl.getUserId(),pageIndex,pageSize);
		// The request runs on the IO scheduler and results are delivered on the main thread, so
		// observers may update views.
		observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
	}

	@OnClick(R.id.btn_address)
	void addAddress(){
		ShippingAddressAddActivity.startNew();
	}

	private void setupTitleBar(){
		title_bar_back_btn.setVisibility(View.VISIBLE);
		head_title.setText("收货地址");
	}

	@OnClick(R.id.title_bar_back_btn)
	void titleBarBack(){
		finish();
	}

	/**
	 * Uses the main activity held by YActivityM as context and launcher, so that activity must
	 * exist when this is called.
	 */
	public static void start() {
		final Intent it = new Intent(YActivityM.getMainActivity(), ShippingAddressListActivity.class);
		YActivityM.getMainActivity().startActivity(it);
	}
}
