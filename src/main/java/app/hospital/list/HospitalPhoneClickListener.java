/*
 * Opens the dialer with one hospital row's phone text after the tel: prefix, starting the intent
 * through the adapter's context. ACTION_DIAL fills in the number without placing the call.
 */
package app.hospital.list;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class HospitalPhoneClickListener implements View.OnClickListener {
    public final HospitalAdapter adapter;
    public final String phoneNumber;

    public HospitalPhoneClickListener(final HospitalAdapter adapter, final String phoneNumber) {
        this.adapter = adapter;

        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        adapter.context.startActivity(intent);
    }
}
