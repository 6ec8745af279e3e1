/*
 * Unbinder for the addresses list holder. The constructor looks up the required street view as a
 * MyTextView, and unbind throws IllegalStateException on every call, reporting the bindings as
 * already cleared.
 */
package uk.co.elladex.carerapp.ui.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class AddressesListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AddressesListAdapter$ViewHolder_ViewBinding(AddressesListAdapter$ViewHolder viewHolder, View view) {
        MyTextView street = Utils.findRequiredViewAsType(view, R.id.address_street, "field 'street'", MyTextView.class);
        throw null;
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
