// Stand-in for com.amap.api.services.core.PoiItem (AMap search SDK, not served): one place.
package com.amap.api.services.core;

/**
 * Unlike AMap's PoiItem, gives no getter for the id or point.
 */
public class PoiItem {

    private final String poiId;
    private final LatLonPoint point;
    private final String title;
    private final String snippet;
    private String cityName;

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
