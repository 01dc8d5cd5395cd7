package com.midafen.cme.base;

import javax.inject.Inject;

/**
 * Holds the view between attachView and detachView; getView is null outside that span.
 */
public class BasePresenter<T extends BaseView> implements Presenter<T> {

    private T mvpView;

    @Inject
    public BasePresenter() {
    }

    @Override
    public void attachView(T mvpView) {
        this.mvpView = mvpView;
    }

    @Override
    public void detachView() {
        mvpView = null;
    }

    public T getView() {
        return mvpView;
    }
}
