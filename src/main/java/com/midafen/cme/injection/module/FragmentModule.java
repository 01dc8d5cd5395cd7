package com.midafen.cme.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Module;

@Module
public class FragmentModule {
    private final Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }
}
