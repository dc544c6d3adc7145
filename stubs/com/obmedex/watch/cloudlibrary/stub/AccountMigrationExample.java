/*
 * Example caller of the cloud library's account-migration call, against the endpoint stand-in.
 */
package com.obmedex.watch.cloudlibrary.stub;

import com.obmedex.watch.cloudlibrary.entity.AccountMigrationCode;
import com.obmedex.watch.cloudlibrary.services.AccountMigration;
import com.obmedex.watch.cloudlibrary.services.KronozService;
import com.obmedex.watch.cloudlibrary.services.retrofit.AuthenticationType;
import com.obmedex.watch.cloudlibrary.services.retrofit.IRetrofitFactory;

import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Example of a caller of the cloud library's account-migration call, against
 * {@link AccountMigrationEndpoint} (which stands in for the cloud). It makes the code
 * {@value #KNOWN_CODE} known to the replacement, sends the code given as first argument (that one
 * by default) and prints the answer. System property {@code cloud.port}: the replacement's port
 * (0 or unset: any free port).
 */

public class AccountMigrationExample {

  private static final String KNOWN_CODE = "MIGRATE-0001";

  public static void main(String[] args) throws Exception {
    AccountMigrationEndpoint endpoint = new AccountMigrationEndpoint(Integer.getInteger("cloud.port", 0));
    endpoint.addCode(KNOWN_CODE);
    System.out.println("replacement listening on " + endpoint.url());
    final KronozService service = new Retrofit.Builder()
        .baseUrl(endpoint.url())
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(KronozService.class);
    IRetrofitFactory retrofitFactory = new IRetrofitFactory() {
      @Override
      public KronozService getKronozService(AuthenticationType type) {
        return service;
      }
    };
    String code = args.length > 0 ? args[0] : KNOWN_CODE;
    try {
      // The call answers on an io thread: toBlocking() waits for it.
      ResponseBody answer = new AccountMigration(retrofitFactory, null)
          .accountMigration(new AccountMigrationCode(code)).toBlocking().single();
      System.out.println("code " + code + " accepted: " + answer.string());
    } catch (RuntimeException e) {
      Throwable error = e.getCause() != null ? e.getCause() : e;
      System.out.println("code " + code + " refused: " + error.getMessage());
    } finally {
      endpoint.stop();
    }
  }
}
