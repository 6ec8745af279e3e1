/*
 * A text view that fills itself at construction with a formatted version line. A format resource
 * is filled with fixed version and build-type strings and one entry of a string array, chosen by
 * the injected job callback's selected index.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.di.CustomViewModule;
import app.forms.JobCallback;
import app.forms.StringUtils;
import app.injection.ActivityInjector;
import helpers.ContextUtils;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class VersionInfoView extends MyTextView
{
	JobCallback jobCallback;

	public VersionInfoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		injectComponent();
		// Must follow injection, since setVersionText reads jobCallback. The selected index must
		// lie within the string array or construction throws.
		setVersionText();
	}

	private void injectComponent()
	{
		getActivityComponent().createFactory(new CustomViewModule(getContext())).handleVersionInfoView(this);
	}

	private void setVersionText()
	{
		setText(String.format(getResources().getString(2131953168), "7.12.9.0", StringUtils.capitalizeFirst("beta"),
			getResources().getStringArray(2130903043)[jobCallback.getSelectedIndex()]));
	}

	private ActivityInjector getActivityComponent()
	{
		return ((ParentActivity)ContextUtils.getActivity(getContext())).getNavigator();
	}
}
