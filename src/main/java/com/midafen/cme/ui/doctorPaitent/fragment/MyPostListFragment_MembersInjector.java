/*
 * Dagger MembersInjector for MyPostListFragment: injectMembers takes a PreferenceManager from the
 * provider on each call and assigns it to the package-visible mPref field. The static injectMPref
 * does the same assignment for a given instance.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyPostListFragment_MembersInjector implements MembersInjector<MyPostListFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public MyPostListFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<MyPostListFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new MyPostListFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(MyPostListFragment instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(MyPostListFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
