/*
 * Writes WelcomeActivity's injected fields directly; the presenter arrives as Object and is cast,
 * so any other type throws ClassCastException.
 */
package uk.co.elladex.carerapp.ui.welcome;

import imaging.ImageLoader2;

public abstract class WelcomeActivityMembersInjector {
   public static void injectImageLoader(WelcomeActivity instance, ImageLoader2 imageLoader) {
      instance.imageLoader = imageLoader;
   }

   public static void injectPresenter(WelcomeActivity instance, Object presenter) {
      instance.presenter = (WelcomePresenter) presenter;
   }
}
