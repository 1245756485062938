package core.app.bean;

public class CustomerManagerBean {

    public int common; // 公众客户数量
    public int city;   //	市代理客户数量
    public int province; //	省代理客户数量
    public int youke;//	游客客户数量
    /**
     * all is a separate field. It is not computed from the other counts here.
     */
    public int all;// 全部客户数量
    public String   profit; // 今日收益
    public String   stock; // 可转库存量

}
