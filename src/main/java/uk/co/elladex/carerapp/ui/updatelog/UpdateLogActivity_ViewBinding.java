/*
 * Binding for UpdateLogActivity that first runs the parent binding and then requires a WebView in
 * the layout. It keeps no reference to the target, so its unbind override throws every time it is
 * called.
 */
package uk.co.elladex.carerapp.ui.updatelog;

import android.view.View;
import android.webkit.WebView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;

public class UpdateLogActivity_ViewBinding extends ParentActivity_ViewBinding {
    public UpdateLogActivity_ViewBinding(UpdateLogActivity target, View source) {
        super(target, source);

        // findRequiredViewAsType throws if the id is missing or is not a WebView; the result goes
        // only into this local, so no field on the activity is set.
        WebView webview = Utils.findRequiredViewAsType(source, 2131363387, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
