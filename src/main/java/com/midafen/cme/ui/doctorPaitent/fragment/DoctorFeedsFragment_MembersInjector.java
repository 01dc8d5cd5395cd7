/*
 * Writes a PreferenceManager into the mPref field of a DoctorFeedsFragment. The stored Provider is
 * asked for a value on each injectMembers call, and injectMPref assigns it directly, so the field
 * must stay visible within this package.
 */
package com.midafen.cme.ui.doctorPaitent.fragment;

import com.midafen.cme.data.PreferenceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DoctorFeedsFragment_MembersInjector implements MembersInjector<DoctorFeedsFragment> {
  private final Provider<PreferenceManager> mPrefProvider;

  public DoctorFeedsFragment_MembersInjector(Provider<PreferenceManager> mPrefProvider) {
    this.mPrefProvider = mPrefProvider;
  }

  public static MembersInjector<DoctorFeedsFragment> create(
      Provider<PreferenceManager> mPrefProvider) {
    return new DoctorFeedsFragment_MembersInjector(mPrefProvider);
  }

  @Override
  public void injectMembers(DoctorFeedsFragment instance) {
    injectMPref(instance, mPrefProvider.get());
  }

  public static void injectMPref(DoctorFeedsFragment instance, PreferenceManager mPref) {
    instance.mPref = mPref;
  }
}
