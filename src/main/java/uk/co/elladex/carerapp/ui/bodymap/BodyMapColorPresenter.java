/*
 * Turns a tap on the body map image into a choice of location. The tapped pixel's colour is looked
 * up in a colour-to-area table, the index returns the locations in that area for the chosen side,
 * and a picker dialog lists them sorted by name. Picking one opens the edit screen for the client
 * and closes the selector. attach must run first, because it sets the screen, reads the client id
 * and fills the colour table that onPixelSelected depends on.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import app.analytics.InteractionListener;

import android.graphics.Color;

import androidx.appcompat.app.AlertDialog;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;

public class BodyMapColorPresenter implements BodyMapPresenter, BodyMapLabelListener {

    private final InteractionListener dataStore;
    private final LocationPickerDialog locationDialog;
    private final BodyLocationIndex locationHelper;
    /**
     * Set by attach, and used below for strings, navigation and snackbars.
     */
    private BodyMapSelectorScreen view;
    /**
     * Holds the client whose edit screen is opened. It is 0 until attach runs, and also 0 when the
     * intent has no clientId extra.
     */
    private int clientId;
    // Maps a body map pixel colour to the string resource of its body area
    private HashMap<Integer, Integer> colorToResIds = new HashMap<>();

    public BodyMapColorPresenter(
        InteractionListener dataStore,
        LocationPickerDialog locationDialog,
        BodyLocationIndex locationHelper
    ) {
        this.dataStore = dataStore;
        this.locationDialog = locationDialog;
        this.locationHelper = locationHelper;
    }

    /**
     * Runs from attach. Each call puts the same ten keys again, so repeated attaches overwrite
     * entries rather than add new ones. Six-digit hex colours parse to ints with full alpha, and
     * the pixel colour passed to onPixelSelected must equal one of these ints exactly for the
     * lookup to hit.
     */
    private void initColorMap() {
        colorToResIds.put(Color.parseColor("#f8e71c"), 2131952974);
        colorToResIds.put(Color.parseColor("#f5a623"), 2131952983);
        colorToResIds.put(Color.parseColor("#7ed321"), 2131952978);
        colorToResIds.put(Color.parseColor("#bd10e0"), 2131952979);
        colorToResIds.put(Color.parseColor("#798b93"), 2131952975);
        colorToResIds.put(Color.parseColor("#4a90e2"), 2131952980);
        colorToResIds.put(Color.parseColor("#ff6169"), 2131952977);
        colorToResIds.put(Color.parseColor("#50e3c2"), 2131952982);
        colorToResIds.put(Color.parseColor("#6dc278"), 2131952976);
        colorToResIds.put(Color.parseColor("#8b572a"), 2131952981);
    }

    /**
     * Compares the text of the string resources returned by getOffsetY, using String.compareTo.
     * The order is therefore case-sensitive and by UTF-16 code unit, not locale collation.
     */
    private int compareLocations(SkinConditionLocation location1, SkinConditionLocation location2) {
        String area1 = view.getString(location1.getOffsetY());
        String area2 = view.getString(location2.getOffsetY());
        return area1.compareTo(area2);
    }

    /**
     * Sorts the list from the index in place. Collections.sort is stable, so locations with equal
     * names keep their index order.
     */
    private void sortLocations(List<SkinConditionLocation> locations) {
        Collections.sort(locations, (location1, location2) -> {
                return compareLocations(location1, location2);
        });
    }

    @Override
    public void onPixelSelected(boolean isFront, int color) {
        // Any colour missing from the table is ignored. This includes every colour before attach
        // has filled the table.
        Integer labelResId = colorToResIds.get(color);
        if (labelResId == null) {
            return;
        }

        List<SkinConditionLocation> locations = locationHelper.findByIndex(labelResId, isFront);
        // When the area has locations, the picker opens titled with the area name. An empty result
        // shows a snackbar instead. For example, a colour whose area has three front locations
        // gives a dialog with three radio options in name order.
        if (locations.size() > 0) {
            sortLocations(locations);
            String areaName = view.getString(labelResId);
            AlertDialog dialog = locationDialog.buildDialog(areaName, locations, this);
            dialog.show();
        } else {
            view.showSnackbar(2131952916);
        }
    }

    @Override
    public void onLabelSelected(String label) {
        // label is the tag of the chosen radio button, which LocationPickerDialog sets from
        // SkinConditionLocation.getLabel. finish removes this selector from the back stack.
        BodyMapEditIntent intent = new BodyMapEditIntent(view.getContext(), clientId, label);
        view.startActivity(intent);
        view.finish();
    }

    @Override
    public void attach(
        BodyMapSelectorScreen screen,
        SkinConditionIntent intent
    ) {
        view = screen;
        clientId = intent.getClientId();
        initColorMap();
    }
}
