/*
 * Navigation hook taking a resident view, extra arguments and a selected menu item.
 */
package uk.co.elladex.carerapp.ui.resident;

import android.os.Bundle;

public interface ResidentNavigator {
    void navigateTo(ResidentView view, Bundle extras, int menuItem);
}
