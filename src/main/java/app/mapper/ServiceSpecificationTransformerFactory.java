/*
 * Dagger factory that builds a ServiceSpecificationTransformer from three providers: the parameter
 * mapper, the note transformer and the ApiSession used for generic files. Each get asks every
 * provider afresh, so transformers share collaborators only when the providers return shared ones.
 */
package app.mapper;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceSpecificationTransformerFactory implements Factory<ServiceSpecificationTransformer> {
  private final Provider<ParameterMapper> parameterTransformerProvider;

  private final Provider<NoteTransformer> noteTransformerProvider;

  private final Provider<ApiSession> genericFileTransformerProvider;

  public ServiceSpecificationTransformerFactory(
      Provider<ParameterMapper> parameterTransformerProvider,
      Provider<NoteTransformer> noteTransformerProvider,
      Provider<ApiSession> genericFileTransformerProvider) {
    this.parameterTransformerProvider = parameterTransformerProvider;
    this.noteTransformerProvider = noteTransformerProvider;
    this.genericFileTransformerProvider = genericFileTransformerProvider;
  }

  @Override
  public ServiceSpecificationTransformer get() {
    // The providers are read in constructor order: parameters, notes, then generic files.
    return newInstance(parameterTransformerProvider.get(), noteTransformerProvider.get(), genericFileTransformerProvider.get());
  }

  public static ServiceSpecificationTransformerFactory create(
      Provider<ParameterMapper> parameterTransformerProvider,
      Provider<NoteTransformer> noteTransformerProvider,
      Provider<ApiSession> genericFileTransformerProvider) {
    // Static entry point that wraps the three providers in a new factory.
    return new ServiceSpecificationTransformerFactory(parameterTransformerProvider, noteTransformerProvider, genericFileTransformerProvider);
  }

  public static ServiceSpecificationTransformer newInstance(
      ParameterMapper parameterTransformer,
      NoteTransformer noteTransformer,
      ApiSession genericFileTransformer) {
    return new ServiceSpecificationTransformer(parameterTransformer, noteTransformer, genericFileTransformer);
  }
}
