/*
 * Serves AdMob banner, native and interstitial ads. The interstitial lives in the companion
 * object, so every GlobalAds instance shares one ad slot: any screen may load it and any screen
 * may show it. showInterstitialIntent opens a progress dialog, waits 2000 ms, shows the ad, closes
 * the dialog and attaches a callback that navigates and reloads. When no ad is held, the intent
 * starts immediately. getAdSize and showInterstitialIntent cast mContext to Activity, so those
 * paths need an Activity context.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.R
import com.google.android.ads.nativetemplates.NativeTemplateStyle
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import android.graphics.drawable.ColorDrawable

class GlobalAds(context: Context) {
    private var mContext: Context = context
    private val TIME_OUT: Long = 2000
    /**
     * Created once with the instance and attached by loadBannerAds, so each instance serves one
     * banner container.
     */
    private var adView = AdView(mContext)
    lateinit var dialog: ProgressDialog
    /**
     * Reassigned on each interstitial load; the banner and native paths build their own requests.
     */
    private var adRequest = AdRequest.Builder().build()
    private var isRemoveAds = false

    /**
     * The width comes from the container, or from the screen width when the container has not been
     * laid out yet and reports 0. Pixels are converted to dp. For example, 1080 px at density 2.75
     * gives 392.7, which truncates to 392 dp.
     */
    private fun getAdSize(adContainer: FrameLayout): AdSize {
        val display = (mContext as Activity).windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = adContainer.width.toFloat()
        if (adWidthPixels == 0f) adWidthPixels = outMetrics.widthPixels.toFloat()
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(mContext, adWidth)
    }

    fun loadBannerAds(adContainer: FrameLayout){
        if(!isRemoveAds){
            adView.adUnitId = mContext.getString(R.string.banner_ad_unit_id)
            adContainer.addView(adView)
            val request = AdRequest.Builder().build()
            // The size is set before loadAd because AdMob needs the ad size fixed before a load.
            adView.setAdSize(getAdSize(adContainer))
            adView.loadAd(request)
        }
    }

    companion object{
        /**
         * Null means no interstitial is ready. It is set on a successful load and cleared after
         * the ad is dismissed or fails to show.
         */
        var mInterstitialAdIntent: InterstitialAd? = null
    }

    fun loadnativead(templateView: TemplateView){
        // The template is made visible only when a native ad arrives. No failure listener is
        // attached, so on failure it keeps whatever visibility the layout gave it.
        val adLoader = AdLoader.Builder(mContext, mContext.getString(R.string.native_ad_unit_id))
            .forNativeAd { unifiedNativeAd ->
                templateView.visibility = View.VISIBLE
                val styles: NativeTemplateStyle = NativeTemplateStyle.Builder().withMainBackgroundColor(
                    ColorDrawable(
                        0xFFFFFFFF.toInt()
                    )
                ).build()
                templateView.setStyles(styles)
                templateView.setNativeAd(unifiedNativeAd)
                }
            .build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    fun initInterstitialIntent(){
        if(!isRemoveAds){
            // Only an already loaded ad is tracked, not a request in flight. Two calls before the
            // first load completes start two loads, and the last to finish is the one kept.
            if (mInterstitialAdIntent == null) {
                adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    mContext,
                    mContext.getString(R.string.interstitial_ad_unit_id),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            mInterstitialAdIntent = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAdIntent = interstitialAd
                        }
                    })
            }else{
                Log.i("Interstitial Ad", "Interstitial Ad already loaded")
            }
        }else{
            // Dropping the held ad makes showInterstitialIntent take its direct-navigation branch.
            mInterstitialAdIntent = null
        }

    }

    fun showInterstitialIntent(intent: Intent?){
        if(!isRemoveAds && mInterstitialAdIntent != null){
            try {
                // If showing the dialog throws, dialog may stay uninitialized. The catch around
                // dismiss later also absorbs that case.
                dialog = ProgressDialog.show(mContext, "", "Loading Ad. Please wait...", true)
            } catch (e: Exception) {
            }
            Handler().postDelayed({
                // Checked again because another instance may have used and cleared the shared ad
                // during the 2-second wait.
                if (mInterstitialAdIntent != null) {
                    mInterstitialAdIntent!!.show(mContext as Activity)
                }
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                }
                if (mInterstitialAdIntent != null) {
                    // The callback is attached after show(); navigation happens when the ad is
                    // dismissed or fails to show, and either way the used ad is replaced.
                    mInterstitialAdIntent!!.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            super.onAdDismissedFullScreenContent()
                            mContext.startActivity(intent)
                            mInterstitialAdIntent = null
                            initInterstitialIntent()
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            super.onAdFailedToShowFullScreenContent(adError)
                            mContext.startActivity(intent)
                            mInterstitialAdIntent = null
                            initInterstitialIntent()
                        }
                    }
                }
            },TIME_OUT)
        }else{
            mContext.startActivity(intent)
        }
    }

}
