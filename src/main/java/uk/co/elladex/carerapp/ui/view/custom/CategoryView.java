/*
 * Image view that loads its picture from a URL through ImageLoadTask. While the task runs, it
 * shows a LoadingDrawable tied to that task.
 */
package uk.co.elladex.carerapp.ui.view.custom;

import imageload.ImageLoadTask;
import imageload.LoadingDrawable;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CategoryView  extends AppCompatImageView {

  private String imageUrl;

  public CategoryView(Context ctxt) {
    this(ctxt, null);
  }

  public CategoryView(Context ctxt, AttributeSet attrs) {
    super(ctxt, attrs);
  }

  public void setImageUrl(String val) {
    // Don't attempt to load the image if this value is already set.

    if (imageUrl != null && imageUrl.equals(val)) {
      return;
    }

    // isLoadNeeded decides whether a new task starts. Either way, imageUrl records the value, so a
    // repeat call with the same URL returns early.
    boolean loadNeeded = ImageLoadTask.isLoadNeeded(val, this);

    if (loadNeeded) {
      ImageLoadTask dl = new ImageLoadTask(getContext(), this);

      this.setImageDrawable(new LoadingDrawable(getContext().getResources(), dl));
      dl.execute(val);
    }

    imageUrl = val;
  }
}
