package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opens Street View at the user's mLat/mLng in the Maps app, or a web map of that point when Maps
 * is missing, then closes.
 */
public class LiveStreetViewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String point = getIntent().getDoubleExtra("mLat", 0.0) + "," + getIntent().getDoubleExtra("mLng", 0.0);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("google.streetview:cbll=" + point));
        intent.setPackage("com.google.android.apps.maps");
        try {
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps/search/" + point)));
        }
        finish();
    }
}
