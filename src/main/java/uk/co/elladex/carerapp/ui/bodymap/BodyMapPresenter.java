/*
 * Presenter for the body map selector: it handles pixel taps and is attached to a screen along
 * with its intent.
 */
package uk.co.elladex.carerapp.ui.bodymap;

public interface BodyMapPresenter extends BodyMapPixelListener {
    void attach(BodyMapSelectorScreen screen, SkinConditionIntent intent);
}
