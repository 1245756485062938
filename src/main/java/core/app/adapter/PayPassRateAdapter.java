/*
 * Lists payment channels with their rates in a ListView, reusing the bank-card picker row layout.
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

public class PayPassRateAdapter extends ArrayAdapter<PayPassListItem> {

    public PayPassRateAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Shares item_select_bank_card_login with the bank-card list, so the name goes into
            // tv_cat and the rate into tv_last.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_bank_card_login, null);
        }
        TextView item_name = ABViewUtil.obtainView(convertView, R.id.tv_cat);
        TextView item_rate = ABViewUtil.obtainView(convertView, R.id.tv_last);
        CheckBox box = ABViewUtil.obtainView(convertView, R.id.box);
        PayPassListItem item = getItem(position);
        item_name.setText(item.name);
        // rate is shown as the raw string the item holds, with no formatting.
        item_rate.setText(item.rate);


        return convertView;

    }

}
