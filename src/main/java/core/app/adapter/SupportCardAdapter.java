/*
 * BaseAdapter listing supported bank cards, each row showing the bank logo, the bank name and the
 * single, daily and monthly limits. The list from the constructor or setCards is held by
 * reference. getCount, getItem and getView all read that list directly, so it must not be null
 * once the view asks for rows.
 */
package core.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.SupportCardBean;

import java.util.List;

public class SupportCardAdapter extends BaseAdapter {

    private Context context;
    private List<SupportCardBean.CardInfo> cards;

    public SupportCardAdapter(Context context, List<SupportCardBean.CardInfo> cards) {
        this.context = context;
        this.cards = cards;
    }


    /**
     * Replaces the held list and redraws. Later edits to the passed list show on the next redraw,
     * because the list is held by reference.
     */
    public void setCards(List<SupportCardBean.CardInfo> cards) {
        this.cards = cards;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids change when setCards reorders the data.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_support_card, null);
        }
        ImageView ifcBank = (ImageView) ABViewUtil.obtainView(convertView, R.id.item_support_card_image);
        TextView tvBank = (TextView) ABViewUtil.obtainView(convertView, R.id.item_support_card_tv_bank);
        TextView tvBankExplain = (TextView) ABViewUtil.obtainView(convertView, R.id.item_support_card_tv_bank_explain);
        // dontAnimate stops a fade when a recycled row gets a new logo.
        Glide.with(context).load(cards.get(position).bankLogo).dontAnimate().into(ifcBank);
        tvBank.setText(cards.get(position).bankNm);
        // Builds the limits text; for example, 5000, 20000 and 100000 give
        // 单笔5000元，单日20000元，当月100000元.
        tvBankExplain.setText("单笔" + cards.get(position).singleMoney + "元，单日" + cards.get(position).dayMoney + "元，当月" + cards.get(position).mouthMoney + "元");
        return convertView;
    }
}
