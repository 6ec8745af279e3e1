/*
 * Declares what the skin condition screen must do when a presenter drives it: banners, header,
 * client details, list adapter, loading state, editable or read-only mode, the add button and the
 * filter toggle.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import base.ActivityHost;

import androidx.recyclerview.widget.RecyclerView;

import uk.co.elladex.carerapp.data.model.Person;

public interface SkinInstanceView extends ActivityHost {
    void showEmergencyBanner();

    void showHeader(String packageName);

    void showPerson(Person person);

    void showEmergencyAdmissionHint();

    void setListAdapter(RecyclerView.Adapter adapter);

    void hideLoading();

    void showEditableView();

    void showAddButton();

    void showReadOnlyView();

    void setFilterEnabled(boolean expanded);
}
