/*
 * Backs a three-page person view: detail info, trade list and client list, in that order.
 */
package core.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import core.app.fragments.PersonClientListFragment;
import core.app.fragments.PersonDetailInfoFragment;
import core.app.fragments.PersonTradeListFragment;

public class PersonInfoPagerAdapter extends FragmentPagerAdapter {

    Fragment[] fragments;

    public PersonInfoPagerAdapter(FragmentManager fm) {
        super(fm);
        // The fragments are created once, with the adapter; getItem hands out these same
        // instances, and the page order follows the array.
        fragments = new Fragment[]{
                new PersonDetailInfoFragment(),
                new PersonTradeListFragment(),
                new PersonClientListFragment()
        };

    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..2 throws an ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
