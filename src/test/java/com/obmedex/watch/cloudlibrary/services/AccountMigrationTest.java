/*
 * Drives AccountMigration against a local AccountMigrationEndpoint that accepts only the codes
 * added to it. Requests go through a real Retrofit client with RxJava and Gson adapters, and the
 * test checks one accepted code and one refused code.
 */
package com.obmedex.watch.cloudlibrary.services;

import static org.junit.Assert.assertEquals;

import com.obmedex.watch.cloudlibrary.entity.AccountMigrationCode;
import com.obmedex.watch.cloudlibrary.stub.AccountMigrationEndpoint;

import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.observers.TestSubscriber;

/**
 * Runs on a plain JVM (surefire's cloud-library execution): with android-all on the class path,
 * RxJava and Retrofit would try to start android.os.Build, which needs Robolectric.
 */
public class AccountMigrationTest {

  @Test
  public void knownCodeCompletesAndUnknownCodeErrorsWith403() throws Exception {
    AccountMigrationEndpoint endpoint = new AccountMigrationEndpoint(0);
    endpoint.addCode("known");
    try {
      final KronozService service = new Retrofit.Builder().baseUrl(endpoint.url())
          .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
          .addConverterFactory(GsonConverterFactory.create())
          .build().create(KronozService.class);
      // The factory lambda hands back the same service for every type; the second argument is null
      // here.
      AccountMigration migration = new AccountMigration(type -> service, null);

      TestSubscriber<ResponseBody> known = new TestSubscriber<>();
      migration.accountMigration(new AccountMigrationCode("known")).subscribe(known);
      // The wait is bounded at ten seconds, so a stalled request fails the assertions that follow
      // instead of hanging the build.
      known.awaitTerminalEvent(10, TimeUnit.SECONDS);
      known.assertNoErrors();
      known.assertValueCount(1);
      known.assertCompleted();

      TestSubscriber<ResponseBody> unknown = new TestSubscriber<>();
      migration.accountMigration(new AccountMigrationCode("unknown")).subscribe(unknown);
      unknown.awaitTerminalEvent(10, TimeUnit.SECONDS);
      unknown.assertNoValues();
      // The refusal arrives as the first error event, an HttpException whose code is the HTTP
      // status.
      assertEquals(403, ((HttpException) unknown.getOnErrorEvents().get(0)).code());
    } finally {
      // The endpoint is stopped in finally, so a failing assertion does not leave it running.
      endpoint.stop();
    }
  }
}
