/*
 * Shared string constants: extra keys for passing values between screens, page addresses built
 * from MainApiClient.baseUrl, the preference key for the saved menu grid, and a network error
 * text. They are static but not final, so any code can reassign them at runtime.
 */
package core.app.constant;

import core.app.network.MainApiClient;

public class IntentKeys {
    
    public static String classExtra = "class";
    public static String statusExtra = "status";
    public static String titleExtra = "title";
    public static String qrcodeExtra = "qrcode";
    public static String oidExtra = "oid";
    public static String idExtra = "id";
    public static String mobileExtra = "mobile";
    public static String codeExtra = "code";
    public static String moneyExtra = "money";
    public static String typeExtra = "type";
    public static String flagExtra = "flag";
    public static String itemExtra = "item";
    public static String bankListItemExtra = "banklistitem";
    public static String clientItemExtra = "clientitem";
    public static String urlExtra = "url";
    public static String htmlExtra = "html";
    /**
     * These URLs are built once when the class initializes, so a later change to
     * MainApiClient.baseUrl does not update them.
     */
    public static String guideUrl = MainApiClient.baseUrl + "site/guide";
    public static String aboutUrl = MainApiClient.baseUrl + "site/about";
    public static String dredgeUrl = MainApiClient.baseUrl + "site/dredge";
    public static String xiyiGuideUrl = MainApiClient.baseUrl + "site/guide?type=xiyi";
    public static String orderQueryUrl = "http://shop.example/order/query";

    public static String bankTypeExtra = "banktype";
    public static String bankInfoExtra = "bankinfo";

    /**
     * MainMenuController uses this key both to save and to restore the menu item JSON.
     */
    public static String mainGvKey = "maingv";
    
    public static String networkErrorText = "网络错误";

}
