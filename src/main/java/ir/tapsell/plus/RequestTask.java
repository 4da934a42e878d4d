/*
 * A task that carries an ad request.
 */
package ir.tapsell.plus;

public interface RequestTask {}
