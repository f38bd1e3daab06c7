/*
 * Asks the speech recogniser for a spoken destination, shows the first result, and passes it to
 * NavigationActivity.navigate. That method opens the Maps app or a web fallback.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * Asks the system speech recogniser for a destination and navigates to what was heard, as
 * NavigationActivity does.
 */
public class VoiceNavigationActivity extends AppCompatActivity {
    /**
     * This request code ties the recogniser's reply in onActivityResult to this request.
     */
    static final int SPEECH_REQUEST = 10;
    TextView spokenText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorvoice));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_voice_navigation);
        spokenText = findViewById(R.id.tvspoken);
    }

    public void speak(View view) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Say your destination");
        try {
            // A device with no recogniser throws ActivityNotFoundException here, and this becomes
            // a toast instead of a crash.
            startActivityForResult(intent, SPEECH_REQUEST);
        } catch (ActivityNotFoundException e) {
            Utill.showToast(this, "Speech recognition is not available on this device");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are left to super, which is called above.
        if (requestCode != SPEECH_REQUEST) {
            return;
        }
        // Results are read only on RESULT_OK with data, so a cancel and a missing list both reach
        // the toast below.
        ArrayList<String> results = resultCode == RESULT_OK && data != null
                ? data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS) : null;
        if (results == null || results.isEmpty()) {
            Utill.showToast(this, "No destination heard, please try again");
            return;
        }
        spokenText.setText(results.get(0));
        // If the first result is an empty string, navigate shows its own empty-destination toast
        // instead of opening Maps.
        NavigationActivity.navigate(this, results.get(0));
    }

    public void ivback(View view) {
        finish();
    }
}
