/*
 * Single static setter that stores a ServiceCategoryResolver in an UpdateInteractionTimeActivity's
 * categoryMapper field.
 */
package uk.co.elladex.carerapp.ui.view.activity;

import uk.co.elladex.carerapp.data.model.helper.ServiceCategoryResolver;

public abstract class UpdateInteractionTimeActivityInjector {
  public static void injectHelper(UpdateInteractionTimeActivity target,
      ServiceCategoryResolver categoryMapper) {
    target.categoryMapper = categoryMapper;
  }
}
