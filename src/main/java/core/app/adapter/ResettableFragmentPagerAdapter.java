/*
 * Holds a list of titled fragment tabs that can be cleared and rebuilt. Titles, fragments and ids
 * grow in step through addTab, and position lookups read them by index. After clear and new addTab
 * calls, the caller notifies the pager, which drops old pages through getItemPosition.
 */
package core.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResettableFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<String> titles = new ArrayList<String>();
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private List<Long> ids = new ArrayList<Long>();
    /**
     * Never reset, not even by clear. Two tabs get ids 0 and 1, and after clear the next two get 2
     * and 3.
     */
    private long nextId = 0;

    public ResettableFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Does not notify the pager. Each added tab gets a new item id, so the pager asks
     * getItem for re-added tabs instead of reusing an older fragment.
     */
    public void clear() {
        titles.clear();
        fragments.clear();
        ids.clear();
    }

    public void addTab(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
        ids.add(nextId++);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ids.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        int index = fragments.indexOf(object);
        // A fragment still in the list reports its current index. One no longer present reports
        // POSITION_NONE, so the pager removes its page.
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        // Titles and fragments always have the same length, since addTab is the only way to add
        // either.
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

}
