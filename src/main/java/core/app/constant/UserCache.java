/*
 * Keeps the login info and user status both in static memory and as JSON in a preference file
 * named after this class. Save methods update memory and write to the file at once with commit.
 * Get methods load from preferences on first use and then return the copy in memory. Saving null
 * also clears the login through LoginControl.
 */
package core.app.constant;

import com.google.gson.Gson;

import core.android.control.LoginControl;
import core.android.log.KLog;
import core.android.utils.ABPrefsUtil;
import core.app.bean.LoginUserInfoBean;
import core.app.bean.UserStatusBean;

public class UserCache {
    
    private static LoginUserInfoBean loginUserInfo;
    private static UserStatusBean userStatus;
    
    private static Gson gson = new Gson();
    
    /**
     * Used as the preference file name for both keys.
     */
    private static String className = UserCache.class.getName();
    
    private static String userInfoKey = "userinfo";
    private static String userStatusKey = "userstatus";
    
    public static void saveLoginUserInfo(LoginUserInfoBean loginInfo) {
        if (loginInfo == null) {
            // The login is cleared first, and the null value is still stored and cached
            // afterwards.
            LoginControl.clearLogin();
        }
        loginUserInfo = loginInfo;
        String value = gson.toJson(loginInfo);
        KLog.d(value);
        ABPrefsUtil.getPrefsUtil(className).putString(userInfoKey, value).commit();
    }
    
    public static LoginUserInfoBean getLoginUserInfo() {
        if (loginUserInfo == null) {
            // The value is parsed only when it is non-null. Otherwise null is returned, and the
            // next call reads preferences again.
            String value = ABPrefsUtil.getPrefsUtil(className).getString(userInfoKey);
            KLog.d(value);
            if (value != null) {
                loginUserInfo = gson.fromJson(value, LoginUserInfoBean.class);
            }
        }
        return loginUserInfo;
    }
    
    public static void saveUserStatus(UserStatusBean userStatusBean) {
        if (userStatusBean == null) {
            LoginControl.clearLogin();
        }
        userStatus = userStatusBean;
        String value = gson.toJson(userStatusBean);
        KLog.d(value);
        ABPrefsUtil.getPrefsUtil(className).putString(userStatusKey, value).commit();
    }
    
    /**
     * Never returns null. When nothing usable is stored, it creates an empty UserStatusBean and
     * caches it in memory only, without writing it, so a later saveUserStatus replaces it.
     */
    public static UserStatusBean getUserStatus() {
        if (userStatus == null) {
            String value = ABPrefsUtil.getPrefsUtil(className).getString(userStatusKey);
            KLog.d(value);
            if (value != null) {
                userStatus = gson.fromJson(value, UserStatusBean.class);
            }
        }
        
        // 默认值
        if (userStatus == null) {
            // This default is not saved to preferences.
            userStatus = new UserStatusBean();
        }
        
        return userStatus;
    }
    
}
