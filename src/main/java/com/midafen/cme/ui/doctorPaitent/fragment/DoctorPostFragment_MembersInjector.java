/*
 * Writes a PreferenceManager into the mPref field of a DoctorPostFragment. The stored Provider is
 * asked for a value on each injectMembers call, and injectMPref assigns it directly, so callApi
 * and the page listener can read preferences once injection has run.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorPostFragment_MembersInjector implements MembersInjector<DoctorPostFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public DoctorPostFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<DoctorPostFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new DoctorPostFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(DoctorPostFragment instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(DoctorPostFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
