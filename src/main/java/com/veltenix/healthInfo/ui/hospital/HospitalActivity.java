/*
 * Builds a screen with a themed status bar, a toolbar whose navigation button is handled by
 * HospitalBackClickListener, and three tabs whose pages live in a ViewPager. Each tab pairs a
 * fragment with a title string, added to two parallel lists on the inner adapter. The TabLayout
 * takes its tab labels from that adapter through the pager.
 */
package com.veltenix.healthInfo.ui.hospital;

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

import app.hospital.list.HospitalBackClickListener;
import app.hospital.list.HospitalFragment;
import app.hospital.list.PcrHospitalFragment;

import com.google.android.material.tabs.TabLayout;
import com.veltenix.healthInfo.R;

import java.util.ArrayList;
import java.util.List;

public class HospitalActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        // The status bar colour set two lines down only shows once the translucent flag is cleared
        // and system bar backgrounds are drawn by the window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.themeColor));
        setContentView(R.layout.activity_hospital);

        // use the toolbar as the action bar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar-backed bar because setSupportActionBar ran just
        // before, so these calls see a non-null bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new HospitalBackClickListener(this));

        viewPager = (ViewPager) findViewById(R.id.hospitalViewpager);
        tabLayout=(TabLayout) findViewById(R.id.hospitalTabs);
        // The layout is bound to the pager before it has an adapter, so the tabs are built when
        // the adapter is set below.
        tabLayout.setupWithViewPager(viewPager);


        // set up adapter for each tab.
        HospitalPagerAdapter adapter = new HospitalPagerAdapter(getSupportFragmentManager());
        // Fragments and titles must be added in step, because getPageTitle reads titles at the
        // fragment's index: a fragment without its title makes titles.get throw for that page.
        adapter.fragments.add(new PcrHospitalFragment());
        adapter.titles.add(getResources().getString(R.string.hospital_tab_text1));
        adapter.fragments.add(new HospitalsFragment());
        adapter.titles.add(getResources().getString(R.string.hospital_tab_text2));
        adapter.fragments.add(new HospitalFragment());
        adapter.titles.add(getResources().getString(R.string.hospital_tab_text3));
        viewPager.setAdapter(adapter);

    }

    /**
     * Serves pages from lists filled before the adapter is attached, and getItem hands back those
     * stored instances rather than creating new ones.
     */
    public class HospitalPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public HospitalPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Only the fragment list sets the page count, so three entries give three tabs.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int pos) {
            return titles.get(pos);
        }

        @Override
        public Fragment getItem(int pos) {
            return fragments.get(pos);
        }


    }
}
