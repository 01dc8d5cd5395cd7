/*
 * Dagger factory that supplies an OkHttpClient by calling AppModule.getUnsafeOkHttpClient on every
 * get(), and turns a null result into a NullPointerException through Preconditions.checkNotNull.
 */
package com.midafen.cme.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class AppModule_GetUnsafeOkHttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;

  public AppModule_GetUnsafeOkHttpClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return getUnsafeOkHttpClient(module);
  }

  public static AppModule_GetUnsafeOkHttpClientFactory create(AppModule module) {
    return new AppModule_GetUnsafeOkHttpClientFactory(module);
  }

  /**
   * Static form, callable without a factory instance; nothing is cached, so each call runs the
   * module method again and may yield a new client.
   */
  public static OkHttpClient getUnsafeOkHttpClient(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.getUnsafeOkHttpClient(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
