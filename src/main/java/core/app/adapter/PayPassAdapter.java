/*
 * Presents payment channels as a single-choice list. Each row shows the channel name with its icon
 * hidden. Its selected state mirrors the item's isSelect flag, which selectItem sets on at most
 * one item.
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
import core.app.bean.PayPassListItem;

public class PayPassAdapter extends ArrayAdapter<PayPassListItem> {

    public PayPassAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_update_pay, null);
        }
        TextView item_name = ABViewUtil.obtainView(convertView, R.id.item_title);
        ImageView icon = ABViewUtil.obtainView(convertView, R.id.item_icon);
        View relative = ABViewUtil.obtainView(convertView, R.id.relative);
        PayPassListItem item = getItem(position);
        // The icon is always hidden in this list.
        icon.setVisibility(View.GONE);
        item_name.setText(item.name);

        // Drawn from the item each time, so recycled rows never carry another item's selection.
        relative.setSelected(item.isSelect);
        return convertView;

    }


    /**
     * Sets isSelect on the item at position, clears it on every other one, then redraws; an
     * out-of-range position clears them all. For example, selectItem(0) on three items selects
     * only the first.
     */
    public void selectItem(int position) {
        for (int i = 0; i < getCount(); i++) {
            PayPassListItem item = getItem(i);
            if (i == position) {
                item.isSelect = true;

            } else {
                item.isSelect = false;
            }

        }
        notifyDataSetChanged();
    }
}
