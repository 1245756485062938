/*
 * Fills the rows of a bank-card picker list from BankListItem entries. Each row shows the card's
 * name and number, and a checkbox ticked from the item's IsTrue flag. Rows are inflated once and
 * then reused by the ListView.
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
import core.app.bean.BankListItem;

public class BankCardAdapter extends ArrayAdapter<BankListItem> {

    public BankCardAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh row is inflated; a recycled convertView already holds the layout and is
        // refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_bank_card_login, null);
        }
        TextView item_name = ABViewUtil.obtainView(convertView, R.id.tv_cat);
        TextView item_rate = ABViewUtil.obtainView(convertView, R.id.tv_last);
        CheckBox box = ABViewUtil.obtainView(convertView, R.id.box);
        BankListItem item = getItem(position);
        item_name.setText(item.bandName);
        item_rate.setText(item.bandNumber);

        // Both branches set the checkbox because a recycled row keeps the state of the item it
        // showed before. Any IsTrue other than 1 counts as unticked.
        if(1==item.IsTrue){
            box.setChecked(true);
        } else {
            box.setChecked(false);
        }


        return convertView;

    }

}
