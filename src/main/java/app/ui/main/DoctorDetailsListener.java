/*
 * Opens the doctor details screen for one card. It copies the name, speciality, email, phone,
 * brief and image URL of the doctor at the stored position into intent extras. The details screen
 * must read these back under the same fixed keys.
 */
package app.ui.main;

import android.content.Intent;
import android.view.View;

import com.veltenix.healthInfo.ui.activities.DoctorsDetailsActivity;

public  class DoctorDetailsListener implements View.OnClickListener {

    public final DoctorAdapter adapter;
    public final int position;

    public DoctorDetailsListener(DoctorAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The doctor is looked up in the adapter's list at click time rather than being captured
        // at bind.
        Intent intent = new Intent(adapter.context, DoctorsDetailsActivity.class);
        intent.putExtra("name", adapter.doctors.get(position).name);
        intent.putExtra("spec", adapter.doctors.get(position).speciality);
        intent.putExtra("email", adapter.doctors.get(position).email);
        intent.putExtra("phone", adapter.doctors.get(position).phone);
        intent.putExtra("brief", adapter.doctors.get(position).brief);
        intent.putExtra("doctor_image", adapter.doctors.get(position).imageUrl);
        adapter.context.startActivity(intent);

    }
}
