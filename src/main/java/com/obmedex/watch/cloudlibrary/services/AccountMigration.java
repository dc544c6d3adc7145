/*
 * Wraps the token-authenticated account-migration call in an RxJava 1 Observable that does nothing
 * until it is subscribed. Each subscription fetches the service from the inherited factory and
 * runs the request on the io scheduler. It then relays the response body, completion or error to
 * the subscriber through an emitter, logging each event.
 */
package com.obmedex.watch.cloudlibrary.services;

import android.content.Context;
import android.support.annotation.NonNull;

import com.obmedex.watch.cloudlibrary.entity.AccountMigrationCode;
import com.obmedex.watch.cloudlibrary.services.retrofit.AuthenticationType;
import com.obmedex.watch.cloudlibrary.services.retrofit.IRetrofitFactory;

import okhttp3.ResponseBody;

import rx.AsyncEmitter;
import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Launches API call for account migration.
 */

public class AccountMigration extends BaseService {

  public AccountMigration(IRetrofitFactory retrofitFactory, Context context) {
    super(retrofitFactory, context);
  }


  /**
   * Returns a cold Observable, so every subscriber triggers its own request. BUFFER mode queues
   * bodies the subscriber has not yet requested instead of dropping them.
   */
  public Observable<ResponseBody> accountMigration(@NonNull AccountMigrationCode code) {
    Observable<ResponseBody> accountMigrationObservable = Observable.fromEmitter(
        new Action1<AsyncEmitter<ResponseBody>>() {
          @Override
          public void call(final AsyncEmitter<ResponseBody> emitter) {
            // The service is looked up inside the emitter callback, so it is obtained for each
            // subscription with token authentication rather than once at construction.
            KronozService kronozService = retrofitFactory.getKronozService(AuthenticationType.TOKEN);
            Observable<ResponseBody> observable = kronozService.accountMigration(code);
            // The inherited field holds only the latest inner subscription, so a later call
            // overwrites the one from an earlier call. The emitter keeps its own, so a subscriber
            // that unsubscribes cancels its request.
            subscription =
                observable.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io()).subscribe(new Subscriber<ResponseBody>() {
                  @Override
                  public void onCompleted() {
                    emitter.onCompleted();
                    logger.info("account migration is completed");
                  }

                  @Override
                  public void onError(Throwable error) {
                    emitter.onError(error);
                    logger.info("error while account migration");
                    logger.error(error.getMessage());
                  }

                  @Override
                  public void onNext(ResponseBody responseBody) {
                    emitter.onNext(responseBody);
                    logger.info("account migration on next");
                  }
                });
            // Without this link, unsubscribing downstream would leave the request running on the
            // io thread.
            emitter.setSubscription(subscription);
          }
        }, AsyncEmitter.BackpressureMode.BUFFER);
    return accountMigrationObservable;
  }
}
