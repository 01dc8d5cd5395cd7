/*
 * Root Dagger component, built from AppModule and @Singleton-scoped, that exposes the context,
 * application, preference manager and API service to dependent components and can inject the
 * application class.
 */
package com.midafen.cme.injection.component;

import android.app.Application;
import android.content.Context;

import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.module.AppModule;
import com.midafen.cme.services.ApiService;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = AppModule.class)
@Singleton
public interface AppComponent {

    Context context();

    Application application();

    PreferenceManager mPref();

    void inject(MidafenApplication midafenApplication);

    ApiService apiService();
}
