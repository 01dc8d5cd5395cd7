/*
 * Shows a swipeable pager of image and video items loaded through EDetailViewModel. A header shows
 * the title and organisation image of the visible item, and buttons let the user call, chat with
 * or order a sample from that item's representative. onCreate binds the layout, wires the click
 * listeners and attaches the pager adapter to an empty fragment list, then observes the view model
 * before requesting data. Each response adds image and video entities to eDetailEntityList and
 * matching fragments to eDetailFragmentList in the same order, so a pager position indexes the
 * same item in both lists. The click handlers and the page listener read the entity at the pager's
 * current position.
 */
package com.midafen.cme.ui.activity.eDetail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.databinding.ActivityEdetailBinding;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.ui.activity.chapter.ChapterActivity;
import com.midafen.cme.ui.activity.eDetail.fragments.EdetailImageFragment;
import com.midafen.cme.ui.activity.eDetail.fragments.EdetailVideoFragment;
import com.midafen.cme.ui.activity.eDetail.model.EdetailEntity;
import com.midafen.cme.ui.activity.eDetail.viewModel.EDetailViewModel;
import com.midafen.cme.ui.activity.feeds.FeedPagerAdapter;
import com.midafen.cme.ui.realTimeMessaging.RtmLoginActivity;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

public class EdetailActivity extends BaseActivity implements View.OnClickListener, Utils.CallDialogDismissListener, OrderSampleBottomSheetFragment.OrderSampleListener {

    ActivityEdetailBinding eDetailBinding;

    EDetailViewModel mViewModel;

    /**
     * The adapter holds this same list instance, so new fragments are added to it in place and
     * then notifyDataSetChanged is called, rather than assigning a new list.
     */
    private ArrayList<Fragment> eDetailFragmentList = new ArrayList<>();
    private FeedPagerAdapter eDetailPagerAdapter;

    /**
     * Holds only Image and Video entities, in the same order as the fragments built by
     * getEDetailFragments; that alignment is what lets a pager position index this list.
     */
    private ArrayList<EdetailEntity> eDetailEntityList = new ArrayList<>();
    private PreferenceManager mPref;


    @Override
    protected void attachView() {

    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_edetail;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any use of eDetailBinding below, because this call is where the binding
        // field is assigned.
        setUpContentViewAndInitializeInsets();
        mPref = PreferenceManager.instance(this);
        mViewModel = new ViewModelProvider(this).get(EDetailViewModel.class);

        eDetailBinding.orgNameTxtVw.setVisibility(View.INVISIBLE);

        eDetailBinding.callRepTxtVw.setOnClickListener(this);
        eDetailBinding.orderSampleTxtVw.setOnClickListener(this);
        eDetailBinding.chatRepTxtVw.setOnClickListener(this);

        eDetailBinding.previous.setOnClickListener(this);
        eDetailBinding.next.setOnClickListener(this);
        eDetailBinding.toolbarBack.setOnClickListener(this);

        eDetailPagerAdapter = new FeedPagerAdapter(getSupportFragmentManager(), eDetailFragmentList);
        eDetailBinding.viewPagerEdetail.setAdapter(eDetailPagerAdapter);

        mViewModel.eDetailResponseMutableLiveData.observe(this, data -> {

            // A null or empty list leaves the pager and header as they are. Entities and fragments
            // are appended without clearing, so every emission adds to what is already shown.
            if (data.getEdetailEntityList() != null && data.getEdetailEntityList().size() > 0) {

                for (EdetailEntity entity : data.getEdetailEntityList()) {
                    // Media types are compared ignoring case: "VIDEO" and "image" pass, while a
                    // type such as "Pdf" is dropped here and also gets no fragment, which keeps
                    // both lists the same length.
                    if ("Image".equalsIgnoreCase(entity.getMediaType()) || "Video".equalsIgnoreCase(entity.getMediaType())) {
                        eDetailEntityList.add(entity);
                    }
                }

                // The header shows the first page's item, which matches pager position 0 before any
                // page is selected.
                if (!eDetailEntityList.isEmpty()) {
                    eDetailBinding.titleTxtVw.setText(eDetailEntityList.get(0).getTitle());

                    Glide
                            .with(EdetailActivity.this)
                            .load(eDetailEntityList.get(0).getOrgImage())
                            .placeholder(Utils.getCircularProgress(eDetailBinding.orgNameImgVw))
                            .thumbnail(0.5f)
                            .into(eDetailBinding.orgNameImgVw);
                }
                // Passes the unfiltered response list; getEDetailFragments applies the same
                // media-type test, so the number of fragments added equals the number of entities
                // added above.
                eDetailFragmentList.addAll(getEDetailFragments(data.getEdetailEntityList()));
                eDetailPagerAdapter.notifyDataSetChanged();

            }

        });

        // The request carries the header map built by Utils for this activity.
        mViewModel.getAllEDetails(Utils.getHeaderMap(EdetailActivity.this));

        eDetailBinding.viewPagerEdetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The position comes from the pager, whose pages are the fragment list, so it
                // indexes the aligned entity in eDetailEntityList.
                EdetailActivity.this.eDetailBinding.titleTxtVw.setText(eDetailEntityList.get(position).getTitle());
                Glide
                        .with(EdetailActivity.this)
                        .load(eDetailEntityList.get(position).getOrgImage())
                        .placeholder(R.drawable.image_placeholder)
                        .thumbnail(0.5f)
                        .into(EdetailActivity.this.eDetailBinding.orgNameImgVw);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Status codes: 0 shows the blocking progress overlay, 1 and 3 hide it, 2 hides it and
        // shows an error toast, and any other value is ignored.
        mViewModel.apiStatus.observe(this, integer -> {

            switch (integer){
                case 0:
                    showProgress();
                    break;

                case 1:
                    hideProgress();
                    break;

                case 2:
                    hideProgress();
                    showErrorToast();
                    break;

                case 3:
                    hideProgress();
                    break;

                default:
                    break;
            }

        });

        // A bad-request response shows its server message as a toast.
        mViewModel.badRequestLiveData.observe(this, model -> showToast(model.getMessage()));

    }

    private void setUpContentViewAndInitializeInsets() {
        eDetailBinding= DataBindingUtil.setContentView(this,getLayout());
    }

    @Override
    public void showProgress() {
        eDetailBinding.progressBarLyt.setVisibility(View.VISIBLE);
        // FLAG_NOT_TOUCHABLE makes the window ignore all touches while loading; only hideProgress
        // clears it, so every showProgress needs a later hideProgress or the screen stays
        // unresponsive.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        eDetailBinding.progressBarLyt.setVisibility(View.GONE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * With doHide the arrows are hidden after a 2000 ms delay posted on a Handler; otherwise they
     * are shown at once. A delayed hide that is already pending still runs even if the arrows were
     * shown in the meantime.
     */
    private void hideController(boolean doHide) {

        if (doHide) {

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    EdetailActivity.this.eDetailBinding.next.setVisibility(View.GONE);
                    EdetailActivity.this.eDetailBinding.previous.setVisibility(View.GONE);
                }
            }, 2000);

        } else {

            eDetailBinding.next.setVisibility(View.VISIBLE);
            eDetailBinding.previous.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Builds one fragment per Image or Video entity in input order; other types give null and are
     * skipped. For example, [Image, Pdf, Video] yields two fragments at positions 0 and 1.
     */
    private ArrayList<Fragment> getEDetailFragments(ArrayList<EdetailEntity> eDetailEntityList) {

        ArrayList<Fragment> eDetailFragments = new ArrayList<>();

        for (EdetailEntity entity : eDetailEntityList) {
            Fragment fragment = null;
            if ("Image".equalsIgnoreCase(entity.getMediaType())) {
                fragment = EdetailImageFragment.newInstance(entity);
            } else if ("Video".equalsIgnoreCase(entity.getMediaType())) {
                fragment = EdetailVideoFragment.Companion.init(entity);
            }

            if (fragment != null) {
                eDetailFragments.add(fragment);
            }

        }

        return eDetailFragments;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.orderSampleTxtVw:
                // The size guard stops get() from running before data has arrived. The sheet
                // receives the visible entity's id and reports back through this activity's
                // OrderSampleListener methods.
                if (eDetailEntityList.size() > 0) {
                    OrderSampleBottomSheetFragment orderSampleBottomSheetFragment = OrderSampleBottomSheetFragment.newInstance(eDetailEntityList.get(eDetailBinding.viewPagerEdetail.getCurrentItem()).getId());
                    orderSampleBottomSheetFragment.setOrderSampleListener(EdetailActivity.this);
                    orderSampleBottomSheetFragment.show(getSupportFragmentManager(), "orderSampleBottomSheetFragment");
                }
                break;

            case R.id.callRepTxtVw:
                if (eDetailEntityList.size() > 0) {
                    // Passes the visible item's rep phone, ChapterActivity's class name, the
                    // preferences and this activity as the dismiss listener.
                    Utils.call(this, eDetailEntityList.get(eDetailBinding.viewPagerEdetail.getCurrentItem()).getRepPhone(), ChapterActivity.class.getName(), mPref, this);
                }
                break;

            case R.id.chatRepTxtVw:
                if (eDetailEntityList.size() > 0) {
                    openRtmChatClicked(eDetailEntityList.get(eDetailBinding.viewPagerEdetail.getCurrentItem()).getRepRoleId(), eDetailEntityList.get(eDetailBinding.viewPagerEdetail.getCurrentItem()).getRepName());
                }
                break;

            case R.id.next:
                // Compares the current index with the fragment count and moves one page forward;
                // with 3 pages and current item 1, the pager moves to 2.
                if (eDetailBinding.viewPagerEdetail.getCurrentItem() != eDetailFragmentList.size()) {
                    eDetailBinding.viewPagerEdetail.setCurrentItem(eDetailBinding.viewPagerEdetail.getCurrentItem() + 1, true);
                }
                break;

            case R.id.previous:
                // Moves one page back and does nothing on the first page, index 0.
                if (eDetailBinding.viewPagerEdetail.getCurrentItem() > 0) {
                    eDetailBinding.viewPagerEdetail.setCurrentItem(eDetailBinding.viewPagerEdetail.getCurrentItem() - 1, true);
                }
                break;

            case R.id.toolbar_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * Opens RtmLoginActivity in chat mode, passing the representative's role id and name as the
     * "repRoleId" and "repName" extras.
     */
    public void openRtmChatClicked(int roleId, String repName) {
        Intent intent = new Intent(this, RtmLoginActivity.class);
        intent.putExtra("repRoleId", roleId);
        intent.putExtra("repName", repName);
        intent.putExtra("chatMode", true);
        startActivity(intent);
    }

    /**
     * The callbacks from the call dialog and the order sheet take no action in this activity.
     */
    @Override
    public void onCallDialogDismissed() {

    }

    @Override
    public void onOrderSuccess(int postId) {

    }

    @Override
    public void onOrderCancelled() {

    }
}
