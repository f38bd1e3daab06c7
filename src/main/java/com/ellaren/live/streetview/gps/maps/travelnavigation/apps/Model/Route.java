/*
 * Plain holder for one saved route, with a getter and setter for each field and no checks.
 */
package com.ellaren.live.streetview.gps.maps.travelnavigation.apps.Model;

/**
 * A saved route, one row of the Places table.
 */
public class Route {
    /**
     * All twelve fields are strings, including coordinates, distance and time, so a reader must
     * parse them. Each field is null until its setter is called.
     */
    private String id, name, address, srclat, srclng, deslat, deslng, polygonOptions, distance, time, originName, destName;

    /**
     * The accessors store and return values unchanged, so an id or coordinate is only as valid as
     * what the caller set.
     */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getSrclat() { return srclat; }
    public void setSrclat(String srclat) { this.srclat = srclat; }
    public String getSrclng() { return srclng; }
    public void setSrclng(String srclng) { this.srclng = srclng; }
    public String getDeslat() { return deslat; }
    public void setDeslat(String deslat) { this.deslat = deslat; }
    public String getDeslng() { return deslng; }
    public void setDeslng(String deslng) { this.deslng = deslng; }
    /**
     * polygonOptions is kept as text like the other fields, and nothing here converts it to map
     * shapes.
     */
    public String getPolygonOptions() { return polygonOptions; }
    public void setPolygonOptions(String polygonOptions) { this.polygonOptions = polygonOptions; }
    public String getDistance() { return distance; }
    public void setDistance(String distance) { this.distance = distance; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public String getOriginName() { return originName; }
    public void setOriginName(String originName) { this.originName = originName; }
    public String getDestName() { return destName; }
    public void setDestName(String destName) { this.destName = destName; }
}
