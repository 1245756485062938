package core.android.support.recyclerview.adapter;

/**
 * Renders one view type of an ABRecyclerViewTypeAdapter.
 *
 * @param <T> the reusable component, the view holder
 */
public interface ABAdapterTypeRender<T> {

    /**
     * The view holder this render fills.
     */
    T getReusableComponent();

    /**
     * Sets up the events once, when the view holder is created.
     */
    void fitEvents();

    /**
     * Fills the views with the data at the adapter position.
     */
    void fitDatas(int position);
}
