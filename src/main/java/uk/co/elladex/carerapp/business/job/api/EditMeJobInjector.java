/*
 * Stores a MeApi in an EditMeJob's field named service.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.api.service.MeApi;

public abstract class EditMeJobInjector {
  public static void injectCarerPermissionsService(EditMeJob target, MeApi service) {
    target.service = service;
  }
}
