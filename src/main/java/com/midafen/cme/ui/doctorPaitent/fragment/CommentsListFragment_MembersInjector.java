/*
 * Writes a PreferenceManager into the mPref field of a CommentsListFragment. The constructor or
 * create keeps a Provider, and injectMembers asks it for a value on each call and passes it to
 * injectMPref. injectMPref assigns the field directly, which is why mPref has to stay visible
 * within this package.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsListFragment_MembersInjector implements MembersInjector<CommentsListFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public CommentsListFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<CommentsListFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new CommentsListFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(CommentsListFragment instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(CommentsListFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
