/*
 * Click handler that removes from PhotoGridAdapter the item at the position captured when the
 * listener was made. The item lookup happens at click time.
 */
package core.app.adapter;

import android.view.View;

class RemoveItemClickListener implements View.OnClickListener {

    final PhotoGridAdapter adapter;
    final int position;

    RemoveItemClickListener(PhotoGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.remove(adapter.getItem(position));
    }
}
