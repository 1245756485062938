package core.android.support.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter whose rows are made and filled by an ABAdapterTypeRender per view type.
 * The render is kept as a tag of its holder's item view, under the key given to the constructor.
 */
public abstract class ABRecyclerViewTypeAdapter extends RecyclerView.Adapter<ABRecyclerViewHolder> {

    private final int renderTagKey;

    /**
     * @param renderTagKey an id resource used as the item views' tag key for their render
     */
    public ABRecyclerViewTypeAdapter(int renderTagKey) {
        this.renderTagKey = renderTagKey;
    }

    public abstract ABAdapterTypeRender<ABRecyclerViewHolder> getAdapterTypeRender(int viewType);

    @Override
    public ABRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ABAdapterTypeRender<ABRecyclerViewHolder> render = getAdapterTypeRender(viewType);
        ABRecyclerViewHolder holder = render.getReusableComponent();
        holder.itemView.setTag(renderTagKey, render);
        render.fitEvents();
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ABRecyclerViewHolder holder, int position) {
        ABAdapterTypeRender<ABRecyclerViewHolder> render =
                (ABAdapterTypeRender<ABRecyclerViewHolder>) holder.itemView.getTag(renderTagKey);
        render.fitDatas(position);
    }
}
