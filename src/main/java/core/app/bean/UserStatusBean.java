/*
 * Cached user status shown in the drawer header. Its string fields default to empty, so a fresh
 * bean shows blank text.
 */
package core.app.bean;

public class UserStatusBean {

    public int type;
    public int status;
    public String userName = "";
    public String userMobile = "";
    public String userType = "";
    public String userWallet = "";
    public String userBand = "";
    public String userStatus = "";
    public String service = "";
    public String userQrcode = "";
    public String userPortrait = "";

}
