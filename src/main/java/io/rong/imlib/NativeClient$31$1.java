/*
 * A discussion-info listener whose two callbacks both do nothing, so any reply it gets is ignored.
 */
package io.rong.imlib;

class NativeClient$31$1 implements NativeObject.DiscussionInfoListener {
    NativeClient$31$1(NativeClient$31 receiveListener) {
    }

    public void OnError(int errorCode) {
    }

    public void onReceived(NativeObject.DiscussionInfo info) {
    }
}
