/*
 * Services get their KronozService from this factory; the AuthenticationType argument chooses the
 * client's authentication.
 */
package com.obmedex.watch.cloudlibrary.services.retrofit;

import com.obmedex.watch.cloudlibrary.services.KronozService;

/**
 * Supplied by the library's caller: builds the Retrofit services of the cloud API with the
 * requested authentication.
 */

public interface IRetrofitFactory {

  KronozService getKronozService(AuthenticationType type);
}
