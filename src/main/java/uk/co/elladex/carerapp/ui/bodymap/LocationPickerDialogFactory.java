package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;

import dagger.internal.d_2;

/**
 * Factory that makes a new picker dialog each time create is called.
 */
public abstract class LocationPickerDialogFactory implements d_2 {

    public static LocationPickerDialog create(Context context) {
        return new LocationPickerDialog(context);
    }
}
