/*
 * RecyclerView adapter listing the orders a merchant has received. It keeps its own orders list:
 * setOrders replaces the list, addOrders appends to it, and getItemCount reports its size. Each
 * row is a ShopSellerOrderViewHolder whose fitDatas reads the order at its position and fills
 * name, status, total and a nested goods list. fitDatas also picks the action button from the
 * status and attaches the contact, detail, ship and logistics listeners.
 */
package core.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import core.android.log.KLog;
import core.android.support.recyclerview.adapter.ABAdapterTypeRender;
import core.android.support.recyclerview.adapter.ABRecyclerViewHolder;
import core.android.support.recyclerview.adapter.ABRecyclerViewTypeAdapter;
import core.android.views.listview.ListViewForScrollView;
import core.app.bean.ShopSellerListOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商户收到的订单列表
 */
public class ShopSellerOrderAdapter extends ABRecyclerViewTypeAdapter {

    /**
     * Used to inflate each row in getAdapterTypeRender.
     */
    Context context;
    /**
     * Adapter-owned list. Callers' lists are copied in, so later changes to them are not seen
     * until the next setOrders or addOrders call.
     */
    List<ShopSellerListOrder> orders = new ArrayList<>();

    public ShopSellerOrderAdapter(Context context, @LayoutRes int typeOne) {
        super(typeOne);
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay; an empty list clears them.
     */
    public void setOrders(List<ShopSellerListOrder> orderList) {
        if (orderList != null) {
            orders.clear();
            orders.addAll(orderList);
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size minus 1.
     */
    public ShopSellerListOrder getOrder(int position) {
        return orders.get(position);
    }

    /**
     * Appends after the existing rows; for example, 10 rows plus a page of 10 gives 20. A null
     * collection is ignored.
     */
    public void addOrders(Collection<? extends ShopSellerListOrder> sellerListOrders) {
        if (sellerListOrders != null) {
            orders.addAll(sellerListOrders);
            notifyDataSetChanged();
        }
    }

    /**
     * viewType is ignored, so every row gets item_shop_seller_list in a new holder.
     */
    @Override
    public ABAdapterTypeRender<ABRecyclerViewHolder> getAdapterTypeRender(int viewType) {

        View inflate = View.inflate(context, R.layout.item_shop_seller_list, null);
        return new ShopSellerOrderViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    class ShopSellerOrderViewHolder extends ABRecyclerViewHolder implements ABAdapterTypeRender {

        TextView nameView, statusView, moneyView, countView;
        View parentView, mobileView;
        Button sendButton;
        ListViewForScrollView goodsListView;
        /**
         * Each holder owns its own goods adapter, which fitDatas clears and refills on every bind.
         */
        ShopOrderGoodAdapter goodsAdapter;

        public ShopSellerOrderViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            statusView = (TextView) itemView.findViewById(R.id.tv_status);
            moneyView = (TextView) itemView.findViewById(R.id.trade_money);
            countView = (TextView) itemView.findViewById(R.id.tv_count);
            parentView = itemView.findViewById(R.id.parent);
            mobileView = itemView.findViewById(R.id.mobile);
            sendButton = (Button) itemView.findViewById(R.id.btn_send);

            goodsListView =
                    (ListViewForScrollView) itemView.findViewById(R.id.listview);
            goodsAdapter = new ShopOrderGoodAdapter(itemView.getContext(), R.id.listview);
            goodsListView.setAdapter(goodsAdapter);
        }

        @Override
        public Object getReusableComponent() {
            return this;
        }

        /**
         * Nothing is attached here. All listeners are attached in fitDatas because each one
         * captures the order bound at that time.
         */
        @Override
        public void fitEvents() {

        }

        @Override
        public void fitDatas(final int position) {


            final ShopSellerListOrder item = getOrder(position);
            KLog.e("position=" + position + " item=" + item);

            nameView.setText(item.username);
            statusView.setText(item.status_desc);
            // For example, money 88.00 shows as ￥88.00.
            moneyView.setText(String.format("￥%s", item.money));

            // A null goods list counts as 0 items and empties the nested adapter. For example,
            // three goods give 共3件商品 合计:.
            if (item.list != null) {
                countView.setText(String.format("共%s件商品 合计:", item.list.size()));
                goodsAdapter.clear();
                goodsAdapter.addAll(item.list);
            } else {
                countView.setText(String.format("共%s件商品 合计:", 0));
                goodsAdapter.clear();
            }

            // Hidden first, so a recycled row does not keep the previous order's button.
            sendButton.setVisibility(View.GONE);

            // Status 1 shows 我要发货 with the ship listener.
            if (item.status == 1) {
                sendButton.setText("我要发货");
                sendButton.setVisibility(View.VISIBLE);
                sendButton.setOnClickListener(new SendGoodsClickListener(this, item));
            }

            // A status above 2 with a logistics URL shows 查看物流. Status 2, or a higher status
            // without a URL, leaves the button hidden. The two conditions exclude each other, so
            // at most one label and listener is set.
            if (item.status > 2 && !TextUtils.isEmpty(item.express_query_url)) {
                sendButton.setText("查看物流");
                sendButton.setVisibility(View.VISIBLE);
                sendButton.setOnClickListener(new ExpressQueryClickListener(this, item));
            }

            // New listeners are made on every bind so they hold this row's current order.
            mobileView.setOnClickListener(new ContactBuyerClickListener(this, item));

            //进入订单详情
            parentView.setOnClickListener(new OrderDetailClickListener(this, item));
            //进入订单详情
            goodsListView.setOnTouchListener(new OrderDetailTouchListener(this, item));
        }
    }
}
