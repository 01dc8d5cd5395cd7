/*
 * Contract for presenters that are attached to a view and later detached.
 */
package com.midafen.cme.base;

public interface Presenter<V extends BaseView> {
    void attachView(V mvpView);

    void detachView();
}
