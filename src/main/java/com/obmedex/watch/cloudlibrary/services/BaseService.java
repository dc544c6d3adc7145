/*
 * Abstract base that holds what every cloud service needs. Subclasses pass the factory and context
 * they were given to this constructor.
 */
package com.obmedex.watch.cloudlibrary.services;

import android.content.Context;

import com.obmedex.watch.cloudlibrary.services.retrofit.IRetrofitFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscription;

/**
 * Shared plumbing of the cloud services: the Retrofit factory handed in by the caller, the
 * context, a logger and the subscription of the latest call.
 */

public abstract class BaseService {

  protected final IRetrofitFactory retrofitFactory;
  protected final Context context;
  /**
   * getClass() names the logger after the concrete subclass, not after BaseService.
   */
  protected final Logger logger = LoggerFactory.getLogger(getClass());
  /**
   * Not final, and nothing here sets it; a subclass stores the subscription of its current call in
   * it.
   */
  protected Subscription subscription;

  public BaseService(IRetrofitFactory retrofitFactory, Context context) {
    this.retrofitFactory = retrofitFactory;
    this.context = context;
  }
}
