/*
 * A RelativeLayout that shows one centred image inset from its edges, so its background drawable
 * shows around the image. Construction injects dependencies through the hosting activity's
 * injector and sets a default background. Each of the three image setters clears old children,
 * lays a new ImageView out with the current margin on all four sides and adds it. The with...
 * methods return the view so they can be chained.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import app.di.CustomViewModule;
import app.injection.ActivityInjector;
import helpers.ContextUtils;
import imaging.ImageLoader2;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import uk.co.elladex.carerapp.ui.view.activity.ParentActivity;

public class RoundedImageWithBorder extends RelativeLayout
{
	/**
	 * Used only by setImageUrl, which dereferences it, so it must be assigned before a URL is
	 * loaded.
	 */
	ImageLoader2 imageLoader;
	/**
	 * Inset in pixels. Null means none has been chosen yet, and applyImageLayout then loads a
	 * default dimension once and keeps it.
	 */
	private Integer margin;
	private ImageView imageView;

	public RoundedImageWithBorder(Context context)
	{
		this(context, null);
	}

	public RoundedImageWithBorder(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public RoundedImageWithBorder(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		// Runs during construction, so the context must lead to a ParentActivity or the cast in
		// getActivityComponent fails.
		injectDependencies();
	}

	private void applyImageLayout(ImageView view)
	{
		if (margin == null)
		{
			margin = getContext().getResources().getDimensionPixelSize(2131166248);
		}
		// The image copies this layout's own width and height, or fills the parent when this view
		// has no layout params yet, as before it is added to a parent.
		ViewGroup.LayoutParams existingParams = getLayoutParams();
		LayoutParams params;
		if (existingParams != null)
		{
			params = new LayoutParams(existingParams.width, existingParams.height);
		}
		else
		{
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}

		params.setMargins(margin, margin, margin, margin);
		params.addRule(CENTER_IN_PARENT);
		view.setLayoutParams(params);
	}

	private void injectDependencies()
	{
		getActivityComponent().createFactory(new CustomViewModule(getContext())).handleRoundedImageWithBorder(this);
		setBackgroundResource(2131231500);
	}

	private ActivityInjector getActivityComponent()
	{
		return ((ParentActivity)ContextUtils.getActivity(getContext())).getNavigator();
	}

	/**
	 * Resolves a color state list from a color resource and tints only the view passed in. A null
	 * view is ignored, and the layout's own image is untouched unless it is that view.
	 */
	public void setTintColor(int colorRes, ImageView view)
	{
		ColorStateList tint = ContextCompat.getColorStateList(getContext(), colorRes);
		if (view != null)
		{
			view.setImageTintList(tint);
		}
	}

	public void setImageResource(int drawableRes)
	{
		// Old children are dropped first so only one image is shown at a time; the addView that
		// follows requests the relayout.
		removeAllViewsInLayout();
		imageView = new ImageView(getContext());
		imageView.setImageResource(drawableRes);
		applyImageLayout(imageView);
		addView(imageView);
	}

	/**
	 * Sets the inset of the given image to the dimension resource and lays it out again.
	 */
	public void setBorderWidth(int widthRes, ImageView view)
	{
		// The new margin also stays as the inset for every image added later.
		margin = getContext().getResources().getDimensionPixelSize(widthRes);
		applyImageLayout(view);
	}

	public void setImageView(ImageView view)
	{
		removeAllViewsInLayout();
		applyImageLayout(view);
		addView(view);
	}

	public void setImageUrl(String url)
	{
		removeAllViewsInLayout();
		imageView = new ImageView(getContext());
		applyImageLayout(imageView);
		addView(imageView);
		// The image view is attached before loading starts, and the loader receives a drawable
		// resource along with the URL and the target view.
		imageLoader.load(2131230961, url, imageView);
	}

	public RoundedImageWithBorder withBackground(int drawableRes)
	{
		setBackgroundResource(drawableRes);
		return this;
	}

	public RoundedImageWithBorder withDefaultBorder()
	{
		setBackgroundResource(2131231500);
		return this;
	}

	public RoundedImageWithBorder withAltBorder()
	{
		setBackgroundResource(2131231501);
		return this;
	}

	/**
	 * Only stores the margin. An image already shown keeps its old inset until an image setter or
	 * setBorderWidth lays it out again.
	 */
	public RoundedImageWithBorder withMargin()
	{
		margin = getContext().getResources().getDimensionPixelSize(2131165539);
		return this;
	}

	public RoundedImageWithBorder withoutBackground()
	{
		setBackground(null);
		return this;
	}
}
