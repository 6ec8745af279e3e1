/*
 * Serves a paged interaction search as LiveData. fetchInteractions first cancels any pending
 * request and background task. It then either enqueues a Retrofit search or, when the first string
 * is empty, publishes an empty list. A successful response is handed to the scheduler's submit,
 * which maps the raw list to domain objects and saves the raw list through ApiSyncer. Every
 * published value goes through deliverResult, which hides loading and posts to the scheduler
 * before reaching LiveData. The view registered through observe also receives the loading and
 * no-network signals.
 */
package app.interactions;

import app.analytics.InteractionListener;
import app.api.service.OrganisationUnitsApi;
import app.util.Session;
import app.session.di.ApiSyncer;
import app.session.di.AppDependencies;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import java.net.UnknownHostException;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Future;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.elladex.carerapp.data.api.model.response.InteractionsResponse;

import app.forms.Scheduler;
import app.forms.StringUtils;

public class InteractionsLiveData extends LiveData implements Callback {
  /**
   * The Retrofit request in flight. cancelRequests cancels it and clears it before a new search
   * starts.
   */
  private Call call;
  private final InteractionListener errorReporter;
  /**
   * The background task handling the latest response. It is kept so a newer fetch can cancel it
   * with interruption.
   */
  private Future future;
  private final AppDependencies mapper;
  private int page;
  private final ApiSyncer localStore;
  private final OrganisationUnitsApi remoteApi;
  private final Session session;
  private final Scheduler taskRunner;
  private InteractionsView view;

  public InteractionsLiveData(InteractionListener interactionListener, Session session, ApiSyncer apiSyncer, OrganisationUnitsApi organisationUnitsApi, AppDependencies appDependencies, Scheduler scheduler) {
    this.errorReporter = interactionListener;
    this.session = session;
    this.localStore = apiSyncer;
    this.remoteApi = organisationUnitsApi;
    this.mapper = appDependencies;
    this.taskRunner = scheduler;
  }

  /**
   * cancel(true) interrupts the worker thread. processInteractions checks for that interruption so
   * a superseded response is never published.
   */
  private void cancelRequests() {
    Call call = this.call;
    if (call != null) {
      call.cancel();
      this.call = null;
    }
    Future future = this.future;
    if (future != null) {
      future.cancel(true);
      this.future = null;
    }
  }

  private void showLoading() {
    InteractionsView interactionsView = this.view;
    if (interactionsView != null) {
      interactionsView.showLoading();
    }
  }

  /**
   * Only an UnknownHostException reaches the view, as a no-network error. Any other failure
   * surfaces only as the empty list that onFailure publishes.
   */
  private void reportError(Throwable th) {
    InteractionsView interactionsView = this.view;
    if (interactionsView == null || !(th instanceof UnknownHostException)) {
      return;
    }
    interactionsView.showNoNetworkError();
  }

  private void hideLoading() {
    InteractionsView interactionsView = this.view;
    if (interactionsView != null) {
      interactionsView.hideLoading();
    }
  }

  /**
   * Maps first, then stores, then publishes unless the thread was interrupted by cancelRequests.
   * Any Throwable from mapping or saving goes to the InteractionListener, and in that case nothing
   * is published.
   */
  private synchronized void processInteractions(List list) {
    try {
      final Collection deserializeApiListToInteractions = this.mapper.compositeDataSource.toDomainList(list);
      this.localStore.saveInteractions(list);
      if (!Thread.currentThread().isInterrupted()) {
        deliverResult(deserializeApiListToInteractions);
      }
      this.future = null;
    } catch (Throwable th) {
      this.errorReporter.onError(th);
    }
  }

  /**
   * hideLoading runs on the calling thread right away. The value itself reaches LiveData only when
   * the scheduler runs the posted Runnable.
   */
  protected void deliverResult(final Collection collection) {
    hideLoading();
    this.taskRunner.post(new Runnable() {
      @Override // java.lang.Runnable
      public final void run() {
        InteractionsLiveData.this.deliver(collection);
      }
    });
  }

  // Value updates are routed through the scheduler before reaching the LiveData
  @Override
  protected void setValue(Object value) {
    deliverResult((Collection) value);
  }

  /**
   * A cancelled call comes from cancelRequests replacing the search. It is skipped so its empty
   * list cannot overwrite the newer result.
   */
  @Override // retrofit2.Callback
  public void onFailure(Call call, Throwable th) {
    if (call.isCanceled()) {
      return;
    }
    deliverResult(Collections.emptyList());
    reportError(th);
  }

  /**
   * Parsing and saving run on the scheduler's submitted task rather than the callback thread. The
   * Future is stored so the next fetch can cancel it.
   */
  @Override // retrofit2.Callback
  public void onResponse(Call call, final Response response) {
    this.future = this.taskRunner.submit(new Runnable() {
      @Override // java.lang.Runnable
      public final void run() {
        InteractionsLiveData.this.handleResponse(response);
      }
    });
  }

  private void handleResponse(Response response) {
    InteractionsResponse body = (InteractionsResponse) response.body();
    // Retrofit returns a null body for unsuccessful responses, so such a response publishes an
    // empty list.
    if (body == null) {
      deliverResult(Collections.emptyList());
      return;
    }
    processInteractions(body.getInteractions());
  }

  private void deliver(Collection collection) {
    super.setValue(collection);
  }

  public void setPage(int page) {
    this.page = page;
  }

  /**
   * Only the most recently observed view receives loading and error callbacks.
   */
  public void observe(LifecycleOwner owner, InteractionsView interactionsView) {
    super.observe(owner, interactionsView);
    this.view = interactionsView;
  }

  /**
   * The search uses the session's organisation unit id and the current page field. A null or empty
   * first string makes no request and publishes an empty list.
   */
  public void fetchInteractions(String str, String str2) {
    cancelRequests();
    if (StringUtils.isNotEmpty(str)) {
      showLoading();
      this.call = this.remoteApi.searchInteractions(this.session.getOrganisationUnit().getId(), this.page, str, str2);
      this.call.enqueue(this);
      return;
    }
    deliverResult(Collections.emptyList());
  }
}
