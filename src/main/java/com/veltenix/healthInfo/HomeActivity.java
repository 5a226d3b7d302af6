/*
 * Sets up the main screen: the toolbar becomes the action bar, the bottom navigation is styled and
 * wired to HomeNavigationListener, and HomeFragment is loaded into the container. Leaving by back
 * needs two presses within two seconds. The first press shows a toast and sets a flag, and a
 * delayed task clears that flag. Two static helpers let other classes swap the container's
 * fragment and show a no-internet snackbar anchored to the bottom navigation.
 */
package com.veltenix.healthInfo;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.veltenix.healthInfo.ui.home.HomeFragment;

import app.home.HomeNavigationListener;
import app.home.NoOpClickListener;

public class HomeActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read by showNoInternetSnackbar as the snackbar anchor, so that helper
     * must not run before onCreate.
     */
    public BottomNavigationView bottomNavigation;
    public Toolbar toolbar;
    /**
     * Set by the first back press and cleared 2000 ms later by the task posted in onBackPressed.
     */
    public boolean backPressedOnce = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        bottomNavigation = (BottomNavigationView) findViewById(R.id.nav_view);

        // A null tint list stops the view from recoloring the icons, so they keep their own
        // drawable colors.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setItemTextColor(ColorStateList.valueOf(Color.BLACK));

        HomeFragment fragment = new HomeFragment();
        // Goes through the same helper other screens use, so the first fragment is loaded like any
        // later one.
        replaceFragment(this, fragment );

        bottomNavigation.setOnNavigationItemSelectedListener(new HomeNavigationListener(this));
    }

    @Override
    public void onBackPressed() {

        // For example, a press at 0 s arms the flag and a press at 1.5 s leaves. A press at 2.5 s
        // finds the flag cleared and only shows the toast again.
        if (backPressedOnce) {
            // Second press within the delay: default back handling
            super.onBackPressed();
            return;
        } else {
            backPressedOnce = true;
            Toast.makeText(this,
                    getResources().getString(R.string.exit_message),
                    Toast.LENGTH_SHORT).show();
        }

        // The no-argument Handler posts to the calling thread's looper, here the main thread. Each
        // arming press queues its own reset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                backPressedOnce = false;
            }
        }, 2000); // Queue a timer, reset the flag if the back button is not pressed soon after this

    }

    /**
     * Replaces whatever fragment is in R.id.container. The transaction is not added to the back
     * stack, so back does not return to the previous fragment. commit() applies it asynchronously.
     */
    public static void replaceFragment(HomeActivity activity, Fragment fragment) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        transaction.commit();
    }

    public static void showNoInternetSnackbar(HomeActivity activity) {
        Snackbar snackbar = Snackbar.make(activity.bottomNavigation,
                activity.getResources().getString(R.string.no_internet), Snackbar.LENGTH_LONG);
        // Colors the action label with the theme color; the action itself is handled by
        // NoOpClickListener.
        snackbar.setActionTextColor(activity.getResources().getColor(R.color.themeColor));
        snackbar.setAction(activity.getResources().getString(R.string.try_again),
                new NoOpClickListener(activity));
        snackbar.show();
    }
}
