/*
 * Sets up a RecyclerView adapter for an integral list whose rows inflate item_integral_list into a
 * holder that caches no views. Creation and binding go through the public inflateViewHolder and
 * bindItem methods.
 */
package core.app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.vsf.weishoufu.R;

public class IntegralListAdapter extends RecyclerView.Adapter{

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an IntegralViewHolder.
        bindItem((IntegralViewHolder)holder ,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return inflateViewHolder(parent,viewType);
    }

    public IntegralViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_integral_list, null);
        return new IntegralViewHolder(view);
    }

    public void bindItem(IntegralViewHolder viewholder, int i) {

    }
    @Override
    public int getItemCount() {
        // With a count of zero, the RecyclerView asks for no rows, so neither creation nor binding
        // runs.
        return 0;
    }


    static class IntegralViewHolder extends RecyclerView.ViewHolder {

        public IntegralViewHolder(View itemView) {
            super(itemView);

        }
    }
}
