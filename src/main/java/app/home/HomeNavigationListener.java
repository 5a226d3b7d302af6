/*
 * Handles taps on the home screen's bottom navigation bar. A tap either swaps a newly built
 * fragment into the HomeActivity through its static replaceFragment helper or, for the hospital
 * item, starts HospitalActivity. The news and hospital items first check connectivity with
 * ApiClient.isNetworkAvailable and fall back to the activity's no-internet snackbar when it is
 * missing. The returned boolean tells the bar whether to mark the tapped item as selected.
 */
package app.home;

import android.content.Intent;
import android.view.MenuItem;

import ui.more.MoreFragment;
import health.net.ApiClient;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veltenix.healthInfo.HomeActivity;
import com.veltenix.healthInfo.R;
import com.veltenix.healthInfo.ui.home.HomeFragment;
import com.veltenix.healthInfo.ui.hospital.HospitalActivity;
import com.veltenix.healthInfo.ui.news.NewsFragment;

public class HomeNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final HomeActivity activity;

    public HomeNavigationListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.navigation_home:
                // A fresh fragment is built on every tap, even a tap on the item already being
                // shown.
                HomeFragment homeFragment = new HomeFragment();
                HomeActivity.replaceFragment(activity, homeFragment);
                return true;
            case R.id.navigation_news:

                // With no network, only a snackbar is shown.
                if (ApiClient.isNetworkAvailable(activity)) {
                    NewsFragment newsFragment = new NewsFragment();
                    HomeActivity.replaceFragment(activity, newsFragment);
                    return true;
                }
                HomeActivity.showNoInternetSnackbar(activity);
                break;

            case R.id.navigation_hospital:

                if (ApiClient.isNetworkAvailable(activity)) {
                    // The hospital screen is a separate activity opened on top of this one, yet
                    // returning true still marks the hospital item as selected in this bar.
                    Intent hospitalIntent = new Intent(activity, HospitalActivity.class);
                    activity.startActivity(hospitalIntent);
                    return true;
                }
                HomeActivity.showNoInternetSnackbar(activity);
                break;
            case R.id.navigation_more:
                MoreFragment moreFragment = new MoreFragment();
                HomeActivity.replaceFragment(activity, moreFragment);
                return true;
        }

        // The snackbar cases and unknown ids return false, so the bar keeps the item whose content
        // is shown.
        return false;
    }
}
