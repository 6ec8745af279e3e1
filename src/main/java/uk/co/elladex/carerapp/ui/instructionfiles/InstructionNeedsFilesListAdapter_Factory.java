/*
 * Dagger factory that builds an InstructionNeedsFilesListAdapter from two raw providers. create
 * stores them, and each get call takes one value from each provider, casts the first to Context
 * and the second to ImageLoader2, and passes them to newInstance, which calls the adapter
 * constructor directly.
 */
package uk.co.elladex.carerapp.ui.instructionfiles;

import android.content.Context;

import dagger.internal.Factory;

import imaging.ImageLoader2;

import javax.inject.Provider;

public final class InstructionNeedsFilesListAdapter_Factory implements Factory<InstructionNeedsFilesListAdapter> {
  private final Provider contextProvider;

  private final Provider filesProvider;

  public InstructionNeedsFilesListAdapter_Factory(Provider contextProvider,
      Provider filesProvider) {
    this.contextProvider = contextProvider;
    this.filesProvider = filesProvider;
  }

  @Override
  public InstructionNeedsFilesListAdapter get() {
    // The providers are untyped, so a provider supplying the wrong type fails only here, with a
    // ClassCastException.
    return newInstance((Context) contextProvider.get(), (ImageLoader2) filesProvider.get());
  }

  public static InstructionNeedsFilesListAdapter_Factory create(
      Provider contextProvider, Provider filesProvider) {
    return new InstructionNeedsFilesListAdapter_Factory(contextProvider, filesProvider);
  }

  public static InstructionNeedsFilesListAdapter newInstance(Context context, ImageLoader2 files) {
    return new InstructionNeedsFilesListAdapter(context, files);
  }
}
