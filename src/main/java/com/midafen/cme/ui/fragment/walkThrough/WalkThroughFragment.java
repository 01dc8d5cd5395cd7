/*
 * One screen of a three-screen walkthrough, in which the "screenNumber" argument selects the image
 * and caption. Attaching to WalkThroughPresenter calls setUp right away, so the bound image and
 * text views must already exist when attachView runs.
 */
package com.midafen.cme.ui.fragment.walkThrough;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;

import javax.inject.Inject;

public class WalkThroughFragment extends BaseFragment implements WalkThroughView {

    @BindView(R.id.walkthrough_image)
    ImageView walkthroughImage;
    @BindView(R.id.walkthrough_text)
    TextView walkthroughText;
    @Inject
    PreferenceManager mPref;
    @Inject
    WalkThroughPresenter presenter;

    public WalkThroughFragment() {
        // Required empty public constructor
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_walk_through;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void setUp() {
        // With no arguments, or no screenNumber key, the screen keeps whatever image and text the
        // layout defines.
        if(getArguments()!=null && getArguments().containsKey("screenNumber")){
            switch (getArguments().getInt("screenNumber")){
                // Index 0 shows the first image and caption, and index 1 the second.
                case 0:
                    walkthroughImage.setImageResource(R.drawable.walk_through_1);
                    walkthroughText.setText("Get certified from top institutes\nand medical associations");
                    break;
                case 1:
                    walkthroughImage.setImageResource(R.drawable.walk_through_2);
                    walkthroughText.setText("Learn From Experts &\nEarn online CME credits");
                    break;
                // Any other index, including negatives or values above 2, shows the third screen.
                default:
                    walkthroughImage.setImageResource(R.drawable.walk_through_3);
                    walkthroughText.setText("24/7 access to\nexpert-curated videos,\ncase studies and live webinars");
            }
        }
    }
}
