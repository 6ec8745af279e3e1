/*
 * Assigns the package-private presenter field of a FluidTarget from outside the class.
 */
package uk.co.elladex.carerapp.ui.targets.fluid;

public abstract class FluidTargetInjector {

    public static void injectPresenter(FluidTarget target, FluidPresenterContract presenter) {
        target.presenter = presenter;
    }
}
