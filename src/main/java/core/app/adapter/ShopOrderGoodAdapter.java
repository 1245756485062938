/*
 * Fills rows of an order's goods: a row view is reused or inflated, the item's image is loaded
 * through Glide with a placeholder and center crop, and its name, price, points price and quantity
 * are written to four text views.
 */
package core.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.ShopSellerListGood;

public class ShopOrderGoodAdapter extends ArrayAdapter<ShopSellerListGood> {

    public ShopOrderGoodAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_shop_order_good_list, null);
        }

        ImageView icon = (ImageView) ABViewUtil.obtainView(convertView,
                R.id.avater);
        TextView tv_title = (TextView) ABViewUtil.obtainView(convertView,
                R.id.item_title);
        TextView tv_money = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_money);
        TextView tv_integral = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_integral);
        TextView tv_count = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_count);

        ShopSellerListGood item = getItem(position);
        // Glide shows pictures_no until the image has loaded.
        Glide.with(icon.getContext()).load(item.goods_img).placeholder(R.drawable.pictures_no).centerCrop().into(icon);
        tv_title.setText(item.goods_name);
        // Price and count are built by string concatenation, so shop_price 12.5 shows ￥12.5, num 3
        // shows x3, and a null value shows as the text null.
        tv_money.setText("￥" + item.shop_price);
        tv_integral.setText(item.jifen_price);
        tv_count.setText("x" + item.num);

        return convertView;
    }

}
