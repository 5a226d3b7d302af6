package app.home.listener;

import android.content.Intent;
import android.view.View;

import com.veltenix.healthInfo.ui.activities.StaticsActivity;
import com.veltenix.healthInfo.ui.home.HomeFragment;

/**
 * Opens StaticsActivity from the home fragment. HomeDataCallback attaches it only after the stats
 * load has ended, whether it succeeded or failed.
 */
public class HomeStaticsClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;

    public HomeStaticsClickListener(final HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onClick(final View v) {
        Intent intent = new Intent(homeFragment.getActivity(), StaticsActivity.class);
        homeFragment.startActivity(intent);
    }
}
