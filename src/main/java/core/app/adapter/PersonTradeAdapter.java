/*
 * Fills rows of a personal trade list from PersonTradeListItem values. A row view is reused or
 * inflated, its four labels are looked up, and the order id, time, money and profit are written
 * with Chinese prefixes. All writes sit in one try block, so a failing item leaves the row partly
 * filled instead of breaking the list.
 */
package core.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.utils.ABViewUtil;
import core.app.bean.PersonTradeListItem;

public class PersonTradeAdapter extends ArrayAdapter<PersonTradeListItem> {

    public PersonTradeAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_person_tradelist, null);
        }

        TextView tv_trade_no = (TextView) ABViewUtil.obtainView(convertView,
                R.id.trade_no);
        TextView tv_time = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_time);
        TextView tv_money = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_money);
        TextView tv_profit = (TextView) ABViewUtil.obtainView(convertView,
                R.id.tv_profit);


        PersonTradeListItem item = getItem(position);

        try {
            // String.format with %s writes a null field as the text null, e.g. order_id null shows
            // 订单号:null.
            tv_trade_no.setText(String.format("订单号:%s", item.order_id));
            tv_time.setText(item.create_time);
            // An empty money clears the label, so a recycled row does not keep the amount it
            // showed before.
            if (!TextUtils.isEmpty(item.money)) {
                tv_money.setText(String.format("金额:%s", item.money));
            } else {
                tv_money.setText("");
            }
            // Profit has no emptiness check, so an empty profit still shows the 利润: prefix.
            tv_profit.setText(String.format("利润:%s", item.profit));

        } catch (Exception x) {
            // The exception is only printed and the row is still returned; a null item fails at
            // the first setText, so all four labels keep what they showed before.
            x.printStackTrace();
        }

        return convertView;
    }

}
