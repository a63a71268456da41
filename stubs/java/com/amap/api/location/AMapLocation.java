// A stand-in for the AMap location SDK's com.amap.api.location.AMapLocation: an Android Location with a city and an error code.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private final String city;
    private final AMapException exception;

    /** A fix taken from Android's location service. */
    public AMapLocation(Location location, String city) {
        super(location);
        this.city = city;
        this.exception = new AMapException(0);
    }

    /** No fix: locating with the provider failed. */
    public AMapLocation(String provider, int errorCode) {
        super(provider);
        this.city = null;
        this.exception = new AMapException(errorCode);
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return exception.getErrorCode();
    }

    public AMapException getAMapException() {
        return exception;
    }
}
