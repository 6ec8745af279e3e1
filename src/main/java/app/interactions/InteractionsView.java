/*
 * Observer of the interaction list that also shows loading and no-network states.
 */
package app.interactions;

import androidx.lifecycle.Observer;

public interface InteractionsView extends Observer {
  void showNoNetworkError();

  void hideLoading();

  void showLoading();
}
