/*
 * A RecyclerView that lays its items out in a grid. When a column width is given in XML, it
 * recomputes the number of columns from its measured width on every measure pass. Each constructor
 * reads that width and installs a one-column GridLayoutManager, and onMeasure then raises the span
 * count to fit.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoColumnRecyclerView extends RecyclerView
{
	protected GridLayoutManager gridLayoutManager;
	/**
	 * Span count last chosen in onMeasure; it stays 1 until a positive columnWidth has been
	 * measured against.
	 */
	protected int columnCount = 1;
	/**
	 * Column width in pixels from android:columnWidth. It stays -1 when the attribute or the
	 * attribute set is absent, and any value of zero or below leaves the grid at one column.
	 */
	private int columnWidth = -1;

	/**
	 * The two-argument constructor is used for XML inflation, so columnWidth is read from the
	 * layout attributes.
	 */
	public AutoColumnRecyclerView(Context context)
	{
		super(context);
		initAttributes(context, null);
	}

	public AutoColumnRecyclerView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public AutoColumnRecyclerView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs);
	}

	protected void initAttributes(Context context, AttributeSet attrs)
	{
		if (attrs != null)
		{
			TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.columnWidth});
			columnWidth = typedArray.getDimensionPixelSize(0, -1);
			typedArray.recycle();
		}
		gridLayoutManager = new GridLayoutManager(getContext(), 1);
		setLayoutManager(gridLayoutManager);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		super.onMeasure(widthSpec, heightSpec);
		if (columnWidth > 0)
		{
			// fit as many columns of columnWidth as the measured width allows, at least one
			int _columnCount = Math.max(1, getMeasuredWidth() / columnWidth);
			// Example: a 1080 px measured width with a 300 px columnWidth gives integer 1080 / 300
			// = 3 spans, while a 200 px width gives 0, which is raised to 1.
			columnCount = _columnCount;
			gridLayoutManager.setSpanCount(_columnCount);
		}
	}
}
