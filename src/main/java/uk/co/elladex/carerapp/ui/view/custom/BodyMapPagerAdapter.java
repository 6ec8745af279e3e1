/*
 * Pages a list of views where each page's key object is the View itself, so instantiateItem
 * attaches it to the container, isViewFromObject compares by identity and destroyItem detaches it.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BodyMapPagerAdapter extends PagerAdapter {

    private List<View> views;

    /**
     * Copies the varargs views into a new list in order, so a page index equals the argument
     * position.
     */
    public BodyMapPagerAdapter(View... views) {
        this.views = new ArrayList<>();
        for (View v : views) {
            addView(v);
        }
    }

    public void addView(View v) {
        views.add(v);
    }

    public View getView(int index) {
        return views.get(index);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    /**
     * Returns the attached view as the page key, which destroyItem later casts back to View.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(getView(position));
        return getView(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
