/*
 * Dagger factory that builds a PreferenceManager from an injected Context and preference file
 * name. get() pulls both values from their providers on every call and returns a new instance,
 * while newInstance lets callers supply the values directly.
 */
package com.midafen.cme.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceManager_Factory implements Factory<PreferenceManager> {
  private final Provider<Context> contextProvider;

  private final Provider<String> prefFileNameProvider;

  public PreferenceManager_Factory(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    this.contextProvider = contextProvider;
    this.prefFileNameProvider = prefFileNameProvider;
  }

  @Override
  public PreferenceManager get() {
    // No caching here: every call creates a separate PreferenceManager.
    return newInstance(contextProvider.get(), prefFileNameProvider.get());
  }

  public static PreferenceManager_Factory create(Provider<Context> contextProvider,
      Provider<String> prefFileNameProvider) {
    return new PreferenceManager_Factory(contextProvider, prefFileNameProvider);
  }

  public static PreferenceManager newInstance(Context context, String prefFileName) {
    return new PreferenceManager(context, prefFileName);
  }
}
