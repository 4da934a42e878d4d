/*
 * Stand-in for the ad service's request controller, which is not rebuilt here.
 */
package ir.tapsell.plus;

public class AdRequestController {}
