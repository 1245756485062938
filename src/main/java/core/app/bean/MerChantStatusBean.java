package core.app.bean;

public class MerChantStatusBean {

    public String id;
    public String uid;// 商家ID
    /**
     * audit_status is the only numeric field. Every other value, the times included, is text.
     */
    public int audit_status;//审核状态
    public String real_name;// 真实姓名
    public String identity_id;// 身份证
    public String card_positive;// 正面照
    public String card_opposite;// 反面照
    public String card_body;// 身份证手持照
    public String screen_url; // 防伪图像
    public String content;// 备注
    public String superior_name;// 推荐人姓名
    public String superior_mobile;// 推荐人手机号
    public String submit_mobile;// 提交的联系手机号
    public String auth_tiem;// 商家提交申请时间
    public String auth_success_tiem;// 审核通过时间
    public String admin_id; // 审核员id
    public String superior_time; // 推荐人审核时间
    public String shenghe_time;//'审核时间'
    public String  instruct;//'审核说明'


}
