/*
 * Reads and writes four Long settings in the private "myPrefs" file: banner priority, interstitial
 * count, interstitial priority and native priority. Each getter returns 2 when its key has never
 * been written. Each setter writes through one shared editor and commits synchronously, so the
 * value is on disk when the call returns.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtil(context: Context?) {
    var myPreferences: String = "myPrefs"
    /**
     * A null context throws here through the !! operator.
     */
    var sharedPreferences: SharedPreferences = context!!.getSharedPreferences(myPreferences, Context.MODE_PRIVATE)
    var editor: SharedPreferences.Editor = sharedPreferences.edit()



    fun getBannerPriority():Long{
        return sharedPreferences.getLong("Banner Priority", 2)
    }

    fun setBannerPriority(prioritybanner: Long){
        editor.putLong("Banner Priority", prioritybanner)
        // commit returns whether the write succeeded, but that result is ignored here.
        editor.commit()
    }

    fun getInstCount():Long{
        return sharedPreferences.getLong("Inst Count", 2)
    }

    fun setInstCount(instcount: Long){
        editor.putLong("Inst Count", instcount)
        editor.commit()
    }

    fun getInstPriority():Long{
        return sharedPreferences.getLong("Inst Priority", 2)
    }

    fun setInstPriority(priorityinst: Long){
        editor.putLong("Inst Priority", priorityinst)
        editor.commit()
    }

    fun getNativePriority():Long{
        return sharedPreferences.getLong("Native Priority", 2)
    }

    fun setNativePriority(priorityinst: Long){
        editor.putLong("Native Priority", priorityinst)
        editor.commit()
    }

}
