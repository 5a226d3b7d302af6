/*
 * Builds a screen with a themed status bar, a toolbar back button handled by
 * CoronaInfoBackClickListener, and three tabs of fragments in a ViewPager. It uses the same
 * adapter scheme as the hospital screen: parallel fragment and title lists, where index i in each
 * describes the same page. Here the adapter is set before the TabLayout is bound, so the tabs are
 * built during that binding.
 */
package com.veltenix.healthInfo.ui.more;

import androidx.fragment.app.FragmentPagerAdapter;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.ui.main.DialFragment;
import app.ui.main.PrecautionFragment;
import app.ui.main.SymptomFragment;
import ui.more.CoronaInfoBackClickListener;

import com.google.android.material.tabs.TabLayout;
import com.veltenix.healthInfo.R;

import java.util.ArrayList;
import java.util.List;

public class CoronaInformationActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
            // Clearing the translucent flag and enabling system bar backgrounds is what lets the
            // colour on the next line show.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.themeColor));

        setContentView(R.layout.activity_corona_information);

        viewPager=(ViewPager)findViewById(R.id.viewpager);
        // set up adapter for each tab.
        CoronaPagerAdapter adapter = new CoronaPagerAdapter(getSupportFragmentManager());
        // Titles must be added in the same order as fragments, since getPageTitle uses the page
        // index to read titles.
        adapter.fragments.add(new SymptomFragment());
        adapter.titles.add(getResources().getString(R.string.tab_text_1));
        adapter.fragments.add(new PrecautionFragment());
        adapter.titles.add(getResources().getString(R.string.tab_text_2));
        adapter.fragments.add(new DialFragment());
        adapter.titles.add(getResources().getString(R.string.tab_text_3));
        viewPager.setAdapter(adapter);

        // use the toolbar as the action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only because setSupportActionBar ran on the previous
        // line.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new CoronaInfoBackClickListener(this));

        tabLayout=(TabLayout)findViewById(R.id.tabs);
        // The pager already has its adapter, so the three tabs take their labels from the
        // adapter's titles at once.
        tabLayout.setupWithViewPager(viewPager);

    }

    /**
     * Keeps one fragment instance per page and returns it from getItem; the page count follows the
     * fragment list alone.
     */
    public class CoronaPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public CoronaPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            // Throws if a page has no matching title entry.
            return titles.get(pos);
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }


    }
}
