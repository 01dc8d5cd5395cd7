/*
 * Fills a NewChapterActivity's fields from two providers. injectMembers fetches a
 * PreferenceManager, then a ChapterPresenter, then a PreferenceManager again, and writes them into
 * mPref, presenter and preferenceManager in that order.
 */
package com.midafen.cme.ui.activity.revampedModuleList.view;

import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.ui.activity.chapter.ChapterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewChapterActivity_MembersInjector implements MembersInjector<NewChapterActivity> {
    private final Provider<PreferenceManager> mPrefAndPreferenceManagerProvider;

    private final Provider<ChapterPresenter> presenterProvider;

    public NewChapterActivity_MembersInjector(Provider<PreferenceManager> mPrefAndPreferenceManagerProvider, Provider<ChapterPresenter> presenterProvider) {
        this.mPrefAndPreferenceManagerProvider = mPrefAndPreferenceManagerProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as calling the constructor.
     */
    public static MembersInjector<NewChapterActivity> create(Provider<PreferenceManager> mPrefAndPreferenceManagerProvider, Provider<ChapterPresenter> presenterProvider) {
        return new NewChapterActivity_MembersInjector(mPrefAndPreferenceManagerProvider, presenterProvider);
    }

    @Override
    public void injectMembers(NewChapterActivity instance) {
        injectMPref(instance, mPrefAndPreferenceManagerProvider.get());
        injectPresenter(instance, presenterProvider.get());
        // get() is called a second time here, so mPref and preferenceManager hold the same
        // instance only if this provider returns the same object on each call.
        injectPreferenceManager(instance, mPrefAndPreferenceManagerProvider.get());
    }

    /**
     * Writes the field directly, so that field must stay visible to this package and must not
     * become private.
     */
    public static void injectMPref(NewChapterActivity instance, PreferenceManager mPref) {
        instance.mPref = mPref;
    }

    public static void injectPresenter(NewChapterActivity instance, ChapterPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectPreferenceManager(NewChapterActivity instance, PreferenceManager preferenceManager) {
        instance.preferenceManager = preferenceManager;
    }
}
