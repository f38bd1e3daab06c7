/*
 * Builds a maps search link for the point in the LatitudeG and LongitudeG extras. It sends a text
 * message holding that link and the app's store link to whichever app handles ACTION_SEND, then
 * finishes.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shares the maps link of the point in the LatitudeG and LongitudeG extras as text, then closes.
 */
public class ShareLocationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        double latitude = getIntent().getDoubleExtra("LatitudeG", 0.0);
        double longitude = getIntent().getDoubleExtra("LongitudeG", 0.0);
        // Missing extras default to 0.0. The two doubles are joined with a comma, so 12.5 and
        // -3.25 give the query 12.5,-3.25.
        String sLocationUrl = "https://www.google.com/maps/search/?api=1&query=" + latitude + "," + longitude;
        Intent sharingLocation = new Intent(Intent.ACTION_SEND);
        sharingLocation.putExtra(Intent.EXTRA_SUBJECT, "Live Satellite View GPS Map");
        sharingLocation.putExtra(Intent.EXTRA_TEXT, "Hi..\n Here is my current location:\n" + sLocationUrl + "\n I am sharing this location using " + "\" " +
                getString(R.string.app_name) + "\".\n You can download this application from link below.\n https://play.google.com/store/apps/details?id=" + getPackageName());
        sharingLocation.setType("text/plain");
        startActivity(sharingLocation);
        // Finishing right after starting the share leaves no screen of its own behind.
        finish();
    }
}
