/*
 * Serializable address row made of strings; create_time and update_time are typed Object.
 */
package core.app.bean;

import java.io.Serializable;

public class ShippingAddressListItem implements Serializable {
    public String id;
    public String address;
    public String contact;
    public String uid;
    public String is_default;
    public String consignee;
    public Object create_time;
    public Object update_time;
}
