/*
 * Declares what the lock-screen presenter needs from its screen, on top of the sign-in view's
 * contract.
 */
package app.meltavan;

import auth.SignInView;

public interface MeltaVanView extends SignInView {
   boolean isUnlockRequired();

   void showLoginScreen();

   void showUserPhoto(int placeholderRes, String photoUrl);

   void showLockMessage(String message);

   void onUnlocked();

   void showLockScreen();
}
