package ui.more;

import android.view.View;

public class SnackbarRetryListener implements View.OnClickListener {
    /**
     * The fragment argument is accepted but never stored.
     */
    public SnackbarRetryListener(MoreFragment fragment) {
    }
    @Override
    public void onClick(View view) {
        // Retry does nothing; the snackbar is simply dismissed.
    }
}
