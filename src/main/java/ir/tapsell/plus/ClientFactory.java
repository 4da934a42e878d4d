/*
 * Gives ServiceApi a ClientBuilder whose createClient casts its untyped options argument to
 * ApiOptions, so an argument of any other type fails with ClassCastException.
 */
package ir.tapsell.plus;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ServiceApi.ClientBuilder {
    @Override
    public final ServiceApi.Client createClient(Context context, Looper looper, ClientConfig config, Object obj, ConnectionListeners.ConnectionCallbacks callbacks, ConnectionListeners.ConnectionFailedListener failedListener) {
        ApiOptions options = (ApiOptions) obj;
        return new ServiceApi.Client(context, looper, config, options, callbacks, failedListener);
    }
}
