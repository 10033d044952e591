/*
 * Ties AMap location updates and nearby place search to a fragment's lifecycle through one shared
 * static instance. onResume starts locating and onPause stops it, and each fix stores the
 * coordinates and posts them to locationLive. searchPois asks for one page of 20 places around the
 * last stored coordinates and posts the finished list to poiLive asynchronously. refresh moves to
 * the next page, while reset and onCreate go back to page 0. start runs a search only while the
 * started flag is clear, and stopLocating clears that flag again.
 */
package com.norsaza.mydays.data;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.kunminx.common.bridge.base.UnPeekLiveData;

import java.util.ArrayList;
import java.util.List;

public class LifeCyclerLocationManager implements DefaultLifecycleObserver {
    /**
     * Public and not final, so getInstance returns whatever this field holds at the time of the
     * call.
     */
    public static LifeCyclerLocationManager instance = new LifeCyclerLocationManager();
    public boolean started = false;
    /**
     * Page index passed to setPageNum. Each refresh adds one, and reset or onCreate sets it back
     * to 0.
     */
    public int refreshCount = 0;
    /**
     * Both start at 0.0 and are overwritten by each location fix, so a search made before any fix
     * is centred on 0.0, 0.0.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    public final UnPeekLiveData<LocationPoint> locationLive = new UnPeekLiveData<>();
    /**
     * Each completed search posts one whole list here, so a later page replaces an earlier one
     * instead of adding to it.
     */
    public final UnPeekLiveData<List<PoiEntry>> poiLive = new UnPeekLiveData<>();

    /**
     * Stays null until startLocating runs; each call to startLocating creates a new client and
     * replaces this reference.
     */
    public AMapLocationClient locationClient = null;

    public static LifeCyclerLocationManager getInstance() {
        return instance;
    }

    public int getCount() {
        return refreshCount;
    }

    /**
     * A second call does nothing until stopLocating clears started, so a resumed page searches
     * again only after a pause.
     */
    public void start(Context context) {
        if (!started) {
            searchPois(context);
            started = true;
        }
    }

    /**
     * From KitKat on, location counts as enabled unless LOCATION_MODE is off, and a missing
     * setting counts as disabled. On older versions it is enabled when the string of allowed
     * providers is non-empty.
     */
    public boolean isLocationEnabled(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int locationMode;
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }

            return locationMode != Settings.Secure.LOCATION_MODE_OFF;

        } else {
            String locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Starting from 0, two calls ask for page 1 and then page 2.
     */
    public void refresh(Context context) {
        refreshCount++;
        searchPois(context);
    }

    public void reset(Context context) {
        refreshCount = 0;
        searchPois(context);
    }

    public final void searchPois(Context context) {
        PoiSearch.Query pos = new PoiSearch.Query("", "", "");
        pos.setPageNum(refreshCount);//页数
        pos.setPageSize(20);//每页大小
        // The application context is used, so the search holds no reference to the calling
        // activity.
        PoiSearch search = new PoiSearch(context.getApplicationContext(), pos);
        final int page = refreshCount;
        // The bound is a circle with a radius of 10000 around the coordinates stored at call time;
        // a fix that arrives later does not move a search already sent.
        search.setBound(new PoiSearch.SearchBound(
                new LatLonPoint(latitude, longitude),
                10000
        ));
        search.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int code) {
                String firstTitle;
                // A failed search (an error code, no result) is a page with no places.
                ArrayList<PoiItem> pois = code == PoiSearch.CODE_SUCCESS && poiResult != null
                        ? poiResult.getPois() : new ArrayList<>();
                List<PoiEntry> list = new ArrayList<>();
                // Each place becomes an entry named by its title, with its snippet as the address.
                for (PoiItem item : pois) {
                    String title = item.getTitle();
                    String sub = item.getSnippet();
                    list.add(new PoiEntry(title, sub));
                }
                // The page is the one this search asked for, even if a refresh moved the count
                // since. Only page 0 gets the "don't show location" entry at index 0 and, when a
                // place was found, the first result's area name at index 1.
                if (page == 0) {
                    list.add(0, new PoiEntry("不显示位置", ""));
                    if (!pois.isEmpty()) {
                        firstTitle = pois.get(0).getCityName();
                        list.add(1, new PoiEntry(firstTitle, ""));
                    }
                }
                poiLive.setValue(list);
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        // Returns at once; the list reaches poiLive only through the listener above.
        search.searchPOIAsyn();
    }

    /**
     * Asks for high-accuracy fixes every 2000 ms with address data. Each fix updates latitude and
     * longitude before it is posted, so the next search is centred on it.
     */
    public final void startLocating(Context context) {
        //初始化定位
        locationClient = new AMapLocationClient(context.getApplicationContext());
        //设置定位回调监听
        locationClient.setLocationListener(location -> {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            locationLive.setValue(new LocationPoint(location.getLatitude(), location.getLongitude()));
        });
        //初始化AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setInterval(2000L);
        option.setNeedAddress(true);

        locationClient.setLocationOption(option);
        //启动定位
        locationClient.startLocation();
    }

    /**
     * Needs startLocating to have run first, because it uses locationClient directly. It stops
     * updates, detaches the listener, then destroys the client, and it clears started so the next
     * start searches again.
     */
    public final void stopLocating(Context context) {
        started = false;
        //停止定位
        locationClient.stopLocation();
        //设置定位回调监听
        locationClient.setLocationListener(null);
        //销毁定位
        locationClient.onDestroy();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // A newly opened page starts from the first result page.
        refreshCount = 0;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // The owner must be a Fragment that is attached to an activity, because the cast and
        // getActivity are used without checks.
        startLocating(((Fragment) owner).getActivity().getApplicationContext());
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        stopLocating(((Fragment) owner).getActivity().getApplicationContext());
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {

    }

    /**
     * The coordinate pair posted to locationLive for each fix.
     */
    public static class LocationPoint {
        public double latitude = 0.0;
        public double longitude = 0.0;

        public LocationPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }

    /**
     * One row of the place list. The two rows added for page 0 carry an empty address, while found
     * places carry their snippet.
     */
    public static class PoiEntry {
        public String name;
        public String address;

        public PoiEntry() {
        }

        public PoiEntry(String name, String address) {
            this.name = name;
            this.address = address;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

    }

}
