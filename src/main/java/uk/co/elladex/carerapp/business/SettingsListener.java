/*
 * Notified when the id or the language setting changes.
 */
package uk.co.elladex.carerapp.business;

public interface SettingsListener {
  void onIdChanged(int id);

  void onLanguageChanged(String lan);
}
