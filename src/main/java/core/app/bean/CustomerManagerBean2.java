/*
 * Two summary strings plus buttonList, where each CustomerManagerItem carries a button name, a
 * count and an int type.
 */
package core.app.bean;

import java.util.List;

public class CustomerManagerBean2 {

    public String profit; // 今日收益
    public String stock; // 可转库存量

    public List<CustomerManagerItem> buttonList;
    
    public static class CustomerManagerItem {
        public String btn_name;
        public int count;
        public int type;
    }

}
