/*
 * A RecyclerView built on AutoColumnRecyclerView that adds an item decoration once the parent's
 * attribute setup is done. All three constructors end in the three-argument one, passing null
 * attributes and a zero default style when none are given.
 */
package uk.co.elladex.carerapp.ui.gallery;

import android.content.Context;
import android.util.AttributeSet;

import watchers.ItemSplitterDecoration;

import uk.co.elladex.carerapp.ui.view.custom.AutoColumnRecyclerView;

public class GalleryRecyclerView extends AutoColumnRecyclerView {
    public GalleryRecyclerView(Context context) {
        this(context, null);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
        // Runs after super, so the parent's setup comes first.
        addItemDecoration(new ItemSplitterDecoration(context, 2131166259));
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GalleryRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
