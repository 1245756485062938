/*
 * Supplies the home banner pager with image pages that cycle through three bundled pictures
 * without end. getCount reports a huge count, and getView maps each position back onto the array
 * with a modulo before loading the picture through Glide.
 */
package core.app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.vsf.weishoufu.R;

import com.bumptech.glide.Glide;

import core.android.views.viewpager.RecyclingPagerAdapter;

public class BannerPagerAdapter extends RecyclingPagerAdapter {

    private int[] banners = new int[]{
            R.mipmap.ic_home_banner1, R.mipmap.ic_home_banner2, R.mipmap.ic_home_banner3
    };


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        // An ImageView is built in code when no recycled view is passed in; a recycled one is cast
        // and reused as is.
        if (convertView == null) {

            imageView = (ImageView) new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            imageView = (ImageView) convertView;
        }
        // The modulo wraps any position into the three images. For example, position 4 gives 4 % 3
        // = 1, the second banner.
        int image = banners[position % banners.length];
        Glide.with(imageView.getContext())
                .load(Integer.valueOf(image))
                .dontAnimate()
                .into(imageView);
        return imageView;
    }

    @Override
    public int getCount() {
        // Integer.MAX_VALUE lets the user keep swiping in one direction while the modulo keeps
        // repeating the three images.
        return Integer.MAX_VALUE;
    }
}
