/*
 * Robolectric tests for the important-numbers screen; open() starts TestSupport's server, builds
 * ImportantNumberActivity and waits until its first row is laid out. One test checks the four
 * listed contacts and that tapping a number dials; the other drives the adapter's filter by name,
 * by a number fragment, and with an empty query.
 */
package com.veltenix.healthInfo;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.ui.contact.ContactAdapter;

import com.veltenix.healthInfo.ui.activities.contact.ImportantNumberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private static ImportantNumberActivity open() {
        TestSupport.start();
        ImportantNumberActivity activity = Robolectric.buildActivity(ImportantNumberActivity.class).setup().get();
        // Waiting for a view holder, not just for items, makes sure rows are bound, so their text
        // views can be read.
        TestSupport.idleUntil(() -> activity.contactsList.findViewHolderForAdapterPosition(0) != null);
        return activity;
    }

    @Test
    public void contactsAreListedAndANumberTapDials() {
        ImportantNumberActivity activity = open();
        assertEquals(4, activity.adapter.getItemCount());
        ContactAdapter.ContactViewHolder row =
                (ContactAdapter.ContactViewHolder) activity.contactsList.findViewHolderForAdapterPosition(0);
        assertEquals("Ambulance", row.nameView.getText().toString());
        assertEquals("102", row.phoneView.getText().toString());
        row.phoneView.performClick();
        // The tap must start an ACTION_DIAL intent whose data is tel: followed by the shown
        // number.
        Intent dial = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:102", dial.getDataString());
    }

    @Test
    public void filterMatchesNamesIgnoringCaseAndNumbersAndEmptyRestores() throws Exception {
        ImportantNumberActivity activity = open();
        ContactAdapter adapter = activity.adapter;
        // Running only the filtering step must leave the list at 4; items change only once results
        // are published, as the filter() calls below do.
        TestSupport.performFiltering(adapter, "POLICE");
        assertEquals(4, adapter.getItemCount());
        adapter.getFilter().filter("POLICE");
        // Filter.filter works on a worker thread and publishes on the main thread, so each result
        // is awaited rather than asserted at once.
        TestSupport.idleUntil(() -> adapter.getItemCount() == 1);
        assertEquals("Police", adapter.items.get(0).key);
        // A number fragment matches the directorate row, so phone numbers are searched as well as
        // names.
        adapter.getFilter().filter("083-");
        TestSupport.idleUntil(() -> "Provincial Health Directorate".equals(adapter.items.get(0).key));
        assertEquals(1, adapter.getItemCount());
        adapter.getFilter().filter("");
        TestSupport.idleUntil(() -> adapter.getItemCount() == 4);
    }
}
