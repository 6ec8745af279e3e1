/*
 * Empty checked Throwable, so catch (Exception) blocks will not catch it.
 */
package uk.co.elladex.carerapp.common.ExponentialBackOff;

public class MaxRetriesException extends Throwable {
}
