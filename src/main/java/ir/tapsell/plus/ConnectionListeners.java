/*
 * The two listeners a ServiceApi.Client is built with.
 */
package ir.tapsell.plus;

public final class ConnectionListeners {
    public interface ConnectionCallbacks {}

    public interface ConnectionFailedListener {}
}
