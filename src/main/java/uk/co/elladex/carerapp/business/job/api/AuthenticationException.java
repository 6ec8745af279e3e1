/*
 * Checked exception type that adds no fields or behaviour to Exception.
 */
package uk.co.elladex.carerapp.business.job.api;

public class AuthenticationException extends Exception {

}
