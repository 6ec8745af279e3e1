/*
 * Assigns the filters presenter directly into the holder's field, so it must run before the holder
 * uses it.
 */
package uk.co.elladex.carerapp.ui.instanceviewer.skin;

public abstract class SkinInstanceHeaderFiltersViewHolderBinder {
    public static void bindPresenter(SkinInstanceHeaderFiltersViewHolder holder, SkinInstanceFiltersPresenter presenter) {
        holder.presenter = presenter;
    }
}
