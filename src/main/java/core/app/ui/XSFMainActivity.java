/*
 * Home screen that sets up a navigation drawer, an auto-scrolling banner, a three-column menu grid
 * and the title-bar buttons, then loads either user status or the wallet index depending on login
 * state. In onCreate, views are bound first, then the activity registers itself with YActivityM
 * and MainMenuController before the grid and data load. Most buttons check LoginControl.hasLogin()
 * and send logged-out users to LoginActivity. The drawer button refreshes user info from the
 * server and from local data, and onResume refills the menu and avatar each time the screen
 * returns.
 */
package core.app.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.android.views.viewpager.AutoScrollViewPager;
import core.app.adapter.BannerPagerAdapter;
import core.app.adapter.MainMenuAdapter;
import core.app.network.MainApiClient;
import core.app.constant.UserCache;
import core.app.account.MainMenuController;
import core.app.account.TipHelper;
import core.app.qrcode.QRCodeScanActivity;
import core.app.utils.DensityUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XSFMainActivity extends MyActivity {

    @Bind(R.id.thumb)
    ImageView thumb;
    @Bind(R.id.gridview)
    GridView menuGv;
    @Bind(R.id.fragment_home_viewpager)
    AutoScrollViewPager viewPager;

    /**
     * Not annotated: it is found by id in initDrawerAndViewPager, so it stays null until onCreate
     * reaches that call.
     */
    DrawerLayout drawerLayout;
    /**
     * Created in initGridView; refreshUserInfo skips the menu refill while it is null.
     */
    MainMenuAdapter menuAdapter;
    @Bind(R.id.relative_top)
    View relative_top;
    @Bind(R.id.linear_title)
    View linear_title;
    @Bind(R.id.title_bar_personal_btn)
    View title_bar_personal_btn;
    @Bind(R.id.relative_msg)
    View relative_msg;

    @Bind(R.id.head_btn_msg)
    View head_btn_msg;
    @Bind(R.id.line)
    View line;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_xsf);
        //初始化ButterKnife
        ButterKnife.bind(this);
        //初始化Activity管理
        YActivityM.initMainActivity(this);
        //初始化DrawerLayout和ViewPager
        initDrawerAndViewPager();
        //初始化标题栏
        initTitleViews();
        //初始化菜单
        initGridView();
        //初始化数据
        if(LoginControl.hasLogin()) {
            MainMenuController.loadUserStatus();
        }else{
            MainMenuController.loadWalletIndex();
        }
        TipHelper.showMainTip();
    }

    @OnClick(R.id.btn_scan)
    void btn_scan(){
        if(LoginControl.hasLogin()) {
            // The scanner is started with a result handler built around this activity.
            QRCodeScanActivity.start(new PayScanResultHandler(this));
        }else{
            LoginActivity.start();
        }
    }
    @OnClick(R.id.btn_cloud)
    void btn_cloud(){
        if(LoginControl.hasLogin()) {
            CollectionMoneyActivity.launch();
        }else{
            LoginActivity.start();
        }
    }
    private void initGridView() {
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        // Width example: a 1080 px screen with dp2px(6) = 18 px at 3x density gives (1080 − 18) /
        // 3 = 354 px per cell; integer division drops any remainder.
        int screenWidth = wm.getDefaultDisplay().getWidth();
        screenWidth = screenWidth - DensityUtils.dp2px(this, 6.0F);
        int width = screenWidth / 3;

        menuAdapter = new MainMenuAdapter(this, R.id.gridview, width);
        menuGv.setAdapter(menuAdapter);
        menuGv.setOnItemClickListener(new MainMenuClickListener(this));
    }

    private void initTitleViews() {
        linear_title.setVisibility(View.VISIBLE);
        title_bar_personal_btn.setVisibility(View.VISIBLE);
        relative_msg.setVisibility(View.VISIBLE);
        head_btn_msg.setVisibility(View.VISIBLE);
        line.setVisibility(View.INVISIBLE);
        // #00ffffff has alpha 00, so the top bar background is fully transparent.
        relative_top.setBackgroundColor(Color.parseColor("#00ffffff"));
    }

    @OnClick(R.id.head_btn_msg)
    void msg(){
        if(LoginControl.hasLogin()) {
            startActivity(new Intent(this, MessageActivity.class));
        }else{
            LoginActivity.start();
        }
    }

    @OnClick(R.id.title_bar_personal_btn)
    void openDrawer(){
        if(!LoginControl.hasLogin()) {
            T.s("请先登录");
            LoginActivity.start();
        }else{
            //如果已经登录，则刷新一下用户数据
            MainApiClient.getApi()
                    .getUserLeft(LoginControl.getToken(), LoginControl.getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoRefreshObserver(this));

            // The drawer opens right away without waiting for the server call above, whose result
            // reaches UserInfoRefreshObserver later on the main thread.
            drawerLayout.openDrawer(Gravity.START);

            // The header and menu refresh use already-cached data. Any exception is caught and
            // logged, so the tap handler does not crash after the drawer has opened.
            try {
                MainMenuController.refreshHeader();
                refreshUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
                KLog.e("刷新用户信息失败");
            }
        }
    }

    /**
     * drawerLayout is null-checked because search() calls this, and the field is only set in
     * initDrawerAndViewPager.
     */
    public void closeDrawer(){
        KLog.d("关闭抽屉:" + drawerLayout);
        if(drawerLayout != null) {
            drawerLayout.closeDrawer(Gravity.START);
        }
    }

    private void initDrawerAndViewPager() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        // This static reference is cleared in onDestroy, so MainMenuController no longer points at
        // a destroyed activity.
        MainMenuController.mainActivity = this;
        MainMenuController.bindHeaderViews(navigationView);
        MainMenuController.bindClicks();

        viewPager.setAdapter(new BannerPagerAdapter());
        viewPager.setInterval(3000);
        viewPager.startAutoScroll();
    }

    @OnClick(R.id.btn_search)
    public void search(View view){
        closeDrawer();
        if(LoginControl.hasLogin()) {
            startActivity(new Intent(this, SearchActivity.class));
        }else{
            LoginActivity.start();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; only when the drawer is already closed does it fall
        // through to the default back handling.
        if(drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        }else {
            super.onBackPressed();
        }
    }

    public void refreshUserInfo(){
        // The menu is refilled only when both the adapter and the controller's item list exist;
        // clear followed by addAll replaces the items instead of appending.
        if(menuAdapter!=null && MainMenuController.getMenuItems()!=null) {
            menuAdapter.clear();
            menuAdapter.addAll(MainMenuController.getMenuItems());
        }


        // The avatar loads from the cached user status, cropped to a circle, with ic_home_head
        // shown as the placeholder.
        Glide.with(this).load(UserCache.getUserStatus().userPortrait)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                .placeholder(R.mipmap.ic_home_head)
                .into(thumb);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs again each time the screen returns, so the menu and avatar show whatever is in the
        // cache at that moment.
        refreshUserInfo();
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the static field releases this activity.
        MainMenuController.mainActivity = null;
        super.onDestroy();
    }
}
