/*
 * Seven string fields describing a user, from userId through type, with a toString that prints
 * each of them in single quotes in declaration order.
 */
package core.app.bean;

public class OtherUserBean {

    public String userId;
    public String mobile;
    public String userName;
    public String userQrcode;
    public String userPortrait;
    public String userType;
    public String type;

    @Override
    public String toString() {
        return "OtherUserBean{" +
                "userId='" + userId + '\'' +
                ", mobile='" + mobile + '\'' +
                ", userName='" + userName + '\'' +
                ", userQrcode='" + userQrcode + '\'' +
                ", userPortrait='" + userPortrait + '\'' +
                ", userType='" + userType + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
