/*
 * Passes each native status code to the listener, if one is set. Any nonzero status also calls
 * stopCRHeartBeat when a client exists, and the new app key is unused.
 */
package io.rong.imlib;

final class NativeClient$33 implements NativeObject.ExceptionListener {
    final NativeClient.ICodeListener listener;

    NativeClient$33(NativeClient.ICodeListener listener) {
        this.listener = listener;
    }

    public void onError(int status, String newAppkey) {
        if (this.listener != null) {
            this.listener.onChanged(status);
        }

        if (status != 0 && NativeClient.client != null) {
            NativeClient.client.stopCRHeartBeat();
        }

    }
}
