/*
 * Fragment counterpart of BaseActivity: onCreate gives each fragment an id, saved across
 * recreation, and injects it through a ConfigPersistentComponent cached per id in this class's own
 * static map and counter. onCreateView inflates getLayout, binds views with ButterKnife and calls
 * attachView, so attachView runs each time the view is created. onDestroy drops the cache entry
 * unless the host activity is changing configuration, detaches the presenter and unbinds the
 * views. The toast helpers do nothing when the fragment has no context.
 */
package com.midafen.cme.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.muddzdev.styleabletoastlibrary.StyleableToast;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ConfigPersistentComponent;
import com.midafen.cme.injection.component.DaggerConfigPersistentComponent;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.injection.module.FragmentModule;
import com.midafen.cme.ui.activity.newLoginWithOtp.LoginActivity;
import com.midafen.cme.utils.Utils;

import java.util.concurrent.atomic.AtomicLong;

public abstract class BaseFragment extends Fragment {

    private static final String KEY_FRAGMENT_ID = "KEY_FRAGMENT_ID";
    /**
     * Separate from BaseActivity's map, so a fragment id and an activity id with the same value
     * never share a component.
     */
    private static final LongSparseArray<ConfigPersistentComponent> componentsArray = new LongSparseArray<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(0);
    private long fragmentId;
    private Unbinder unbinder;

    private PreferenceManager mPref;
    private StyleableToast toast;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPref = PreferenceManager.instance(getContext());

        // create ConfigPersistentComponent if needed
        fragmentId = savedInstanceState != null ? savedInstanceState.getLong(KEY_FRAGMENT_ID) : NEXT_ID.getAndIncrement();
        // Reuses the activity's helper to move this class's counter past a restored id.
        if (savedInstanceState != null) BaseActivity.advanceNextIdPast(NEXT_ID, fragmentId);

        // Without a host activity no component is built and inject is not called.
        if (getActivity() != null) {
            ConfigPersistentComponent configPersistentComponent;
            if (componentsArray.get(fragmentId) == null) {
                configPersistentComponent = DaggerConfigPersistentComponent.builder()
                        .appComponent(MidafenApplication.get(getActivity()).getComponent())
                        .build();
                componentsArray.put(fragmentId, configPersistentComponent);
            } else {
                configPersistentComponent = componentsArray.get(fragmentId);
            }
            // create FragmentComponent and inject me
            inject(configPersistentComponent.fragmentComponent(new FragmentModule(this)));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // The Unbinder is kept so onDestroy can release these view bindings.
        unbinder = ButterKnife.bind(this, view);
        attachView();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(KEY_FRAGMENT_ID, fragmentId);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroy() {
        // With no host activity at destroy time, the entry stays in the map.
        if (getActivity() != null && !getActivity().isChangingConfigurations()) {
            componentsArray.remove(fragmentId);
        }
        detachPresenter();
        super.onDestroy();
        // Unbinds after super.onDestroy, and only if onCreateView has run.
        if (unbinder != null) unbinder.unbind();
    }

    protected abstract void inject(FragmentComponent fragmentComponent);

    protected abstract void attachView();

    protected abstract void detachPresenter();

    protected abstract int getLayout();

    public void showToast(String message) {
        if (getContext() != null) {
            // Each helper cancels the previous toast first, so only one toast from this fragment
            // shows at a time.
            if (toast != null) {
                toast.cancel();
            }
            toast = StyleableToast.makeText(getContext(), message, Toast.LENGTH_SHORT, R.style.ToastStyle);
            toast.show();
        }
    }

    public void showToast(int message) {
        if (getContext() != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = StyleableToast.makeText(getContext(), getString(message), Toast.LENGTH_SHORT, R.style.ToastStyle);
            toast.show();
        }
    }

    public void showToastReject(String message) {
        if (getContext() != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = StyleableToast.makeText(getContext(), message, Toast.LENGTH_SHORT, R.style.ToastReject);
            toast.show();
        }
    }

    public void showToastAccept(String message) {
        if (getContext() != null) {
            if (toast != null) {
                toast.cancel();
            }
            toast = StyleableToast.makeText(getContext(), message, Toast.LENGTH_SHORT, R.style.ToastApporov);
            toast.show();
        }
    }

    public void showErrorToast() {
        if (Utils.checkInternetConnection(getActivity())) {
            showToast(R.string.some_error);
        } else {
            showToast(R.string.check_internet);
        }
    }


    /**
     * Unlike BaseActivity.logOut, this makes no server call and sends no analytics: it clears
     * preferences, opens LoginActivity and finishes the host's activities with the same affinity.
     */
    public void logOut() {
        if (getActivity() != null) {
            Intent intent = new Intent(getContext(), LoginActivity.class);
            mPref.ClearSharedPreferences();
            startActivity(intent);
            getActivity().finishAffinity();
        }
    }

    public void finishActivity() {
        if (getActivity() != null)
            getActivity().finish();
    }

}
