/*
 * Renders bill rows in a ListView. Each BillListItem gives a portrait loaded as a round image, a
 * name, a time and an amount string whose colour comes from a numeric colour code. Rows are
 * inflated when no recycled view is given and refilled in place otherwise.
 */
package core.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.BillListItem;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BillListAdapter extends ArrayAdapter<BillListItem> {

    public BillListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill, null);

        }
        ImageView icon      = ABViewUtil.obtainView(convertView, R.id.bill_thumb);
        TextView title = ABViewUtil.obtainView(convertView, R.id.bill_month);
        TextView name = ABViewUtil.obtainView(convertView, R.id.tv_name);
        TextView time = ABViewUtil.obtainView(convertView, R.id.tv_time);
        TextView deal = ABViewUtil.obtainView(convertView, R.id.tv_deal);
        TextView tele = ABViewUtil.obtainView(convertView, R.id.tv_tele);
        BillListItem item = getItem(position);

        // Glide shows the bundled head image until the portrait loads, then crops the result to a
        // circle.
        Glide.with(parent.getContext())
                .load(item.portrait)
                .bitmapTransform(new CropCircleTransformation(parent.getContext()))
                .placeholder(R.mipmap.ic_home_head)
                .into(icon);

        name.setText(item.dealName);
        time.setText(item.ctime);
        int colorType =item.color_type;
        // Codes 0, 1 and 2 pick black, orange and green. Any other code sets no colour, so a
        // recycled row keeps the colour of the bill it showed before.
        switch (colorType){
            case 0:
                deal.setTextColor(Color.parseColor("#000000"));
                break;
            case 1:
                deal.setTextColor(Color.parseColor("#ffa912"));
                break;
            case 2:
                deal.setTextColor(Color.parseColor("#00af19"));
                break;
        }
        if(item.mtype.startsWith("+"));

        // mtype is shown verbatim as the amount text.
        deal.setText(item.mtype);

        return convertView;

    }

}
