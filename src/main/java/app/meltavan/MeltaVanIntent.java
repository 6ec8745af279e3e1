/*
 * Builds and parses the launch Intent for MeltaVanActivity: the three-argument constructor writes
 * two boolean extras, and the Intent-wrapping constructor reads them back into fields that the
 * getters expose.
 */
package app.meltavan;

import android.content.Context;
import android.content.Intent;

import app.forms.ActivityIntent;

import uk.co.elladex.carerapp.ui.meltavan.MeltaVanActivity;

/**
 * Intent that opens MeltaVanActivity. The two flags are carried as extras and read back on the
 * receiving side.
 */
public class MeltaVanIntent extends ActivityIntent {
   /**
    * Only the Intent-wrapping constructor fills these fields, and an absent extra reads as false.
    * An instance made by either Context constructor keeps both fields false, whatever extras it
    * carries.
    */
   private boolean timeoutMode;
   private boolean arrivingFromSplash;
   public boolean isArrivingFromSplash() {
      return this.arrivingFromSplash;
   }

   public boolean isTimeoutMode() {
      return this.timeoutMode;
   }

   public MeltaVanIntent(Context context) {
      this.setClass(context, MeltaVanActivity.class);
   }

   public MeltaVanIntent(Context context, boolean timeoutMode, boolean arrivingFromSplash) {
      this(context);
      this.putExtra("timeout_mode", timeoutMode);
      this.putExtra("arriving_from_splash", arrivingFromSplash);
   }

   public MeltaVanIntent(Intent intent) {
      super(intent);
      this.timeoutMode = this.getBooleanExtra("timeout_mode", false);
      this.arrivingFromSplash = this.getBooleanExtra("arriving_from_splash", false);
   }
}
