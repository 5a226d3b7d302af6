/*
 * Opens the phone dialer pre-filled with the number given at construction. It builds a tel: URI
 * and starts the intent through the adapter's context; the dialer is shown but no call is placed.
 */
package app.ui.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.util.LogBuilder;

public class DialClickListener implements View.OnClickListener{
    public final ContactAdapter adapter;
    public final String phone;

    public DialClickListener(ContactAdapter adapter, String phone) {
        this.adapter = adapter;
        this.phone = phone;
    }
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(LogBuilder.start("tel:").append(phone).toString()));
        adapter.context.startActivity(intent);
    }
}
