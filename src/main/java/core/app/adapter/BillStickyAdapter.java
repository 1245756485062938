/*
 * Feeds a RecyclerView of bills whose rows are grouped under sticky headers. Item rows and header
 * rows each have their own view holder and layout. The header for a position is identified by
 * head_text_id and labelled with that bill's head_text. Bills arrive through setBills or addBills,
 * which both refresh the whole list, and item ids come from each bill's id because the adapter
 * declares stable ids.
 */
package core.app.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.views.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import core.app.bean.BillListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BillStickyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for every position-based lookup; setBills can swap it for the caller's own
     * list.
     */
    private List<BillListItem> bills = new ArrayList<BillListItem>();

    public BillStickyAdapter() {
        // With stable ids, RecyclerView matches rows across refreshes by getItemId, so each bill's
        // id must be distinct and must not change.
        setHasStableIds(true);
    }

    /**
     * Appends to the current list and redraws everything; a null collection is ignored and
     * triggers no refresh.
     */
    public void addBills(Collection<? extends BillListItem> collection) {
        if (collection != null) {
            bills.addAll(collection);
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickyheader_view_item, null);
        return new StickyItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        StickyItemViewHolder holder = (StickyItemViewHolder) viewholder;

        BillListItem item = bills.get(i);

        // The portrait is cropped to a circle; unlike the plain bill list, no placeholder is
        // given.
        Glide.with(holder.thumb.getContext())
                .load(item.portrait)
                .bitmapTransform(new CropCircleTransformation(holder.thumb.getContext()))
                .into(holder.thumb);

        holder.name.setText(item.dealName);
        holder.status.setText(item.deal_status);
        holder.time.setText(item.ctime);
        holder.money.setText(item.mtype);
        int colorTy=item.color_type;
        // Same colour codes as the plain bill list: 0 is black, 1 orange, 2 green. Any other value
        // leaves the last colour set on this holder.
        switch (colorTy){
            case 0:
                holder.money.setTextColor(Color.parseColor("#000000"));
                break;
            case 1:
                holder.money.setTextColor(Color.parseColor("#ffa912"));
                break;
            case 2:
                holder.money.setTextColor(Color.parseColor("#00af19"));
                break;
        }


    }

    @Override
    public int getItemCount() {
        return bills.size();
    }

    @Override
    public long getHeaderId(int i) {
        // The header id is the bill's head_text_id, so bills meant to share one header must carry
        // the same value.
        return bills.get(i).head_text_id;
    }

    @Override
    public long getItemId(int i) {
        // Returns the bill's own id rather than its position, as stable ids require.
        return bills.get(i).id;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickyheader_view_header, null);
        return new StickyHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int i) {
        StickyHeaderViewHolder headerHolder = (StickyHeaderViewHolder) viewholder;
        // The header label is the bill's head_text followed by a long fixed run of spaces.
        String head_text = String.format("%s                                                                                                                                                              ", bills.get(i).head_text);
        headerHolder.headerText.setText(head_text);
    }

    /**
     * Keeps the caller's list instance itself rather than a copy, so later addBills calls add into
     * that same list. A null argument is ignored.
     */
    public void setBills(List<BillListItem> bills) {
        if (bills != null) {
            this.bills = bills;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Returns the bill at the position typed as Object; an out-of-range position throws from the
     * list.
     */
    public Object getBill(int position) {
        return bills.get(position);
    }

    /**
     * Caches the five row views once per holder, so binding does no view lookups.
     */
    public static class StickyItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView name;
        public TextView status;
        public TextView time;
        public TextView money;

        public StickyItemViewHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.bill_thumb);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            status = (TextView) itemView.findViewById(R.id.tv_status);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            money = (TextView) itemView.findViewById(R.id.tv_money);
        }
    }

    /**
     * Holds the single label of a header row.
     */
    public static class StickyHeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerText;

        public StickyHeaderViewHolder(View itemView) {
            super(itemView);
            headerText = (TextView) itemView.findViewById(R.id.head_text);
        }
    }


}
