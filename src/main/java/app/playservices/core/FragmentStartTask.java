package app.playservices.core;

import android.content.Intent;

import app.playservices.api.FragmentHost;

/**
 * Starts the intent through the fragment host with request code 2. A null intent does nothing.
 */
final class FragmentStartTask extends InteractionExtrasView2 {
    final Intent intent;
    final FragmentHost fragment;

    FragmentStartTask(Intent intent, FragmentHost fragment, int requestCode) {
        this.intent = intent;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (intent != null) {
            fragment.startActivityForResult(intent, 2);
        }
    }
}
