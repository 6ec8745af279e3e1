/*
 * Lists organisation units by name in a plain alert list and passes the tapped unit to a listener.
 * The list is sorted first and the names are read from it in that same order, so the tapped index
 * maps straight back to its unit.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Collections;
import java.util.List;

import sorting.OrganisationUnitNameComparator;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.OrganisationUnit;

/**
 * Dialog to allow user to pick an organisation.
 */
public class OrganisationPicker {
    private final Context context;

    public interface OrganisationListener {
        void onOrganisationSelected(OrganisationUnit organisation);
    }

    public OrganisationPicker(Context context) {
        this.context = context;
    }

    private static void onItemSelected(OrganisationListener listener, List orgs, DialogInterface dialog, int which) {
        // which is an index into the already sorted list, so the raw element is cast back to
        // OrganisationUnit.
        listener.onOrganisationSelected((OrganisationUnit) orgs.get(which));
    }

    public void showOrganisations(final List<OrganisationUnit> orgs, final OrganisationListener listener) {
        String[] orgNames = new String[orgs.size()];

        // Sorts the caller's list in place, so the caller sees the new order afterwards.
        Collections.sort(orgs, new OrganisationUnitNameComparator());
        for (int i = 0; i < orgs.size(); i++) {
            orgNames[i] = orgs.get(i).getName();
        }

        new AlertDialog.Builder(context)
                .setTitle(R.string.choose_location)
                .setItems(orgNames, (dialog, which) -> onItemSelected(listener, orgs, dialog, which))
                .create()
                .show();
    }
}
