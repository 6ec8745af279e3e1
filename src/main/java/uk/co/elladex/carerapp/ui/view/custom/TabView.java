/*
 * A TabLayout that rebuilds its tabs from a pager adapter's titles and restyles each tab's text
 * view as it is created. Each title gets no text transformation, a text size from a dimension
 * resource and a font loaded by file name.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;

import widget.FontLoader;

public class TabView extends TabLayout
{
	public TabView(Context context)
	{
		super(context);
	}

	public TabView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public void setTabsFromPagerAdapter(PagerAdapter adapter)
	{
		removeAllTabs();
		// Child 0 is taken as the strip that holds one view per tab, so after each addTab the new
		// tab is found at index i.
		ViewGroup slidingTabStrip = (ViewGroup)getChildAt(0);
		for (int i = 0, count = adapter.getCount(); i < count; i++)
		{
			addTab(newTab().setText(adapter.getPageTitle(i)));
			// the tab's text view is the second child of each tab
			AppCompatTextView tabChild = (AppCompatTextView)((ViewGroup)slidingTabStrip.getChildAt(i)).getChildAt
				(1);
			// Clearing the transformation method drops any transform such as all-caps, so titles
			// keep the casing the adapter returns.
			tabChild.setTransformationMethod(null);
			// getDimension already returns pixels, so the value is applied as pixels.
			tabChild.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(2131166260));
			FontLoader.applyTypeface(tabChild, getContext(), "fsmeweb_regular.ttf");
		}
	}
}
