/*
 * Keeps the logged-in user's token, user id, account and password in static fields backed by the
 * "login" preferences file. Each save method updates the field and writes through to preferences;
 * each getter serves the field and reloads it from preferences when it is empty. hasLogin depends
 * only on the token, and clearLogin wipes both the fields and the stored values.
 */
package core.android.control;

import android.text.TextUtils;

import core.android.utils.ABPrefsUtil;

public class LoginControl {

    private static String PRFS_LOGIN = "login";
    private static String PRFS_LOGIN_TOKEN = "token";
    private static String PRFS_LOGIN_USERID = "userid";
    private static String PRFS_LOGIN_ACCOUNT = "account";
    private static String PRFS_LOGIN_PASSWORD = "password";

    private static String userId;
    private static String account;
    private static String password;
    private static String userToken;

    public static void saveToken(String token) {
        userToken = token;
        // Unlike the other save methods there is no empty check, so an empty or null token is
        // stored as is and hasLogin then returns false.
        ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_TOKEN, token).commit();
    }

    public static void saveAccount(String Account) {
        // Empty or null input is ignored, leaving both the cached and stored values unchanged.
        if (TextUtils.isEmpty(Account)) return;

        account = Account;
        ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_ACCOUNT, Account).commit();
    }

    public static void savePassword(String Password) {
        if (TextUtils.isEmpty(Password)) return;

        password = Password;
        ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_PASSWORD, Password).commit();
    }

    public static void saveUserId(String UserId) {
        if (TextUtils.isEmpty(UserId)) return;

        userId = UserId;
        ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).putString(PRFS_LOGIN_USERID, UserId).commit();
    }

    public static String getToken() {
        // An empty cached token triggers a reload on every call, so while none is stored each call
        // reads preferences again and returns "".
        if (TextUtils.isEmpty(userToken)) {
            userToken = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_TOKEN, "");
        }
        return userToken;
    }


    public static String getAccount() {
        if (TextUtils.isEmpty(account)) {
            account = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_ACCOUNT, "");
        }
        return account;
    }

    public static String getPassword() {
        if (TextUtils.isEmpty(password)) {
            password = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_PASSWORD, "");
        }
        return password;
    }

    public static String getUserId() {
        if (TextUtils.isEmpty(userId)) {
            // The fallback here is "0" rather than "", so with nothing stored the id comes back as
            // "0", a non-empty value that is cached from then on.
            userId = ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).getString(PRFS_LOGIN_USERID, "0");
        }
        return userId;
    }

    public static boolean hasLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    /**
     * The fields are nulled first so the next getter call reloads from preferences, which are then
     * empty after the clear.
     */
    public static void clearLogin() {
        userId = null;
        account = null;
        password = null;
        userToken = null;
        // The editor is cleared only when both the prefs object and its editor are non-null;
        // otherwise only the in-memory values are reset.
        if (ABPrefsUtil.getPrefsUtil(PRFS_LOGIN) != null && ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).editor != null) {
            ABPrefsUtil.getPrefsUtil(PRFS_LOGIN).editor.clear().commit();
        }
    }
}
