/*
 * Dagger member injector for FeedsActivity. It holds one provider each for PreferenceManager and
 * ApiService, and in injectMembers takes a value from each and assigns it to the matching field.
 */
package com.midafen.cme.ui.activity.feeds;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedsActivity_MembersInjector implements MembersInjector<FeedsActivity> {
    private final Provider<PreferenceManager> mPrefProvider;
    private final Provider<ApiService> apiServiceProvider;

    public FeedsActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider,
                                         Provider<ApiService> apiServiceProvider) {
        this.mPrefProvider = mPrefProvider;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static MembersInjector<FeedsActivity> create(Provider<PreferenceManager> mPrefProvider,
                                                        Provider<ApiService> apiServiceProvider) {
        return new FeedsActivity_MembersInjector(mPrefProvider, apiServiceProvider);
    }

    /**
     * The fields are set in a fixed order, mPref first and then apiService, and each provider is
     * asked for a value on every injection.
     */
    @Override
    public void injectMembers(FeedsActivity instance) {
        injectMPref(instance, mPrefProvider.get());
        injectApiService(instance, apiServiceProvider.get());
    }

    /**
     * These static setters assign package-visible fields directly, so a component can set one
     * field without going through injectMembers.
     */
    public static void injectMPref(FeedsActivity instance, PreferenceManager mPref) {
        instance.mPref = mPref;
    }

    public static void injectApiService(FeedsActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }
}
