/*
 * Holds the shop info in one static field shared across the app; it stays null until something
 * assigns it.
 */
package core.app.account;

import core.app.bean.ShopInfoBean;

public class ShopInfoHolder {
    public static ShopInfoBean shopInfo = null;

}
