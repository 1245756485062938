/*
 * Shows a paged stock list in a ZrcListView with a pull-down header and a load-more footer, under
 * a title bar with a back button. onCreate binds views, sets up the title bar, then the list, and
 * setupListView ends by calling listView.refresh(). refresh and loadMore share the page counter
 * and both call requestInventory, which calls listStock on an IO thread and hands the result on
 * the main thread to a new observer made for each call.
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
import core.app.adapter.InventoryAdapter;
import core.app.bean.HttpResult;
import core.app.bean.InventoryBean;
import core.app.network.MainApiClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InventoryActivity extends MyActivity {

    @Bind(R.id.listview)
    ZrcListView listView;
    //信息
    @Bind(R.id.activity_inventory_tv_total)
    TextView tv_total;
    @Bind(R.id.activity_inventory_tv_surplus)
    TextView tv_surplus;
    /**
     * 适配器
     */
    InventoryAdapter inventoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory);
        ButterKnife.bind(this);
        setupTitleBar();
        setupListView();
    }

    /**
     * page starts at 1. refresh resets it and loadMore increments it, and pageSize 10 is sent with
     * every request.
     */
    int page = 1, pageSize = 10;

    @Bind(R.id.title_bar_back_btn)
    View title_bar_back_btn;

    @Bind(R.id.head_title)
    TextView head_title;

    private void setupTitleBar() {
        title_bar_back_btn.setVisibility(View.VISIBLE);
        head_title.setText("库存");
    }

    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    private void setupListView() {
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(0xff45a4ff);
        header.setCircleColor(0xff45a4ff);
        listView.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(0xff45a4ff);
        listView.setFootable(footer);

        listView.setItemAnimForTopIn(R.anim.topitem_in);
        listView.setItemAnimForBottomIn(R.anim.bottomitem_in);

        // Pull-down and load-more go to separate listener objects, each holding this activity.
        listView.setOnRefreshStartListener(new InventoryStartListener(this));
        listView.setOnLoadMoreStartListener(new InventoryStartListener2(this));

        inventoryAdapter = new InventoryAdapter();
        listView.setAdapter(inventoryAdapter);
        listView.setOnItemClickListener(new InventoryItemClickListener(this));

        // Called last, after the adapter and both listeners are in place.
        listView.refresh();
    }

    final void refresh() {
        page = 1;
        requestInventory(new InventoryFirstLoadObserver(this));
    }


    /**
     * page advances only when logged in; otherwise requestInventory opens login without a request,
     * so the counter does not drift. For example, from page 2 a logged-in loadMore requests page
     * 3.
     */
    final void loadMore() {
        if (LoginControl.hasLogin()) {
            page++;
        }
        requestInventory(new InventoryMoreLoadObserver(this));
    }

    private void requestInventory(Observer<HttpResult<InventoryBean>> observer) {
        if (LoginControl.hasLogin()) {
            MainApiClient.getApi().listStock(LoginControl.getToken(), LoginControl.getUserId(), page, pageSize)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        } else {
            // No message is shown on this branch, and the observer gets no callback.
            LoginActivity.start();
        }
    }


    public static void start() {
        YActivityM.getMainActivity().startActivity(new Intent(YActivityM.getMainActivity(), InventoryActivity.class));
    }

}
