/*
 * Page listener for PersonMainActivity's ViewPager that maps the selected page to an activity
 * call: 0 calls detailInfo(), 1 calls tradeRecord(), and 2 calls clientList(). The scroll
 * callbacks are empty.
 */
package core.app.ui;

import android.support.v4.view.ViewPager;

class PersonPageChangeListener implements ViewPager.OnPageChangeListener {
    final PersonMainActivity activity;

    PersonPageChangeListener(PersonMainActivity target) {
        this.activity = target;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Indexes other than 0, 1 and 2 match no case and call nothing.
        switch (i) {
            case 0:
                //个人信息
                activity.detailInfo();
                break;
            case 1:
                //交易记录
                activity.tradeRecord();
                break;
            case 2:
                activity.clientList();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
