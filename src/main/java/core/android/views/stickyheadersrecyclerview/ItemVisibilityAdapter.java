package core.android.views.stickyheadersrecyclerview;

/**
 * Interface to notify the position of an item is visible on the screen
 */
public interface ItemVisibilityAdapter {

    /**
     * Method called when RecyclerView determine that the item at {@param position} is shown on the
     * screen
     *
     * @param position position of the item of the adapter
     * @return {@code true} if the position is visible on the screen, {@code false} otherwise
     */
    boolean isPositionVisible(int position);
}
