/*
 * Plain RecyclerView holder around an item view, used by renders as their reusable component.
 */
package core.android.support.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ABRecyclerViewHolder extends RecyclerView.ViewHolder {

    public ABRecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
