/*
 * ArrayAdapter that draws one bank-card row per BankListItem, reusing convertView when the list
 * hands one back. Each row shows the bank name, card type, card number and logo, plus a badge
 * whose visibility depends on isUse. Child views are found through ABViewUtil.obtainView on every
 * call.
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

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.BankListItem;

/**
 * 银行卡列表Adapter
 */
public class BankCardListAdapter extends ArrayAdapter<BankListItem> {

    /**
     * The resource id only goes to ArrayAdapter; getView always inflates item_bank_card_list
     * itself.
     */
    public BankCardListAdapter(Context context, int resource) {
        super(context, resource);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the root layout params from the XML are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_card_list, null);
        }

        TextView tvName = (TextView) ABViewUtil.obtainView(convertView, R.id.tv_bankname);
        TextView tvType = (TextView) ABViewUtil.obtainView(convertView, R.id.tv_type);
        TextView tvBottom = (TextView) ABViewUtil.obtainView(convertView, R.id.tv_bottom);
        ImageView icon = (ImageView) ABViewUtil.obtainView(convertView, R.id.icon);
        ImageView bankAuth = (ImageView) ABViewUtil.obtainView(convertView, R.id.tv_bank_auth);

        BankListItem item = getItem(position);

        // bandName is expected in the form name-type. For example, "X Bank-Debit Card" splits into
        // "X Bank" for tvName and "Debit Card" for tvType. A name with no dash gives a one-element
        // array.
        String[] bankNames = item.bandName.split("-");

        // Badge shows only when isUse is 1. Both branches set visibility so that a recycled row
        // does not keep the previous item's badge.
        if (1 == item.isUse) {
            bankAuth.setVisibility(View.VISIBLE);
        } else {
            bankAuth.setVisibility(View.GONE);
        }

        tvName.setText(bankNames[0]);
        tvType.setText(bankNames[1]);

        tvBottom.setText(item.bandNumber);

        // ic_home_head is shown while the logo loads.
        Glide.with(parent.getContext()).load(item.bandLogo).placeholder(R.mipmap.ic_home_head).into(icon);

        return convertView;
    }
}
