// Stand-in for the Baidu location SDK's listener (outside SDK, a location device that is not
// rebuilt here).
package com.baidu.location;

public interface BDLocationListener {
    /** Receives a location. */
    void a(BDLocation location);
}
