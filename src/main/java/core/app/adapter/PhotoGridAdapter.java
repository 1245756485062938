/*
 * Shows photo paths in a grid whose last position is an add tile. Earlier positions load their
 * path through Glide and get a close button wired to a RemoveItemClickListener, while the last
 * position shows a fixed drawable chosen by the resource id passed at construction.
 */
package core.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.utils.ABViewUtil;

/**
 * 照片列表
 */
public class PhotoGridAdapter extends ArrayAdapter<String> {
    /**
     * Holds the constructor's resid; apart from being passed to the superclass, it only picks the
     * last tile's drawable.
     */
    int gridResId;

    public PhotoGridAdapter(Context ctx, int resid) {
        super(ctx, resid);
        gridResId = resid;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.shop_photo_item, null);
        }

        // 仅在子视图数与当前位置相等时绑定
        if (parent.getChildCount() == position) {
            ImageView imageView = (ImageView) ABViewUtil.obtainView(convertView, R.id.image1);
            ImageView imageView_close = (ImageView) ABViewUtil.obtainView(convertView, R.id.btn_close);

            // With getCount 4, position 3 is the add tile and positions 0 to 2 are photos.
            if (getCount() == position + 1) {
                imageView_close.setVisibility(View.GONE);
                if (gridResId == R.id.gridview1) {
                    imageView.setImageResource(R.drawable.btn_photo_add);
                } else {
                    imageView.setImageResource(R.drawable.btn_photo_content);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            } else {
                imageView_close.setVisibility(View.VISIBLE);
                // A new listener carrying the current position replaces whatever listener a
                // recycled view had.
                imageView_close.setOnClickListener(new RemoveItemClickListener(this, position));
                Glide.with(parent.getContext()).load(getItem(position)).centerCrop().into(imageView);
            }
        }

        return convertView;
    }

}
