/*
 * Renders customer rows for a ListView: a round portrait, name, mobile number and one badge icon
 * summing up the customer's verification state. The trade field is always hidden. The badge is
 * chosen first from the status code and then overridden when the customer is marked frozen.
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

public class CustomerListAdapter extends ArrayAdapter<CustomerManagerListItem> {

    public CustomerListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_manager, null);

        }
        ImageView icon = ABViewUtil.obtainView(convertView, R.id.icon);
        TextView name = ABViewUtil.obtainView(convertView, R.id.name);
        TextView mobile = ABViewUtil.obtainView(convertView, R.id.mobile);
        TextView tv_trade = ABViewUtil.obtainView(convertView, R.id.trade);
        ImageView tu_auth = ABViewUtil.obtainView(convertView, R.id.auth);
        CustomerManagerListItem item = getItem(position);

        // The literal is the receiver of equals, so a null status falls to the last branch and
        // hides the badge. Codes 6, 3, 7 and 4 each show their own icon. Any other code hides it,
        // which also clears a badge left on a recycled row.
        if ("6".equals(item.status)) {
            tu_auth.setVisibility(View.VISIBLE);
            tu_auth.setImageResource(R.mipmap.ic_auth_fail);
        } else if ("3".equals(item.status)) {
            tu_auth.setVisibility(View.VISIBLE);
            tu_auth.setImageResource(R.mipmap.ic_authing);
        } else if ("7".equals(item.status)) {
            tu_auth.setVisibility(View.VISIBLE);
            tu_auth.setImageResource(R.mipmap.ic_un_auth);
        } else if ("4".equals(item.status)) {
            tu_auth.setVisibility(View.VISIBLE);
            tu_auth.setImageResource(R.mipmap.ic_auth_success);
        } else {
            tu_auth.setVisibility(View.GONE);
        }

        // Checked after status, so the frozen marker wins. Status "4" with is_frozen "0" shows the
        // frozen icon, and the icon also shows for a status that would have hidden the badge.
        if ("0".equals(item.is_frozen)) {
            tu_auth.setVisibility(View.VISIBLE);
            tu_auth.setImageResource(R.mipmap.ic_frozen);
        }

        Glide.with(parent.getContext())
                .load(item.portrait_url)
                .bitmapTransform(new CropCircleTransformation(parent.getContext()))
                .placeholder(R.drawable.ic_default_head)
                .into(icon);

        name.setText(item.username);
        mobile.setText(item.mobile);
        // This list never shows the trade field of the shared row layout.
        tv_trade.setVisibility(View.GONE);

        return convertView;

    }

}
