/*
 * Handles the district figures response. On success it stops the progress view and the swipe
 * refresh indicator, then passes the returned list to the activity's showDistricts. On error it
 * logs the code and hides only the progress view. onFinish does nothing.
 */
package health.ui.components;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;

import java.util.List;

import health.net.ErrorCode;
import health.net.ResponseListener;
import app.util.LogBuilder;

public class DistrictStaticsListener implements ResponseListener {

    public final DistrictStaticsActivity activity;

    public DistrictStaticsListener(DistrictStaticsActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        activity.showProgress(false);
        activity.swipeRefreshLayout.setRefreshing(false);

        LogBuilder.start("response from server::").append(data.toString()).toString();
        // Raw, unchecked cast: data must be a non-null List, or this line or the toString above
        // throws.
        List districtStaticsList = (List) data;
        LogBuilder.start("districtStaticsList::").append(districtStaticsList.size()).toString();
        activity.showDistricts(districtStaticsList);

    }

    @Override
    public void onError(final int requestCode, final ErrorCode errorCode, final String descriptionShort, final String descriptionLong) {
        LogBuilder.start("server error::").append(errorCode.toString()).toString();
        activity.showProgress(false);
    }

    @Override
    public void onFinish(int requestCode) {

    }
}
