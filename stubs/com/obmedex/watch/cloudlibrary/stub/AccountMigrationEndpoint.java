/*
 * Stands in for the cloud's account-migration endpoint (an HTTP server on the loopback).
 */
package com.obmedex.watch.cloudlibrary.stub;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the cloud's account-migration endpoint, which cannot be reached from here: an HTTP
 * server on this machine's loopback answering {@code POST account/migration} with a JSON body
 * {@code {"code": "..."}}. A code made known with {@link #addCode} is accepted once (200); an
 * unknown code is refused (403), and so is a code already used (409), the two refusals the
 * dashboard's migration dialog tells apart.
 */

public class AccountMigrationEndpoint {

  /** Known codes, each mapped to whether it has been used. */
  private final Map<String, Boolean> codes = new HashMap<>();
  private final HttpServer server;

  /**
   * Starts serving on the loopback.
   *
   * @param port the port to listen on, 0 for any free port
   */
  public AccountMigrationEndpoint(int port) throws IOException {
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    server.createContext("/account/migration", this::migrate);
    server.start();
  }

  /** Makes a code known, to be accepted once. */
  public synchronized void addCode(String code) {
    codes.put(code, false);
  }

  /** The base URL this replacement listens on, ending with a slash. */
  public String url() {
    InetSocketAddress address = server.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
  }

  public void stop() {
    server.stop(0);
  }

  private synchronized void migrate(HttpExchange exchange) throws IOException {
    String code = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(),
        StandardCharsets.UTF_8)).getAsJsonObject().get("code").getAsString();
    Boolean used = codes.get(code);
    int status;
    String answer;
    if (used == null) {
      status = 403;
      answer = "{\"error\":\"unknown code\"}";
    } else if (used) {
      status = 409;
      answer = "{\"error\":\"code already used\"}";
    } else {
      codes.put(code, true);
      status = 200;
      answer = "{\"migrated\":true}";
    }
    byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }
}
