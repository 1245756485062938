/*
 * Two stock figures kept as strings plus a list of InventoryInfo rows; InventoryInfo is
 * non-static, so it needs an enclosing InventoryBean.
 */
package core.app.bean;

import java.util.List;

public class InventoryBean {
    public String    total; // 总库存
    public String surplus; // 剩余库存
    public List<InventoryInfo> items;

    public class InventoryInfo {
        public String id;
        public String portrait_url;
        public String mobile;
        public String username;
        public String typeName;
        public String create_time;
        public String type;
    }
}
