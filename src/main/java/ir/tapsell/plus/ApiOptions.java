/*
 * The options a ServiceApi.Client is built with.
 */
package ir.tapsell.plus;

public final class ApiOptions {}
