/*
 * Dagger's implementation of AppComponent: the Builder requires an AppModule, the constructor
 * keeps it and wires a provider graph, and the accessor methods read from that graph. The
 * preference manager, Retrofit instance and API service are wrapped in DoubleCheck, so each is
 * created on first request and then reused for the life of this component. Context and application
 * come straight from the module on every call.
 */
package com.midafen.cme.injection.component;

import android.app.Application;
import android.content.Context;

import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.data.PreferenceManager_Factory;
import com.midafen.cme.injection.module.AppModule;
import com.midafen.cme.injection.module.AppModule_GetUnsafeOkHttpClientFactory;
import com.midafen.cme.injection.module.AppModule_ProvideApiServiceFactory;
import com.midafen.cme.injection.module.AppModule_ProvideApplicationFactory;
import com.midafen.cme.injection.module.AppModule_ProvideContextFactory;
import com.midafen.cme.injection.module.AppModule_ProvidePreferenceNameFactory;
import com.midafen.cme.injection.module.AppModule_ProvideRetrofitFactory;
import com.midafen.cme.services.ApiService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<PreferenceManager> preferenceManagerProvider;

  private Provider<OkHttpClient> getUnsafeOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<ApiService> provideApiServiceProvider;

  private final AppModule appModule;

  private DaggerAppComponent(Builder builder) {
    this.appModule = builder.appModule;
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures providers assigned earlier, so moving a line above its
   * dependencies would hand it a null provider. Here the OkHttp client provider is read only by
   * the Retrofit factory, so the client is built along with the cached Retrofit.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideContextProvider = AppModule_ProvideContextFactory.create(builder.appModule);
    this.providePreferenceNameProvider = AppModule_ProvidePreferenceNameFactory.create(builder.appModule);
    this.preferenceManagerProvider = DoubleCheck.provider(PreferenceManager_Factory.create(provideContextProvider, providePreferenceNameProvider));
    this.getUnsafeOkHttpClientProvider = AppModule_GetUnsafeOkHttpClientFactory.create(builder.appModule);
    this.provideRetrofitProvider = DoubleCheck.provider(AppModule_ProvideRetrofitFactory.create(builder.appModule, getUnsafeOkHttpClientProvider));
    this.provideApiServiceProvider = DoubleCheck.provider(AppModule_ProvideApiServiceFactory.create(builder.appModule, provideRetrofitProvider));
  }

  @Override
  public void inject(MidafenApplication midafenApplication) {

  }

  /**
   * Not cached: each call runs the module's context method again.
   */
  @Override
  public Context context() {
    return AppModule_ProvideContextFactory.provideContext(appModule);
  }

  @Override
  public Application application() {
    return AppModule_ProvideApplicationFactory.provideApplication(appModule);
  }

  @Override
  public PreferenceManager mPref() {
    return preferenceManagerProvider.get();
  }

  @Override
  public ApiService apiService() {
    return provideApiServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails with an exception if appModule was never set, so a component never exists without its
     * module.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new DaggerAppComponent(this);
    }

    /**
     * A null module is rejected here at once, not later when build runs.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
