// Stand-in for the Baidu location SDK's location (outside SDK, a location device that is not
// rebuilt here): a position given in degrees, with no address.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    public BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** Latitude. */
    public double b() {
        return latitude;
    }

    /** Longitude. */
    public double c() {
        return longitude;
    }

    /** Accuracy radius in metres; not known here. */
    public float d() {
        return 0f;
    }

    /** Address; none here. */
    public String i() {
        return null;
    }

    /** Province; none here. */
    public String j() {
        return null;
    }

    /** City; none here. */
    public String k() {
        return null;
    }

    /** District; none here. */
    public String l() {
        return null;
    }
}
