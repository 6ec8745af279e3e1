/*
 * Bare ParentActivity that only supplies the dummy_activity layout through getLayoutResId.
 */
package uk.co.elladex.carerapp.ui;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class TempActivity extends ParentActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.dummy_activity;
    }
}
