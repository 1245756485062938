/*
 * Lists the types a customer can be changed to, as a single-choice list. getView draws each row's
 * name, a stock label and its selected look from the item's isSelect flag. selectItem rewrites
 * that flag on every item before asking the list to redraw.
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
import core.app.bean.CustomerUpdateTypeItem;

public class CustomerUpdateTypeAdapter extends ArrayAdapter<CustomerUpdateTypeItem> {

    public CustomerUpdateTypeAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customer_update_type, null);
        }
        TextView item_name = ABViewUtil.obtainView(convertView, R.id.item_title);
        TextView item_rate = ABViewUtil.obtainView(convertView, R.id.item_sub_title);
        ImageView icon = ABViewUtil.obtainView(convertView, R.id.item_icon);
        View relative = ABViewUtil.obtainView(convertView, R.id.relative);
        CustomerUpdateTypeItem item = getItem(position);
        // Only the first row shows the icon; other rows hide it explicitly because rows are
        // recycled.
        if( position==0){
            icon.setVisibility(View.VISIBLE);
        }else{
            icon.setVisibility(View.GONE);
        }

        item_name.setText(item.name);
        item_rate.setVisibility(View.VISIBLE);
        // The stock count is appended to a fixed label prefix.
        item_rate.setText("库存+"+item.repertory);

        // Selection lives in the item, not the view, so a recycled row takes the state of
        // whichever item it now shows.
        relative.setSelected(item.isSelect);
        return convertView;

    }


    /**
     * Marks just the given position as selected and clears all others; a position outside
     * 0..getCount()-1 leaves nothing selected. With four items, selectItem(2) leaves only item 2
     * set.
     */
    public void selectItem( int position ){
        for(int i=0;i<getCount();i++){
            CustomerUpdateTypeItem item = getItem(i);
            if( i==position ){
                item.isSelect = true;

            }else{
                item.isSelect = false;
            }

        }
        notifyDataSetChanged();
    }
}
