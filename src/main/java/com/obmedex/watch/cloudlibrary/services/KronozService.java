package com.obmedex.watch.cloudlibrary.services;

import com.obmedex.watch.cloudlibrary.entity.AccountMigrationCode;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface of the cloud's REST API.
 */

public interface KronozService {

  /**
   * Posts the migration code as a JSON body; the answer body is passed on as it is.
   */
  @POST("account/migration")
  Observable<ResponseBody> accountMigration(@Body AccountMigrationCode code);
}
