/*
 * Supplies the String preference name to the injector. get() delegates to the static
 * providePreferenceName, which asks the stored module again on every call.
 */
package com.midafen.cme.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePreferenceNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePreferenceName(module);
  }

  public static AppModule_ProvidePreferenceNameFactory create(AppModule module) {
    return new AppModule_ProvidePreferenceNameFactory(module);
  }

  public static String providePreferenceName(AppModule instance) {
    // A null name from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePreferenceName(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
