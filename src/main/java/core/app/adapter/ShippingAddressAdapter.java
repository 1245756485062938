/*
 * Fills shipping address rows: a row view is reused or inflated, then the consignee, contact and
 * address texts are set, and a default marker is shown or hidden from the item's is_default flag.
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

import core.android.utils.ABViewUtil;
import core.app.bean.ShippingAddressListItem;

public class ShippingAddressAdapter extends ArrayAdapter<ShippingAddressListItem> {

    public ShippingAddressAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_shipping_address_list, null);
        }

        TextView item_title = (TextView) ABViewUtil.obtainView(convertView,
                R.id.item_title);
        TextView tv_tele = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_tele);
        TextView tv_address = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_address);
        ImageView item_lock = (ImageView) ABViewUtil.obtainView(convertView,
                R.id.item_lock);

        // getItem reads the backing list that callers fill through ArrayAdapter's add methods.
        ShippingAddressListItem item = getItem(position);

        item_title.setText(item.consignee);
        tv_tele.setText(item.contact);
        tv_address.setText(item.address);
        // Only the exact string "1" counts as default; null, "0" or any other value hides the
        // marker. Setting visibility in both branches keeps a recycled row from showing the
        // previous address's marker.
        if("1".equals(item.is_default)){
            item_lock.setVisibility(View.VISIBLE);
        }else{
            item_lock.setVisibility(View.GONE);
        }

        return convertView;
    }

}
