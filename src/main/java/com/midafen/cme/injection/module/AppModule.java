/*
 * Dagger module that exposes the application object as both Context and Application and builds the
 * network stack. An OkHttpClient with 120-second timeouts and a TokenAuthenticator is wrapped by a
 * singleton Retrofit, which Gson-decodes responses from NetworkConstants.MIDAFEN_BASEURL. The
 * singleton ApiService is created from that Retrofit.
 */
package com.midafen.cme.injection.module;

import android.app.Application;
import android.content.Context;

import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.constants.NetworkConstants;
import com.midafen.cme.injection.PreferenceInfo;
import com.midafen.cme.services.ApiService;
import com.midafen.cme.services.TokenAuthenticator;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    private final MidafenApplication mApplication;

    public AppModule(MidafenApplication application) {
        mApplication = application;
    }

    @Provides
    Context provideContext() {
        return mApplication;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    /**
     * The same file that PreferenceManager.instance() uses, so both see one set of preferences.
     */
    @Provides
    @PreferenceInfo
    String providePreferenceName() {
        return NetworkConstants.USER_PREF_FILE;
    }

    @Provides
    OkHttpClient getUnsafeOkHttpClient() {
        // Not scoped, so each injection builds a new client; the singleton Retrofit keeps
        // whichever instance it received first.
        return new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .authenticator(new TokenAuthenticator(mApplication))
                .build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        // Retrofit throws when building if the base URL has a path that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(NetworkConstants.MIDAFEN_BASEURL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }
}
