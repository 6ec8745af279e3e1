/*
 * Applies a chosen language to the app by setting the JVM default locale and updating the
 * context's resource configuration. setLocale maps a code to a locale and applies it, remembering
 * the raw code; restoreLocale reapplies the locale stored in the session settings.
 */
package uk.co.elladex.carerapp.business;

import app.forms.StringUtils;
import app.util.Session;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleManager {

  private final Context context;
  private final Session settings;

  private String currentLanguage;

  public LocaleManager(final Context context, Session settings) {
    this.context = context;
    this.settings = settings;
  }

  private Locale resolveLocale(String language) {

    final String cleanLocale = normalizeLanguage(language);
    final Locale locale;

    // Non-empty codes match case-sensitively: "pt", "fr" and "nl" get their own locale, while "de"
    // or "PT" fall to English; an empty code uses the device's first locale.
    if (StringUtils.isNotEmpty(cleanLocale)) {
      switch (cleanLocale) {
        case "pt":
          locale = new Locale("pt");
          break;
        case "fr":
          locale = new Locale("fr");
          break;
        case "nl":
          locale = new Locale("nl");
          break;
        default:
          locale = new Locale("en");
          break;
      }
    } else {
      locale = getSystemLocale();
    }
    return locale;
  }

  private String normalizeLanguage(String language) {
    return language;
  }

  private Locale getSystemLocale() {
    return context.getResources().getConfiguration().getLocales().get(0);
  }

  private Locale applyLocale(Locale locale) {
    // The default locale changes for the whole process, not only for this context.
    Locale.setDefault(locale);

    final Resources resources = context.getResources();
    final Configuration configuration = resources.getConfiguration();
    configuration.setLocale(locale);

    context.getResources().updateConfiguration(
        configuration,
        resources.getDisplayMetrics()
     );

    return locale;
  }

  public Locale restoreLocale() {
    return applyLocale(settings.getLocale());
  }

   public Locale setLocale(String language) {
     currentLanguage = language;
     return applyLocale(resolveLocale(language));
   }
}
