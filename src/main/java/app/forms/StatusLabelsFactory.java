package app.forms;

import android.content.Context;

import app.util.Session;
import dagger.internal.Factory;
import v5.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StatusLabelsFactory implements Factory<StatusLabelSource> {
  private final a_2 sessionProvider;

  private final a_2 contextProvider;

  public StatusLabelsFactory(a_2 sessionProvider,
      a_2 contextProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatusLabelSource get() {
    // The providers must yield a Session and a Context, or the casts fail.
    return newInstance((Session) sessionProvider.get(), (Context) contextProvider.get());
  }

  public static StatusLabelsFactory create(a_2 sessionProvider,
      a_2 contextProvider) {
    return new StatusLabelsFactory(sessionProvider, contextProvider);
  }

  public static StatusLabelSource newInstance(Session session, Context context) {
    return new StatusLabelSource(session, context);
  }
}
