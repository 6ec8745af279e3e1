package uk.co.elladex.carerapp.ui.parameters.personpicker;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.chip.ChipGroup;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Person;
import uk.co.elladex.carerapp.data.model.Relation;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.view.custom.EmptyViewRecyclerView;

import app.forms.StringUtils;

import widget.TintedChip;

/**
 * PICKS PEOPLE FROM RELATIONS OR CARERS. PICKED PEOPLE SHOW AS CHIPS, AND ON SAVE THEIR IDS GO
 * BACK INSIDE THE INCOMING INTENT.
 */
public class ParameterPersonPickerSelectorActivity extends ParentActivity implements SearchView.OnQueryTextListener, ParameterPersonPickerSelectorView {

    @BindView(R.id.all_label_text)
    TextView allLabelView;
    @BindView(R.id.recyclerview)
    EmptyViewRecyclerView allRecyclerView;
    @BindView(R.id.items_selected_list)
    ChipGroup itemsSelectedBox;
    @BindView(R.id.search_bar)
    SearchView searchView;

    ParameterPersonPickerSelectionManager presenter;
    PersonLabelFormatter formatter;

    /**
     * HOLDS THE VALUE OF isSingleSelector FROM THE INTENT. IT DRIVES THE TOOLBAR TITLE AND
     * selectChip.
     */
    private boolean multiple;
    private TintedChip selectedChip;

    //ADAPTERS TO USE FOR THE ADAPTER TYPE - RELATIONS AND CARER JUST OFFER A DIFFERENT DATA DISPLAY
    private ParameterPersonPickerSelectorListAdapter personAdapter = null;
    private ParameterPersonPickerSelectorAdapter relationAdapter = null;
    private ParameterPersonPickerSelectorIntent intentData;

    private void setupToolbar() {
        // Setup toolbar
        toolbar.setSupportActionBar(ParameterPersonPickerSelectorActivity.this);
        if(multiple) {
            toolbar.setTitle(getString(R.string.select_one));
        }else{
            toolbar.setTitle(getString(R.string.select_multiple));
        }

        allLabelView.setText(intentData.getListLabel());
    }

    private void setupAdapters() {
        allRecyclerView.setNestedScrollingEnabled(false);

        // ONLY ONE ADAPTER IS ATTACHED AT A TIME. IF BOTH LISTS HAVE ENTRIES, THE CARER BLOCK RUNS
        // SECOND AND ITS ADAPTER REPLACES THIS ONE. IF BOTH ARE EMPTY, NO ADAPTER IS SET.
        if(presenter.getAllRelations().size() != 0) { //IS THERE RELATIONS ATTACHED TO THE CHOICES?
            personAdapter = new ParameterPersonPickerSelectorListAdapter(getContext(), presenter, this.formatter);
            allRecyclerView.setAdapter(personAdapter);

            personAdapter.setItems(presenter.getRelations()); //SEND THE ALL RELATIONS FOR THE ADAPTER TO DISPLAY
        }

        if(presenter.getAllCarers().size() != 0) {
            relationAdapter = new ParameterPersonPickerSelectorAdapter(getContext(), presenter, this.formatter);
            allRecyclerView.setAdapter(relationAdapter);

            relationAdapter.setItems(presenter.getCarers()); //SEND THE ALL CARERS FOR THE ADAPTER TO DISPLAY
        }

        allRecyclerView.setHasFixedSize(false);
    }

    private void setupSearch() { //SETUP SEARCH - MAKE THE SEARCH BAR FOCUSABLE AND LISTEN FOR TYPED VALUES
        searchView.setFocusable(true);
        searchView.setOnQueryTextListener(this);
    }

    /**
     * THE CHIP'S VIEW ID HOLDS THE CONTACT ID SET IN onPersonSelectionChanged. THAT ID IS WHAT
     * GETS RESTORED.
     */
    private void onChipRemoved(TintedChip chip, View v){//IF THE CHIP IS REMOVED FROM THE CHIP GROUP
        itemsSelectedBox.removeView(chip);
        presenter.restorePerson(chip.getId()); //RESTORE THE PERSON VALUE

        // PICKS THE ADAPTER BY THE SAME getAllCarers TEST USED IN setupAdapters.
        if(presenter.getAllCarers().size() == 0) {
            personAdapter.setItems(presenter.getRelations()); //SEND THE PREVIOUS ENTRIES
            personAdapter.notifyDataSetChanged();
        }else{
            relationAdapter.setItems(presenter.getCarers());
            relationAdapter.notifyDataSetChanged();
        }

    }

    private void selectChip(TintedChip chip) {
        // performCloseIconClick() IS CALLED ON THE PREVIOUS CHIP ONLY WHEN multiple IS TRUE. selectedChip ALWAYS ENDS
        // AS THE NEW CHIP.
        if (multiple && selectedChip != null) {
            selectedChip.performCloseIconClick();
        }
        selectedChip = chip;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.parameter_person_picker_activity;
    }

    @Override
    public void onRelationRemoved(Person person) {
        relationAdapter.removePerson(person);
    }

    @Override
    public void onPersonSelectionChanged(int contactId, String displayName, boolean isReadOnly) {
        TintedChip chip = new TintedChip(getContext());

        chip.setText(displayName);
        chip.setId(contactId);
        chip.setClickable(false);
        chip.setCloseIconVisible(true);
        selectChip(chip);
        itemsSelectedBox.addView(chip);

        // READ-ONLY PEOPLE ONLY CHANGE STYLE. THEIR CHIP STILL SHOWS A CLOSE ICON AND CAN BE
        // REMOVED.
        if (isReadOnly) {
            chip.applyAltStyle();
        }

        //ONCLICK EVENT TO BE EXECUTED WITH THE RESTORE TO LOCAL STATE EVENT
        chip.setOnCloseIconClickListener(view -> onChipRemoved(chip, view));
    }

    @Override
    public void onRelationSelected(Relation choice) {
        personAdapter.removeRelation(choice);
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // NULL OR EMPTY BECOMES "", THEN IT IS TRIMMED. AN EMPTY QUERY IS STILL SENT TO THE
        // FILTER.
        text = (StringUtils.isNullOrEmpty(text)) ? "" : text;
        text = text.trim();

        //TAKES THE TYPED VALUE OF THE SEARCH AND RUNS IT FOR THE LOCAL LIST CLEANS IT UP SO IT CAN BE USED FOR THE FILTERING
        if(presenter.getAllCarers().size() == 0) {
            personAdapter.getFilter().filter(text);
        }else{
            // USED WHEN getAllCarers IS NOT EMPTY, THE SAME TEST AS THE getAllCarers
            // CHECK IN setupAdapters.
            relationAdapter.getFilter().filter(text);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String text) {
        return false;
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        setViewsVisible(searchView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // CLEARED BEFORE super.onCreate, SO NO CHIP CARRIES OVER INTO THIS INSTANCE.
        selectedChip = null;
        super.onCreate(savedInstanceState);

        // INJECTION MUST COME BEFORE ANY USE OF presenter OR formatter.
        getNavigator().injectParameterPersonPicker(this);
        intentData = new ParameterPersonPickerSelectorIntent(getIntent());

        // LOADED BEFORE setupAdapters, WHICH READS getAllRelations AND getAllCarers.
        presenter.load(this, intentData.getPersonChoices(), intentData.getRelationItems(), intentData.getCarerItems(), intentData.getArchivedCarerItems());

        presenter.setPosition(intentData.getParameterId());
        // MUST BE SET BEFORE setupToolbar READS IT.
        multiple = intentData.isSingleSelector();

        setupAdapters(); //DISPLAY ALL OF THE CHOICES
        setupToolbar();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupSearch(); // INIT THE SEARCH
    }

    @OnClick(R.id.save)
    public void onSaveButtonClicked() { //ONCE THE VALUES HAVE BEEN SAVED
        setViewsVisible(searchView);

        //PUSHES THE DATA TO THE PREVIOUS SCREEN
        intentData.setPersonChoices(presenter.getSelectedIds());
        // THE RESULT IS THE INTENT WRAPPER RECEIVED AT START, WITH ITS PERSON CHOICES REPLACED.
        setResult(RESULT_OK, intentData);
        finish(); //ALL DONE - SEND THE DATA BACK
    }
}
