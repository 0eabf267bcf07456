// Stand-in for the Baidu location SDK's client (outside SDK, a location device that is not
// rebuilt here): when started, it reports once, on the main thread, the location that the system
// properties hrs100.lat and hrs100.lng give, and nothing when they are not both set to numbers.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    /** Registers a listener. */
    public void b(BDLocationListener listener) {
        listeners.add(listener);
    }

    /** Sets the options. */
    public void a(LocationClientOption option) {
    }

    /** Starts. */
    public void c() {
        started = true;
        final BDLocation location = configured();
        if (location == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    for (BDLocationListener listener : new ArrayList<>(listeners)) {
                        listener.a(location);
                    }
                }
            }
        });
    }

    /** Whether it is started. */
    public boolean b() {
        return started;
    }

    /** Stops. */
    public void d() {
        started = false;
    }

    private static BDLocation configured() {
        String latitude = System.getProperty("hrs100.lat");
        String longitude = System.getProperty("hrs100.lng");
        if (latitude == null || longitude == null) {
            return null;
        }
        try {
            return new BDLocation(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
