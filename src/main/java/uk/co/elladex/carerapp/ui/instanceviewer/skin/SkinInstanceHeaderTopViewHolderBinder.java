/*
 * Assigns the top-header presenter directly into the holder's field, so it must run before the
 * holder uses it.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public abstract class SkinInstanceHeaderTopViewHolderBinder {
    public static void bindPresenter(SkinInstanceHeaderTopViewHolder holder, SkinInstanceHeaderTopPresenter presenter) {
        holder.presenter = presenter;
    }
}
