/*
 * Writes the given OrganisationTerms into a BadgeView's textProvider field, replacing any earlier
 * value.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import uk.co.elladex.carerapp.OrganisationTerms;

public abstract class BadgeViewInjector {

   public static void inject( BadgeView presenter,  OrganisationTerms provider) {
       presenter.textProvider = provider;
   }
}
