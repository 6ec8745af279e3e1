/*
 * Shows at most one non-cancelable ProgressDialog for an activity at a time. showSpinner and
 * showProgress first dismiss any current dialog, build a new one, and show it unless the activity
 * is destroyed. updateProgress and dismiss act only on a dialog that is showing in a live
 * activity.
 */
package app.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.Resources;

public class ProgressIndicator {

  private final Activity activity;
  private final Resources resources;

  private ProgressDialog dialog;

  public ProgressIndicator(Activity activity, Resources resources) {
    this.activity = activity;
    this.resources = resources;
  }

  private void dismissExisting() {
    if(dialog != null) {
      dismiss();
    }
  }

  private void showDialog() {
    if(!activity.isDestroyed()) {
      dialog.show();
    }
  }

  public void dismiss() {
    if(dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
      dialog.dismiss();
    }
    // Cleared even when nothing was dismissed, so later updateProgress calls do nothing until a
    // new dialog is shown.
    dialog = null;
  }

  public void showSpinner(int title) {
    dismissExisting();
    dialog = new ProgressDialog(activity);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.setIndeterminate(true);
    dialog.setMessage(resources.getString(title));
    showDialog();
  }

  public void showProgress(int title) {
    dismissExisting();
    dialog = new ProgressDialog(activity);
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    dialog.setTitle(resources.getString(title));
    dialog.setCanceledOnTouchOutside(false);
    dialog.setCancelable(false);
    dialog.setProgress(0);
    // Progress runs from 0 to 100, so updateProgress(50) shows the bar half full.
    dialog.setMax(100);
    showDialog();
  }

  public void updateProgress(int progress) {
    if(dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
      dialog.setProgress(progress);
    }
  }
}
