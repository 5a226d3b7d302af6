package health.ui.components;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;

/**
 * Pull to refresh: loads the page of district figures that is shown again.
 */
public class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DistrictStaticsActivity activity;

    public RefreshListener(DistrictStaticsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.fetchDistrictPage(activity.page);
    }
}
