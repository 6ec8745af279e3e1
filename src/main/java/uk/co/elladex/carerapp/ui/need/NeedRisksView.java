/*
 * Rebuilds its children from a need's risk assessments on each showRisks call. It adds one
 * TextView for each assessment that is not archived and hides itself when none is added.
 */
package uk.co.elladex.carerapp.ui.need;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collection;

import app.analytics.InteractionListener;
import app.datasource.ComponentBuilder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.Need;
import uk.co.elladex.carerapp.data.model.RiskAssessment;

/**
 * The risk assessments of a need, one block each: its description, likelihood and impact, and the
 * actions that reduce it. Archived assessments are left out.
 */
public class NeedRisksView extends LinearLayout {

    InteractionListener listener;

    public NeedRisksView(Context context) {
        this(context, null);
    }

    public NeedRisksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        new ComponentBuilder().fetchData(context).handleNeedRisksView(this);
    }

    public void showRisks(Need need) {
        // Old rows are removed first, so repeated calls replace the rows rather than add to them.
        // need must not be null.
        removeAllViews();
        Collection<RiskAssessment> risks = need.getRiskAssessments();
        int shown = 0;
        if (risks != null) {
            for (RiskAssessment risk : risks) {
                if (!risk.isArchived()) {
                    addView(createRiskView(risk));
                    shown++;
                }
            }
        }
        // A null collection, an empty one, or one holding only archived entries leaves shown at 0,
        // so the view is GONE and takes no space.
        setVisibility(shown > 0 ? View.VISIBLE : View.GONE);
    }

    private View createRiskView(RiskAssessment risk) {
        TextView view = new TextView(getContext());
        StringBuilder text = new StringBuilder();
        // The description line is optional. The score line always appears, and the actions line
        // only when actions is not null: with a description and actions the text has three lines,
        // with neither it has one.
        if (risk.getDescription() != null) {
            text.append(risk.getDescription()).append('\n');
        }
        text.append(getContext().getString(R.string.need_risk_score, risk.getLikelihood(), risk.getImpact()));
        if (risk.getActions() != null) {
            text.append('\n').append(getContext().getString(R.string.need_risk_actions, risk.getActions()));
        }
        view.setText(text);
        return view;
    }
}
