package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds;
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil;

/**
 * Shows a loading animation and then a start button. Tapping start opens MainActivity, possibly
 * behind an interstitial ad.
 */
public class FilesReadyActivity extends AppCompatActivity {
    Intent mainIntent;
    TextView loadingText, startText;
    Context context;
    GlobalAds globalAds;
    FaceBookAds faceBookAds;
    /**
     * Priority 0 opens MainActivity directly, 1 uses Facebook, and 2 uses AdMob. It is replaced by
     * the stored value in onCreate.
     */
    Long instPriority = 2L;

    SharedPreferencesUtil preferencesUtil = null;
    SharedPreferences billingPrefs;
    SharedPreferences.Editor billingEditor;

    boolean animationDone = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //To make activity full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Avoids a crash when the theme provides no action bar.
        try{
            getSupportActionBar().hide();
        } catch (Exception e) {
            //ignore
        }
        setContentView(R.layout.activity_files_ready);
        context = this;
        //inilize Admob
        globalAds = new GlobalAds(context);
        //inilize FaceBookAds
        faceBookAds = new FaceBookAds(context);

        preferencesUtil = new SharedPreferencesUtil(this);

        //to decide which ad will show 0 = none, 1 = fB, 2 = admob
        instPriority = preferencesUtil.getInstPriority();

        //initialize billing preferences (Remove ads)
        billingEditor = getSharedPreferences("billingPref", Context.MODE_PRIVATE).edit();
        billingPrefs = getSharedPreferences("billingPref", Context.MODE_PRIVATE);
        // Buyers get no interstitial preloaded. The start button still checks instPriority,
        // though, so the show calls run without a preload.
        if (this.billingPrefs.getBoolean("purchased", false)) {
            Log.i("App Purchased", "Already Purchased");
        } else {
            //initialize  adMob interstitial ad
            if (this.instPriority == 2L) {
                globalAds.initInterstitialIntent();
            }
            //initialize  FB interstitial ad
            if(this.instPriority == 1L) {
                faceBookAds.loadfacebookinstIntent();
            }

        }

        //A view to show lottie animation and effect
        LottieAnimationView animationView = findViewById(R.id.animation_view);
        //A textView to inform the user of loading
        loadingText = findViewById(R.id.tvloading);
        //A text view to inform its done and to tell user to start
        startText = findViewById(R.id.tvstart);

        //Action for when user clicks start text view.
        startText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mainIntent = new Intent(FilesReadyActivity.this, MainActivity.class);
                // The ad helpers receive the intent, presumably to start it after the ad; only
                // priority 0 starts it directly. Any other value does nothing when tapped.
                if (instPriority == 1){
                    faceBookAds.showfacebookinstIntent(mainIntent);
                }
                if (instPriority == 2){
                    globalAds.showInterstitialIntent(mainIntent);
                }
                if (instPriority == 0){
                    startActivity(mainIntent);
                }
            }
        });
        //Action for when lottie animation starts or ends
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //When animation ends check if the setup is done using a boolean variable
                if(!animationDone){
                    //If not done, show complete lottie animation
                    animationView.setAnimation(R.raw.complete);
                    animationView.playAnimation();
                    loadingText.setVisibility(View.GONE);
                    startText.setVisibility(View.VISIBLE);
                    //Make sure this code which is meant for when the setup is done is not executed again.
                    animationDone = true;
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        //Update listener that does nothing
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        // Specified to play the lottie animation
        animationView.playAnimation();


    }
}
