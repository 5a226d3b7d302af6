package health.ui.components;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;

/**
 * Keeps the activity reference; declares no methods itself.
 */
public class RefreshListener implements SwipeRefreshLayout.h {

    public final DistrictStaticsActivity activity;

    public RefreshListener(DistrictStaticsActivity activity){
        this.activity = activity;
    }
}
