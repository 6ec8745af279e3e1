/*
 * Carries the selector screen's inputs as Intent extras. The constructor that takes arguments
 * targets ParameterPersonPickerSelectorActivity and writes the choices, the relation, carer and
 * archived carer lists, the parameter id, the list label and the single-select flag under fixed
 * keys. The constructor that copies an Intent reads the same keys back into fields for the
 * getters.
 */
package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import app.forms.ActivityIntent;

public class ParameterPersonPickerSelectorIntent extends ActivityIntent {
    private Context context;
    /**
     * These fields are filled only by the Intent-copying constructor. An instance built from
     * arguments keeps its data in extras, so its getters return these initial values.
     */
    private ArrayList personChoices = new ArrayList();
    private ArrayList relationItems = new ArrayList();
    private ArrayList carerItems = new ArrayList();
    private ArrayList archivedCarerItems = new ArrayList();
    private int parameterId;
    private String listLabel;
    private boolean singleSelector;

    private ParameterPersonPickerSelectorIntent(final Context context) {
        super();
        // Fixes the target activity for every instance.
        this.setClass(context, ParameterPersonPickerSelectorActivity.class);
        this.context = context;
    }

    public ParameterPersonPickerSelectorIntent(
            final Context context,
            final ArrayList personChoices,
            final ArrayList relationItems,
            final ArrayList carerItems,
            final ArrayList archivedCarerItems,
            final int parameterId,
            final String listLabel,
            final boolean singleSelector
    ) {
        this(context);

        this.putExtra("person_choices", personChoices);
        this.putExtra("relation_items", relationItems);
        this.putExtra("carer_items", carerItems);
        this.putExtra("archived_carer_items", archivedCarerItems);
        this.putExtra("parameter_id", parameterId);
        this.putExtra("list_label", listLabel);
        this.putExtra("single_selector", singleSelector);
    }

    public ParameterPersonPickerSelectorIntent(final Intent intent) {
        super(intent);

        // A missing parameter id reads as 0.
        parameterId = this.getIntExtra("parameter_id", 0);

        Bundle bundle = getExtras();
        // The lists travel as Serializable extras, so the lists and their elements must be
        // serializable to survive delivery.
        personChoices = (ArrayList) bundle.getSerializable("person_choices");
        relationItems = (ArrayList) bundle.getSerializable("relation_items");
        carerItems = (ArrayList) bundle.getSerializable("carer_items");
        archivedCarerItems = (ArrayList) bundle.getSerializable("archived_carer_items");
        listLabel = bundle.getString("list_label");
        singleSelector = bundle.getBoolean("single_selector");
    }

    public ArrayList getArchivedCarerItems() {
        return archivedCarerItems;
    }

    public ArrayList getCarerItems() {
        return carerItems;
    }

    public String getListLabel() {
        return listLabel;
    }

    public int getParameterId() {
        return parameterId;
    }

    public ArrayList getPersonChoices() {
        return personChoices;
    }

    public ArrayList getRelationItems() {
        return relationItems;
    }

    public boolean isSingleSelector() {
        return singleSelector;
    }

    /**
     * Replaces only the extra; getPersonChoices keeps returning the field.
     */
    public void setPersonChoices(final ArrayList personChoices) {
        this.putExtra("person_choices", personChoices);
    }
}
