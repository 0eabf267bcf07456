// Stand-in for the Baidu location SDK's options (outside SDK, a location device that is not
// rebuilt here); the stand-in client needs none of them.
package com.baidu.location;

public class LocationClientOption {
    /** Coordinate system. */
    public void a(String coordinateType) {
    }

    /** Interval between reports, in milliseconds. */
    public void a(int scanSpanMillis) {
    }

    /** Whether an address is wanted. */
    public void a(boolean needAddress) {
    }

    /** Whether GPS is used. */
    public void b(boolean openGps) {
    }
}
