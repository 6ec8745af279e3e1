/*
 * Dagger factory for InstructionFilesListAdapter. Each get() call reads the context and icon
 * loader from their providers and builds a new adapter. newInstance builds one directly from given
 * values without using the providers, and create wraps the two providers in a factory.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import android.content.Context;

import imaging.ImageLoader2;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InstructionFilesListAdapterFactory implements Factory {
    private final Provider contextProvider;
    private final Provider iconLoaderProvider;

    public InstructionFilesListAdapterFactory(Provider contextProvider, Provider iconLoaderProvider) {
        this.contextProvider = contextProvider;
        this.iconLoaderProvider = iconLoaderProvider;
    }

    public static InstructionFilesListAdapterFactory create(Provider contextProvider, Provider iconLoaderProvider) {
        return new InstructionFilesListAdapterFactory(contextProvider, iconLoaderProvider);
    }


    @Override
    public InstructionFilesListAdapter get() {
        return newInstance((Context) this.contextProvider.get(), (ImageLoader2) this.iconLoaderProvider.get());
    }

    public static InstructionFilesListAdapter newInstance(Context context, ImageLoader2 iconLoader) {
        return new InstructionFilesListAdapter(context, iconLoader);
    }
}
