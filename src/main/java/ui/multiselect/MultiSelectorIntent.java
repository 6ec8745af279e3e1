/*
 * Carries the picker's inputs to MultiSelectorActivity as extras: three string lists, a parameter
 * id and a single-selection flag. The sender uses the six-argument constructor to write the
 * extras. The receiver wraps the delivered Intent to read them back. The getters return values
 * only for an instance built by the Intent-wrapping constructor, and they return null, 0 or false
 * for one built by the sender.
 */
package ui.multiselect;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import uk.co.elladex.carerapp.ui.parameters.multisearch.multipicker.MultiSelectorActivity;

import app.forms.ActivityIntent;

public class MultiSelectorIntent extends ActivityIntent {
    private ArrayList choices;
    private ArrayList favourites;
    private ArrayList items;
    private int parameterId;
    private boolean singleSelection;

    /**
     * Private, so every new intent targets the picker activity before any extras are added.
     */
    private MultiSelectorIntent(Context context) {
        setClass(context, MultiSelectorActivity.class);
    }

    public ArrayList getChoices() {
        return this.choices;
    }

    public ArrayList getFavourites() {
        return this.favourites;
    }

    public ArrayList getItems() {
        return this.items;
    }

    public boolean isSingleSelection() {
        return this.singleSelection;
    }

    public int getParameterId() {
        return this.parameterId;
    }

    /**
     * The lists are stored in the order choices, favourites, items. These keys must match the ones
     * the Intent-wrapping constructor reads.
     */
    public MultiSelectorIntent(Context context, ArrayList<String> arrayList, ArrayList<String> arrayList2, ArrayList<String> arrayList3, int i, boolean z) {
        this(context);
        putStringArrayListExtra("data_set_choices", arrayList);
        putStringArrayListExtra("data_set_favourites", arrayList2);
        putStringArrayListExtra("data_set_items", arrayList3);
        putExtra("parameter_id", i);
        putExtra("only_allow_single_selection", z);
    }

    /**
     * Missing extras give null lists, a parameterId of 0 and a singleSelection of false.
     */
    public MultiSelectorIntent(Intent intent) {
        super(intent);
        this.choices = getStringArrayListExtra("data_set_choices");
        this.favourites = getStringArrayListExtra("data_set_favourites");
        this.items = getStringArrayListExtra("data_set_items");
        this.parameterId = getIntExtra("parameter_id", 0);
        this.singleSelection = getBooleanExtra("only_allow_single_selection", false);
    }
}
