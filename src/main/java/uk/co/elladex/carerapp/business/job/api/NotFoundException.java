/*
 * An IOException with no message, created only through its no-argument constructor.
 */
package uk.co.elladex.carerapp.business.job.api;

import java.io.IOException;

public class NotFoundException extends IOException {
  public NotFoundException() {
    super();
  }
}
