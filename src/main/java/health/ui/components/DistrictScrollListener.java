/*
 * Drives paging for the district list. A drag sets the activity's loading flag, and each scroll
 * reads positions from the activity's layout manager; when the last item is in view while the flag
 * is set, the flag is cleared, the page number goes up and that page is fetched.
 */
package health.ui.components;

import androidx.recyclerview.widget.RecyclerView;

import com.veltenix.healthInfo.ui.activities.DistrictStaticsActivity;

public class DistrictScrollListener extends RecyclerView.OnScrollListener {

    public final DistrictStaticsActivity activity;
    public DistrictScrollListener(DistrictStaticsActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // A user drag arms the next page load.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            this.activity.loading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
        activity.firstVisibleItem = activity.layoutManager.findFirstVisibleItemPosition();
        activity.totalItemCount = activity.layoutManager.getItemCount();
        activity.visibleItemCount = activity.layoutManager.getChildCount();
        // Example: first visible 15 plus 5 children equals 20 items, so page goes from 1 to 2 and
        // fetchDistrictPage(2) runs; clearing loading first stops later scroll events from
        // fetching again until the next drag.
        if (activity.loading && activity.firstVisibleItem + activity.visibleItemCount == activity.totalItemCount) {
            activity.loading = false;
            activity.page++;
            activity.fetchDistrictPage(activity.page);
        }
    }
}
