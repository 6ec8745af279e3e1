/*
 * Application class that builds the dependency graph at startup and offers static view helpers.
 * onCreate calls initAppComponent first, which builds the app component, injects this instance and
 * then derives the service component from it; errorReporter, appInitializer and syncService are
 * only usable after that. WorkManager gets its setup through getWorkManagerConfiguration, which
 * hands over syncService as the worker factory. The debugMode and loggingEnabled flags are static
 * and shared by every caller.
 */
package uk.co.elladex.carerapp;

import app.analytics.InteractionListener;
import app.di.AppModule2;
import app.di.NetworkModule;
import app.forms.AppInitializer;
import app.forms.AppSession;
import app.injection.ActivityComponent;
import app.injection.AppInjector;
import app.injection.JobHandler;
import app.di2.ApiModule;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

import androidx.work.Configuration;

import com.facebook.stetho.Stetho;
import com.karumi.dexter.Dexter;

import uk.co.elladex.carerapp.business.sync.SyncWorkerFactory;
import uk.co.elladex.carerapp.ui.adapters.TimeAdapter;

public class CarerApplication extends androidx.multidex.MultiDexApplication implements Configuration.Provider {

  private AppInjector appComponent;
  private JobHandler serviceComponent;
  public static boolean loggingEnabled = true;

  SyncWorkerFactory syncService;
  AppSession syncManager;
  InteractionListener errorReporter;
  AppInitializer appInitializer;

  public static boolean debugMode = false;

  /**
   * Casts the application context, so any Context of this app works; another application class
   * throws ClassCastException.
   */
  public static CarerApplication from(Context context) {
    return (CarerApplication) context.getApplicationContext();
  }

  @Override
  public Configuration getWorkManagerConfiguration() {
    // syncService is set only by injection, so this must not be read before initAppComponent, or
    // null is passed as worker factory.
    return new Configuration.Builder()
        .setMinimumLoggingLevel(Log.DEBUG)
        .setWorkerFactory(syncService)
        .build();
  }


  public JobHandler buildServiceComponent() {
    // Needs appComponent to exist already; each call replaces the stored service component with a
    // new one.
    serviceComponent = appComponent.createComponent(new NetworkModule(),  new ApiModule());
    return serviceComponent;
  }

  public AppInjector getAppComponent() {
    return appComponent;
  }

  public JobHandler getServiceComponent() {
    return serviceComponent;
  }

  public static boolean isDebugEnabled() {
    // True only when debugMode is set and Espresso is not on the classpath, so Stetho stays off
    // under Espresso tests.
    return debugMode && !isRunningInTest();
  }

  public static boolean isReleaseBuild() {
    return !debugMode;
  }

  public void initAppComponent() {
    appComponent = ActivityComponent.builder()
        .appModule(new AppModule2(this))
        .build();

    // Injection must come right after build(), because onCreate reads errorReporter and
    // appInitializer next.
    appComponent.injectCarerApplication(this);

    buildServiceComponent();
  }

  private static boolean isRunningInTest() {
    try {
      Class.forName("androidx.test.espresso.Espresso");
      return true;
    }catch(ClassNotFoundException e){
      return false;
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    initAppComponent();
    errorReporter.initialize();

    try {
      TimeAdapter.getInstance().initTimeLibrary(this);
    } catch (IllegalStateException ise) {
      errorReporter.recordException(ise);
    }

    Dexter.withContext(this);

    if (isDebugEnabled()) {
      Stetho.initializeWithDefaults(this);
    }

    appInitializer.initialize();
  }

  public static void expandView(View view) {
    view.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    int targetHeight = view.getMeasuredHeight();

    view.getLayoutParams().height = 0;
    view.setVisibility(View.VISIBLE);
    Animation animation = new Animation() {
      @Override
      protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Height grows linearly, e.g. a 200 px target is 50 px at time 0.25; at time 1 it switches
        // to WRAP_CONTENT so later content changes still resize the view.
        view.getLayoutParams().height = interpolatedTime == 1
            ? ViewGroup.LayoutParams.WRAP_CONTENT
            : (int) (targetHeight * interpolatedTime);
        view.requestLayout();
      }

      @Override
      public boolean willChangeBounds() {
        return true;
      }
    };

    // 1dp/ms
    animation.setDuration((int) (targetHeight / view.getContext().getResources().getDisplayMetrics().density));
    // With the duration above, a 300 px target at density 2.0 lasts 150 ms, and a view that
    // measures zero height gets a zero duration.
    view.startAnimation(animation);
  }

  public static void setStatusIcon(ImageView icon, final String type) {
    switch (type) {
      case "due":
        icon.setImageResource(2131231251);
        break;
      case "ok":
        icon.setImageResource(2131231216);
        break;
      case "alarm":
        icon.setImageResource(2131231102);
        break;
      case "alarm_closed":
        icon.setImageResource(2131231095);
        break;
      case "warning":
        icon.setImageResource(2131231112);
        break;
      case "warning_closed":
        icon.setImageResource(2131231260);
        break;
      case "cancelled":
        icon.setImageResource(2131231138);
        break;
      default:
        // Unlisted types hide the icon but keep its layout space, and return early so the line
        // below does not make it visible again.
        icon.setVisibility(View.INVISIBLE);
        return;
    }

    icon.setVisibility(View.VISIBLE);
  }

  public static void applyBackground(View view, Drawable background) {
    view.setBackground(background);
  }

}
