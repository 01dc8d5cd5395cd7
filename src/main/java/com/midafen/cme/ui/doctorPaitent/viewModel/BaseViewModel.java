/*
 * Declares the progress and error hooks that each concrete ViewModel in this package must
 * implement; they are package-private, so subclasses must live in this package.
 */
package com.midafen.cme.ui.doctorPaitent.viewModel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

public abstract  class BaseViewModel extends ViewModel {

    abstract void showProgress(Context context);
    abstract void hideProgress(Context context);
    abstract void showError(Context context,String msz);

}
