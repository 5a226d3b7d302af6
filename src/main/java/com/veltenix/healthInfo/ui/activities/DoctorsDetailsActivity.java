/*
 * Shows one doctor's details taken from the extras of the launching intent and offers a
 * tap-to-dial action. onCreate binds the views, reads the name, spec, email, phone, brief and
 * doctor_image extras into fields, puts them into the text views and loads the image with Glide.
 * When the intent carries no extras, the views keep their layout contents and the call area gets
 * no click listener.
 */
package com.veltenix.healthInfo.ui.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.veltenix.healthInfo.R;

import health.ui.components.DoctorsBackListener;

public class DoctorsDetailsActivity extends AppCompatActivity {

    public TextView nameText;
    public TextView specializationText;
    public TextView emailText;
    public TextView mobileText;
    public TextView detailsText;
    public RelativeLayout callLayout;
    public ImageView doctorImage;

    /**
     * Filled only from intent extras in onCreate; the click listener reads phone from here at the
     * time of the tap.
     */
    public String doctorName , specialization , email , phone , brief , doctorImageUrl;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctors_details);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's navigation arrow is routed to DoctorsBackListener, which is given this
        // activity.
        toolbar.setNavigationOnClickListener(new DoctorsBackListener(this));

        nameText = (TextView) findViewById(R.id.txtName);
        specializationText = (TextView) findViewById(R.id.txtSpecialization);
        emailText = (TextView) findViewById(R.id.txtEmail);
        mobileText = (TextView) findViewById(R.id.txtMobile);
        detailsText = (TextView) findViewById(R.id.txtDoctorDetails);
        callLayout = (RelativeLayout) findViewById(R.id.layoutCallDoctor);
        doctorImage = (ImageView) findViewById(R.id.imageDoctor);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            doctorName = bundle.getString("name");
            specialization = bundle.getString("spec");
            email = bundle.getString("email");
            phone = bundle.getString("phone");
            brief = bundle.getString("brief");
            doctorImageUrl = bundle.getString("doctor_image");


            nameText.setText(doctorName);
            specializationText.setText(specialization);
            emailText.setText(email);
            mobileText.setText(phone);
            detailsText.setText(brief);

            // The image is loaded only when a doctor_image extra is present; otherwise doctorImage
            // keeps what the layout gives it.
            if (doctorImageUrl != null){
                RequestBuilder<Drawable> request = Glide
                        .with(this)
                        .load(doctorImageUrl);
                                    request.into(doctorImage);
            }

            callLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call. If phone is null, the concatenation yields "tel:null".
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+phone));
                    startActivity(intent);
                }
            });
        }

    }
}
