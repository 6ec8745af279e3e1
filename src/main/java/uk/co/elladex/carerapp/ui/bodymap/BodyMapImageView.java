/*
 * Provides a custom view that shows a body image. Subclasses choose the image through
 * getBodyImageRes. The constructor first gets dependencies injected through ComponentBuilder,
 * which fills bodyMapData, and then binds the indicator container and body image views. In edit
 * mode it resizes the image to fill the height before setting the image resource.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.datasource.ComponentBuilder;
import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.helper.BodyLocationIndex;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;

/**
 * Not instantiable directly; each subclass supplies the drawable through getBodyImageRes.
 */
public abstract class BodyMapImageView extends ConstraintBaseView {

    @BindView(R.id.clIndicatorGroup)
    ConstraintLayout indicatorsContainer;
    @BindView(R.id.ivBody)
    AppCompatImageView bodyMapImage;

    @Inject
    BodyLocationIndex bodyMapData;

    private final Context context;
    private final int bodyMarginPx;

    public BodyMapImageView(@NonNull Context context, boolean isEditMode) {
        super(context);
        this.context = context;
        // Injection runs before binding and before anything reads bodyMapData.
        new ComponentBuilder().fetchData(context).handleBodyMapImageView(this);
        ButterKnife.bind(this);
        // getDimension returns a float in pixels and the cast truncates it, so 16.8 px becomes 16.
        this.bodyMarginPx = (int) getResources().getDimension(R.dimen.margin_start);
        if (isEditMode) {
            // Reading bodyMapImage here relies on ButterKnife.bind having run just above.
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) bodyMapImage.getLayoutParams();
            // Filling the parent height while wrapping the width lets the image take its width
            // from the drawable's proportions.
            params.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            bodyMapImage.setLayoutParams(params);
        }
        // getBodyImageRes is called from this constructor, before any subclass field initialisers
        // have run, so an override must not depend on subclass instance fields.
        bodyMapImage.setImageResource(getBodyImageRes());
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.view_body_map;
    }

    protected abstract int getBodyImageRes();

    public AppCompatImageView getBodyMapImage() {
        return bodyMapImage;
    }
}
