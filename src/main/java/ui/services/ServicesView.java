/*
 * Declares the screen calls the timeline presenter makes, including the content view it shows its
 * popup menu against.
 */
package ui.services;

import base.ActivityHost;

import android.view.View;

public interface ServicesView extends ActivityHost {

    void showNoSelection();

    void showSelectedCount(int count);

    View getContentView();

    void setRefreshEnabled(boolean enabled);

    void showPermissionPrompt();

    void showDateUnavailable();

}
