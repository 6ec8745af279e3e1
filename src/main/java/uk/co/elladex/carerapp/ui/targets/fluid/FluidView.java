/*
 * Fluid-specific setters a presenter uses to show amounts as preformatted text.
 */
package uk.co.elladex.carerapp.ui.targets.fluid;

public interface FluidView extends targets.TargetViewContract {
    void setDrank(String drank);

    void setOffered(String offered);

    void setTarget(String target);
}
