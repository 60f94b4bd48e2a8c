/*
 * Builds the tabbed screen: a ViewPager under a PagerTabStrip, whose page count and titles both
 * come from tab_titles, with pages 1 and 2 as the web tabs. The activity registers itself with
 * SApplicationController before any page exists, and it forwards key presses to whichever web tab
 * is currently visible.
 */
package hw.mfjcczfdq;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

/**
 * Launcher activity: a tab strip over three pages, a plain start page and the two web tabs.
 */
public class UVaTabActivity extends FragmentActivity {
    PagerTabStrip tabLayout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        // Each new UVaTabActivity overwrites the stored one, so the most recently created activity
        // is the one held.
        SApplicationController.getInstance().setmActivity(this);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        final String[] titles = getResources().getStringArray(R.array.tab_titles);
        // The web tabs check their unlock in setUserVisibleHint(true), which needs them attached:
        // all pages are kept, so a tab is attached before it is shown.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        // BEHAVIOR_SET_USER_VISIBLE_HINT makes the adapter call setUserVisibleHint on page
        // changes; the web tabs' unlock check and onKeyDown below both read that hint.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                // Position 0, and any position other than 1 and 2, gets a bare Fragment, which
                // creates no view, so the start page shows nothing under the strip.
                switch (position) {
                    case 1:
                        return new KRQTJFragment();
                    case 2:
                        return new DongmanFragment();
                    default:
                        return new Fragment();
                }
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
    }

    /** The shown web tab takes the key first. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The loop stops at the first visible web tab and returns that tab's answer. When the
        // start page is shown, no fragment matches and the activity's default key handling
        // applies.
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page.getUserVisibleHint() && page instanceof KRQTJFragment) {
                return ((KRQTJFragment) page).onKeyDown(keyCode, event);
            }
            if (page.getUserVisibleHint() && page instanceof DongmanFragment) {
                return ((DongmanFragment) page).onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
