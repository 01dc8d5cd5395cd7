/*
 * Supplies DashBoardActivity with its PreferenceManager through Dagger's MembersInjector contract.
 * create wraps a Provider, and injectMembers asks that provider for an instance on each call and
 * stores it in the activity's mPref field, so the field is filled only once injection has run.
 */
package com.midafen.cme.ui.activity.dashboard;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashBoardActivity_MembersInjector implements MembersInjector<DashBoardActivity> {
    private final Provider<PreferenceManager> mPrefProvider;

    public DashBoardActivity_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
        this.mPrefProvider = mPrefProvider;
    }

    public static MembersInjector<DashBoardActivity> create(Provider<PreferenceManager> mPrefProvider) {
        return new DashBoardActivity_MembersInjector(mPrefProvider);
    }

    @Override
    public void injectMembers(DashBoardActivity instance) {
        injectMPref(instance, mPrefProvider.get());
    }

    public static void injectMPref(DashBoardActivity instance, PreferenceManager mPref) {
        instance.mPref = mPref;
    }
}
