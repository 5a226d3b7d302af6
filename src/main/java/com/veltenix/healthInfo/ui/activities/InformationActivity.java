/*
 * Runs the first-launch intro: a three-slide pager about symptoms, followed by a dialog that leads
 * to StaySafeActivity or HomeActivity. onCreate also reads the device's ANDROID_ID, asks Firebase
 * for the instance id, subscribes to the health_care_topic messaging topic and requests the Nepali
 * date, with listeners that are handed this activity. A SharedPreferences flag written by
 * markIntroOpened sends later launches straight to HomeActivity. The next button, tab selection
 * and skip text all drive the pager, and reaching the last slide swaps the next controls for the
 * get-started button.
 */
package com.veltenix.healthInfo.ui.activities;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import health.net.ApiClient;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.veltenix.healthInfo.HomeActivity;
import com.veltenix.healthInfo.R;

import health.net.ApiRequest;
import health.net.ErrorCode;
import health.net.Request;
import health.net.RequestData;
import health.net.RequestType;
import health.net.ResponseListener;
import health.ui.components.GcmSubscribeListener;
import health.ui.components.InformationResponseListener;
import health.ui.components.InstanceIdListener;
import health.ui.components.IntroPagerAdapter;
import health.ui.components.IntroSlide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InformationActivity extends AppCompatActivity {

    public static String TAG = InformationActivity.class.getSimpleName();

    public ViewPager viewPager;
    public IntroPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public Button nextButton;
    public Button getStartedButton;
    public Animation buttonAnimation;
    public TextView skipText;
    /**
     * Index of the slide the next button last moved to; it is reread from the pager on every
     * click.
     */
    public int currentPage = 0;

    /**
     * Values sent by registerDevice; deviceId is set by readDeviceId early in onCreate, while
     * gcmId is not assigned in this class.
     */
    public String deviceId,gcmId;

    /**
     * Hides the next button, skip text and dots and shows the get-started button with its
     * animation; no code here shows them again, so swiping back from the last slide keeps this
     * state.
     */
    public void showGetStarted (){
        nextButton.setVisibility(View.INVISIBLE);
        getStartedButton.setVisibility(View.VISIBLE);
        skipText.setVisibility(View.INVISIBLE);
        tabLayout.setVisibility(View.INVISIBLE);

        getStartedButton.setAnimation(buttonAnimation);
    }

    //marking status as the user comes for first and remains the app for yet to come
    public void markIntroOpened (){
        SharedPreferences settings = getApplicationContext().getSharedPreferences("myPrefs",MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // The key is spelled the same as the one onCreate reads; renaming it in only one place
        // would bring the intro back on every launch. commit writes it synchronously before the
        // dialog opens.
        editor.putBoolean("isIntroOpnend",true);
        editor.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //displaying as the full screen app
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both window changes come before setContentView further down, which requestWindowFeature
        // requires.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        readDeviceId();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId  = getString(R.string.default_notification_channel_id);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);

        }

        // Log any data accompanying the launching intent.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                Object value = getIntent().getExtras().get(key);
                Log.d(TAG, "Key: " + key + " Value: " + value);
            }
        }


        // Both Firebase calls report back asynchronously to listeners that receive this activity.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new InstanceIdListener(this));
        FirebaseMessaging.getInstance().subscribeToTopic("health_care_topic").addOnCompleteListener(new GcmSubscribeListener(this));

        Request nepaliRequest = ApiClient.request(this, RequestType.NEPALIDATE);
        nepaliRequest.setListener(new InformationResponseListener(this));

        RequestData nepaliRequestData = new RequestData();
        nepaliRequestData.url = "https://api.healthstats.example/api/common/nepalidate";

        ApiRequest nepaliApiRequest = new ApiRequest(nepaliRequest, nepaliRequestData);
        nepaliApiRequest.execute(ApiRequest.HttpMethod.GET);

        // finish only closes the activity after onCreate returns, so the intro layout and
        // listeners below are still set up before the switch to HomeActivity.
        if (getApplicationContext().getSharedPreferences("myPrefs",MODE_PRIVATE)
                .getBoolean("isIntroOpnend",false)){
            //checking from preferences if the user has opened the intro then they don't need to view it again
            Intent homeIntent = new Intent(getApplicationContext(),HomeActivity.class);
            startActivity(homeIntent);
            finish();
        }

        setContentView(R.layout.activity_intro);
        getSupportActionBar().hide();

        //initializing the views
        nextButton = (Button) findViewById(R.id.btn_next);
        getStartedButton= (Button) findViewById(R.id.btn_get_started);
        tabLayout = (TabLayout) findViewById(R.id.tab_indicator);
        buttonAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.button_animation);
        skipText = (TextView) findViewById(R.id.tv_skip);

        //storing slides to the list
        final List<IntroSlide> slides = new ArrayList<>();

        // The order added here is the pager order, and slides.size() (3) decides where the
        // get-started button appears.
        slides.add(new IntroSlide(getResources().getString(R.string.symptom_one_tittle),getResources().getString(R.string.symptom_one),R.drawable.fever));
        slides.add(new IntroSlide(getResources().getString(R.string.symptom_two_tittle),getResources().getString(R.string.symptom_two),R.drawable.breath));
        slides.add(new IntroSlide(getResources().getString(R.string.symptom_three_tittle),getResources().getString(R.string.symptom_three),R.drawable.cough));

        //initializing page adapter to setup view pager page and adapter is used on view pager

        viewPager = (ViewPager) findViewById(R.id.screen_viewpager);
        pagerAdapter = new IntroPagerAdapter(this,slides);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);



        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                currentPage = viewPager.getCurrentItem();
                // Example with 3 slides: on slide 1 the click moves to 2, which equals size - 1,
                // so get-started is shown. On slide 2 currentPage becomes 3, which ViewPager
                // clamps to the last slide.
                if (currentPage < slides.size()) {
                    currentPage++;
                    viewPager.setCurrentItem(currentPage);
                }
                if (currentPage == slides.size() - 1) {
                    //when we are at final intro slide
                    showGetStarted();
                }
            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Swipes, dot taps and the skip text reach the last slide through this callback,
                // so they also show the get-started button.
                if (tab.getPosition() == slides.size() - 1) {
                    //when we are at final intro slide
                    showGetStarted();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        //get started button onclick
        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is saved as soon as get-started is pressed, before the user picks
                // either dialog button.
                markIntroOpened();
                showStaySafeDialog();

            }
        });

        //skip button onclick
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index slides.size() (3) is clamped by ViewPager to the last slide, index 2,
                // which fires the tab callback above.
                viewPager.setCurrentItem(slides.size());
            }
        });


    }

    /**
     * POSTs deviceid, devicetype ("android") and gcmId as params to the register endpoint; the
     * reply is not acted on, and any exception thrown while building or starting the request is
     * only printed.
     */
    public void registerDevice(){
        Map<String,String> params = new HashMap<>();

        try {
            params.put("deviceid",deviceId);
            params.put("devicetype","android");
            params.put("gcmId",gcmId);

            Request gcmRegisterRequest = ApiClient.request(this, RequestType.GCM_REGISTER);
            gcmRegisterRequest.setListener(new ResponseListener() {
                @Override
                public void onSuccess(int requestId, Object response) {

                }

                @Override
                public void onError(int requestId, ErrorCode error, String errorMessage, String extra) {

                    String failureMessage = "response failed::::"+error.toString();

                }

                @Override
                public void onFinish(int requestId) {

                }
            });
            RequestData registerRequestData = new RequestData();

            registerRequestData.url = "https://api.healthstats.example/api/common/gcmregister";
            registerRequestData.params = params;

            String postMessage = "datapost:::"+params.toString();

            ApiRequest gcmApiRequest = new ApiRequest(gcmRegisterRequest,registerRequestData);
            gcmApiRequest.execute(ApiRequest.HttpMethod.POST);

        }catch (Exception e){
            e.printStackTrace();
        }

    }


    public String readDeviceId() {
        // ANDROID_ID is read from the secure settings provider; the value is both stored in
        // deviceId and returned.
        deviceId = Settings.Secure.getString(this.getContentResolver(),Settings.Secure.ANDROID_ID);
        return deviceId;
    }


    public void showStaySafeDialog(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means the dialog can only be closed through one of its two buttons.
        builder.setMessage(R.string.dialog_message).setCancelable(false)
                .setPositiveButton(R.string.dialog_positive_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       Intent stayIntent = new Intent(getApplicationContext(),StaySafeActivity.class);
                       startActivity(stayIntent);
                       dialogInterface.dismiss();
                       // The positive choice finishes this activity, so back from StaySafeActivity
                       // doesn't return to the intro.
                       finish();
                    }
                });
        builder.setNegativeButton(R.string.dialog_negative_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The negative choice does not call finish, so this activity stays in the back
                // stack under HomeActivity.
                Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
                startActivity(homeIntent);
                dialogInterface.dismiss();
            }
        });

        AlertDialog alert= builder.create();
        alert.setTitle(getResources().getString(R.string.dialog_title));
        alert.show();
    }
}
