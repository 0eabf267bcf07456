// Stand-in for the webee xrpc call reply (outside SDK, not served by any registry).
package com.github.webee.rn.xrpc;

public class h {
}
