/*
 * Declares an abstract activity that joins ParentActivity's behaviour with the ActivityHost
 * contract and adds no members of its own.
 */
package uk.co.elladex.carerapp.ui.updatelog;

import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

import base.ActivityHost;

public abstract class UpdateLogActivity extends ParentActivity implements ActivityHost {
}
