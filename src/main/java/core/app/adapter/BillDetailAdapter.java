/*
 * ArrayAdapter that shows each BillDetailItem as a name/value row in item_bill_details, reusing
 * convertView when given one. The constructor's resource id goes to ArrayAdapter, while getView
 * chooses the row layout itself.
 */
package core.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.utils.ABViewUtil;
import core.app.bean.BillDetailItem;

public class BillDetailAdapter extends ArrayAdapter<BillDetailItem> {

    public BillDetailAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_details, null);
        }

        TextView tvTitle = (TextView) ABViewUtil.obtainView(convertView, R.id.item_title);
        TextView tvValue = (TextView) ABViewUtil.obtainView(convertView, R.id.item_value);

        // Reads from ArrayAdapter's own backing list, which callers fill with add or addAll.
        BillDetailItem billDetailItem = getItem(position);

        tvTitle.setText(billDetailItem.name);
        tvValue.setText(billDetailItem.value);
        return convertView;
    }
}
