/*
 * Displays one medication entry for a parameter value. The constructor injects the presenter, then
 * hands it this view and the value's coerced value. The presenter can then call back through the
 * ParameterMedicationContract methods below to fill in the name, quantity, quantity colour and
 * reason. Each value text is written with a " : " prefix so that it reads on from its title view.
 */
package uk.co.elladex.carerapp.ui.parameters;

import android.content.Context;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.ParameterValue2;
import uk.co.elladex.carerapp.ui.view.custom.BaseComponentView;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationContract;
import uk.co.elladex.carerapp.ui.view.parameterviews.ParameterMedicationPresenter;
import widget.HangingIndentHelper;

public class MedicationTimelineView extends BaseComponentView implements ParameterMedicationContract
{
    @BindView(R.id.medication_timeline_medication_title)
    TextView medicationTitle;
    @BindView(R.id.medication_timeline_medication)
    TextView medicationText;
    @BindView(R.id.medication_timeline_quantity_title)
    TextView quantityTitle;
    @BindView(R.id.medication_timeline_quantity)
    TextView quantityText;
    @BindView(R.id.medication_timeline_status)
    TextView statusText;
    @BindView(R.id.medication_timeline_status_title)
    TextView statusTitle;

    ParameterMedicationPresenter presenter;


    public MedicationTimelineView(final Context context, final ParameterValue2 parameterValue)
    {
        super(context);

        // Must run before the presenter line, because presenter is null until the view component
        // injects it.
        inject();

        presenter.bindMedication(this, parameterValue.getCoercedValue());
    }

    private void inject()
    {
        getViewComponent().handleMedicationTimelineView(this);
    }


    @Override
    protected int getLayoutRes()
    {
        return R.layout.composite_medication_timeline;
    }



    /// ParameterMedicationContract

    @Override
    public void setMedicationName(final String name)
    {
        // Example: the name "Paracetamol" is shown as " : Paracetamol". A hanging indent is then
        // applied across the title and text views.
        medicationText.setText(String.format(" : %s", name));
        HangingIndentHelper.applyHangingIndent(medicationTitle, medicationText, 1);
    }

    @Override
    public void setQuantityTextColour(final boolean red)
    {
        // Picks a colour resource id, which is resolved to a colour int against this view's
        // context before it is applied.
        int colour = red ? R.color.medicationHighlightedQuantityColour : R.color.defaultTextColour;
        quantityText.setTextColor(ContextCompat.getColor(getContext(), colour));
    }

    @Override
    public void setMedicationQuantity(final String quantity)
    {
        quantityText.setText(String.format(" : %s", quantity));
    }

    /**
     * Hides only the status title, while clearReason hides only the status text. A caller that
     * wants both gone must call both methods.
     */
    @Override
    public void hideReason()
    {
        statusTitle.setVisibility(GONE);
    }

    @Override
    public void setMedicationReason(final String reason)
    {
        statusText.setText(String.format(" : %s", reason));
    }

    @Override
    public void clearReason()
    {
        statusText.setVisibility(GONE);
    }
}
