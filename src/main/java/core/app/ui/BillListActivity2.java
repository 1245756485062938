/*
 * Screen listing the user's bills of one type, grouped under month headers by a sticky header
 * decoration and paged 20 at a time. Each intent, whether at creation or delivered again later,
 * sets the title and type, stores the type in BillConditionPopup.selectedType and reloads from
 * page 1. Scrolling, pull-to-refresh and item taps go to listener objects that hold this activity.
 * requestBills calls the API on an IO thread and delivers results on the main thread, or sends the
 * user to login when not logged in. First and later pages use different observers, and
 * addHeadTexts stamps each item with its month label and id.
 */
package core.app.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.support.recyclerview.layoutmanager.ABaseLinearLayoutManager;
import core.android.views.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import core.android.views.stickyheadersrecyclerview.StickyRecyclerItemClickListener;
import core.app.account.BillConditionPopup;
import core.app.adapter.BillStickyAdapter;
import core.app.bean.BillListBean;
import core.app.bean.BillListConditonBean;
import core.app.bean.BillListItem;
import core.app.bean.HttpResult;
import core.app.constant.IntentKeys;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BillListActivity2 extends MyActivity {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.et_sum)
    TextView sum;
    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    @Bind(R.id.head_title)
    TextView head_title;
    @Bind(R.id.image1)
    ImageView headIv;
    @Bind(R.id.blank)
    View blank;

    BillStickyAdapter adapter;

    /**
     * Current page: loadFirstPage resets it to 1 and loadNextPage advances it.
     */
    int page = 1;
    int pageSize = 20;//默认20
    /**
     * Bill type sent with every request; 0 is the type used when start is given no item.
     */
    int billType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_list2);
        ButterKnife.bind(this);
        // handleIntent runs before initRecycler, yet results are delivered through the main
        // thread's queue, so none can reach an observer before onCreate returns and the adapter
        // exists.
        handleIntent(getIntent());
        initRecycler();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        BillListConditonBean.BillListConditonItem serializableExtra = (BillListConditonBean.BillListConditonItem) intent.getSerializableExtra(IntentKeys.itemExtra);
        // Without an item extra, the title and type keep their previous values.
        if (serializableExtra != null) {
            head_title.setText(serializableExtra.key);
            billType = serializableExtra.type;
        }
        // Publishes the current type in a static field on the condition popup, updated for every
        // intent handled.
        BillConditionPopup.selectedType = billType;
        // The loading dialog is shown only when a request will actually be made; otherwise
        // requestBills redirects to login.
        if (LoginControl.hasLogin()) {
            LoadingDialog.show("加载中");
        }
        loadFirstPage();
    }


    @OnClick(R.id.title_bar_back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.head_title)
    void condition() {
        BillConditionPopup.showAnchoredTo(head_title);
    }


    /**
     * Resets paging so a refresh or a new type starts over, and uses a different observer from the
     * one for later pages.
     */
    final void loadFirstPage() {
        page = 1;
        Observer<HttpResult<BillListBean>> observer = new BillListObserver(this);
        requestBills(observer);
    }


    /**
     * Changes the given items in place and returns the same list.
     */
    List<BillListItem> addHeadTexts(List<BillListItem> list) {
        for (BillListItem t : list) {
            t.head_text = getHeadText(t);
            t.head_text_id = getHeadTextId(t);
        }
        KLog.d(list);
        return list;
    }

    private long getHeadTextId(BillListItem t) {
        // toUnixSeconds gives seconds, usually 10 digits, and appending zeros up to 13 digits
        // turns them into milliseconds, e.g. 1500000000 becomes 1500000000000.
        String timeStr = toUnixSeconds(t.ctime, "yyyy-MM-dd HH:mm:ss");
        while (timeStr.length() <13){
            timeStr = timeStr + "0";
        }
        // The year followed by the month without padding, so all items from the same month share
        // this id.
        final String date_english = new SimpleDateFormat("yyyyM").format(new Date(Long.parseLong(timeStr)));
        return Long.parseLong(date_english);
    }

    private String getHeadText(BillListItem t) {
        String date = "";
        try {
            String timeStr = toUnixSeconds(t.ctime, "yyyy-MM-dd HH:mm:ss");
            while (timeStr.length() <13){
                timeStr = timeStr + "0";
            }
            date = new SimpleDateFormat("yyyy年 M月").format(new Date(Long.parseLong(timeStr)));
            final String date_now = new SimpleDateFormat("yyyy年 M月").format(new Date(System.currentTimeMillis()));
            // A header for the current month replaces the month number with the word for "this
            // month" and keeps the current year.
            if(date.equals(date_now)){
                date = new SimpleDateFormat("yyyy年 本月").format(new Date(System.currentTimeMillis()));
            }
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }


    /**
     * Parses time with the given pattern in the default time zone and returns whole seconds as a
     * string; if parsing fails it returns an empty string.
     */
    public static String toUnixSeconds(String time, String format) {
        String result = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date d1 = sdf.parse(time);
            long time_unix = d1.getTime() / 1000;
            result = String.valueOf(time_unix);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /*recyclerview加载更多*/

    final void loadNextPage() {
        // The page advances only when logged in; otherwise requestBills shows a toast and opens
        // login, and the page number stays the same.
        if (LoginControl.hasLogin()) {
            LoadingDialog.show("加载中");
            page++;
        }
        // This is the observer for appended pages, not the one loadFirstPage uses.
        Observer<HttpResult<BillListBean>> observer = new BillListAppendObserver(this);
        requestBills(observer);
    }


    private void requestBills(Observer<HttpResult<BillListBean>> observer) {
        if (LoginControl.hasLogin()) {
            String tk = LoginControl.getToken();
            String uid = LoginControl.getUserId();
            MainApiClient.getApi().listBills(tk, uid, billType, page, pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            // When not logged in, the observer is never subscribed, so it receives nothing.
            T.s("登录失效");
            LoginActivity.start();
        }
    }


    private void initRecycler() {
        adapter = new BillStickyAdapter();
        ABaseLinearLayoutManager layoutManager = new ABaseLinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Scroll-location events go to a listener that holds this activity.
        layoutManager.setOnRecyclerViewScrollLocationListener(recyclerView, new BillListScrollListener(this));

        StickyRecyclerHeadersDecoration headersDecoration = new StickyRecyclerHeadersDecoration(adapter);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // resizing itself when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(headersDecoration);
        recyclerView.addOnItemTouchListener(new StickyRecyclerItemClickListener(this, new BillListItemClickListener(this)));


        // The decoration is created first so the data observer can be given it.
        adapter.registerAdapterDataObserver(new BillListDataObserver(this, headersDecoration));

        swiperefresh.setColorSchemeColors(Color.parseColor("#45a4ff"));
        swiperefresh.setOnRefreshListener(new BillListRefreshListener(this));

    }

    /**
     * A null item is replaced by a default one with the key for "all" and type 0.
     */
    public static void start(BillListConditonBean.BillListConditonItem item) {
        if (item == null) {
            item = new BillListConditonBean.BillListConditonItem();
            item.key = "全部";
            item.type = 0;
        }
        Intent intent = new Intent(YActivityM.getMainActivity(), BillListActivity2.class);
        intent.putExtra(IntentKeys.itemExtra, item);
        YActivityM.getMainActivity().startActivity(intent);
    }
}
