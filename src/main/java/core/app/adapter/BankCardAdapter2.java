/*
 * Fills rows of a pay-pass list: each row reuses a recycled view when the list offers one, or else
 * inflates the login bank-card item layout, then sets the item's name and rate into two text
 * views.
 */
package core.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.utils.ABViewUtil;
import core.app.bean.PayPassListItem;

public class BankCardAdapter2 extends ArrayAdapter<PayPassListItem> {

    public BankCardAdapter2(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation runs only when no recycled view is passed in; a reused row keeps its old text
        // until the two setText calls below overwrite it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_select_bank_card_login, null);
        }

        TextView itemTitle = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_cat);
        TextView rate = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_last);
        CheckBox checkBox = (CheckBox) ABViewUtil.obtainView(convertView,
                R.id.box);

        PayPassListItem item = getItem(position);
        itemTitle.setText(item.name);
        rate.setText(item.rate);

        return convertView;
    }

}
