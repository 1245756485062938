/*
 * Drives the main screen's drawer header: it caches the header views in static fields, wires
 * throttled click actions to them, fills them from the cached user status, and routes menu grid
 * taps to screens. bindHeaderViews must run before bindClicks and refreshHeader, because both read
 * the static view fields. The menu item list is kept in memory and also saved as JSON in
 * preferences under IntentKeys.mainGvKey, so getMenuItems can restore it after a restart.
 * Permission requests run on the IO scheduler and hand their replies to observers on the main
 * thread.
 */
package core.app.account;

import android.support.design.widget.NavigationView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.manager.YActivityM;
import core.android.utils.ABPrefsUtil;
import core.app.bean.MainMenuItem;
import core.app.bean.UserStatusBean;
import core.app.constant.IntentKeys;
import core.app.constant.UserCache;
import core.app.dialog.LayoutDialog;
import core.app.network.MainApiClient;
import core.app.ui.BillListActivity2;
import core.app.ui.CustomerManagerActivity;
import core.app.ui.Html5Activity;
import core.app.ui.KtShopListActivity;
import core.app.ui.KtVouchersListActivity;
import core.app.ui.LoginActivity;
import core.app.ui.WalletActivity;
import core.app.ui.XSFMainActivity;
import core.app.utils.AutoZoomTextView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainMenuController {
    
    /**
     * refreshMenu and refreshHeader check this for null, but click actions such as
     * QrcodeClickAction use it directly.
     */
    public static XSFMainActivity mainActivity;
    
    /**
     * These static references keep pointing at the last bound header until bindHeaderViews runs
     * again.
     */
    public static ImageView headImage;  //头像
    public static TextView nameText;    //昵称
    public static TextView phoneText;   //手机号
    public static AutoZoomTextView moneyText; //钱包余额
    public static TextView typeText;    //用户类型
    public static TextView statusText;  //状态
    public static TextView cardNumText; //银行卡数量
    
    //按钮组件
    public static View qrcodeButton; //二维码
    public static View personalButton; //个人中心
    public static View bagButton; //我的钱包
    public static View bankButton; //我的银行卡
    public static View buyButton; //购买
    public static View merchantButton; //商户
    public static View settingButton; //设置
    public static View serviceButton; //客服
    public static View useIntroButton; //使用说明
    public static View feedbackButton; //反馈
    public static View aboutUsButton; //关于我们
    public static View bankCreditButton; //信用卡

    /**
     * In-memory copy of the menu grid items. It stays null until saveMenuItems is given a
     * non-empty list or getMenuItems restores it from preferences.
     */
    static List<MainMenuItem> menuItems;
    
    //UI 组件
    public static void bindHeaderViews(NavigationView view) {
        // Every lookup goes through header index 0, so the NavigationView must already have a
        // header at that index.
        qrcodeButton = view.getHeaderView(0).findViewById(R.id.btn_qrcode);
        headImage = (ImageView) view.getHeaderView(0).findViewById(R.id.bigthumb);
        nameText = (TextView)view.getHeaderView(0).findViewById(R.id.tv_name);
        phoneText = (TextView)view.getHeaderView(0).findViewById(R.id.tv_tele);
        moneyText= (AutoZoomTextView) view.getHeaderView(0).findViewById(R.id.tv_money);
        cardNumText= (TextView)view.getHeaderView(0).findViewById(R.id.tv_cardnum);
        typeText= (TextView)view.getHeaderView(0).findViewById(R.id.tv_type);
        statusText= (TextView)view.getHeaderView(0).findViewById(R.id.tv_status);
        
        personalButton = view.getHeaderView(0).findViewById(R.id.linear_personal);
        bagButton = view.getHeaderView(0).findViewById(R.id.linear_bag);
        bankButton = view.getHeaderView(0).findViewById(R.id.linear_bank);
        buyButton = view.getHeaderView(0).findViewById(R.id.linear_buy);
        merchantButton = view.getHeaderView(0).findViewById(R.id.linear_merchant);
        settingButton = view.getHeaderView(0).findViewById(R.id.linear_setting);
        serviceButton = view.getHeaderView(0).findViewById(R.id.linear_service);
        useIntroButton = view.getHeaderView(0).findViewById(R.id.linear_useintro);
        feedbackButton = view.getHeaderView(0).findViewById(R.id.linear_feedback);
        aboutUsButton = view.getHeaderView(0).findViewById(R.id.linear_aboutus);
        bankCreditButton = view.getHeaderView(0).findViewById(R.id.linear_bank_credit);
        
    }
    

    //绑定点击
    public static void bindClicks() {
        // Each button ignores further clicks for 300 ms after the first, so a double tap opens
        // only one screen. Only the QR code click is explicitly observed on the main thread; the
        // others run on the thread that delivers the click.
        RxView.clicks(qrcodeButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrcodeClickAction());

        RxView.clicks(personalButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new OpenPersonalAction());
        RxView.clicks(bagButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new OpenWalletAction());
        RxView.clicks(bankButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new OpenBankListAction());
        RxView.clicks(buyButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new OpenHtml5AltAction());
        RxView.clicks(merchantButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new MerchantStatusAction());
        RxView.clicks(serviceButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new ServiceContactAction());
        RxView.clicks(settingButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new OpenSettingAction());
        RxView.clicks(feedbackButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new FeedbackDialogAction());
        RxView.clicks(useIntroButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new UseIntroClickAction());
        RxView.clicks(aboutUsButton).throttleFirst(300, TimeUnit.MILLISECONDS)
                .subscribe(new OpenHtml5Action());
    }
    
    /**
     * This method only closes the drawer. When the activity is null or finishing, it logs a
     * message instead of touching it.
     */
    public static void refreshMenu() {
        if (mainActivity != null && !mainActivity.isFinishing()) {
            mainActivity.closeDrawer();
        } else {
            KLog.d("主界面已经销毁了!");
        }
    }
    

    /**
     * Requests the logged-in user's menu permissions with the fixed value 2; MainMenuObserver
     * handles the reply on the main thread.
     */
    public static void loadUserStatus() {
        MainApiClient.getApi()
        .getMenuPermissions(LoginControl.getToken(), LoginControl.getUserId(), 2)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MainMenuObserver());
    }
    
    /**
     * Same pattern, but no token or user id is sent, and MainMenuDataObserver gets the reply.
     */
    public static void loadWalletIndex() {
        MainApiClient.getApi()
        .getNoLoginPermissions()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new MainMenuDataObserver());
    }
    
    //刷新页面上的用户数据
    public static void refreshHeader() {
        // Returning early keeps Glide and the views from being used without an activity.
        if (mainActivity == null) {
            KLog.d("主界面已经销毁了!");
            return;
        }
        // UserCache.getUserStatus falls back to an empty bean, so with nothing stored the texts
        // below become empty strings.
        UserStatusBean userStatusBean = UserCache.getUserStatus();
        if (userStatusBean != null) {
            // The portrait is cropped into a circle and shows the default head image while it
            // loads.
            Glide.with(mainActivity)
            .load(userStatusBean.userPortrait)
            .bitmapTransform(new CropCircleTransformation(mainActivity))
            .placeholder(R.drawable.ic_default_head)
            .into(headImage);
            
            nameText.setText(userStatusBean.userName);
            phoneText.setText(userStatusBean.userMobile);
            moneyText.setText(userStatusBean.userWallet);
            // userBand is a String, so String.valueOf passes it through unchanged, except that
            // null becomes the text "null".
            cardNumText.setText(String.valueOf(userStatusBean.userBand));
            typeText.setText(userStatusBean.userType);
            statusText.setText(userStatusBean.userStatus);
            KLog.d("刷新左侧菜单数据成功!");
        }

    }
    

    
    /**
     * Null or empty lists are ignored, so a bad reply never overwrites the saved menu. The list is
     * serialized with the Type from MainMenuListType.
     */
    public static void saveMenuItems(List<MainMenuItem> items) {
        if (items != null && items.size() > 0) {
            menuItems = items;
            Type type = new MainMenuListType().getType();
            String json = new Gson().toJson(items, type);
            // This is the same key that getMenuItems reads back.
            ABPrefsUtil.getPrefsUtil().putString(IntentKeys.mainGvKey, json);
            KLog.d("saveMainGvList success");
        } else {
            KLog.d("list不对");
        }
    }
    
    /**
     * Loads lazily: the first call after a restart parses the saved JSON, and later calls return
     * the cached list. Returns null when nothing was ever saved.
     */
    public static List<MainMenuItem> getMenuItems() {
        if (menuItems == null) {
            String json = ABPrefsUtil.getPrefsUtil().getString(IntentKeys.mainGvKey, null);
            if (json != null) {
                Type type = new MainMenuListTypeAlt().getType();
                menuItems = new Gson().fromJson(json, type);
            }
        }
        return menuItems;
    }

    
    /**
     * A non-empty button_url always wins and opens Html5Activity, even when logged out. Otherwise,
     * a logged-in user is routed by item id, and a logged-out user goes to LoginActivity. For
     * example, id 2 with an empty URL opens BillListActivity2 with a null argument.
     */
    public static void onMenuItemClick(MainMenuItem item) {
        if (!TextUtils.isEmpty(item.button_url)) {
            Html5Activity.startWithUrl(item.button_url);
        } else {
            final boolean status = LoginControl.hasLogin();
            if (status) {
                // Ids 5 and 6 both show the dialog_unuse_tips layout. Ids outside 1 to 7 do
                // nothing.
                switch (item.id) {
                case 1: //我的钱包
                    WalletActivity.start();
                    break;
                case 2: //我的交易
                    BillListActivity2.start(null);
                    break;
                case 3: //客户管理
                    CustomerManagerActivity.start();
                    break;
                case 4: //我的店铺
                    KtShopListActivity.Launcher.launch();
                    break;
                case 5:
                    LayoutDialog.show(R.layout.dialog_unuse_tips, null);
                    break;
                case 6:
                    LayoutDialog.show(R.layout.dialog_unuse_tips, null);
                    break;
                case 7:
                    YActivityM.jump(KtVouchersListActivity.class);
                    break;
                }
            } else {
                LoginActivity.start();
            }
        }
    }
    
}
