/*
 * Fills the PreferenceManager field of a PostListFragment from a provider. injectMembers takes a
 * value from mPrefProvider on each call and passes it to injectMPref, which writes it straight
 * into the fragment's package-private mPref field.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostListFragment_MembersInjector implements MembersInjector<PostListFragment> {
    private final Provider<PreferenceManager> mPrefProvider;

    public PostListFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
        this.mPrefProvider = mPrefProvider;
    }

    public static MembersInjector<PostListFragment> create(Provider<PreferenceManager> mPrefProvider) {
        return new PostListFragment_MembersInjector(mPrefProvider);
    }

    @Override
    public void injectMembers(PostListFragment instance) {
        injectMPref(instance, mPrefProvider.get());
    }

    public static void injectMPref(PostListFragment instance, PreferenceManager mPref) {
        instance.mPref = mPref;
    }
}
