/*
 * Dagger module with no providers; its constructor ignores the given Fragment.
 */
package com.midafen.cme.injection.module;

import androidx.fragment.app.Fragment;

import dagger.Module;

@Module
public class FragmentModule {

    public FragmentModule(Fragment fragment) {
    }
}
