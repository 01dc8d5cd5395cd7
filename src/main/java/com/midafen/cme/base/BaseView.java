package com.midafen.cme.base;

/**
 * Base interface that other views should inherit from.
 */
public interface BaseView {
    void showToast(String message);

    void showToast(int message);

    void showErrorToast();

    void setUp();

    /**
     * Progress hooks may be no-ops, as in BaseActivity.
     */
    void showProgress();

    void hideProgress();

    void finishActivity();

    void logOut();
}
