/*
 * Stores a DataSourceAdapter in a SendMessageJob's mapper field and a MessagesApi in its service
 * field, without checks.
 */
package uk.co.elladex.carerapp.business.job.api;

import app.mapper.DataSourceAdapter;
import app.api.service.MessagesApi;

public abstract class SendMessageJobInjector {
  public static void injectMessageMapper(SendMessageJob target, DataSourceAdapter mapper) {
    target.mapper = mapper;
  }

  public static void injectMessageService(SendMessageJob target, MessagesApi service) {
    target.service = service;
  }
}
