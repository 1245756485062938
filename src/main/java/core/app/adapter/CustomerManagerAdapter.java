/*
 * Fills customer-manager rows in a ListView, sharing its row layout with the plain customer list:
 * portrait, name, mobile, traded amount and a status badge. The badge comes from the status code,
 * and then a frozen marker can replace it. Unlike the customer list, the trade amount field is
 * shown and filled from deal_money.
 */
package core.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.CustomerManagerListItem;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class CustomerManagerAdapter extends ArrayAdapter<CustomerManagerListItem> {

    public CustomerManagerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_manager, null);

        }
        ImageView icon = ABViewUtil.obtainView(convertView, R.id.icon);
        ImageView auth = ABViewUtil.obtainView(convertView, R.id.auth);
        TextView name = ABViewUtil.obtainView(convertView, R.id.name);
        TextView mobile = ABViewUtil.obtainView(convertView, R.id.mobile);
        TextView trade_money = ABViewUtil.obtainView(convertView, R.id.trade_money);
        CustomerManagerListItem item = getItem(position);
        // Codes 6, 3, 7 and 4 each map to their own badge icon. An unknown or null status hides
        // the badge, so a reused row drops the old one.
        if ("6".equals(item.status)) {
            auth.setVisibility(View.VISIBLE);
            auth.setImageResource(R.mipmap.ic_auth_fail);
        } else if ("3".equals(item.status)) {
            auth.setVisibility(View.VISIBLE);
            auth.setImageResource(R.mipmap.ic_authing);
        } else if ("7".equals(item.status)) {
            auth.setVisibility(View.VISIBLE);
            auth.setImageResource(R.mipmap.ic_un_auth);
        } else if ("4".equals(item.status)) {
            auth.setVisibility(View.VISIBLE);
            auth.setImageResource(R.mipmap.ic_auth_success);
        } else {
            auth.setVisibility(View.GONE);
        }
        // Evaluated last, so the frozen icon overrides whatever status picked. For example, status
        // "6" with is_frozen "0" ends with the frozen badge visible.
        if ("0".equals(item.is_frozen)) {
            auth.setVisibility(View.VISIBLE);
            auth.setImageResource(R.mipmap.ic_frozen);
        }
        // While the portrait loads, Glide shows the bundled head image; the result is then cropped
        // to a circle.
        Glide.with(parent.getContext())
                .load(item.portrait_url)
                .bitmapTransform(new CropCircleTransformation(parent.getContext()))
                .placeholder(R.mipmap.ic_home_head)
                .into(icon);

        name.setText(item.username);
        mobile.setText(item.mobile);
        // deal_money is shown as given, with no formatting.
        trade_money.setText(item.deal_money);

        return convertView;

    }

}
