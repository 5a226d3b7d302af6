/*
 * Drives paging for HospitalFragment. A drag sets the fragment's isLoading flag. The next scroll
 * event that finds the last item laid out clears the flag, raises the fragment's page and calls
 * loadPage. Every event reads the fragment's layoutManager field, which the fragment assigns
 * before attaching this listener.
 */
package app.hospital.list;

import androidx.recyclerview.widget.RecyclerView;

public class HospitalScrollListener extends RecyclerView.OnScrollListener {
    public final HospitalFragment fragment;

    public HospitalScrollListener(final HospitalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            fragment.isLoading = true;
        }
    }

    @Override
    public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        fragment.totalItemCount = fragment.layoutManager.getItemCount();
        // getChildCount counts laid-out children, partly visible ones included. For example, with
        // items 15 to 19 on screen out of 20, 15 + 5 == 20 matches.
        fragment.visibleItemCount = fragment.layoutManager.getChildCount();

        // Load the next page once the end of the list has been reached after a drag
        if (fragment.isLoading && (fragment.firstVisibleItem + fragment.visibleItemCount == fragment.totalItemCount)) {
            // Clearing the flag first keeps later scroll events of the same gesture from
            // requesting more pages.
            fragment.isLoading = false;
            fragment.page++;
            fragment.loadPage(fragment.page);
        }
    }
}
