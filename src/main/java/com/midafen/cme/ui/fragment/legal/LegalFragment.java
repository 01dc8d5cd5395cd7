/*
 * Shows the legal screen and opens WebViewActivity with the terms-of-use or privacy-policy link
 * from the app config when the matching view is tapped. It has no presenter, so the attach and
 * detach hooks do nothing.
 */
package com.midafen.cme.ui.fragment.legal;

import android.content.Intent;

import butterknife.OnClick;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.activity.webView.WebViewActivity;

public class LegalFragment extends BaseFragment {
    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_legal;
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @OnClick(R.id.terms_of_use)
    public void terms() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // The two links travel under different extra keys, "REGISTRATION_URL" here and
        // "PRIVACY_POLICY" below, so the receiving activity gets each link under its own key.
        intent.putExtra("REGISTRATION_URL", MidafenApplication.appConfigModel.getTncLink());
        startActivity(intent);
    }

    @OnClick(R.id.privacy_policy)
    public void privacy() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("PRIVACY_POLICY", MidafenApplication.appConfigModel.getPrivacyPolicyLink());
        startActivity(intent);
    }
}
