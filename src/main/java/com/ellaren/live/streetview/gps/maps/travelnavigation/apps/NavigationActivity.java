/*
 * Starts turn-by-turn navigation to the text typed in the destination box. navigate is static, so
 * VoiceNavigationActivity reuses it with recognised speech.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

/**
 * Turn-by-turn navigation in the Maps app to a typed destination, with a web map as fallback.
 */
public class NavigationActivity extends AppCompatActivity {
    EditText destinationText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colornavigation));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_navigation);
        destinationText = findViewById(R.id.etdestination);
    }

    public void startNavigation(View view) {
        // Trimming first makes a field that holds only spaces count as empty.
        navigate(this, destinationText.getText().toString().trim());
    }

    public void ivback(View view) {
        finish();
    }

    static void navigate(Activity activity, String destination) {
        if (destination.isEmpty()) {
            Utill.showToast(activity, "Please enter a destination");
            return;
        }
        // Uri.encode escapes spaces and other reserved characters, so "Main St 5" becomes
        // "Main%20St%205" in the query.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + Uri.encode(destination)));
        intent.setPackage("com.google.android.apps.maps");
        // The package pins the intent to the Maps app. When that app can't be started,
        // startActivity throws and the same destination opens as a web directions address.
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + Uri.encode(destination))));
        }
    }
}
