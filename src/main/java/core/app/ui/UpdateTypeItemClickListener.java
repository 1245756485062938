/*
 * Item click listener for the upgrade type list: the tapped item becomes selectedType, its price
 * is shown as text, and the type adapter marks that position.
 */
package core.app.ui;

import android.view.View;
import android.widget.AdapterView;

import core.app.bean.CustomerUpdateTypeItem;

/**
 * 选择升级类型
 */
class UpdateTypeItemClickListener implements AdapterView.OnItemClickListener {

    private final CustomerUpdateActivity activity;

    UpdateTypeItemClickListener(CustomerUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Assigned before showPrice, because the next line reads selectedType.
        activity.selectedType = (CustomerUpdateTypeItem) parent.getItemAtPosition(position);
        activity.showPrice(String.valueOf(activity.selectedType.price));
        activity.typeAdapter.selectItem(position);
    }
}
