/*
 * Search view that recolours its inner query text and hint and applies a font taken from the
 * view's own attributes to that text.
 */
package uk.co.elladex.carerapp.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import widget.FontLoader;

import uk.co.elladex.carerapp.R;

public class MySearchView extends SearchView {

    public MySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTextStyle(context, attrs);
    }

    private void applyTextStyle(Context context, AttributeSet attrs) {
        // Looks up the inner query field by its search_src_text id and casts it to TextView.
        TextView searchText = (TextView) findViewById(R.id.search_src_text);
        searchText.setTextColor(getResources().getColor(R.color.black));
        searchText.setHintTextColor(getResources().getColor(R.color.search_hint_text));
        FontLoader.applyFontFromAttributes(searchText, context, attrs);
    }

}
