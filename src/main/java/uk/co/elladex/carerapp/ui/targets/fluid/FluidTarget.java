/*
 * Custom view that shows a fluid target, rendering the target, drank and offered amounts as text
 * and leaving progress handling to TargetView. Its three-argument constructor gets its presenter
 * from the view component and immediately attaches itself with the current date, so the presenter
 * starts loading as soon as the view is built.
 */
package uk.co.elladex.carerapp.ui.targets.fluid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import java.util.Date;

import uk.co.elladex.carerapp.ui.targets.TargetView;

public class FluidTarget extends TargetView implements FluidView {

    @BindView(2131363240) TextView target;
    @BindView(2131362823) TextView offered;
    @BindView(2131362824) TextView offeredAmount;
    @BindView(2131362255) TextView drankAmount;
    FluidPresenterContract presenter;

    public FluidTarget(Context context) {
        this(context, null);
    }

    public FluidTarget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidTarget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // presenter is read on the next line, so this call must have set it; FluidTargetInjector
        // is what assigns that field.
        getViewComponent().handleFluidTarget(this);
        attachPresenter(presenter);

        presenter.attachView(this, 25, new Date());
    }

    @Override
    protected int getLayoutRes() {
        return 2131558833;
    }

    @Override
    public void reset() {
        super.reset();
        drankAmount.setText("-");
        offeredAmount.setText("-");
        target.setText("-");
        setProgress(0f);
    }

    @Override
    public void setDrank(String drank) {
        drankAmount.setText(drank);
    }

    @Override
    public void setOffered(String offered) {
        offeredAmount.setText(offered);
    }

    @Override
    public void setTarget(String target) {
        this.target.setText(target);
    }
}
