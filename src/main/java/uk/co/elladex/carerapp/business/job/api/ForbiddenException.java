/*
 * Checked exception with no message or cause; only its type carries meaning.
 */
package uk.co.elladex.carerapp.business.job.api;

public class ForbiddenException extends Exception {
  public ForbiddenException() { }
}
