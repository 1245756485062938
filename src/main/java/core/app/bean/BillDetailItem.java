/*
 * Serializable name/value pair used as one row of BillDetailBean.list; toString quotes both
 * strings.
 */
package core.app.bean;

import java.io.Serializable;

public class BillDetailItem implements Serializable {
    public String name;
    public String value;

    @Override
    public String toString() {
        return "BillDetailItem{" +
                "name='" + name + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
