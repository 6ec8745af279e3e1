/*
 * Screen where the user picks a body location for a new condition by tapping a front or back body
 * image. onCreate binds the views, has the navigator inject the presenter, sets up the toolbar,
 * attaches the presenter with the incoming intent, and registers the presenter for pixel taps from
 * the selector view. The presenter is passed to setListener, so it is also the selector's pixel
 * listener.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

/**
 * Activity to select a treatment location from a clickable human body image.
 */
public class BodyMapSelectorActivity extends ParentActivity implements BodyMapSelectorScreen {

    /**
     * Filled in by the injector before onCreate reads it. It is null until then.
     */
    BodyMapPresenter presenter;

    @BindView(R.id.body_map_selector)
    BodyMapSelectorView bodyMapSelectorView;

    @Override
    protected int getLayoutResId() {
        return R.layout.view_activity_body_map_selector;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Must run before presenter.attach below, because the presenter field is empty until
        // injection.
        getNavigator().injectBodyMapSelector(this);

        toolbar.setSupportActionBar(this);
        toolbar.setTitle(R.string.Care_Body_Map_Condition_Add);

        presenter.attach(this, new SkinConditionIntent(getIntent()));
        bodyMapSelectorView.setListener(presenter);
    }
}
