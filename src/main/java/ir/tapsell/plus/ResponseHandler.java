/*
 * Brings a reply back to the main thread: ends the listener's loading, then gives it the reply's
 * data read into outputClass, or the error.
 */
package ir.tapsell.plus;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonParser;

public final class ResponseHandler {
    public final RequestSender sender;
    public final ResponseListener listener;
    public final Class outputClass;
    public final RequestSender.Mode mode;

    public ResponseHandler(RequestSender sender, ResponseListener listener, Class outputClass, RequestSender.Mode mode) {
        this.sender = sender;
        this.listener = listener;
        this.outputClass = outputClass;
        this.mode = mode;
    }

    void deliver(String reply, Exception error) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.showLoading(false);
            Object output;
            try {
                if (error != null) {
                    throw error;
                }
                output = RequestSender.GSON.fromJson(JsonParser.parseString(reply).getAsJsonObject().get("data"), outputClass);
            } catch (Exception e) {
                listener.onError(e);
                return;
            }
            listener.onResponse(output);
        });
    }
}
