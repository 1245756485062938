/*
 * Shows four full-screen images in a ViewPager and shows the start button only on the last page.
 * initPages builds the image views once and keeps them in pageViews. The inner adapter adds and
 * removes those same views as pages, and onPageSelected switches the button for each newly
 * selected page.
 */
package core.app.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.vsf.weishoufu.R;

import core.android.application.BaseAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Filled once in initPages with four image views. The adapter and onPageSelected both read it,
     * so its size sets the page count.
     */
    private List<View> pageViews;

    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.activity_guide_btn_start)
    Button btn_start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initPages();
    }

    /**
     * Every page uses CENTER_CROP, so each image fills the pager and any overflow is cut off.
     */
    private void initPages() {
        ImageView guide1 = new ImageView(this);
        ImageView guide2 = new ImageView(this);
        ImageView guide3 = new ImageView(this);
        ImageView guide4 = new ImageView(this);

        guide1.setImageResource(R.mipmap.ic_guide_1);
        guide2.setImageResource(R.mipmap.ic_guide_2);
        guide3.setImageResource(R.mipmap.ic_guide_3);
        guide4.setImageResource(R.mipmap.ic_guide_4);

        guide1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        guide2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        guide3.setScaleType(ImageView.ScaleType.CENTER_CROP);
        guide4.setScaleType(ImageView.ScaleType.CENTER_CROP);

        pageViews = new ArrayList<View>();
        pageViews.add(guide1);
        pageViews.add(guide2);
        pageViews.add(guide3);
        pageViews.add(guide4);

        // The adapter is an inner class and reads pageViews, so the list has to be filled before
        // this line.
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setOnPageChangeListener(this);
        // The start button's listener is built on this activity.
        btn_start.setOnClickListener(new GuideEnterClickListener(this));
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int position) {
        // With four pages, only position 3 shows the button, and every other position hides it
        // with GONE.
        if (position == pageViews.size() - 1) {
            btn_start.setVisibility(View.VISIBLE);
        } else {
            btn_start.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }


    /**
     * Reuses the views from pageViews instead of creating new ones, so each page keeps the same
     * ImageView for the life of the activity.
     */
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as the key, so comparing by identity is
            // enough.
            return view == o;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's own view by position. The view stays in pageViews, so it can be
            // added again later.
            container.removeView(pageViews.get(position));
        }


        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the stored view for this position to the container and returns that same view
            // as the page key.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
    }
}
