/*
 * List of CheckInfo entries; CheckInfo is a non-static inner class, so it needs an enclosing
 * CheckListBean.
 */
package core.app.bean;

import java.util.List;

public class CheckListBean {
    public List<CheckInfo> items;

    public class CheckInfo {
        public String username;
        public String mobile;
        public String create_time;
        public String portrait_url;
    }
}
