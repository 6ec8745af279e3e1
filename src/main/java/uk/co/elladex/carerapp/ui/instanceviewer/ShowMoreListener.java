/*
 * Callback the load-more row calls when its button is clicked.
 */
package uk.co.elladex.carerapp.ui.instanceviewer;

public interface ShowMoreListener {

    void onShowMore();
}
