/*
 * Stand-in for the ad service's request parameters, which are not rebuilt here.
 */
package ir.tapsell.plus.model.request;

public class GeneralAdRequestParams {}
