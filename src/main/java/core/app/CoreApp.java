/*
 * Application subclass that sets up process-wide services when the app starts. onCreate registers
 * itself with YActivityM and copies debugMode into KLog.debug. It then sets up crash reporting and
 * JPush push delivery, and finally registers share-platform keys with PlatformConfig. The order
 * matters because initSdks reads KLog.debug to decide whether crash reporting is registered.
 */
package core.app;

import android.app.Notification;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.vsf.weishoufu.R;

import com.pgyersdk.crash.PgyCrashManager;
import com.umeng.socialize.PlatformConfig;

import core.android.log.KLog;
import core.android.manager.YActivityM;

public class CoreApp extends MultiDexApplication {

    /**
     * Single debug switch; onCreate copies it into KLog.debug, and false means crash reports are
     * registered.
     */
    boolean debugMode = false;

    @Override
    public void onCreate() {
        super.onCreate();
        YActivityM.setApplication(this);
        // Must run before initSdks, which reads KLog.debug to decide on crash reporting.
        KLog.debug = debugMode;
        initSdks();

        initShareConfig();
    }

    private void initSdks() {
        // An exception from any SDK call is caught and printed so app start continues. The builder
        // steps after the failing call are then skipped.
        try {
            if (!KLog.debug) {
                // Crash reporting is registered only when KLog.debug is false.
                PgyCrashManager.register(this);
            }
            //JPush 集成
            JPushInterface.init(this);
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(this);
            builder.statusBarDrawable = R.mipmap.ic_launcher;
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
            builder.notificationDefaults = Notification.DEFAULT_SOUND;  //设置为铃声
            // Stores the builder under id 1. Notifications that use builder 1 get the launcher
            // icon, disappear when tapped and play the default sound.
            JPushInterface.setPushNotificationBuilder(1, builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs after initSdks and outside its try block, so an exception thrown here is not caught and
     * reaches onCreate.
     */
    private void initShareConfig() {
        // 微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        // QQ和Qzone appid appkey
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        PlatformConfig.setAlipay("YOUR_ALIPAY_APP_ID");

        //微博分享
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET");
    }
}
