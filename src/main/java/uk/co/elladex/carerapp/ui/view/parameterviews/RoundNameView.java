/*
 * Implemented by views that can display the name of a round.
 */
package uk.co.elladex.carerapp.ui.view.parameterviews;

public interface RoundNameView {
    void setRoundName(String roundName);
}
