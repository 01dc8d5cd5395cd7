/*
 * Dagger member injector for FeedDataActivity. It holds one provider for each injected field and,
 * in injectMembers, takes a value from each provider and assigns it to the activity's ApiService
 * and PreferenceManager fields.
 */
package com.midafen.cme.ui.activity.feeds;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.services.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedDataActivity_MembersInjector implements MembersInjector<FeedDataActivity> {
    private final Provider<ApiService> apiServiceProvider;

    private final Provider<PreferenceManager> mPrefProvider;

    public FeedDataActivity_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.mPrefProvider = mPrefProvider;
    }

    public static MembersInjector<FeedDataActivity> create(Provider<ApiService> apiServiceProvider, Provider<PreferenceManager> mPrefProvider) {
        return new FeedDataActivity_MembersInjector(apiServiceProvider, mPrefProvider);
    }
    /**
     * get is called once for each field on every injection; whether the two activities share an
     * instance depends on the provider's scope.
     */
    @Override
    public void injectMembers(FeedDataActivity instance) {
        injectApiService(instance, apiServiceProvider.get());
        injectMPref(instance, mPrefProvider.get());
    }
    /**
     * The static setters let a component assign one field without building an injector. They
     * assign the field directly, so the fields must be visible within the package.
     */
    public static void injectApiService(FeedDataActivity instance, ApiService apiService) {
        instance.apiService = apiService;
    }
    public static void injectMPref(FeedDataActivity instance, PreferenceManager mPref) {
        instance.mPref = mPref;
    }
}
