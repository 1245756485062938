package core.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager whose tabs can be emptied and filled again.
 */
public class ResettableFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();

    public ResettableFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Does not notify the pager. FragmentPagerAdapter reuses a fragment already held by the
     * FragmentManager at a position, so getItem may not be called for re-added tabs.
     */
    public void clear() {
        titles.clear();
        fragments.clear();
    }

    public void addTab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
