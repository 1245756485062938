/*
 * Shows each delivery option's value as one line of text, using the platform's single-text-view
 * list row.
 */
package core.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import core.app.bean.ShopDeliveryItem;

/**
 * 配送方式列表
 */
public class ShopDeliveryAdapter extends ArrayAdapter<ShopDeliveryItem> {

    public ShopDeliveryAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null);
        }

        // The cast holds because simple_list_item_1's root view is a TextView, and a reused row is
        // one this method inflated.
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).value);

        return convertView;
    }

}
