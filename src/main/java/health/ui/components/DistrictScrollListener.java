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
        // State 1 is RecyclerView.SCROLL_STATE_DRAGGING: a user drag arms the next page load.
        if (newState == 1) {
            this.activity.loading = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, final int dx, final int dy) {
        activity.pendingX = activity.layoutManager.findFirstVisibleItemPosition();
        activity.pendingY = activity.layoutManager.getItemCount();
        activity.pendingWidth = activity.layoutManager.getChildCount();
        // Fires at most once per drag: loading is cleared before the fetch, so later scroll events
        // wait for the next drag.
        if (activity.loading && activity.pendingX + activity.pendingWidth == activity.pendingY) {
            activity.loading = false;
            activity.itemCount++;
            activity.fetchDistrictPage(activity.itemCount);
        }
    }
}
