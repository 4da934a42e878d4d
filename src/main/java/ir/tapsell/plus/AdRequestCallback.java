/*
 * Bundles an AdRequestController, an ad unit id and GeneralAdRequestParams into one RequestTask;
 * the constructor only stores them in public final fields for whoever runs the task.
 */
package ir.tapsell.plus;

import ir.tapsell.plus.model.request.GeneralAdRequestParams;

public final class AdRequestCallback implements RequestTask {
    public final AdRequestController callback;
    public final String adUnitId;
    public final GeneralAdRequestParams requestParams;

    public AdRequestCallback(AdRequestController callback, String adUnitId, GeneralAdRequestParams requestParams) {
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.requestParams = requestParams;
    }
}
