/*
 * Serializable data holder for one goods entry. It carries category, stock, sale flags, prices
 * kept as strings, image lists, and its variants as ShopGoodListItem2 objects.
 */
package core.app.bean;

import java.io.Serializable;
import java.util.List;

public class ShopGoodListItem implements Serializable {

    public int goods_id;
    public int cate_id;
    public String cate_name;
    public int ratio_id;
    public int business_id;
    public String name;
    public String number;
    /**
     * These fields are typed as Object, so they accept any JSON value shape.
     */
    public Object properties ;
    public Object properties_name ;
    public int stock;
    public int sales;
    public int sort;
    public String goods_img ;
    public int is_onsale;
    public int is_reco;
    public int is_hot;
    public int is_new;
    /**
     * Prices are kept as strings exactly as received, with no numeric conversion.
     */
    public String market_price;
    public String price;
    public String jifen_price;
    public Object is_prom ;
    public Object prop_alias ;
    public String promotion_price ;
    public String create_time;
    public String modify_time;
    public String detail;
    public String goods_url;
    public String introduction;
    public List<String> imgs;
    public List<String> detail_imgs;
    public Object color_prop ;
    public int is_combination;
    public List<Object> pro_list;
    public Object  usable_ratio ;
    public Object seo_title ;
    public Object seo_keyword ;
    public Object seo_description ;

    public List<ShopGoodListItem2> sku_list;

    /**
     * Prints only ids, name, number, stock and prices. The variant list is printed through each
     * ShopGoodListItem2.toString.
     */
    @Override
    public String toString() {
        return "ShopGoodListItem{" +
                "goods_id=" + goods_id +
                ", cate_id=" + cate_id +
                ", name='" + name + '\'' +
                ", number='" + number + '\'' +
                ", stock=" + stock +
                ", price=" + price +
                ", jifen_price=" + jifen_price +
                ", sku_list=" + sku_list +
                '}';
    }
}
