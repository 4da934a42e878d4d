/*
 * Hears how a request sent through RequestSender goes, always on the main thread.
 */
package ir.tapsell.plus;

public interface ResponseListener {
    void showLoading(boolean show);

    void onError(Exception exc);

    void onResponse(Object obj);
}
