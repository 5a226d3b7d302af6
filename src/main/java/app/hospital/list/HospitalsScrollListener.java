/*
 * Drives paging for HospitalsFragment with the same rule as the other hospital scroll listeners.
 * It uses the layout manager passed to its constructor and writes the counts into the fragment's
 * public fields. A drag sets isLoading, and the first scroll event that finds the last item laid
 * out clears it, raises currentPage and calls loadHospitals with the new value.
 */
package app.hospital.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltenix.healthInfo.ui.hospital.HospitalsFragment;

public class HospitalsScrollListener extends RecyclerView.OnScrollListener {
    public final HospitalsFragment fragment;
    public final LinearLayoutManager layoutManager;

    public HospitalsScrollListener(final HospitalsFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isLoading = true;
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        // For an empty list, findFirstVisibleItemPosition returns -1, so -1 + 0 never equals 0 and
        // no load is triggered.
        fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        fragment.totalItemCount = layoutManager.getItemCount();
        fragment.visibleItemCount = layoutManager.getChildCount();

        // Load the next page once the end of the list has been reached after a drag
        if (fragment.isLoading && (fragment.firstVisibleItem + fragment.visibleItemCount == fragment.totalItemCount)) {
            // Clearing the flag before loading means a further page needs a new drag, even if more
            // scroll events arrive at the end.
            fragment.isLoading = false;
            fragment.currentPage++;
            fragment.loadHospitals(fragment.currentPage);
        }
    }
}
