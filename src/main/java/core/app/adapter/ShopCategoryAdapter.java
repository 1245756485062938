/*
 * Shows each category's c_name as one line of text, using the platform's single-text-view list
 * row.
 */
package core.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import core.app.bean.ShopCategoryListItem;

/**
 * 分类列表
 */
public class ShopCategoryAdapter extends ArrayAdapter<ShopCategoryListItem> {

    public ShopCategoryAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), android.R.layout.simple_list_item_1, null);
        }

        // The cast holds because simple_list_item_1's root view is a TextView, so the row itself
        // is the label.
        TextView textView = (TextView) convertView;
        textView.setText(getItem(position).c_name);

        return convertView;
    }

}
