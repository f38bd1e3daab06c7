package com.ellaren.live.streetview.gps.maps.travelnavigation.apps;

/**
 * Told of a tap on a country row, with the country's name and its flag's file name.
 */
public interface CountryRowClickInterface {
    void CountryClickListener(String countryName, String flag);
}
