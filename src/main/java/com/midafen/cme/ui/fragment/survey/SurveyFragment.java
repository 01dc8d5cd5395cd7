/*
 * Shows the user's enrolled surveys as a vertical list fetched over the network, and opens the
 * poll list screen for a tapped survey. Attaching to SurveyPresenter makes the presenter call back
 * into setUp, which queues an asynchronous Retrofit call. The callback hides the progress view and
 * builds a SurveyListAdapter only when the response has code 200 and a non-empty list. The inner
 * adapter reads the fragment's resources and activity, so it must be created while the fragment is
 * attached. Each row's holder starts PollListActivity with its survey as a Parcelable extra.
 */
package com.midafen.cme.ui.fragment.survey;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.model.HomeNew.HomeDetails;
import com.midafen.cme.model.survey.SurveyDetail;
import com.midafen.cme.ui.activity.polls.PollListActivity;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyFragment extends BaseFragment implements SurveyView{

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.progress)
    View progress;
    @Inject
    SurveyPresenter presenter;
    @Inject
    PreferenceManager mPref;

    public SurveyFragment(){}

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
        return R.layout.activity_survey;
    }

    @Override
    public void setUp() {
        // The request carries the stored user id; the call only runs once enqueued below, so the
        // progress view is visible before any result can arrive.
        Call<HomeDetails> call = Utils.initializeRetro().getSurveyList("application/json; charset=utf-8",mPref.getUserId());
        progress.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<HomeDetails>() {
            @Override
            public void onResponse(Call<HomeDetails> call, Response<HomeDetails> response) {
                // The response can arrive after the fragment's view is gone; returning early keeps
                // the callback from touching bound views then.
                if (getView() == null) return;
                progress.setVisibility(View.GONE);
                // A failed HTTP status, a missing body, a response code other than 200, or a null
                // or empty enrolled list all end in the error toast, and the list is left
                // unchanged.
                if(response.isSuccessful() && response.body() != null && response.body().getResponseCode() == 200 && response.body().getEnrolledSurveys()!=null && response.body().getEnrolledSurveys().size()>0){
                    ArrayList<SurveyDetail> surveyList = response.body().getEnrolledSurveys();
                    SurveyListAdapter adapter = new SurveyListAdapter(surveyList);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                    recyclerView.setAdapter(adapter);
                }
                else
                    showErrorToast();
            }

            // Network or conversion errors land here instead of in onResponse, behind the same
            // detached-view guard.
            @Override
            public void onFailure(Call<HomeDetails> call, Throwable t) {
                if (getView() == null) return;
                progress.setVisibility(View.GONE);
                showErrorToast();
                t.printStackTrace();
            }
        });
    }

    /**
     * The progress view is toggled directly inside setUp rather than through these two methods.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    class SurveyListAdapter extends RecyclerView.Adapter<SurveyListAdapter.SurveyListViewHolder>{

        private final ArrayList<SurveyDetail> surveyList;
        private int selectedPos;
        private TypedArray confettiList;
        /**
         * Holds up to two drawable ids taken from the nav_icon array, and rows alternate between
         * them.
         */
        private final int[] confettiIds = new int[2];

        public SurveyListAdapter(ArrayList<SurveyDetail> surveyList) {
            this.surveyList = surveyList;
            this.selectedPos = -1;
            confettiList = getResources().obtainTypedArray(R.array.nav_icon);
            // Math.min stops the loop from reading past a shorter array; with fewer than two
            // entries, the unfilled slots keep the value 0.
            for (int i = 0; i < Math.min(2, confettiList.length()); i++) {
                confettiIds[i] = confettiList.getResourceId(i, 0);
            }
            // Recycling has to come after the loop, because a recycled TypedArray can no longer be
            // read.
            confettiList.recycle();
        }

        @NonNull
        @Override
        public SurveyListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_survey, parent, false);
            return new SurveyListViewHolder(row);
        }

        @Override
        public void onBindViewHolder(@NonNull SurveyListViewHolder holder, int position) {
            Glide.with(getActivity()).load(surveyList.get(position).getThumbnail())
                    .placeholder(Utils.getCircularProgress(holder.surveyImg)).into(holder.surveyImg);
            holder.title.setText(surveyList.get(position).getName());
            holder.title2.setText(surveyList.get(position).getName());
            // Each survey's poll list has to be non-null here, or size() throws.
            int polSize = surveyList.get(position).getPolls().size();
            // Picks singular or plural: 1 gives "1 Level" and 3 gives "3 Levels".
            holder.noOfPols.setText(polSize>1?polSize+" Levels":polSize+" Level");
            // This call replaces the text set just above, so a survey with 3 polls ends up showing
            // "3 Module".
            holder.noOfPols.setText(surveyList.get(position).getPolls().size()+" Module");
            holder.noOfPoints.setText(surveyList.get(position).getTotalPoints()+" Points");
            // Position parity picks the image: rows 0, 2, 4 use the first id and rows 1, 3, 5 use
            // the second.
            holder.confettiImage.setImageResource(confettiIds[position%2]);
        }

        @Override
        public int getItemCount() {
            // A null list yields zero rows instead of a crash.
            return surveyList != null? surveyList.size() : 0;
        }

        class SurveyListViewHolder extends RecyclerView.ViewHolder {

            ImageView surveyImg;
            TextView title;
            TextView title2;
            TextView noOfPols;
            TextView noOfPoints;
            ImageView confettiImage;

            public SurveyListViewHolder(@NonNull View itemView) {
                super(itemView);
                surveyImg = itemView.findViewById(R.id.survey_img);
                title = itemView.findViewById(R.id.survey_name);
                title2 = itemView.findViewById(R.id.survey_name2);
                noOfPols = itemView.findViewById(R.id.pols);
                noOfPoints = itemView.findViewById(R.id.points);
                confettiImage = itemView.findViewById(R.id.confettiImage);
                // Tapping either the text container or the image container opens the same poll
                // screen.
                itemView.findViewById(R.id.container).setOnClickListener(view -> startPoll());
                itemView.findViewById(R.id.img_container).setOnClickListener(view -> {
                    startPoll();
                });
            }

            private void startPoll() {
                // NO_POSITION is returned while the holder is not tied to a current item, and
                // calling get with it would throw.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                Intent intent = new Intent(getContext(), PollListActivity.class);
                // The cast needs SurveyDetail to be Parcelable, and PollListActivity has to read
                // the extra under this same key.
                intent.putExtra("surveyDetail",(Parcelable) surveyList.get(getAdapterPosition()));
                startActivity(intent);
            }
        }
    }

    /**
     * Plays slide_down and shows v when it starts, or plays slide_up_anim and hides v when it
     * ends.
     */
    private void slideDown(boolean isSlideDown, View v) {
        Animation slideDownAnim = AnimationUtils.loadAnimation(getContext(), ((isSlideDown)?R.anim.slide_down: R.anim.slide_up_anim));
        if(slideDownAnim != null) {
            // Resetting the animation and clearing any running one on v makes the new animation
            // start from its first frame.
            slideDownAnim.reset();
            v.clearAnimation();
            v.startAnimation(slideDownAnim);
            slideDownAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if(isSlideDown){
                        v.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if(!isSlideDown){
                        v.setVisibility(View.GONE);
                    }
                    v.clearAnimation();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }
}
