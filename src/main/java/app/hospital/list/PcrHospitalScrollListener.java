/*
 * Drives paging for PcrHospitalFragment. A drag sets the fragment's isLoading flag. The first
 * scroll event that finds the last item laid out clears the flag, raises the fragment's page and
 * calls loadPage. It measures with the layout manager handed over at construction and writes the
 * counts into the fragment's public fields.
 */
package app.hospital.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PcrHospitalScrollListener extends RecyclerView.OnScrollListener {
    public final PcrHospitalFragment fragment;
    public final LinearLayoutManager layoutManager;

    public PcrHospitalScrollListener(final PcrHospitalFragment fragment,
                                     final LinearLayoutManager layoutManager) {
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
        fragment.firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        fragment.totalItemCount = layoutManager.getItemCount();
        // With items 8 to 11 laid out out of 12, 8 + 4 == 12 triggers a load. For an empty list
        // the first position is -1, so the test never matches.
        fragment.visibleItemCount = layoutManager.getChildCount();

        // Load the next page once the end of the list has been reached after a drag
        if (fragment.isLoading && (fragment.firstVisibleItem + fragment.visibleItemCount == fragment.totalItemCount)) {
            // Clearing the flag before loading stops further scroll events from the same gesture
            // from asking for more pages.
            fragment.isLoading = false;
            fragment.page++;
            fragment.loadPage(fragment.page);
        }
    }
}
