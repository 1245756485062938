/*
 * Maps one key to a list of nested key/type items; only the nested class implements Serializable.
 */
package core.app.bean;

import java.io.Serializable;
import java.util.List;

public class BillListConditonBean {
    public String     key;
    public List<BillListConditonItem> value;

    public static class BillListConditonItem implements Serializable {
        public String key;
        public int    type;
    }
}
