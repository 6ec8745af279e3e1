/*
 * Static factory that makes a new LocationPickerDialog for the given context on each call.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;

import dagger.internal.Factory;

public abstract class LocationPickerDialogFactory implements Factory {

    public static LocationPickerDialog create(Context context) {
        return new LocationPickerDialog(context);
    }
}
