/*
 * Shows the user's messages in a pull-to-refresh list that is fetched page by page. Pulling down
 * calls loadFirstPage through MessageStartListener, and pulling up calls loadNextPage through
 * MessageLoadMoreStartListener. Both go through requestMessages, which reads pageIndex and
 * pageSize at call time and hands the result to a first-page or more-page observer. pageIndex is
 * the only paging state and both paths share it.
 */
package core.app.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.log.T;
import core.android.views.zrc.SimpleFooter;
import core.android.views.zrc.SimpleHeader;
import core.android.views.zrc.ZrcListView;
import core.app.adapter.MessageListAdapter;
import core.app.bean.HttpResult;
import core.app.bean.MsgInfoBean;
import core.app.dialog.LoadingDialog;
import core.app.network.MainApiClient;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageActivity extends MyActivity  implements View.OnClickListener{
    
    @Bind(R.id.title_bar_back_btn)
    TextView tv_left;
    @Bind(R.id.head_title)
    TextView tv_title;

    @Bind(R.id.listview)
    ZrcListView listview;//ListView的自动刷新

    MessageListAdapter adapter;

    /**
     * Pages count from 1, and each request asks for pageSize items, so page 3 covers items 21 to
     * 30.
     */
    int pageIndex =1;
    int pageSize =10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.bind(this);
        initView();
        // The dialog is shown only for the first load in onCreate, not for later refreshes.
        LoadingDialog.show("加载中");
        loadFirstPage();
    }

    private void initView(){
        tv_left.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText("消息中心");
        tv_left.setOnClickListener(this);
        adapter=new MessageListAdapter(this,R.id.listview);
        listview.setAdapter(adapter);
        SimpleHeader header = new SimpleHeader(this);
        header.setTextColor(Color.parseColor("#45a4ff"));
        header.setCircleColor(Color.parseColor("#45a4ff"));
        listview.setHeadable(header);

        SimpleFooter footer = new SimpleFooter(this);
        footer.setCircleColor(Color.parseColor("#45a4ff"));
        listview.setFootable(footer);

        listview.setItemAnimForTopIn(R.anim.topitem_in);
        listview.setItemAnimForBottomIn(R.anim.bottomitem_in);
        listview.setSelector(R.drawable.list_item_color_bg);

        listview.setOnRefreshStartListener(new MessageStartListener(this));
        //上拉加载更多
        listview.setOnLoadMoreStartListener(new MessageLoadMoreStartListener(this));

    }
    
    final void loadFirstPage(){
        // Resetting to 1 before the request means a refresh always starts from the top, whatever
        // page had been reached.
        pageIndex =1;
        requestMessages(new MessageFirstLoadObserver(this));
    }

    final void loadNextPage(){
        if(LoginControl.hasLogin()){
            // The index only advances for a logged-in user. When the user is logged out,
            // requestMessages makes no request and reports an error, so the page that was never
            // fetched is not skipped. After pages 1 and 2 have loaded, the next call requests page
            // 3.
            pageIndex++;
        }
        requestMessages(new MessageMoreLoadObserver(this));
    }

    /**
     * Shared by first-page and next-page loads, which differ only in pageIndex and the observer.
     * When the user is not logged in, no request is made and the observer receives onError.
     */
    private void requestMessages(Observer<HttpResult<MsgInfoBean>> observer){
        if(LoginControl.hasLogin()){
            MainApiClient.getApi().getMessages(LoginControl.getToken(), LoginControl.getUserId(),pageIndex,pageSize)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())//在UI线程操作
                    .subscribe(observer);
        }else{
            T.s("登录失效");
            LoginActivity.start();
            observer.onError(new IllegalStateException("登录失效"));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id falls through.
        switch (v.getId())
        {
            case R.id.title_bar_back_btn:
                this.finish();
                break;
        }
    }
}
