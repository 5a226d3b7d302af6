/*
 * Handles the reply to the home screen's stats request by writing straight into HomeFragment's
 * public fields. Both outcomes first close and clear the fragment's progress dialog. Both then
 * attach the statistics click listener, so the card becomes tappable only once the request has
 * ended. onSuccess reads only the first item of the reply list, and onFinish does nothing.
 */
package app.home.listener;

import health.net.ErrorCode;
import health.net.ResponseListener;
import health.model.CovidStatsItem;

import com.veltenix.healthInfo.HomeActivity;
import com.veltenix.healthInfo.ui.home.HomeFragment;

import java.util.List;

/**
 * Fills the home screen's three figures from the first stats item. After a load or a failure the
 * statistics button opens its screen; a failure also shows the no-internet message.
 */
public class HomeDataCallback implements ResponseListener {
    public final HomeFragment homeFragment;

    public HomeDataCallback(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onSuccess(final int task, Object response) {
        // Setting the field to null after dismiss lets the fragment tell that no dialog is open
        // any more.
        if (homeFragment.progressDialog != null) {
            homeFragment.progressDialog.dismiss();
            homeFragment.progressDialog = null;
        }
        // The reply is taken to be a list of CovidStatsItem; an empty list throws at get(0) before
        // any text or listener is set.
        List<CovidStatsItem> covidStats = (List<CovidStatsItem>) response;

        homeFragment.newAffectedText.setText(covidStats.get(0).karnaliAffected);
        homeFragment.recoveredText.setText(covidStats.get(0).karnaliRecovered);
        homeFragment.deadText.setText(covidStats.get(0).karnaliDeath);
        homeFragment.staticsCard.setOnClickListener(new HomeStaticsClickListener(homeFragment));
    }

    @Override
    public void onError(final int task, final ErrorCode errorCode, final String tag, final String message) {
        if (homeFragment.progressDialog != null) {
            homeFragment.progressDialog.dismiss();
            homeFragment.progressDialog = null;
        }
        homeFragment.staticsCard.setOnClickListener(new HomeStaticsClickListener(homeFragment));
        // getActivity returns null once the fragment is detached, and the snackbar needs the
        // HomeActivity instance, so in that case the message is skipped.
        if (homeFragment.getActivity() != null) {
            HomeActivity.showNoInternetSnackbar((HomeActivity) homeFragment.getActivity());
        }
    }

    @Override
    public void onFinish(final int task) {
    }
}
