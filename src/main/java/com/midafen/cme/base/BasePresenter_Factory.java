/*
 * Dagger factory for BasePresenter: create shares one stateless instance cast to any view type,
 * while get and newInstance each return a new presenter.
 */
package com.midafen.cme.base;

import dagger.internal.Factory;

public final class BasePresenter_Factory<T extends BaseView> implements Factory<BasePresenter<T>> {
    private static final BasePresenter_Factory INSTANCE = new BasePresenter_Factory();

    @Override
    public BasePresenter<T> get() {
        return new BasePresenter();
    }

    public static <T extends BaseView> BasePresenter_Factory<T> create() {
        return (BasePresenter_Factory<T>) INSTANCE;
    }

    public static <T extends BaseView> BasePresenter<T> newInstance() {
        return new BasePresenter<T>();
    }
}
