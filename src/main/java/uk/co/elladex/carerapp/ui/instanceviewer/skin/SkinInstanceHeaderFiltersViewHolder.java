/*
 * Header row holding the All, Front and Back tabs and two filter spinners; it acts as the view for
 * an injected filters presenter. The constructor binds the views, has ComponentBuilder inject the
 * presenter and stores the context. Only then does it bind the presenter, because the presenter
 * field is null until injection and the show methods need the context. Tab taps and spinner
 * selections are forwarded to the presenter, which calls back into the select and show methods
 * here.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.datasource.ComponentBuilder;

import java.util.ArrayList;
import java.util.List;

import uk.co.elladex.carerapp.R;

public class SkinInstanceHeaderFiltersViewHolder extends RecyclerView.ViewHolder implements SkinInstanceHeaderFiltersView {

    /**
     * Package-visible so ComponentBuilder's handler can assign it; it is null until that call in
     * the constructor.
     */
    SkinInstanceFiltersPresenter presenter;

    @BindView(R.id.all_indicator)
    View allIndicator;

    @BindView(R.id.all_text)
    TextView allText;

    @BindView(R.id.back_circle_indicator)
    View backCircleIndicator;

    @BindView(R.id.back_indicator)
    View backIndicator;

    @BindView(R.id.back_text)
    TextView backText;

    @BindView(R.id.front_circle_indicator)
    View frontCircleIndicator;

    @BindView(R.id.front_indicator)
    View frontIndicator;

    @BindView(R.id.front_text)
    TextView frontText;

    @BindView(R.id.state_filter_spinner)
    Spinner stateFilterSpinner;

    @BindView(R.id.sub_type_filter_spinner)
    Spinner subTypeFilterSpinner;

    private Context context;

    public SkinInstanceHeaderFiltersViewHolder(View itemView, SkinInstanceHeaderDataSource dataSource) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        new ComponentBuilder().fetchData(itemView.getContext()).handleSkinInstanceHeaderFiltersViewHolder(this);
        this.context = itemView.getContext();
        presenter.bind(this, dataSource);
    }

    @Override
    public void showStateFilters(List stateFilters) {

        // Every spinner item must be a FilterOption, because the selection listener casts to it
        // and forwards its key.
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(context, R.layout.view_skin_spinner_item, stateFilters);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.view_skin_spinner_item_dropdown);
        stateFilterSpinner.setAdapter(spinnerArrayAdapter);

        // Setting the listener replaces any earlier one, so only the latest list reports
        // selections.
        stateFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                FilterOption selectedItem = (FilterOption) parent.getItemAtPosition(position);
                presenter.onStateFilterSelected(selectedItem.key());
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
                // Do nothing.
            }
        });
    }

    @Override
    public void showAllCount(long size) {
        // The count is passed as the format argument of the skin_all_tab string.
        allText.setText(context.getString(R.string.skin_all_tab, size));
    }

    @Override
    public void selectBackTab() {
        // Each select method shows one of the three underline indicators and bolds only its label;
        // the circle indicators are left unchanged.
        allIndicator.setVisibility(View.INVISIBLE);
        frontIndicator.setVisibility(View.INVISIBLE);
        backIndicator.setVisibility(View.VISIBLE);

        setTabSelected(allText, false);
        setTabSelected(frontText, false);
        setTabSelected(backText, true);
    }

    @Override
    public void selectFrontTab() {
        allIndicator.setVisibility(View.INVISIBLE);
        frontIndicator.setVisibility(View.VISIBLE);
        backIndicator.setVisibility(View.INVISIBLE);

        setTabSelected(allText, false);
        setTabSelected(frontText, true);
        setTabSelected(backText, false);
    }

    @Override
    public void setBackTitle() {
        backText.setText(context.getString(R.string.skin_back));
    }

    @OnClick(R.id.all_tab)
    public void allTabClicked() {
        presenter.onAllTabClicked();
    }

    public void setTabSelected(TextView button, boolean selected) {

        // Selecting asks for bold on the current typeface; deselecting builds a normal-style
        // typeface from the current one.
        if (selected) {
            button.setTypeface(button.getTypeface(), Typeface.BOLD);
        } else {
            Typeface normalFontFace = Typeface.create(button.getTypeface(), Typeface.NORMAL);
            button.setTypeface(normalFontFace);
        }
    }

    @OnClick(R.id.back_tab)
    public void backTabClicked() {
        presenter.onBackTabClicked();
    }

    @Override
    public void selectAllTab() {
        allIndicator.setVisibility(View.VISIBLE);
        frontIndicator.setVisibility(View.INVISIBLE);
        backIndicator.setVisibility(View.INVISIBLE);

        setTabSelected(allText, true);
        setTabSelected(frontText, false);
        setTabSelected(backText, false);
    }

    @Override
    public void showSubTypeFilters(ArrayList subTypeFilters) {
        ArrayAdapter spinnerArrayAdapter = new ArrayAdapter(context, R.layout.view_skin_spinner_item, subTypeFilters);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.view_skin_spinner_item_dropdown);
        subTypeFilterSpinner.setAdapter(spinnerArrayAdapter);
        // Preselects the last option; an empty list passes position -1.
        subTypeFilterSpinner.setSelection(subTypeFilters.size() - 1);

        subTypeFilterSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView parent, View view, int position, long id) {
                FilterOption selectedItem = (FilterOption) parent.getItemAtPosition(position);
                presenter.onSubTypeFilterSelected(selectedItem.key());
            }

            @Override
            public void onNothingSelected(AdapterView parent) {
                // Do nothing.
            }
        });
    }

    @OnClick(R.id.front_tab)
    public void frontTabClicked() {
        presenter.onFrontTabClicked();
    }

    @Override
    public void setFrontTitle() {
        frontText.setText(context.getString(R.string.skin_front));
    }
}
