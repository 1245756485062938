/*
 * ArrayAdapter for a grid of square menu tiles. Each getView sets the tile root to itemSize by
 * itemSize, shows the button name and loads the icon URL with Glide without animation. It also
 * toggles a lock badge and a new badge from the item's flags. Every visibility is set in both
 * branches, so recycled tiles never keep another item's badges.
 */
package core.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;
import core.app.bean.MainMenuItem;

public class MainMenuAdapter extends ArrayAdapter<MainMenuItem> {

    /**
     * Tile side length, fixed at construction and used for both width and height.
     */
    private int itemSize;

    public MainMenuAdapter(Context context, int resource, int viewSize) {
        super(context, resource);
        this.itemSize = viewSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_gv, null);
        }

        ImageView icon = (ImageView) ABViewUtil.obtainView(convertView, R.id.item_icon);
        ImageView imgLock = (ImageView) ABViewUtil.obtainView(convertView, R.id.item_lock);
        ImageView imgNew = (ImageView) ABViewUtil.obtainView(convertView, R.id.item_new);

        TextView title = (TextView) ABViewUtil.obtainView(convertView, R.id.item_title);

        LinearLayout llRoot = (LinearLayout) ABViewUtil.obtainView(convertView, R.id.ll_root);

        // Changes the existing params object in place. For example, itemSize 240 gives a 240 by
        // 240 tile.
        ViewGroup.LayoutParams layoutParams = llRoot.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;

        MainMenuItem info = getItem(position);

        title.setText(info.button_name);

        // dontAnimate drops Glide's fade, so a recycled tile swaps icons without a transition.
        Glide.with(parent.getContext()).load(info.icon_url)
                .dontAnimate()
                .into(icon);

        // A button_status of 0 shows the lock; any other value hides it.
        if(info.button_status == 0){
            imgLock.setVisibility(View.VISIBLE);
        }else{
            imgLock.setVisibility(View.GONE);
        }

        // Only is_hot equal to 1 shows the new badge.
        if(1 == info.is_hot){
            imgNew.setVisibility(View.VISIBLE);
        }else{
            imgNew.setVisibility(View.GONE);
        }



        return convertView;
    }

}
