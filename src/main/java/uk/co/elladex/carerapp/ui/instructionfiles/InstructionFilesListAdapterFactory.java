package uk.co.elladex.carerapp.ui.instructionfiles;

import android.content.Context;

import imaging.IconLoader;

import dagger.internal.Factory;

import di.InstanceProvider;

/**
 * Builds a supporting documents adapter from the context and the icon loader providers.
 */
public final class InstructionFilesListAdapterFactory implements Factory {
    private final InstanceProvider contextProvider;
    private final InstanceProvider iconLoaderProvider;

    public InstructionFilesListAdapterFactory(InstanceProvider contextProvider, InstanceProvider iconLoaderProvider) {
        this.contextProvider = contextProvider;
        this.iconLoaderProvider = iconLoaderProvider;
    }

    public static InstructionFilesListAdapterFactory create(InstanceProvider contextProvider, InstanceProvider iconLoaderProvider) {
        return new InstructionFilesListAdapterFactory(contextProvider, iconLoaderProvider);
    }


    @Override
    public InstructionFilesListAdapter get() {
        return newInstance((Context) this.contextProvider.get(), (IconLoader) this.iconLoaderProvider.get());
    }

    public static InstructionFilesListAdapter newInstance(Context context, IconLoader iconLoader) {
        return new InstructionFilesListAdapter(context, iconLoader);
    }
}
