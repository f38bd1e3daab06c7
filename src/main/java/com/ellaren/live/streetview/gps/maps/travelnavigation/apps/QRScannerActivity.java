/*
 * Launches a QR-only camera scan through the ZXing IntentIntegrator and shows the decoded text in
 * the result view when the scan returns.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

/**
 * Scans a QR code with the camera and shows its text.
 */
public class QRScannerActivity extends AppCompatActivity {
    TextView resultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorqrcode));
        try { getSupportActionBar().hide(); } catch (Exception e) { }
        setContentView(R.layout.activity_qr_scanner);
        resultText = findViewById(R.id.tvresult);
    }

    public void scan(View view) {
        // Beeping is off and only QR codes are accepted. The result comes back through
        // onActivityResult.
        new IntentIntegrator(this).setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
                .setPrompt("Place a QR code inside the frame").setBeepEnabled(false).initiateScan();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult gives null for results that did not come from this scan, and those
        // go on to super. A non-null result with null contents means the user backed out.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        if (result == null) {
            super.onActivityResult(requestCode, resultCode, data);
        } else if (result.getContents() == null) {
            Utill.showToast(this, "Scan cancelled");
        } else {
            // The scanned text is shown as it arrived.
            resultText.setText(result.getContents());
        }
    }

    public void ivback(View view) {
        finish();
    }
}
