/*
 * Connects a LocationManager listener to the static LocationUtil.locationCallback field. The field
 * is read again on each fix, so a callback set or cleared later takes effect at the next update.
 */
package com.eltarex.youle.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Hands each new location to LocationUtil.locationCallback when one is set.
 */
class DefaultLocationListener implements LocationListener {

    @Override
    public void onLocationChanged(Location location) {
        if (LocationUtil.locationCallback != null) {
            LocationUtil.locationCallback.onLocationReceived(location);
        }
    }

    /**
     * Status and provider changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
