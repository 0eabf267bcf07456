// Stand-in for the RongCloud IM SDK's message content base (outside SDK, not served by any
// registry): a content encodes itself to the JSON bytes that are stored.
package io.rong.imlib.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public abstract class MessageContent {
    public abstract byte[] encode();

    /**
     * The JSON of the given names and values, as bytes; null values are left out.
     */
    protected static byte[] toJson(Object... namesAndValues) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < namesAndValues.length; i += 2) {
                json.putOpt((String) namesAndValues[i], namesAndValues[i + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    protected static JSONObject fromJson(byte[] data) {
        try {
            return new JSONObject(new String(data, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
