/*
 * An API whose ClientBuilder builds a Client that keeps everything it was built with.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

/**
 * Holds a builder contract and the Client it produces. The Client stores the context, looper,
 * configuration, options and both listeners exactly as it receives them, with no checks.
 */
public final class ServiceApi {
    /**
     * The options arrive as an untyped Object while Client needs ApiOptions, so each builder must
     * narrow the value itself.
     */
    public abstract static class ClientBuilder {
        public abstract Client createClient(Context context, Looper looper, ClientConfig config, Object obj, ConnectionListeners.ConnectionCallbacks callbacks, ConnectionListeners.ConnectionFailedListener failedListener);
    }

    public static final class Client {
        public final Context context;
        public final Looper looper;
        public final ClientConfig config;
        public final ApiOptions options;
        public final ConnectionListeners.ConnectionCallbacks callbacks;
        public final ConnectionListeners.ConnectionFailedListener failedListener;

        /**
         * Stores every argument unchecked, so null values pass straight through.
         */
        public Client(Context context, Looper looper, ClientConfig config, ApiOptions options, ConnectionListeners.ConnectionCallbacks callbacks, ConnectionListeners.ConnectionFailedListener failedListener) {
            this.context = context;
            this.looper = looper;
            this.config = config;
            this.options = options;
            this.callbacks = callbacks;
            this.failedListener = failedListener;
        }
    }
}
