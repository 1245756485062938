/*
 * Shows inventory records in a ListView from a public list that callers fill directly. Each row
 * gets a round portrait, mobile number, name and the date part of the creation time.
 */
package core.app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.InventoryBean;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class InventoryAdapter extends BaseAdapter {

    /**
     * Public and mutable. The adapter reads it on every call and nothing here notifies, so callers
     * have to call notifyDataSetChanged after changing it.
     */
    public List<InventoryBean.InventoryInfo> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {

            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_inventory, null);
        }

        ImageView iv_head = ABViewUtil.obtainView(convertView, R.id.item_inventory_iv_head);
        TextView tv_phoneNumber = ABViewUtil.obtainView(convertView, R.id.item_inventory_tv_phoneNumber);
        TextView tv_time = ABViewUtil.obtainView(convertView, R.id.item_inventory_tv_time);
        TextView tv_name = ABViewUtil.obtainView(convertView, R.id.item_inventory_tv_name);

        // Glide shows the bundled head image until the portrait loads, then crops it to a circle.
        Glide.with(parent.getContext())
                .load(items.get(position).portrait_url)
                .bitmapTransform(new CropCircleTransformation(parent.getContext()))
                .placeholder(R.mipmap.ic_home_head)
                .into(iv_head);

        tv_phoneNumber.setText(items.get(position).mobile);
        tv_name.setText(items.get(position).username);
        // Keeps the text before the first space; for example, "a b" shows as "a". A time without a
        // space is shown whole, and a null create_time throws.
        tv_time.setText(items.get(position).create_time.split(" ")[0]);

        return convertView;

    }

}
