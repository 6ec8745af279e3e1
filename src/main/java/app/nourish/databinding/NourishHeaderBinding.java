/*
 * Gives typed access to the nourish_header layout. inflate creates the layout and passes its root
 * to bind, which finds the title TextView by id and stores it with the root. getRoot then returns
 * that root for placing in a list.
 */
package app.nourish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import uk.co.elladex.carerapp.R;

/**
 * View binding for the nourish_header layout: the title of a nourish list section.
 */
public final class NourishHeaderBinding implements ViewBinding {

    private final View rootView;

    public final TextView titleText;

    private NourishHeaderBinding(View rootView, TextView titleText) {
        this.rootView = rootView;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static NourishHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching lets the parent supply layout parameters.
        // The view is added only on request, so parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.nourish_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws if the layout lacks one of the views.
     */
    public static NourishHeaderBinding bind(View rootView) {
        TextView titleText = rootView.findViewById(R.id.nourish_header_title);
        if (titleText == null) {
            throw new NullPointerException("Missing required view in nourish_header: "
                    + rootView.getResources().getResourceName(R.id.nourish_header_title));
        }
        return new NourishHeaderBinding(rootView, titleText);
    }
}
