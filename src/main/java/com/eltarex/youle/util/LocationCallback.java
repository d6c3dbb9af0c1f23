/*
 * Callback that receives one Location once it is available.
 */
package com.eltarex.youle.util;

import android.location.Location;

public interface LocationCallback {
    void onLocationReceived(Location location);
}
