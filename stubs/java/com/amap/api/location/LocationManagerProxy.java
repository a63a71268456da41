// A stand-in for the AMap location SDK's com.amap.api.location.LocationManagerProxy: hands on to Android's LocationManager.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerProxy {

    /** The AMap name of the network (cell and wifi) provider. */
    private static final String LBS = "lbs";
    private static final int ERROR_NO_PROVIDER = 1;

    private final Context context;
    private final LocationManager manager;
    private final Map<AMapLocationListener, Forwarder> forwarders = new HashMap<AMapLocationListener, Forwarder>();

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        Forwarder forwarder = forwarders.get(listener);
        if (forwarder == null) {
            forwarder = new Forwarder(listener, minTime, minDistance);
            forwarders.put(listener, forwarder);
        }
        // Here "lbs" goes to Android's network provider, while AMap serves it from its own network
        // location service.
        request(LBS.equals(provider) ? LocationManager.NETWORK_PROVIDER : provider, forwarder);
    }

    /** Adds GPS fixes for the listeners already registered; GPS is off unless enabled. */
    public void setGpsEnable(boolean enable) {
        if (enable) {
            for (Forwarder forwarder : new ArrayList<Forwarder>(forwarders.values())) {
                request(LocationManager.GPS_PROVIDER, forwarder);
            }
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        Forwarder forwarder = forwarders.remove(listener);
        if (forwarder != null) {
            manager.removeUpdates(forwarder);
        }
    }

    public void destroy() {
        for (AMapLocationListener listener : new ArrayList<AMapLocationListener>(forwarders.keySet())) {
            removeUpdates(listener);
        }
    }

    private void request(String provider, Forwarder forwarder) {
        try {
            manager.requestLocationUpdates(provider, forwarder.minTime, forwarder.minDistance, forwarder,
                    Looper.getMainLooper());
        } catch (IllegalArgumentException | SecurityException e) {
            forwarder.listener.onLocationChanged(new AMapLocation(provider, ERROR_NO_PROVIDER));
        }
    }

    /** The city of a fix, from Android's geocoder; null when it knows none. */
    private String cityOf(Location location) {
        try {
            // Here the city comes from Android's Geocoder, not from AMap's servers, so a device
            // without a geocoder service gives fixes whose getCity() is null.
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                return found.get(0).getLocality();
            }
        } catch (IOException | IllegalArgumentException e) {
            // no geocoder service: the fix goes on without a city
        }
        return null;
    }

    private class Forwarder implements LocationListener {
        final AMapLocationListener listener;
        final long minTime;
        final float minDistance;

        Forwarder(AMapLocationListener listener, long minTime, float minDistance) {
            this.listener = listener;
            this.minTime = minTime;
            this.minDistance = minDistance;
        }

        @Override
        public void onLocationChanged(Location location) {
            listener.onLocationChanged(new AMapLocation(location, cityOf(location)));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        @Override
        public void onProviderEnabled(String provider) {
            listener.onProviderEnabled(provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            listener.onProviderDisabled(provider);
        }
    }
}
