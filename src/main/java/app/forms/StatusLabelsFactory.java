/*
 * Dagger factory that builds a StatusLabelSource from the session and context providers, resolving
 * both on each get() call. The new source holds no labels until loadDefaults or getLabels runs.
 */
package app.forms;

import android.content.Context;

import app.util.Session;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusLabelsFactory implements Factory<StatusLabelSource> {
  private final Provider sessionProvider;

  private final Provider contextProvider;

  public StatusLabelsFactory(Provider sessionProvider,
      Provider contextProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatusLabelSource get() {
    return newInstance((Session) sessionProvider.get(), (Context) contextProvider.get());
  }

  public static StatusLabelsFactory create(Provider sessionProvider,
      Provider contextProvider) {
    return new StatusLabelsFactory(sessionProvider, contextProvider);
  }

  // Direct construction without providers.
  public static StatusLabelSource newInstance(Session session, Context context) {
    return new StatusLabelSource(session, context);
  }
}
