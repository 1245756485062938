/*
 * RecyclerView adapter listing vouchers. It keeps its own vouchers list: setVouchers replaces it,
 * addVouchers appends to it, and getItemCount reports its size. Each row is a VouchersViewHolder
 * whose fitDatas loads the image as a circle, shows name, code and value, and makes the whole row
 * open the detail screen for the issuer id.
 */
package core.app.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.support.recyclerview.adapter.ABAdapterTypeRender;
import core.android.support.recyclerview.adapter.ABRecyclerViewHolder;
import core.android.support.recyclerview.adapter.ABRecyclerViewTypeAdapter;
import core.app.bean.VouchersListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class VouchersListAdapter extends ABRecyclerViewTypeAdapter {

    Context context;
    /**
     * Adapter-owned list; lists passed in are copied into it.
     */
    List<VouchersListItem> vouchers = new ArrayList<>();

    public VouchersListAdapter(Context context, @LayoutRes int layoutId) {
        super(layoutId);
        this.context = context;
    }

    /**
     * Null keeps the current rows; an empty list clears them.
     */
    public void setVouchers(List<VouchersListItem> vouchersList) {
        if (vouchersList != null) {
            vouchers.clear();
            vouchers.addAll(vouchersList);
            notifyDataSetChanged();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public VouchersListItem getVoucher(int position) {
        return vouchers.get(position);
    }

    /**
     * Appends a page after the existing rows; null is ignored.
     */
    public void addVouchers(Collection<? extends VouchersListItem> vouchersList) {
        if (vouchersList != null) {
            vouchers.addAll(vouchersList);
            notifyDataSetChanged();
        }
    }

    /**
     * viewType is ignored, so every row uses item_vouchers_list.
     */
    @Override
    public ABAdapterTypeRender<ABRecyclerViewHolder> getAdapterTypeRender(int viewType) {

        View inflate = View.inflate(context, R.layout.item_vouchers_list, null);
        com.zhy.autolayout.c.b_2.a(inflate);
        return new VouchersViewHolder(inflate);
    }

    class VouchersViewHolder extends ABRecyclerViewHolder implements ABAdapterTypeRender {

        public View parentView;
        public ImageView iconView;
        public TextView titleView;
        public TextView moneyView;
        public TextView codeView;


        public VouchersViewHolder(View itemView) {
            super(itemView);

            parentView = itemView.findViewById(R.id.parent);
            iconView = (ImageView) itemView.findViewById(R.id.item_icon);
            titleView = (TextView) itemView.findViewById(R.id.item_title);
            moneyView = (TextView) itemView.findViewById(R.id.tv_money);
            codeView = (TextView) itemView.findViewById(R.id.trade_no);
        }

        @Override
        public Object getReusableComponent() {
            return this;
        }

        @Override
        public void fitEvents() {

        }

        @Override
        public void fitDatas(final int position) {
            final VouchersListItem item = getVoucher(position);
            // CropCircleTransformation crops the image to a circle, and ic_default_head shows
            // while it loads.
            Glide.with(context)
                    .load(item.img)
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.drawable.ic_default_head)
                    .into(iconView);

            // String.valueOf turns each field into display text whatever its type.
            titleView.setText(String.valueOf(item.name));
            codeView.setText(String.valueOf(item.code));
            moneyView.setText(String.valueOf(item.coupon_values));

            // The detail screen receives issuer_id, taken from the item at bind time.
            final int id = item.issuer_id;
            parentView.setOnClickListener(new VoucherDetailClickListener(this, id));
        }
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }
}
