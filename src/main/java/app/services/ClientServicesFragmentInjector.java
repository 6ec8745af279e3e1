/*
 * Writes the adapter and presenter straight into the fragment's package-visible fields, so whoever
 * builds the fragment can hand over its dependencies.
 */
package app.services;

import app.adapters.ClientServicesAdapter;

/**
 * Sets the fragment's adapter and presenter; both must be in place before its view is created.
 */
public abstract class ClientServicesFragmentInjector {

    public static void setAdapter(ClientServicesFragment fragment, ClientServicesAdapter adapter) {
        fragment.adapter = adapter;
    }

    public static void setPresenter(ClientServicesFragment fragment, ServicesPresenter presenter) {
        fragment.presenter = presenter;
    }
}
