/*
 * Shows one-time tip images and remembers, per user, which ones were seen. Each show method checks
 * a boolean flag in a preferences file named after this class plus the current user id. It shows
 * an ImageDialog only when that flag is unset. For the main tip, MainTipAction sets the flag.
 */
package core.app.account;

import cn.vsf.weishoufu.R;

import core.android.control.LoginControl;
import core.android.utils.ABPrefsUtil;
import core.app.dialog.ImageDialog;

import rx.functions.Action1;

public class TipHelper {
    /**
     * A user id of 42 gives the name core.app.account.TipHelper42, so switching accounts reads a
     * separate set of flags.
     */
    static String userPrefsName() {
        String name = TipHelper.class.getName()
                + LoginControl.getUserId();
        return String.valueOf(name);
    }

    static boolean isTipShown(String key) {
        return ABPrefsUtil.getPrefsUtil(userPrefsName())
                .getBoolean(key);
    }

    static void markTipShown(String key) {
        ABPrefsUtil.getPrefsUtil(userPrefsName())
                .putBoolean(key, true);
    }

    public static void showMainTip() {
        if (!isTipShown("MainActivity")) {
            ImageDialog.show(R.mipmap.ic_tip_main, new MainTipAction());
        }

    }

    public static void showAddBankTip() {
        if (!isTipShown("addbank")) {
            ImageDialog.show(R.mipmap.ic_tip_add_bank, new AddBankLogAction());
        }
    }

    public static void showSwitchBankTip() {
        if (!isTipShown("switchbank")) {
            ImageDialog.show(R.mipmap.ic_tip_switch_bank, new SwitchBankLogAction());
        }
    }

    public static void showFeedbackTip() {
        if (!isTipShown("feedback")) {
            ImageDialog.show(R.mipmap.ic_tip_yaoyiyao, new FeedbackLogAction());
        }
    }

    public static void showTipOnce(String key, int res, Action1 okAction) {
        if (!isTipShown(key)) {
            ImageDialog.show(res, new NamedLogAction(key, okAction));
        }
    }
}
