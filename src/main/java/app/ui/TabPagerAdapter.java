package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.views.MessagesPresenter;

import uk.co.elladex.carerapp.R;

/**
 * Holds three fixed pages. init() must run before the pager asks for getCount or instantiateItem,
 * because pages stays null until then.
 */
public class TabPagerAdapter extends PagerAdapter {

    private final Context context;
    private final MessagesPresenter firstPage;
    private final MessagesPresenter secondPage;
    private final MessagesPresenter thirdPage;

    private List<MessagesPresenter> pages;

    public TabPagerAdapter(Context context, MessagesPresenter firstPage, MessagesPresenter secondPage, MessagesPresenter thirdPage) {
        this.context = context;
        this.firstPage = firstPage;
        this.secondPage = secondPage;
        this.thirdPage = thirdPage;
    }

    private void populatePages() {
        // A new list on every init; the order here sets the tab positions 0, 1 and 2 that
        // getPageTitle names.
        pages = new ArrayList<>();
        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(thirdPage);
    }

    private void releasePages() {
        firstPage.show();
        secondPage.show();
        thirdPage.show();
    }

    public void init() {
        populatePages();
        releasePages();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 to 2 have titles; any other position throws.
        switch (position) {
            case 0:
                return context.getString(R.string.unread_tab_title);
            case 1:
                return context.getString(R.string.recevied_tab_title);
            case 2:
                return context.getString(R.string.sent_tab_title);
        }
        throw new UnsupportedOperationException();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Throws IndexOutOfBoundsException for a position outside 0 to 2.
        MessagesPresenter page = pages.get(position);
        container.addView(page.getView());
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
