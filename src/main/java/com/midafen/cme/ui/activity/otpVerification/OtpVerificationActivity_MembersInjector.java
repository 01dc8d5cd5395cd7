/*
 * Fills the two injected fields of OtpVerificationActivity for Dagger. create wraps the two
 * providers, and injectMembers takes one instance from each and assigns it straight into the
 * activity's fields. The fields must stay visible within the package for the static setters here
 * to reach them.
 */
package com.midafen.cme.ui.activity.otpVerification;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtpVerificationActivity_MembersInjector implements MembersInjector<OtpVerificationActivity> {
        private final Provider<PreferenceManager> mPrefProvider;

        private final Provider<OtpVerificationPresenter> presenterProvider;

        public OtpVerificationActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider, Provider<OtpVerificationPresenter> presenterProvider) {
                this.mPrefProvider = mPrefProvider;
                this.presenterProvider = presenterProvider;
        }

        public static MembersInjector<OtpVerificationActivity> create(
            Provider<PreferenceManager> mPrefProvider,
            Provider<OtpVerificationPresenter> presenterProvider) {
                return new OtpVerificationActivity_MembersInjector(mPrefProvider, presenterProvider);
        }

        @Override
        public void injectMembers(OtpVerificationActivity instance) {
                // Preferences are set before the presenter. Each call asks its provider again, so
                // the provider's scoping decides whether instances are shared.
                injectMPref(instance, mPrefProvider.get());
                injectPresenter(instance, presenterProvider.get());
        }

        /**
         * Static, so a field can be set without going through a provider.
         */
        public static void injectMPref(OtpVerificationActivity instance, PreferenceManager mPref) {
                instance.mPref = mPref;
        }

        public static void injectPresenter(OtpVerificationActivity instance,
            OtpVerificationPresenter presenter) {
                instance.presenter = presenter;
        }
}
