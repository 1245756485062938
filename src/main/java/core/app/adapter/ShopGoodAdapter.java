/*
 * Backs a RecyclerView of goods from a private list. addGoods appends to the list and setGoods
 * replaces it, and each then triggers a full refresh. onBindViewHolder draws an image, name,
 * points price and price, and getItemId reports goods_id as the stable id. GoodViewHolder looks up
 * its four views once, so binding only sets values.
 */
package core.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.ShopGoodListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 商品列表
 */
public class ShopGoodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until goods are added or set.
     */
    private List<ShopGoodListItem> goods = new ArrayList<>();

    public ShopGoodAdapter() {
        super();
        // Stable ids make the RecyclerView track rows by getItemId, so each goods_id should differ
        // from every other in the list.
        setHasStableIds(true);
    }

    /**
     * A null collection is ignored, and no refresh happens.
     */
    public void addGoods(Collection<? extends ShopGoodListItem> si) {
        if (si != null) {
            goods.addAll(si);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shop_good_list, null);
        return new GoodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates GoodViewHolder instances.
        GoodViewHolder viewHolder = (GoodViewHolder) holder;
        ShopGoodListItem item = goods.get(position);
        Glide.with(viewHolder.icon.getContext()).load(item.goods_img).placeholder(R.drawable.pictures_no).into(viewHolder.icon);
        viewHolder.title.setText(item.name);
        viewHolder.integral.setText(item.jifen_price);
        viewHolder.money.setText(item.price);
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    @Override
    public long getItemId(int position) {
        return goods.get(position).goods_id;
    }

    public static class GoodViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView money;
        public TextView integral;


        public GoodViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) ABViewUtil.obtainView(itemView, R.id.item_icon);
            title = (TextView) ABViewUtil.obtainView(itemView, R.id.item_title);
            money = (TextView) ABViewUtil.obtainView(itemView, R.id.tv_money);
            integral = (TextView) ABViewUtil.obtainView(itemView, R.id.tv_integral);
        }
    }

    /**
     * @param goods the goods to set
     */
    public void setGoods(List<ShopGoodListItem> goods) {
        // A null list is ignored. Otherwise the adapter keeps the caller's own list object, so
        // later changes the caller makes to it appear after the next refresh.
        if (goods != null) {
            this.goods = goods;
            notifyDataSetChanged();
        }
    }

    public ShopGoodListItem getGood(int i) {
        return goods.get(i);
    }
}
