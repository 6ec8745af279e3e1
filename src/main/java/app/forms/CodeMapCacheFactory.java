package app.forms;

import app.analytics.InteractionListener;
import dagger.internal.Factory;
import uk.co.elladex.carerapp.data.model.collection.TranslationRepository;
import v5.a_2;

@SuppressWarnings(
    {"unchecked",
    "rawtypes"}
)
public final class CodeMapCacheFactory implements Factory<ParameterValueFormatter> {
  private final a_2 repositoryProvider;

  private final a_2 errorLoggerProvider;

  public CodeMapCacheFactory(a_2 repositoryProvider,
      a_2 errorLoggerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.errorLoggerProvider = errorLoggerProvider;
  }

  @Override
  public ParameterValueFormatter get() {
    // Repository first, then error logger, matching the constructor order.
    return newInstance((TranslationRepository) repositoryProvider.get(),
        (InteractionListener) errorLoggerProvider.get());
  }

  public static CodeMapCacheFactory create(a_2 repositoryProvider,
      a_2 errorLoggerProvider) {
    return new CodeMapCacheFactory(repositoryProvider, errorLoggerProvider);
  }

  public static ParameterValueFormatter newInstance(TranslationRepository repository,
      InteractionListener errorLogger) {
    return new ParameterValueFormatter(repository, errorLogger);
  }
}
