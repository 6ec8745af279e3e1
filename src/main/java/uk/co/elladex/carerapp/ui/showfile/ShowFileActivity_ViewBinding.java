/*
 * Binds the activity's six view fields to views found by id under a source view, in addition to
 * the fields the parent binding handles, and clears them again. The parent constructor runs first,
 * and each lookup here fails if the id is missing or the view has the wrong type. unbind nulls
 * these fields before handing over to the parent, and throws if it is called twice.
 */
package uk.co.elladex.carerapp.ui.showfile;

import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import uk.co.elladex.carerapp.R;
import uk.co.elladex.carerapp.ui.view.activity.ParentActivity_ViewBinding;
import uk.co.elladex.carerapp.ui.widgets.MyTextView;

public class ShowFileActivity_ViewBinding extends ParentActivity_ViewBinding {
  private ShowFileActivity activity;

  public ShowFileActivity_ViewBinding(ShowFileActivity activity, View source) {
    super(activity, source);

    this.activity = activity;

    activity.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    activity.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", AppCompatImageView.class);
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    activity.supportDocsText = Utils.findRequiredViewAsType(source, R.id.support_docs_description, "field 'supportDocsText'", MyTextView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.support_docs_description_scroll, "field 'scrollView'", ScrollView.class);
    // The divider is bound as a plain View, so no type cast is checked.
    activity.divider = Utils.findRequiredView(source, R.id.support_docs_description_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ShowFileActivity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes a repeated unbind throw before any field is touched.
    this.activity = null;

    target.webView = null;
    target.imageView = null;
    target.recyclerView = null;
    target.supportDocsText = null;
    target.scrollView = null;
    target.divider = null;

    // The parent clears its own fields last, after this class's fields are nulled.
    super.unbind();
  }
}
