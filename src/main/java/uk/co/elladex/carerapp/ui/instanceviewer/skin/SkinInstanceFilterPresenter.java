/*
 * Connects the filters header row to the adapter, which serves as its model. bind must run first:
 * it stores both sides, pushes the state and subtype options to the view and shows the front and
 * back titles and the visible count. The state and subtype choices go to the model and the count
 * is redrawn at once, which works because the model refilters synchronously. Front, back and all
 * tab clicks do nothing when that side is already selected; otherwise the tab is selected in the
 * view and the location filter is set in the model.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public class SkinInstanceFilterPresenter implements SkinInstanceFiltersPresenter {
    private SkinInstanceHeaderFiltersView view;
    private SkinInstanceHeaderDataSource model;

    private void updateViews() {
        view.setFrontTitle();
        view.setBackTitle();
        // The count is the number of visible instances across all three groups after every filter.
        view.showAllCount(model.getDisplayStates().size());
    }

    @Override
    public void bind(SkinInstanceHeaderFiltersView view, SkinInstanceHeaderDataSource model) {
        this.view = view;
        this.model = model;
        view.showStateFilters(model.getStateFilters());
        this.view.showSubTypeFilters(model.getSubTypeFilters());
        updateViews();
    }

    @Override
    public void onAllTabClicked() {
        if (!"all".equals(this.model.getSkinName())) {
            this.view.selectAllTab();
            this.model.setSkinName("all");
        }
    }

    @Override
    public void onStateFilterSelected(String stateFilter) {
        this.model.setStateFilter(stateFilter);
        updateViews();
    }

    @Override
    public void onBackTabClicked() {
        if (!"back".equals(this.model.getSkinName())) {
            this.view.selectBackTab();
            this.model.setSkinName("back");
        }
    }

    @Override
    public void onSubTypeFilterSelected(String subTypeFilter) {
        this.model.setSubTypeFilter(subTypeFilter);
        updateViews();
    }

    @Override
    public void onFrontTabClicked() {
        if (!"front".equals(this.model.getSkinName())) {
            this.view.selectFrontTab();
            this.model.setSkinName("front");
        }
    }
}
