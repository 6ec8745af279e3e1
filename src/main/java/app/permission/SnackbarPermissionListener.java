/*
 * Shows a Snackbar when a Dexter permission report holds any permission that was not granted. The
 * nested Builder collects the parent view, the message and an optional action, and build passes
 * them to the private constructor. The action is attached only after setAction or
 * setActionResource has been called. Its click handler opens this app's details page in system
 * settings, resolving the context from the parent view at click time.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.karumi.dexter.MultiplePermissionsReport;

public class SnackbarPermissionListener extends BasePermissionListener {
    /**
     * Null unless the builder's setAction was called. Without it the Snackbar shows no action
     * button.
     */
    private final View.OnClickListener actionListener;
    private final String actionText;
    private final String message;
    private final ViewGroup parentView;

    public static class Builder {
        private String actionText;
        private View.OnClickListener actionListener = null;
        private final String message;
        private final ViewGroup parentView;

        private Builder(ViewGroup viewGroup, String message) {
            this.parentView = viewGroup;
            this.message = message;
        }

        /**
         * Resolves the message resource through the parent view's context when the builder is
         * created.
         */
        public static Builder makeFromResource(ViewGroup viewGroup, int messageResId) {
            return make(viewGroup, viewGroup.getContext().getString(messageResId));
        }

        public static Builder make(ViewGroup viewGroup, String message) {
            return new Builder(viewGroup, message);
        }

        public SnackbarPermissionListener build() {
            return new SnackbarPermissionListener(this.parentView, this.message, this.actionText, this.actionListener);
        }

        public Builder setActionResource(int actionResId) {
            return setAction(this.parentView.getContext().getString(actionResId));
        }

        /**
         * Replaces any earlier action. Calling it with null text leaves a listener but no text, so
         * showSnackbar adds no button.
         */
        public Builder setAction(String actionText) {
            this.actionText = actionText;
            // The action opens this app's system settings screen
            this.actionListener = new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    Context context = Builder.this.parentView.getContext();
                    // The package: URI built from this context's package name points the settings
                    // screen at this app.
                    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + context.getPackageName()));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setFlags(268435456);
                    context.startActivity(intent);
                }
            };
            return this;
        }
    }

    private SnackbarPermissionListener(ViewGroup viewGroup, String message, String actionText, View.OnClickListener onClickListener) {
        this.parentView = viewGroup;
        this.message = message;
        this.actionText = actionText;
        this.actionListener = onClickListener;
    }

    /**
     * Receives the full report whatever the outcome, so it returns early when every permission was
     * granted.
     */
    @Override
    public void onPermissionDenied(MultiplePermissionsReport result) {
        super.onPermissionDenied(result);
        if (result.areAllPermissionsGranted()) {
            return;
        }
        showSnackbar();
    }

    private void showSnackbar() {
        Snackbar snackbar = Snackbar.make(this.parentView, this.message, 0);
        String str = this.actionText;
        // Both the text and the listener must be set for the button to appear.
        if (str != null && this.actionListener != null) {
            snackbar.setAction(str, this.actionListener);
        }
        snackbar.show();
    }
}
