// Stand-in for the xchat connection status (outside SDK, not served by any registry).
package com.github.webee.xchat;

public class Status {
    public enum State {
        CONNECTING, CONNECTED, DISCONNECTED, CLOSED
    }

    public final State a;

    public Status(State state) {
        a = state;
    }

    @Override
    public String toString() {
        return a.toString();
    }
}
