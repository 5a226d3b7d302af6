/*
 * Opens the dialer pre-filled with the phone number of the doctor at the stored position. The
 * number is looked up in the adapter's list at click time and turned into a tel: URI; no call is
 * placed.
 */
package app.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.LogBuilder;

public  class DoctorDialListener implements View.OnClickListener {
    public final DoctorAdapter adapter;
    public final int position;

    public DoctorDialListener(DoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(LogBuilder.start("tel:").append(adapter.doctors.get(position).phone).toString()));
        adapter.context.startActivity(intent);
    }
}
