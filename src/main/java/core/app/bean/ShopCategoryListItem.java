/*
 * Category node with int ids, a name, a leaf flag and an untyped list.
 */
package core.app.bean;

public class ShopCategoryListItem {
    public int cate_id;//分类id
    public int uid;//商家id
    public String c_name;//分类名称
    public int c_pid;         //上级id
    public String cate_logo; //分类LOGO
    public int level;//级别
    public boolean isleaf;
    public int sort;// 排序值
    public Object list;// 商品列表

    public ShopCategoryListItem() {
    }

    /**
     * Sets only c_name, which leaves the int fields at 0, isleaf false and list null.
     */
    public ShopCategoryListItem(String name) {
        this. c_name= name;
    }
}
