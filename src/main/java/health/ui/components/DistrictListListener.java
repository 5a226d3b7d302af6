/*
 * Handles the district list response for DistrictStaticsActivity. On success it hides the progress
 * view and the swipe refresh indicator, stores the returned list in the activity's districts field
 * and fills the spinner from it. On error it logs the code and hides the progress view. onFinish
 * does nothing.
 */
package health.ui.components;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;

import java.util.List;

import health.net.ErrorCode;
import health.net.ResponseListener;
import app.util.LogBuilder;

public class DistrictListListener implements ResponseListener {

    public final DistrictStaticsActivity activity;

    public DistrictListListener(DistrictStaticsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(int requestCode, Object data) {
        activity.showProgress(false);
        activity.swipeRefreshLayout.setRefreshing(false);

        LogBuilder.start("response from server::").append(data.toString()).toString();
        // The cast needs data to be a List, and data must be non-null because toString was already
        // called on it; a non-List throws ClassCastException here.
        activity.districts = (List) data;
        LogBuilder.start("districtList::").append(activity.districts.size()).toString();
        activity.populateSpinner(activity.districts);

    }

    @Override
    public void onError(final int requestCode, final ErrorCode errorCode, final String descriptionShort, final String descriptionLong) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
        // Only the progress view is hidden on error; the swipe refresh indicator keeps its current
        // state.
        activity.showProgress(false);
    }

    @Override
    public void onFinish(int requestCode) {

    }
}
