/*
 * Location helpers. getLastKnownLocation returns the network provider's cached fix, or null when
 * coarse-location permission is missing or that provider is disabled. getAddress reverse-geocodes
 * coordinates using AppContext and the default locale, and getCityName reduces that address to its
 * locality.
 */
package com.eltarex.youle.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位工具类
 */

public class LocationUtil {
    static LocationCallback locationCallback;

    /**
     * 获取定位
     */
    private static LocationListener defaultLocationListener = new DefaultLocationListener();

    /**
     * 获取最后的位置
     *
     * @return Location
     */
    public static Location getLastKnownLocation(Context context) {
        Location location = null;
        LocationManager locationManager = getLocationManager(context);

        //权限检查
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Only coarse location is checked, and nothing requests it here, so without an earlier
            // grant the method returns null.
            return null;
        }
        //位置服务未开启
        if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return null;
        }

        // Returns the cached fix without asking for a new one, so the result can still be null if
        // the provider has none.
        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

        return location;
    }

    public static String getCityName(double lat, double lon) {
        Address address = getAddress(lat, lon);
        if (address == null) {
            // Returns "unknown" when there is no address at all. getLocality can itself return
            // null for an address without a city, so callers may also get null.
            return "unknown";
        } else {
            return address.getLocality();
        }
    }

    /**
     * 根据经纬度获取地理位置
     */
    public static Address getAddress(double latitude, double longitude) {
        Address result = null;
        Geocoder geocoder = new Geocoder(AppContext.getContext(), Locale.getDefault());
        try {
            // Asks for at most one match and keeps it. An IOException, such as when the network is
            // unavailable, is printed and the method returns null.
            List<Address> addList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addList != null && addList.size() > 0) {
                result = addList.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static LocationManager getLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
