package com.obmedex.watch.cloudlibrary.services.retrofit;

/**
 * Which authentication the factory puts on the client of a service.
 */

public enum AuthenticationType {
  /** Requests carry the user's token. */
  TOKEN
}
