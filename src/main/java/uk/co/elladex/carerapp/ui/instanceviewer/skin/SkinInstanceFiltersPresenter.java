/*
 * Presenter for the skin header filters: it is bound to a view and data source, then receives tab
 * clicks and filter keys.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public interface SkinInstanceFiltersPresenter {

    void bind(SkinInstanceHeaderFiltersView view, SkinInstanceHeaderDataSource dataSource);

    void onFrontTabClicked();

    void onBackTabClicked();

    void onAllTabClicked();

    void onStateFilterSelected(String key);

    void onSubTypeFilterSelected(String key);
}
