/*
 * Adds the fluid-specific attachView entry point to the shared target presenter contract.
 */
package uk.co.elladex.carerapp.ui.targets.fluid;

import java.util.Date;

public interface FluidPresenterContract extends targets.TargetPresenterContract {
    void attachView(FluidView view, int clientId, Date date);
}
