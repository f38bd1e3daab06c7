/*
 * Shows a grid of place categories and, when one is tapped, searches for that category near the
 * device in the maps app, falling back to a web search. onCreate inflates the view binding and
 * reads the "purchased" flag and a banner priority to decide which banner helper, if any, fills
 * adViewContainer. It then wires one click listener per category. Every listener builds a
 * "geo:0,0?q=" URI from a fixed query string and passes both the URI and the raw string to
 * categorysearch, which handles the launch and the fallback.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.databinding.ActivityNearByPlacesBinding
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.FaceBookAds
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.GlobalAds
import com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils.SharedPreferencesUtil

/**
 * Activity whose fields are all set in onCreate; after that, the listeners read only the query
 * strings they close over.
 */
class NearByPlaces : AppCompatActivity() {


    /**
     * View binding for the layout; lateinit, so it must be assigned in onCreate before any
     * listener or ad helper touches it.
     */
    lateinit var binding: ActivityNearByPlacesBinding
    /**
     * Created only when billing is unpaid and bannerPriority is 2; otherwise it stays
     * uninitialised, and reading it would throw UninitializedPropertyAccessException.
     */
    private lateinit var ads: GlobalAds
    /**
     * Same rule as ads, but created only when bannerPriority is 1.
     */
    private lateinit var fbads: FaceBookAds
    /**
     * Source of the banner priority; onCreate sets it and dereferences it with !! right away, so
     * it is non-null from then on.
     */
    var preferences: SharedPreferencesUtil? = null
    /**
     * Editor on the private "billingPref" preferences file, the same file billingPrefGet reads.
     */
    var billingPref: SharedPreferences.Editor? = null
    /**
     * Reader for the "billingPref" file; onCreate reads its "purchased" flag once.
     */
    var billingPrefGet: SharedPreferences? = null
    /**
     * Starts at 2, but onCreate replaces it with the stored value before use, so this default
     * never chooses a banner on its own.
     */
    var bannerPriority: Long? = 2


    private fun categorysearch(gmmIntentUri: Uri, category: String) {
        // gmmIntentUri arrives in "geo:0,0?q=<query>" form; coordinates 0,0 with a query ask the
        // maps app to search around the current position.
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            // Throws ActivityNotFoundException when the pinned package is missing or disabled; the
            // broad catch below also takes any other exception from this launch.
            startActivity(mapIntent)
        } catch (ex: Exception) {
            // Google Maps app unavailable: open the search in a browser instead
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps/search/$category")
                )
            )
        }
    }

    /**
     * Setup order matters. The binding is inflated before setContentView and before the ad helpers
     * receive binding.adViewContainer, and listeners are attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Colours the status bar before the layout is shown, using the colornearbyplaces resource.
        window.statusBarColor = ContextCompat.getColor(baseContext, R.color.colornearbyplaces)
        try {
            // With no action bar, !! throws NullPointerException, which the empty catch swallows
            // so the screen still opens.
            supportActionBar!!.hide()
        } catch (e: NullPointerException) {
        }
        binding = ActivityNearByPlacesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        billingPref = getSharedPreferences("billingPref", MODE_PRIVATE).edit()
        billingPrefGet = getSharedPreferences("billingPref", MODE_PRIVATE)
        // A missing key counts as not purchased, so ads load by default.
        val billingPaid = billingPrefGet!!.getBoolean("purchased", false)


        preferences = SharedPreferencesUtil(this)
        // Overwrites the field default; a null result or any value other than 1 or 2 leads to no
        // banner at all.
        bannerPriority = preferences!!.getBannerPriority()
        // Paid users skip both branches, and adViewContainer stays as the layout defines it.
        if (!billingPaid) {
            // Example: stored priority 2 with purchased false loads the GlobalAds banner here and
            // skips the next branch, since the two values exclude each other.
            if (bannerPriority != null && bannerPriority == 2L) {
                ads = GlobalAds(this)
                ads.loadBannerAds(binding.adViewContainer)
            }
            // Priority 1 selects the other helper; both checks compare against Long literals
            // because bannerPriority is a Long?.
            if (bannerPriority != null && bannerPriority == 1L) {
                fbads = FaceBookAds(this)
                fbads.loadfacebookbanner(binding.adViewContainer)
            }
        }
        binding.school.setOnClickListener {
            val value = "school"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.university.setOnClickListener {
            val value = "university"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.restaurants.setOnClickListener {
            val value = "restaurants"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        // The query text need not match the view id: binding.bar sends "bars", so the URI is
        // "geo:0,0?q=bars" and the fallback path ends in "/bars".
        binding.bar.setOnClickListener {
            val value = "bars"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.bakery.setOnClickListener {
            val value = "bakery"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.pizza.setOnClickListener {
            val value = "pizza"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        // The search sends exactly the string "caffe"; the maps app or web search decides what it
        // matches.
        binding.caffe.setOnClickListener {
            val value = "caffe"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.grocery.setOnClickListener {
            val value = "grocery"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.market.setOnClickListener {
            val value = "market"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.electronics.setOnClickListener {
            // Multi-word queries are concatenated with the space left as is, giving
            // "geo:0,0?q=electronic store"; Uri.parse keeps the text without encoding it.
            val value = "electronic store"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.hardware.setOnClickListener {
            val value = "hardware store"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.departmentstore.setOnClickListener {
            val value = "department store"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.flowershop.setOnClickListener {
            val value = "flower shop"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.shoeshop.setOnClickListener {
            val value = "shoe shop"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.carrent.setOnClickListener {
            val value = "car rent"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.plumber.setOnClickListener {
            val value = "plumber"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.atm.setOnClickListener {
            val value = "atm"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.carrepair.setOnClickListener {
            val value = "car repair"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.carwash.setOnClickListener {
            val value = "car wash"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.electrician.setOnClickListener {
            val value = "electrician"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.firestation.setOnClickListener {
            val value = "fire station"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.gasstation.setOnClickListener {
            val value = "gas station"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.locksmith.setOnClickListener {
            // The query is "lock smith", with a space, even though the view is locksmith; the
            // string, not the id, is what gets searched.
            val value = "lock smith"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.painter.setOnClickListener {
            val value = "painter"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        // View id accoutant maps to the query "accountant". Renaming the id means changing the
        // layout too, while the search text lives only here.
        binding.accoutant.setOnClickListener {
            val value = "accountant"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.airport.setOnClickListener {
            val value = "airport"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.bank.setOnClickListener {
            val value = "bank"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.govtoffice.setOnClickListener {
            // Shown through govtoffice but searched as "government office".
            val value = "government office"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.policestation.setOnClickListener {
            val value = "police station"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.railwaystation.setOnClickListener {
            val value = "railway station"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.embacy.setOnClickListener {
            // The embacy view sends "embassy".
            val value = "embassy"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.realstate.setOnClickListener {
            val value = "real estate"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.hospital.setOnClickListener {
            val value = "hospital"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.doctor.setOnClickListener {
            val value = "doctor"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.dentist.setOnClickListener {
            val value = "dentist"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.therapy.setOnClickListener {
            val value = "therapy"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.pharmacy.setOnClickListener {
            val value = "pharmacy"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.gym.setOnClickListener {
            val value = "gym"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.mosque.setOnClickListener {
            val value = "mosque"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.temple.setOnClickListener {
            val value = "temple"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.church.setOnClickListener {
            val value = "church"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.worshipplace.setOnClickListener {
            val value = "worship place"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.amusementpark.setOnClickListener {
            val value = "amusement park"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.aquarium.setOnClickListener {
            val value = "aquarium"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.artgallery.setOnClickListener {
            val value = "art gallery"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.beautyshop.setOnClickListener {
            val value = "beauty shop"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.bowlingalley.setOnClickListener {
            val value = "bowling alley"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.busstop.setOnClickListener {
            val value = "bus stop"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.camground.setOnClickListener {
            // camground sends the two-word query "camp ground".
            val value = "camp ground"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.casino.setOnClickListener {
            val value = "casino"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.cementery.setOnClickListener {
            // cementery sends "cemetery".
            val value = "cemetery"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.cityhall.setOnClickListener {
            val value = "city hall"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.citypark.setOnClickListener {
            val value = "city park"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.furniturestore.setOnClickListener {
            val value = "furniture store"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.hotel.setOnClickListener {
            val value = "hotel"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.laundry.setOnClickListener {
            val value = "laundry"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.movietheater.setOnClickListener {
            val value = "movie theater"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.museum.setOnClickListener {
            val value = "museum"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }

        binding.parking.setOnClickListener {
            val value = "parking"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.tango.setOnClickListener {
            // Sends "tango" unchanged, giving "geo:0,0?q=tango".
            val value = "tango"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.zoo.setOnClickListener {
            val value = "zoo"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.insuranceagency.setOnClickListener {
            val value = "insurance agency"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        binding.documentstorage.setOnClickListener {
            // Last category. Every listener above passes categorysearch the same string it put in
            // the URI, so the app search and the web fallback use identical text.
            val value = "document storage"
            val gmmIntentUri = Uri.parse("geo:0,0?q=$value")
            categorysearch(gmmIntentUri, value)
        }
        // Finishes the activity, returning to the previous screen in the back stack; nothing is
        // saved on exit.
        binding.ivback.setOnClickListener { finish() }
    }
}
