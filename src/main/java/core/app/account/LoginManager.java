/*
 * Drives phone login and the state that follows it, kept in static fields. requestSmsCode checks
 * the number, saves it through LoginControl and asks the server to send a code; login later reads
 * that saved number, so the code request must come first. checkSuperiorBinding, given currentUser,
 * either opens the referrer dialog or runs onLoginSuccess. onLoginSuccess stores the token, id and
 * menu status, registers the push alias and tags, calls finish on the activity manager and
 * refreshes the main menu. A separate one-second countdown ticks on the main thread for the code
 * button.
 */
package core.app.account;

import android.text.TextUtils;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.log.T;
import core.android.manager.YActivityM;
import core.app.bean.LoginUserInfoBean;
import core.app.bean.UserStatusBean;
import core.app.constant.UserCache;
import core.app.dialog.LoadingDialog;
import core.app.dialog.ReferrerDialog;
import core.app.network.MainApiClient;
import core.app.ui.FirstTradePwdActivity;

import java.util.LinkedHashSet;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginManager {
  private static final TagAliasCallback aliasCallback = new PushTagAliasRetryCallback();
  private static final TagAliasCallback tagCallback = new PushTagAliasRetryCallbackAlt();
  public static LoginManager instance;
  /**
   * Read by checkSuperiorBinding and onLoginSuccess without a null check, so it must be set before
   * either runs; only saveLoginInfo tolerates null.
   */
  public static LoginUserInfoBean currentUser;
  /**
   * 验证码按钮.
   */
  public static TextView countdownView;
  /**
   * 发送验证码倒计时subscription.
   */
  public static Subscription countdownSubscription;

  private LoginManager() {
  }

  /**
   * Created on the first call and kept in the static field afterwards; login passes this instance
   * to its observer.
   */
  public static LoginManager getInstance() {
    if (null == instance) {
      instance = new LoginManager();
    }
    return instance;
  }

  /**
   * 取消倒计时.
   */
  public static void cancelCountdown() {
    // Nulling the field after unsubscribing is what lets the next startCountdown create a fresh
    // interval.
    if (null != countdownSubscription && !countdownSubscription.isUnsubscribed()) {
      countdownSubscription.unsubscribe();
      countdownSubscription = null;
    }
  }

  public static void startCountdown(TextView textView) {
    // The view is stored on every call, even when a countdown is already running and no new one
    // starts.
    LoginManager.countdownView = textView;
    if (null == countdownSubscription) {
      // Ticks every second on the main thread, with the first tick one second after subscribing;
      // EnableButtonAction runs at subscription.
      countdownSubscription = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
          .doOnSubscribe(new EnableButtonAction())
          .subscribe(new CountdownObserver());
    }
  }

  /**
   * 请求服务端发送验证码
   */
  public static void requestSmsCode(String mobile, int appType) {
    // Empty input stops here with a toast; isDigitsOnly then rejects any non-digit, but digits of
    // any length pass, e.g. "123" is sent.
    if (TextUtils.isEmpty(mobile)) {
      T.s("手机号码不能为空!");
    } else if (!TextUtils.isDigitsOnly(mobile)) {
      T.s("手机号码格式不正确!");
    } else {
      // Saved before the request so that login can read the same number later, even if sending the
      // code then fails.
      LoginControl.saveAccount( mobile);
      MainApiClient.getApi()
          .sendVerifyCode(mobile, 1, appType)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new SendCodeObserver2(appType));
    }
  }

  /**
   * 登录.
   */
  public void login(String code) {
    LoadingDialog.show("登录中");
    KLog.d("手机:" + LoginControl.getAccount());
    MainApiClient.getApi()
        .login(LoginControl.getAccount(), 1, 2,code)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new LoginObserver(this));
  }

  /**
   * The token and user id saved here are what later requests read through LoginControl, such as
   * the bill filter and real-name calls.
   */
  private static void saveLoginInfo() {
    if (null == currentUser) {
      return;
    }
    //信息保存本地
    UserCache.saveLoginUserInfo(currentUser);
    LoginControl.saveToken(currentUser.access_token);
    LoginControl.saveUserId(currentUser.id);
    UserStatusBean mainMenuBean = new UserStatusBean();
    mainMenuBean.userPortrait = currentUser.portrait_url;
    mainMenuBean.userName = currentUser.username;
    mainMenuBean.userMobile = currentUser.mobile;
    mainMenuBean.userWallet = currentUser.count_money;
    UserCache.saveUserStatus(mainMenuBean);
  }

  /**
   * 检测是否填写 服务商手机号码.
   */
  public static void checkSuperiorBinding() {
    KLog.d("检查服务商手机号是否有没有填下");
    // Only a superior_id of exactly "0" opens the referrer dialog; any other value, including
    // null, goes straight to onLoginSuccess.
    if ("0".equals(currentUser.superior_id)) {
      ReferrerDialog.show();
    } else {
      onLoginSuccess();
    }
  }

  public static void onLoginSuccess() {
    saveLoginInfo();

    //极光推送
    try {
      // Push setup errors are caught and printed, so the welcome toast, the trade password check
      // and the menu refresh still run.
      initPush();
    } catch (Exception e) {
      e.printStackTrace();
    }
    T.s(currentUser.username + " 欢迎回来");
    YActivityM.getInstance().finish();
    checkTradePassword(currentUser);
    MainMenuController.loadUserStatus();
    MainMenuController.refreshHeader();
  }

  /**
   * 检查交易密码是否重成
   * 如果为空则进入设置交易密码界面.
   */
  static void checkTradePassword(LoginUserInfoBean currentUser) {
    // Only an empty or null deal_pwd opens the setup screen; otherwise nothing happens.
    if (TextUtils.isEmpty(currentUser.deal_pwd)) {
      T.s("第一次使用,请先设置交易密码");
      FirstTradePwdActivity.start();
    }
  }

  /**
   * 推送相关初始化.
   */
  private static void initPush() {
    // The alias and the tags are set in two calls; each call leaves the other argument null and
    // uses its own callback.
    setPushAlias();
    setPushTags();
    JPushInterface.resumePush(YActivityM.getMainActivity().getApplication());
    KLog.e("getRegistrationID===="
        + JPushInterface.getRegistrationID(YActivityM.getMainActivity().getApplication()));
  }

  /**
   * 设置推送的别名(用户id).
   */
  static void setPushAlias() {
    // Uses the user id stored by saveLoginInfo, which onLoginSuccess runs before initPush.
    JPushInterface.setAliasAndTags(YActivityM.getMainActivity().getApplication(),
        LoginControl.getUserId(), null, aliasCallback);
  }

  /**
   * 设置推送的标签.
   */
  static void setPushTags() {
    LinkedHashSet<String> tags = new LinkedHashSet<>();
    tags.add("wsf_tag1");
    JPushInterface.setAliasAndTags(YActivityM.getMainActivity().getApplication(), null, tags,
        tagCallback);
  }
}
