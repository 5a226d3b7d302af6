/*
 * Shows one message in detail: the sender's name, designation, message text and an image, all read
 * from the launching intent's extras under "name", "designation", "message" and "image".
 * Everything happens in onCreate, where the views are looked up first and filled only when extras
 * exist, and the back arrow is wired only on that path.
 */
package com.veltenix.healthInfo.ui.home;

import androidx.appcompat.app.AppCompatActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.home.listener.MessageBackClickListener;

import com.veltenix.healthInfo.R;

/**
 * This is a message activity.
 * ThisActivity is for showing the detailed message.
 */
public class MesageDetailActivity extends AppCompatActivity {

    public TextView nameText;
    public TextView designationText;
    public TextView messageText;
    public ImageView messengerImage;
    public String name;
    public String designation;
    public String message;
    public String imageUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mesage_detail);
        Toolbar toolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        nameText = findViewById(R.id.textName);
        designationText = findViewById(R.id.textDesignation);
        messageText = findViewById(R.id.textMessage);
        messengerImage = findViewById(R.id.imageMessenger);

        // With no extras the views keep their layout defaults and the toolbar has no up arrow,
        // since all the setup below sits inside this check.
        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The same toolbar view is set as the action bar a second time here, now with the up
            // arrow and a back listener.
            androidx.appcompat.widget.Toolbar toolbar1 = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar1);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar1.setNavigationOnClickListener(new MessageBackClickListener(this));
            name = bundle.getString("name");
            designation = bundle.getString("designation");
            message = bundle.getString("message");
            imageUrl = bundle.getString("image");

            nameText.setText(name);
            designationText.setText(designation);
            messageText.setText(message);
            // ScrollingMovementMethod lets the text view scroll its own content, so a long message
            // can be read inside a view of fixed height.
            messageText.setMovementMethod(new ScrollingMovementMethod());
            // Glide loads the image from the extra's address in the background and places it into
            // the image view, and Glide.with(this) ties that load to this activity's lifecycle.
            RequestBuilder<Drawable> request = Glide.with(this)
                    .load(imageUrl);
            request.into(messengerImage);
        }
    }
}
