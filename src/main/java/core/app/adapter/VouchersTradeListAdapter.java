/*
 * RecyclerView adapter listing voucher trade records. It keeps its own trades list: setTrades
 * replaces it, addTrades appends to it, and getItemCount reports its size. Each
 * VouchersTradeViewHolder shows the remark, the creation time and the money text. It colours the
 * money text with the colour string the item carries.
 */
package core.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.support.recyclerview.adapter.ABAdapterTypeRender;
import core.android.support.recyclerview.adapter.ABRecyclerViewHolder;
import core.android.support.recyclerview.adapter.ABRecyclerViewTypeAdapter;
import core.app.bean.VouchersTradeListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VouchersTradeListAdapter extends ABRecyclerViewTypeAdapter {

    Context context;
    /**
     * Adapter-owned list; lists passed in are copied into it.
     */
    List<VouchersTradeListItem> trades = new ArrayList<>();

    public VouchersTradeListAdapter(Context context, @LayoutRes int layoutId) {
        super(layoutId);
        this.context = context;
    }

    /**
     * Null keeps the current rows; an empty list clears them.
     */
    public void setTrades(List<VouchersTradeListItem> tradeList) {
        if (tradeList != null) {
            trades.clear();
            trades.addAll(tradeList);
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public VouchersTradeListItem getTrade(int position) {
        return trades.get(position);
    }

    /**
     * Appends a page after the existing rows; null is ignored.
     */
    public void addTrades(Collection<? extends VouchersTradeListItem> tradeList) {
        if (tradeList != null) {
            trades.addAll(tradeList);
            notifyDataSetChanged();
        }
    }

    /**
     * viewType is ignored, so every row uses item_vouchers_trade_list.
     */
    @Override
    public ABAdapterTypeRender<ABRecyclerViewHolder> getAdapterTypeRender(int viewType) {

        View inflate = View.inflate(context, R.layout.item_vouchers_trade_list, null);
        return new VouchersTradeViewHolder(inflate);
    }

    class VouchersTradeViewHolder extends ABRecyclerViewHolder implements ABAdapterTypeRender {

        public View parentView;
        public TextView titleView;
        public TextView subTitleView;
        public TextView moneyView;


        public VouchersTradeViewHolder(View itemView) {
            super(itemView);

            parentView = itemView.findViewById(R.id.parent);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            subTitleView = (TextView) itemView.findViewById(R.id.item_sub_title);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
        }

        @Override
        public Object getReusableComponent() {
            return this;
        }

        /**
         * Left empty, and fitDatas sets no listener, so trade rows have no click handling.
         */
        @Override
        public void fitEvents() {

        }

        @Override
        public void fitDatas(final int position) {
            final VouchersTradeListItem item = getTrade(position);

            titleView.setText(String.valueOf(item.remark));
            subTitleView.setText(String.valueOf(item.createtime));
            moneyView.setText(String.valueOf(item.money_desc));
            // money_color must be a string that Color.parseColor accepts, such as #FF0000 or a
            // named colour like red. A string it cannot parse throws IllegalArgumentException
            // during the bind.
            moneyView.setTextColor(Color.parseColor(item.money_color));
        }
    }

    @Override
    public int getItemCount() {
        return trades.size();
    }
}
