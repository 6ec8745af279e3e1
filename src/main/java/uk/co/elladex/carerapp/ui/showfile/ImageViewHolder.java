/*
 * Displays one page of a horizontally paged file list: a decoded image, with an optional
 * description above it. bindFile decodes the bitmap and, when there is a description, waits for
 * the text view's next pre-draw pass to truncate it to a 90-character limit. The helper built in
 * the constructor is given this holder as its view; setProgress, setHeading and getContext
 * implement that view interface. The descriptionLoaded flag is shared by bindFile and the pre-draw
 * listener, so the truncation is applied once per bind.
 */
package uk.co.elladex.carerapp.ui.showfile;

import app.ixredor.DocumentStepPresenter;
import app.ixredor.DocumentStepView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.InteractionListener;
import app.forms.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.datasource.ComponentBuilder;

import app.text.Ellipsizer;
import app.text.TooltipBuilder;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.TouchImageView;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ImageViewHolder extends RecyclerView.ViewHolder implements DocumentStepView {
    @BindView(R.id.currentImage) TouchImageView currentImage;
    @BindView(R.id.currentProgress) ProgressBar currentProgress;
    @BindView(R.id.currentDescription) MyTextView currentDescription;
    @BindView(R.id.currentDescriptionScroll) ScrollView currentDescriptionScroll;
    @BindView(R.id.currentDescriptionDivider) View currentDescriptionDivider;

    /**
     * Built once per holder and reused across binds; bindFile gives it each new description, and
     * the truncation step passes it to show() as the callback target.
     */
    private DocumentStepPresenter descriptionHelper;
    private String description;
    /**
     * Stays false until the pre-draw listener has applied the current description; bindFile sets
     * it back to false so a recycled holder truncates its new text again.
     */
    private boolean descriptionLoaded = false;
    private String filePath;

    /**
     * Package-private so the injector in this package can assign it; the constructor reads it when
     * it builds the helper, so only a value set before that point reaches the helper.
     */
    InteractionListener presenter;

    public ImageViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // This runs before the helper is built, so whatever value it leaves in presenter is the
        // reference the helper receives; reassigning the field later does not change the helper's
        // reference.
        new ComponentBuilder().fetchData(view.getContext()).handleImageViewHolder(this);
        descriptionHelper = new DocumentStepPresenter(this, presenter);
    }

    private void loadDescriptionWhenDrawn() {
        ViewTreeObserver vto = currentDescription.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself on its first call, so it fires for a single frame;
                // each bind with a description registers a fresh one.
                currentDescription.getViewTreeObserver().removeOnPreDrawListener(this);
                // Apply the truncated description only once, after the view has been laid out
                if (!descriptionLoaded) {
                    // Uses the same 90-character cap as the activity's description preview, with
                    // the helper passed to show() as the callback.
                    Ellipsizer builder = TooltipBuilder.from(currentDescription)
                            .text(description)
                            .withLimit(90);
                    builder.show(currentDescription, descriptionHelper);
                    descriptionLoaded = true;
                }
                // Returning false cancels this frame's draw, so the next frame draws the view with
                // the truncated text.
                return false;
            }
        });
    }

    @Override
    public void setProgress(double descriptionWeight, double imageWeight) {
        ConstraintLayout.LayoutParams descLayoutParams = (ConstraintLayout.LayoutParams) currentDescriptionScroll.getLayoutParams();
        descLayoutParams.verticalWeight = (float) descriptionWeight;
        ConstraintLayout.LayoutParams imageLayoutParams = (ConstraintLayout.LayoutParams) currentImage.getLayoutParams();
        imageLayoutParams.verticalWeight = (float) imageWeight;
        currentDescriptionScroll.setLayoutParams(descLayoutParams);
        currentImage.setLayoutParams(imageLayoutParams);
    }

    public void bindFile(String path, String description) {
        // A null path leaves the holder as it was, including any earlier image and description.
        if (path != null) {
            filePath = path;
            int position = getAdapterPosition();

            currentProgress.setVisibility(View.GONE);
            currentImage.setVisibility(View.VISIBLE);
            // decodeFile returns null when the file cannot be decoded, and the image view is then
            // left empty.
            Bitmap bMap = BitmapFactory.decodeFile(path);
            currentImage.setImageBitmap(bMap);

            this.description = description;
            descriptionLoaded = false;
            descriptionHelper.setDescription(description);
            // With no description, the image gets all of the weight and no pre-draw listener is
            // added.
            if (StringUtils.isEmpty(description)) {
                setProgress(0, 1);
            } else {
                // The listener is registered before the views are made visible, so it fires on the
                // first frame that lays them out.
                loadDescriptionWhenDrawn();
                currentDescriptionDivider.setVisibility(View.VISIBLE);
                currentDescriptionScroll.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public Context getContext() {
        return itemView.getContext();
    }

    @Override
    public void setHeading(String text) {
        // Returns without change if the text view binding has been cleared.
        if (currentDescription == null) {
            return;
        }
        int colorPrimary = ContextCompat.getColor(itemView.getContext(), 2131100550);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(colorPrimary);
        // Example: current text "abc" and text "more" give "abc more"; the span covers 3 to 8,
        // which is the space and the added word, and EXCLUSIVE_EXCLUSIVE keeps text inserted at
        // either edge uncoloured.
        SpannableString string = new SpannableString(currentDescription.getText() + " " + text);
        string.setSpan(foregroundSpan, currentDescription.length(), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        currentDescription.setText(string);
    }
}
