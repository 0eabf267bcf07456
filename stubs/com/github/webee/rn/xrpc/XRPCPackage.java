// Stand-in for the webee xrpc React Native package (outside SDK; the React Native host runs no
// JS engine here): keeps the request options it is given.
package com.github.webee.rn.xrpc;

import android.os.Bundle;

import com.facebook.react.ReactPackage;

import java.util.Map;

public class XRPCPackage implements ReactPackage {
    private final Map<String, Bundle> requestOptions;

    public XRPCPackage(Map<String, Bundle> requestOptions) {
        this.requestOptions = requestOptions;
    }
}
