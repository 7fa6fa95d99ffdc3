/*
 * Common presenter base that republishes each lifecycle call as an ActivityEvent on a
 * BehaviorSubject. bindLifecycleIo and bindLifecycleComputational use that stream to end
 * observables at DESTROY and move their work off the main thread. handleError turns an
 * unauthorized HTTP failure into a toast plus logout, and otherwise shows a message on a
 * LoadDataView. The view arrives through setView, and destroy clears it after emitting DESTROY.
 */
package com.eldelio.passapp.presenter.base;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.belvelor.util.BootstrapRetrofitUtils;
import com.belvelor.util.connectivity.Connectivity;
import com.eldelio.passapp.R;
import com.eldelio.passapp.data.cache.DBCacheManager;
import com.eldelio.passapp.exception.ErrorMessageFactory;
import com.eldelio.passapp.navigation.Navigator;
import com.eldelio.passapp.security.SecurityHelper;
import com.eldelio.passapp.utils.AndroidUtilities;
import com.eldelio.passapp.utils.Logr;
import com.eldelio.passapp.utils.SharedPreferencesUtil;
import com.eldelio.passapp.view.IView;
import com.eldelio.passapp.view.LoadDataView;
import com.trello.rxlifecycle.RxLifecycle;
import com.trello.rxlifecycle.android.ActivityEvent;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * Base presenter that holds some common useful code that will be used by all the presenters for the
 * different UI components.
 */
public class BasePresenter<T extends IView> implements Presenter {

  /**
   * Holds the runtime subclass name, not BasePresenter's.
   */
  public final String PRESENTER_TAG = this.getClass().getName();

  /**
   * These fields stay null until BasePresenter_MembersInjector fills them, so handle401Error needs
   * injection to have happened.
   */
  @Inject protected SecurityHelper securityHelper;
  @Inject protected SharedPreferencesUtil sharedPrefManager;
  @Inject protected DBCacheManager cacheManager;
  @Inject protected Connectivity connectivity;

  /**
   * Two static transformers, built on first use, shared by all presenters and cast to any element
   * type. This works because the lambdas keep no state.
   */
  private static Observable.Transformer schedulersTransformer, computationalTransformer;

  @SuppressWarnings("unchecked")
  static <T> Observable.Transformer<T, T> applyComputationalSchedulers() {
    if (computationalTransformer == null) {
      // Work subscribes on the computation pool, and results are delivered on the Android main
      // thread.
      computationalTransformer =
          (Observable.Transformer<Object, Object>)
              tObservable ->
                  tObservable
                      .subscribeOn(Schedulers.computation())
                      .observeOn(AndroidSchedulers.mainThread());
    }
    return (Observable.Transformer<T, T>) computationalTransformer;
  }

  @SuppressWarnings("unchecked")
  static <T> Observable.Transformer<T, T> applyIoSchedulers() {
    if (schedulersTransformer == null) {
      schedulersTransformer =
          (Observable.Transformer<Object, Object>)
              tObservable ->
                  tObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
    return (Observable.Transformer<T, T>) schedulersTransformer;
  }

  /**
   * A BehaviorSubject replays the latest event to late subscribers, which is what bindUntilEvent
   * watches for DESTROY.
   */
  private final BehaviorSubject<ActivityEvent> lifeCycle = BehaviorSubject.create();

  protected T view;

  private void handle401Error(Context context) {
    // Only the toast is posted to the main thread; logout runs on the calling thread right after.
    AndroidUtilities.runOnMainThread(
        () ->
            Toast.makeText(
                    context.getApplicationContext(),
                    R.string.error_your_session_has_expired,
                    Toast.LENGTH_LONG)
                .show());

    Navigator.logout(context, securityHelper, sharedPrefManager, cacheManager);
  }

  @Override
  @CallSuper
  public void create() {
    lifeCycle.onNext(ActivityEvent.CREATE);
  }

  @Override
  @CallSuper
  public void destroy() {
    lifeCycle.onNext(ActivityEvent.DESTROY);

    // DESTROY is emitted before the view is dropped, so bound streams end before getView starts
    // returning null.
    view = null;
  }

  protected <T> Observable<T> bindLifecycleComputational(Observable<T> observable) {
    // Lifecycle binding is applied before the scheduler switch, so termination at DESTROY covers
    // the whole chain.
    return observable
        .compose(RxLifecycle.bindUntilEvent(lifeCycle, ActivityEvent.DESTROY))
        .compose(applyComputationalSchedulers());
  }

  protected <T> Observable<T> bindLifecycleIo(Observable<T> observable) {
    return observable
        .compose(RxLifecycle.bindUntilEvent(lifeCycle, ActivityEvent.DESTROY))
        .compose(applyIoSchedulers());
  }

  protected T getView() {
    return view;
  }

  /**
   * Returns false for an unauthorized response or when handling itself throws, for example when
   * view is null. It returns true otherwise, even when the view is not a LoadDataView and nothing
   * is shown.
   */
  protected boolean handleError(final Throwable throwable) {
    Logr.stackTrack(throwable);

    try {
      if (Connectivity.userIsUnAuthorized(BootstrapRetrofitUtils.getHttpExceptionIfFound(throwable))) {
        handle401Error(view.getContext());
        throwable.printStackTrace();
        return false;
      }

      if (view instanceof LoadDataView) {
        final LoadDataView loadDataView = (LoadDataView) view;

        // hideLoading runs on the caller's thread, while showError is posted to the main thread
        // and guarded by its own try.
        loadDataView.hideLoading();
        AndroidUtilities.runOnMainThread(
            new Runnable() {
              @Override
              public void run() {
                try {
                  loadDataView.showError(
                      ErrorMessageFactory.getErrorMessage(view.getContext(), throwable));
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            });
      }
      return true;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  @CallSuper
  public void pause() {
    lifeCycle.onNext(ActivityEvent.PAUSE);
  }

  @Override
  public void resume() {
    lifeCycle.onNext(ActivityEvent.RESUME);
  }

  public void setView(@NonNull T view) {
    this.view = view;
  }

  /**
   * Empty hooks that subclasses override to save and restore their own state.
   */
  @Override
  public void onRestoreInstanceState(@NonNull Bundle bundle) {}

  @Override
  public void onSaveInstanceState(@NonNull Bundle bundle) {}

  @Override
  @CallSuper
  public void start() {
    lifeCycle.onNext(ActivityEvent.START);
  }

  @Override
  @CallSuper
  public void stop() {
    lifeCycle.onNext(ActivityEvent.STOP);
  }
}
