/*
 * Serializable customer row in which every field, ids and flags included, is a string, with a
 * toString that prints each one quoted. CustomerSearchBean reuses this type for its user field and
 * hands its own toString to this one.
 */
package core.app.bean;

import java.io.Serializable;

public class CustomerManagerListItem implements Serializable {

    public String   id;
    public String   username;
    public String   mobile;
    public String   qrcode_url;
    public String   portrait_url;
    public String   superior_id;
    public String   deal_money;
    public String   status;
    public String   typeName;
    public String   type;
    public String   is_frozen;



    /**
     * Every value is wrapped in single quotes, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "CustomerManagerListItem{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", mobile='" + mobile + '\'' +
                ", qrcode_url='" + qrcode_url + '\'' +
                ", portrait_url='" + portrait_url + '\'' +
                ", superior_id='" + superior_id + '\'' +
                ", deal_money='" + deal_money + '\'' +
                ", status='" + status + '\'' +
                ", typeName='" + typeName + '\'' +
                ", type='" + type + '\'' +
                ", is_frozen='" + is_frozen + '\'' +
                '}';
    }
}
