/*
 * Subscribe once, refresh to load again, unsubscribe to stop results.
 */
package uk.co.elladex.carerapp.business;

public interface DataLoader {

  void subscribe(ResultCallback callback);

  void refresh();

  void unsubscribe();

}
