/*
 * Shows Audience Network banner and interstitial ads and sends navigation through the
 * interstitial. loadfacebookinstIntent preloads one interstitial per instance.
 * showfacebookinstIntent stores the target intent and, when that ad is loaded, shows a progress
 * dialog and then the ad 2000 ms later. The dismiss callback closes that dialog, starts the stored
 * intent and preloads the next ad, so it relies on dialog and intent having been set by a show
 * call first. Without a loaded ad, show starts the intent at once.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log
import android.widget.FrameLayout

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class FaceBookAds(private var mContext: Context) {
    private var isRemoveAds = false
    /**
     * Delay in milliseconds between opening the progress dialog and showing the interstitial: 2000
     * ms, so 2 seconds.
     */
    private val TIME_OUT: Long = 2000
    private var adView: AdView? = null
    /**
     * Assigned only in showfacebookinstIntent's loaded-ad branch and read in
     * onInterstitialDismissed.
     */
    lateinit var dialog: ProgressDialog
    private lateinit var intent: Intent
    /**
     * Each screen's own interstitial, shown only by the instance whose dialog and intent its
     * dismiss callback uses, and let go with that screen.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Each call builds a fresh AdView and adds it, so two calls on one container leave two banners
     * in it.
     */
    fun loadfacebookbanner(adContainer: FrameLayout) {
        //Fb Banner Ad
        if(!isRemoveAds){
            adView = AdView(
                mContext,
                mContext.getString(R.string.facebookbanner),
                AdSize.BANNER_HEIGHT_50
            )
            adContainer.addView(adView)
            adView!!.loadAd()
        }
    }

    fun loadfacebookinstIntent() {
        if(!isRemoveAds){
            // Only an ad that has finished loading is kept; one still in flight reports isAdLoaded
            // false, so it is replaced by a new request.
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                Log.i("FB Interstitial Ad", "FB Interstitial Ad already loaded")
                return
            }
            Log.i("New FB Interstitial Ad", "New FB Interstitial Ad Loading")
            interstitialAd = InterstitialAd(mContext, mContext.getString(R.string.facebookinstertial))
            val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                }

                override fun onAdClicked(ad: Ad) {
                }

                override fun onLoggingImpression(ad: Ad) {
                }

                // Dismissal finishes the navigation that showfacebookinstIntent deferred, then
                // loads a replacement. The replacement is needed because a shown interstitial is
                // not loaded again.
                override fun onInterstitialDismissed(ad: Ad) {
                    dialog.dismiss()
                    mContext.startActivity(intent)
                    loadfacebookinstIntent()
                }

                override fun onError(ad: Ad?, adError: AdError) {
                    // Clearing it makes the next show navigate directly and the next load build a
                    // new ad.
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: Ad) {
                    Log.i("FB Interstitial Loaded ", "FB Interstitial Loaded")
                }
            }
            interstitialAd!!.loadAd(
                interstitialAd!!.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build()
            )
        }
    }

    fun showfacebookinstIntent(i: Intent) {
        // Stored before branching so the dismiss callback can start the same intent later.
        intent = i
        if(isRemoveAds){
            mContext.startActivity(intent)
        }else{
            if (interstitialAd != null && interstitialAd!!.isAdLoaded) {
                dialog =
                    ProgressDialog.show(mContext, "", "Loading Ad. Please wait...", true)
                Handler().postDelayed({ interstitialAd!!.show() }, TIME_OUT)
            } else {
                mContext.startActivity(intent)
            }
        }
    }
}
