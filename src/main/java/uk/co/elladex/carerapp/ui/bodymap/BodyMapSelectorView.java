/*
 * Two-page body picker with front and back tabs. The pager holds the two body image views, and the
 * tabs and page changes keep the tab styling and frontSelected in step. After each layout,
 * matching mask drawables are drawn into bitmaps at each image view's size. A lifted touch on
 * either image then reads the mask pixel under the finger and passes the colour to the listener,
 * together with the current side. setListener must be called before the first tap.
 */
package uk.co.elladex.carerapp.ui.bodymap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.custom.BodyMapPagerAdapter;
import uk.co.elladex.carerapp.ui.view.custom.ConstraintBaseView;
import uk.co.elladex.carerapp.ui.view.custom.WrappingViewPager;

public class BodyMapSelectorView extends ConstraintBaseView implements View.OnTouchListener {

    @BindView(R.id.body_map_back_circle)
    View backCircleIndicator;

    @BindView(R.id.body_map_back_tab_indicator)
    View backIndicator;

    @BindView(R.id.body_map_back_tab_text)
    TextView backText;

    @BindView(R.id.body_map_front_circle)
    View frontCircleIndicator;

    @BindView(R.id.body_map_front_tab_indicator)
    View frontIndicator;

    @BindView(R.id.body_map_front_tab_text)
    TextView frontText;

    @BindView(R.id.pager)
    WrappingViewPager pager;

    private BodyMapPagerAdapter pagerAdapter;
    private BodyMapPixelListener listener;
    private FrontBodyMapView frontBodyMap;
    /**
     * The back page, typed as FrontBodyMapImageView. Both pages are built with their flag set to
     * true.
     */
    private FrontBodyMapImageView backBodyMap;
    /**
     * Off-screen mask bitmaps, sized like their image views, so a touch coordinate maps directly
     * to a pixel.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;
    private int frontImageHeight;
    private int frontImageWidth;
    /**
     * Starts true because page 0, the front, is shown first. Only the page listener changes it.
     */
    private boolean frontSelected = true;

    public BodyMapSelectorView(Context context) {
        this(context, null);
    }

    public BodyMapSelectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BodyMapSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Views must be bound before setupPager, which uses the pager field.
        ButterKnife.bind(this);

        setupPager();
    }

    /**
     * TextViews take the colour as text colour. Any other view takes it as background.
     */
    private void applyColor(View view, int color) {
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        }
        else {
            view.setBackgroundColor(color);
        }
    }

    private Bitmap createBodyMapBitmap(Drawable drawable, AppCompatImageView imageView) {
        // Draws the drawable scaled to the image view's current size. For a 300 by 600 view, a
        // touch at (150, 200) reads the mask pixel at (150, 200). ARGB_8888 keeps the full colour
        // of every pixel.
        Bitmap output = Bitmap.createBitmap(imageView.getWidth(), imageView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        drawable.setBounds(0, 0, imageView.getWidth(), imageView.getHeight());
        drawable.draw(canvas);

        return output;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.view_body_map_selector;
    }

    private void loadBodyMapImages() {
        Drawable frontImage = ContextCompat.getDrawable(getContext(), R.drawable.hd_human_body_front_mask);
        frontBitmap = createBodyMapBitmap(frontImage, frontBodyMap.getBodyMapImage());

        Drawable backImage = ContextCompat.getDrawable(getContext(), R.drawable.hd_human_body_back_mask);
        backBitmap = createBodyMapBitmap(backImage, backBodyMap.getBodyMapImage());

        // Only the front bitmap's size is kept, and onTouch uses it as the bounds for both pages.
        frontImageWidth = frontBitmap.getWidth();
        frontImageHeight = frontBitmap.getHeight();
    }

    @OnClick(R.id.body_map_back_tab)
    public void backTabClicked() {
        // Only moves the pager. Tab styling follows from the page listener.
        pager.setCurrentItem(1, true);
    }

    /**
     * Unlike setFrontSelected, this leaves frontSelected untouched. The two are always called as a
     * pair from the page listener.
     */
    private void setBackSelected(boolean selected) {
        setTextSelected(backText, selected);
        setIndicatorSelected(backCircleIndicator, selected);
        backIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    private void setFrontSelected(boolean selected) {
        frontSelected = selected;
        setTextSelected(frontText, selected);
        setIndicatorSelected(frontCircleIndicator, selected);
        frontIndicator.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick(R.id.body_map_front_tab)
    public void frontTabClicked() {
        pager.setCurrentItem(0, true);
    }

    public FrontBodyMapImageView getBackBodyMap() {
        return backBodyMap;
    }

    public int getBackImageHeight() {
        return backBitmap.getHeight();
    }

    public int getBackImageWidth() {
        return backBitmap.getWidth();
    }

    public FrontBodyMapView getFrontBodyMap() {
        return frontBodyMap;
    }

    public int getFrontImageHeight() {
        return frontBitmap.getHeight();
    }

    public int getFrontImageWidth() {
        return frontBitmap.getWidth();
    }

    private void setIndicatorSelected(View view, boolean selected) {
        int backgroundResId = selected ? R.drawable.body_map_indicator : R.drawable.body_map_indicator_inactive;
        view.setBackground(ContextCompat.getDrawable(getContext(), backgroundResId));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Bitmaps are rebuilt after every layout, because the image view sizes are only known once
        // layout has run.
        super.onLayout(changed, left, top, right, bottom);

        loadBodyMapImages();
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only the finger lift is handled, so one tap gives one pixel report.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();

            // Coordinates must be strictly inside the front bitmap's size. For a width of 300, x
            // from 1 to 299 is accepted.
            if (x > 0 && y > 0 && x < frontImageWidth && y < frontImageHeight) {
                int pixel = (frontSelected)
                        ? frontBitmap.getPixel(x, y)
                        : backBitmap.getPixel(x, y);

                listener.onPixelSelected(frontSelected, pixel);
            }
        }

        // Returns true for every event, so the gesture's later events, including the lift, keep
        // arriving here.
        return true;
    }

    private void setTextSelected(TextView view, boolean selected) {
        int textColorId = selected ? R.color.title_basic : R.color.title_finished;
        int textColor = ContextCompat.getColor(getContext(), textColorId);
        applyColor(view, textColor);
    }

    private void setupPager() {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the front view and any other page is the back. Each selection restyles
                // both tabs.
                if (position == 0) {
                    setFrontSelected(true);
                    setBackSelected(false);
                }
                else {
                    setFrontSelected(false);
                    setBackSelected(true);
                }
            }
        });

        // The same view acts as touch listener for both images, so frontSelected decides which
        // bitmap a touch samples.
        frontBodyMap = new FrontBodyMapView(getContext(), true);
        frontBodyMap.getBodyMapImage().setOnTouchListener(this);

        backBodyMap = new FrontBodyMapImageView(getContext(), true);
        backBodyMap.getBodyMapImage().setOnTouchListener(this);

        View[] bodyMapViews = new View[] {frontBodyMap, backBodyMap};
        pagerAdapter = new BodyMapPagerAdapter(bodyMapViews);
        pager.setAdapter(pagerAdapter);
        // The adapter receives the two pages in order front then back, matching the tab indexes 0
        // and 1.
        pagerAdapter.notifyDataSetChanged();
    }

    public void setListener(BodyMapPixelListener listener) {
        this.listener = listener;
    }
}
