/*
 * Dagger factory for Retrofit: each get() first pulls an OkHttpClient from the injected provider,
 * then passes it to AppModule.provideRetrofit. A null Retrofit is rejected with a
 * NullPointerException by Preconditions.checkNotNull.
 */
package com.midafen.cme.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  /**
   * Supplies the client handed to provideRetrofit; which binding backs it is set by whatever
   * passes it to create or the constructor.
   */
  private final Provider<OkHttpClient> getsafeOkHttpClientProvider;

  public AppModule_ProvideRetrofitFactory(
      AppModule module, Provider<OkHttpClient> getsafeOkHttpClientProvider) {
    this.module = module;
    this.getsafeOkHttpClientProvider = getsafeOkHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The provider is queried on every get(), so whether the same client is reused depends on that
    // provider's scoping, not on this factory.
    return provideRetrofit(module, getsafeOkHttpClientProvider.get());
  }

  public static AppModule_ProvideRetrofitFactory create(
      AppModule module, Provider<OkHttpClient> getsafeOkHttpClientProvider) {
    return new AppModule_ProvideRetrofitFactory(module, getsafeOkHttpClientProvider);
  }

  public static Retrofit provideRetrofit(AppModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideRetrofit(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
