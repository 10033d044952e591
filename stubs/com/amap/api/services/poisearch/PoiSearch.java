// Stand-in for com.amap.api.services.poisearch.PoiSearch (AMap search SDK, not served): places
// near the bound's centre come from Android's Geocoder (the addresses it knows around that point),
// paged by the query. When it knows none, the search reports an empty page, as the SDK does.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public static final int CODE_SUCCESS = 1000;

    private static Geocoder geocoder;

    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike AMap's PoiSearch, which searches AMap's place service by keyword, category and city,
     * this stub ignores those and the bound's radius, reverse-geocodes only the bound's centre,
     * and reports CODE_SUCCESS even with an empty page after a failure or a missing bound.
     */
    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            try {
                LatLonPoint c = bound.center;
                int from = query.pageNum * query.pageSize;
                List<Address> found = getGeocoder(context).getFromLocation(c.getLatitude(), c.getLongitude(), from + query.pageSize);
                for (int i = from; found != null && i < found.size(); i++) {
                    Address a = found.get(i);
                    String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
                    PoiItem item = new PoiItem(String.valueOf(i), new LatLonPoint(a.getLatitude(), a.getLongitude()),
                            a.getFeatureName() != null ? a.getFeatureName() : line, line);
                    item.setCityName(a.getLocality());
                    pois.add(item);
                }
            } catch (Exception e) {
                Log.w("PoiSearch", "no places", e);
            }
            if (listener != null) {
                main.post(() -> listener.onPoiSearched(new PoiResult(query, pois), CODE_SUCCESS));
            }
        }).start();
    }

    /** The one Geocoder every search asks (a test can hand it the places it knows). */
    public static synchronized Geocoder getGeocoder(Context context) {
        if (geocoder == null) {
            geocoder = new Geocoder(context.getApplicationContext());
        }
        return geocoder;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
