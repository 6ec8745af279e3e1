/*
 * Shows a body image with front and back tabs over a touch map view, and turns a tap into the ARGB
 * colour of the touch-map pixel under the finger, passed with the current side to a
 * SkinPixelListener. On each layout pass refreshTouchMap draws a drawable, picked by
 * frontSelected, into a bitmap the size of touchMapImageView; onTouch then samples that bitmap on
 * ACTION_UP. The tabs and selectFrontSide/selectBackSide switch the side on SkinInstanceImageView
 * and restyle the tab labels. setConditions places condition indicators and may switch to the side
 * of the first condition. Tab clicks also ask the listener to edit, but only when editable.
 */
package uk.co.elladex.carerapp.ui.parameters.instance.skin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.data.model.SkinConditionLocation;
import uk.co.elladex.carerapp.ui.instanceviewer.skin.SkinInstanceImageView;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;

public class SkinInstanceSelectorView extends ConstraintBaseView implements View.OnTouchListener {

    @BindView(R.id.back_circle)
    View backCircleIndicator;
    @BindView(R.id.back_indicator)
    View backIndicator;
    @BindView(R.id.back_text)
    TextView backText;
    @BindView(R.id.front_circle)
    View frontCircleIndicator;
    @BindView(R.id.front_indicator)
    View frontIndicator;
    @BindView(R.id.front_text)
    TextView frontText;
    @BindView(R.id.skin_touch_map)
    View touchMapImageView;
    @BindView(R.id.skin_instance_overlay)
    SkinInstanceImageView skinInstanceImageView;

    /**
     * Rebuilt by refreshTouchMap on every layout. It is null before the first layout, when
     * touchMapWidth and touchMapHeight are still 0, so onTouch's bounds check rejects every tap
     * before getPixel can read it.
     */
    private Bitmap touchMapBitmap;
    /**
     * Side used for touch mapping and reported to the listener. Only setFrontSelected writes it,
     * so setBackSelected relies on being called together with it.
     */
    private boolean frontSelected = true;
    /**
     * False until setEditableStatus(true), so before that tab clicks never remove indicators or
     * request editing.
     */
    private boolean editable;
    private int touchMapWidth;
    private int touchMapHeight;
    /**
     * May stay null; each use is null-checked, so taps and edit requests are then dropped.
     */
    private SkinPixelListener listener;

    public SkinInstanceSelectorView(Context context) {
        this(context, null);
    }

    public SkinInstanceSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SkinInstanceSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // skinInstanceImageView is only filled in by ButterKnife.bind, so the touch listener can
        // be attached only after binding.
        ButterKnife.bind(this);
        skinInstanceImageView.setOnTouchListener(this);
    }

    private Bitmap createTouchBitmap(Drawable touchMapDrawable, View touchMap) {
        // Bitmap.createBitmap rejects a zero width or height, so this needs the touch map view to
        // have a non-zero laid-out size. ARGB_8888 keeps full colour and alpha for getPixel.
        Bitmap bitmap = Bitmap.createBitmap(touchMap.getWidth(), touchMap.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        touchMapDrawable.setBounds(0, 0, touchMap.getWidth(), touchMap.getHeight());
        touchMapDrawable.draw(canvas);
        return bitmap;
    }

    private void updateFromConditions(ArrayList<SkinConditionLocation> conditions) {
        // An empty list leaves the side unchanged; otherwise only the first location decides.
        // Example: if the first location is not shown on both sides and isFrontVisible is false,
        // selectBackSide runs.
        if (conditions.size() > 0) {
            if (conditions.get(0).isShownOnBoth()) {
                // cannot determine from condition location which side to display, use current
                if (skinInstanceImageView.isFront()) {
                    selectFrontSide();
                } else {
                    selectBackSide();
                }
            } else {
                if (conditions.get(0).isFrontVisible()) {
                    selectFrontSide();
                } else {
                    selectBackSide();
                }
            }
        }
    }

    private void notifyEditRequested() {
        // The short-circuit order matters: indicators are removed only when editable, and the
        // listener is told only if removeIndicatorsIfPresent returned true.
        if (editable && skinInstanceImageView.removeIndicatorsIfPresent() && listener != null) {
            listener.onEditRequested();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_skin_selection;
    }

    private void setBackSelected(boolean selected) {
        setTextBold(backText, selected);
        setIndicatorVisible(backIndicator, selected);
    }

    private void setFrontSelected(boolean selected) {
        frontSelected = selected;
        setTextBold(frontText, selected);
        setIndicatorVisible(frontIndicator, selected);
    }

    private void refreshTouchMap() {
        // Reads frontSelected as it stands at layout time. Changing side alone does not rebuild
        // the map; that waits for the next layout pass.
        if (frontSelected) {
            touchMapBitmap = createTouchBitmap(
                    ContextCompat.getDrawable(getContext(), R.drawable.skin_rear_view),
                    touchMapImageView);
        } else {
            touchMapBitmap = createTouchBitmap(
                    ContextCompat.getDrawable(getContext(), R.drawable.skin_front_view),
                    touchMapImageView);
        }
        // Cached for onTouch's bounds check. They match the bitmap just created because both come
        // from the same view.
        touchMapWidth = touchMapImageView.getWidth();
        touchMapHeight = touchMapImageView.getHeight();
    }

    private void setIndicatorVisible(View indicatorView, boolean visible) {
        // INVISIBLE rather than GONE keeps the indicator's space, so the tab layout does not shift
        // when the selection changes.
        indicatorView.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    private void setTextBold(TextView textView, boolean bold) {
        if (bold) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        } else {
            // setTypeface(face, NORMAL) would keep an already bold face, so the non-bold variant
            // is built with Typeface.create.
            textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
        }
    }

    /**
     * Switches side without notifyEditRequested, unlike backTabClicked, so code can change the
     * side without triggering an edit request.
     */
    public void selectBackSide() {
        skinInstanceImageView.setSideAndRefresh("back");
        setFrontSelected(false);
        setBackSelected(true);
    }

    public void selectFrontSide() {
        skinInstanceImageView.setSideAndRefresh("front");
        setFrontSelected(true);
        setBackSelected(false);
    }

    public void setConditions(ArrayList<SkinConditionLocation> conditionLocations) {
        // reapply the current side before placing the indicators
        skinInstanceImageView.setSide(skinInstanceImageView.getSide());
        skinInstanceImageView.setIndicatorViewLocations(conditionLocations);
        // May then move the display to the other side through selectFrontSide or selectBackSide,
        // after the indicators have been placed.
        updateFromConditions(conditionLocations);
    }

    @OnClick(R.id.back_tab)
    public void backTabClicked() {
        skinInstanceImageView.setSideAndRefresh("back");
        // Runs before setFrontSelected, so frontSelected still holds the previous side while the
        // listener handles the edit request.
        notifyEditRequested();
        setFrontSelected(false);
        setBackSelected(true);
    }

    @OnClick(R.id.front_tab)
    public void frontTabClicked() {
        skinInstanceImageView.setSideAndRefresh("front");
        notifyEditRequested();
        setFrontSelected(true);
        setBackSelected(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Rebuilding after each layout keeps the bitmap the same size as the touch map view.
        refreshTouchMap();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // The bounds are strict: x or y of 0 is rejected, and so is x equal to touchMapWidth.
            // Example: with width 400, a tap at 399.7 truncates to 399 and is sampled, while 400.2
            // truncates to 400 and is ignored. Coordinates are relative to the overlay view, so
            // they line up with the bitmap only if the overlay and the touch map share origin and
            // size.
            if (x > 0 && y > 0 && x < touchMapWidth && y < touchMapHeight) {
                int pixel = touchMapBitmap.getPixel(x, y);
                if (listener != null) {
                    listener.onPixelSelected(frontSelected, pixel);
                }
            }
        }
        // we need to take all touch events in order to allow both up and down touch events
        return true;
    }

    public void setEditableStatus(boolean editable) {
        this.editable = editable;
    }

    public void setListener(SkinPixelListener listener) {
        this.listener = listener;
    }
}
