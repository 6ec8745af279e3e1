/*
 * Shows one group of parameters under a heading. bindParameters stores the session, listeners and
 * callback, then showGroup sets the heading from the first parameter's group name and adds one
 * child view per parameter. Each child view is created and bound through the injected
 * ParameterViewFactory, using the session's interaction and whether the session is editable.
 * viewFactory must be injected before bindParameters runs, and the three-argument constructor,
 * which the other two reach, does that through the view component.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import callbacks.Callback;
import app.interaction.DetailsHelper;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Parameter;
import uk.co.elladex.carerapp.data.model.ParameterValue;
import uk.co.elladex.carerapp.data.model.ParameterValues;
import uk.co.elladex.carerapp.ui.parameters.picture.PictureCallback;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterFileView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterView;

public class GroupedParametersView extends BaseComponentView
{

    @BindView(R.id.grouped_parameters_name)
    TextView groupNameView;
    @BindView(R.id.grouped_parameters_container)
    LinearLayout parametersContainerView;


    ParameterViewFactory viewFactory;


    /**
     * Kept from bindParameters so that addParameterView can reach them for every parameter in the
     * group; they stay null until bindParameters has run.
     */
    private DetailsHelper session;
    private ParameterFileView.FileActionListener fileListener;
    private PictureCallback pictureHelper;
    private Callback serviceLogsAction;


    public GroupedParametersView(final Context context)
    {
        this(context, null);
    }

    public GroupedParametersView(final Context context, final AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public GroupedParametersView(final Context context, final AttributeSet attrs, final int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // Injection happens here so that viewFactory is already set when bindParameters is called
        // later.
        getViewComponent().handleGroupedParametersView(this);
    }


    @Override
    protected int getLayoutRes()
    {
        return R.layout.composite_parameter_group;
    }


    public void bindParameters(
            final List              parameters,
            final ParameterValues   parameterValues,
            final DetailsHelper          session,
            final ParameterFileView.FileActionListener fileListener,
            final PictureCallback pictureHelper,
            final Callback serviceLogsAction)
    {
        this.session = session;
        this.fileListener = fileListener;
        this.pictureHelper = pictureHelper;
        this.serviceLogsAction = serviceLogsAction;

        showGroup(parameters, parameterValues);
    }


    /**
     * Runs the action passed to bindParameters, so bindParameters must have been called before the
     * button can be used.
     */
    @OnClick(R.id.grouped_parameters_service_logs)
    public void onServiceLogsClicked()
    {
        serviceLogsAction.run();
    }


    /**
     * The list must hold Parameter objects and must not be empty, because the heading comes from
     * element 0; an empty list throws from get(0). Views are appended to the container, and
     * nothing here removes earlier ones.
     */
    private void showGroup(final List parameters, final ParameterValues parameterValues)
    {
        Parameter group = (Parameter) parameters.get(0);
        String groupName = group.getGroupName();
        groupNameView.setText(groupName);

        for (final Parameter parameter : (List<Parameter>) parameters)
            addParameterView(parameter, parameterValues);
    }

    private void addParameterView(final Parameter parameter, final ParameterValues parameterValues)
    {
        // May be null when the parameter has no stored value; bindView then uses a value created
        // by the session instead.
        ParameterValue parameterValue = parameterValues.getParameterValue(parameter.getId());

        // The child view is read-only whenever the session is not editable. The factory may return
        // null, and in that case the parameter is skipped and no view is added.
        final ParameterView view = viewFactory.createView(parameter, session.getInteraction(), fileListener, pictureHelper, !session.isEditable());

        if (view != null)
        {
            viewFactory.bindView(session, parameter, parameterValue, view, true);
            parametersContainerView.addView(view);
        }
    }

}
