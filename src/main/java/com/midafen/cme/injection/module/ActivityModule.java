/*
 * Dagger module whose constructor takes an Activity but stores nothing.
 */
package com.midafen.cme.injection.module;

import android.app.Activity;

import dagger.Module;

@Module
public class ActivityModule {

    public ActivityModule(Activity activity) {
    }
}
