/*
 * A checked exception whose message is the request string it is given.
 */
package uk.co.elladex.carerapp.business.job.api;

public class NourishRequestException extends Exception {
  public NourishRequestException(String request) {
    super(request);
  }
}
