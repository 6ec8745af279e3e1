/*
 * Dagger factory that builds ParameterValueFormatter instances from a translation repository
 * provider and an error logger provider. get() reads both providers on every call and casts their
 * raw results. Each call therefore yields a new formatter, which loads its translation map
 * straight away in its constructor.
 */
package app.forms;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;
import javax.inject.Provider;

@SuppressWarnings(
    {"unchecked",
    "rawtypes"}
)
public final class CodeMapCacheFactory implements Factory<ParameterValueFormatter> {
  private final Provider repositoryProvider;

  private final Provider errorLoggerProvider;

  public CodeMapCacheFactory(Provider repositoryProvider,
      Provider errorLoggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public ParameterValueFormatter get() {
    return newInstance((TranslationRepository) repositoryProvider.get(),
        (InteractionListener) errorLoggerProvider.get());
  }

  public static CodeMapCacheFactory create(Provider repositoryProvider,
      Provider errorLoggerProvider) {
    return new CodeMapCacheFactory(repositoryProvider, errorLoggerProvider);
  }

  // Static entry point for generated code that already holds both dependencies.
  public static ParameterValueFormatter newInstance(TranslationRepository repository,
      InteractionListener errorLogger) {
    return new ParameterValueFormatter(repository, errorLogger);
  }
}
