/*
 * Checks that ClientFactory builds a ServiceApi.Client holding the same objects it was given. It
 * also checks that options of any type other than ApiOptions are rejected.
 */
package ir.tapsell.plus;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClientFactoryTest {
    @Test
    public void createClientKeepsItsArgumentsAndRejectsOtherOptions() {
        Context context = RuntimeEnvironment.getApplication();
        ClientConfig config = new ClientConfig();
        ApiOptions options = new ApiOptions();
        ConnectionListeners.ConnectionCallbacks callbacks = new ConnectionListeners.ConnectionCallbacks() {};
        ConnectionListeners.ConnectionFailedListener failed = new ConnectionListeners.ConnectionFailedListener() {};
        // Passes ApiOptions through the Object parameter, which is the accepted case.
        ServiceApi.Client client = new ClientFactory().createClient(context, Looper.getMainLooper(), config, options, callbacks, failed);
        // assertSame checks identity, so the client must keep these references rather than copies.
        assertSame(context, client.context);
        assertSame(Looper.getMainLooper(), client.looper);
        assertSame(config, client.config);
        assertSame(options, client.options);
        assertSame(callbacks, client.callbacks);
        assertSame(failed, client.failedListener);
        // A String in the options slot fails the narrowing to ApiOptions with a
        // ClassCastException.
        assertThrows(ClassCastException.class, () -> new ClientFactory().createClient(context, Looper.getMainLooper(), config, "options", callbacks, failed));
    }
}
