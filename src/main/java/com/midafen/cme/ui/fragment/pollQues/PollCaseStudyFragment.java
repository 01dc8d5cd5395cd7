/*
 * Shows one case-study page inside a poll: a heading, title, description and thumbnail from the
 * fragment arguments, with an overlay icon and a button label chosen by the integer contentType.
 * Tapping the image opens the content, whose URL is always the "image" argument, in an image
 * viewer, a video player or a PDF viewer. Tapping the start button either moves PollActivity to
 * its next page or plays the video, chosen by comparing the button's current text with string
 * resources. onResume sets that text again from userStatus and a stored "video seen" flag, so it
 * replaces the label set in onViewCreated.
 */
package com.midafen.cme.ui.fragment.pollQues;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.midafen.cme.R;
import com.midafen.cme.base.BaseFragment;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.FragmentComponent;
import com.midafen.cme.ui.activity.polls.PollActivity;
import com.midafen.cme.ui.doctorPaitent.activity.VideoPlayerActivity;
import com.midafen.cme.ui.survey.activity.ImageViewActivity;
import com.midafen.cme.ui.utils.NunitoBoldTextView;

import javax.inject.Inject;

public class PollCaseStudyFragment extends BaseFragment {
    /**
     * Supplies getVideoBeingSeen to onResume and must be injected before the fragment resumes.
     */
    @Inject
    PreferenceManager preferenceManager;

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_container)
    View imageContainer;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.itVideo)
    ImageView itVideo;
    @BindView(R.id.heading)
    NunitoBoldTextView heading;
    @BindView(R.id.blackoverlay)
    View blackOverlay;
    @BindView(R.id.btn_start)
    Button btn_start;
    private static final int WATCHINGVIDEO = 1001;

    @Override
    protected int getLayout() {
        return R.layout.fragment_poll_case_study;
    }


    @Override
    protected void attachView() {

    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        // Fills preferenceManager through the fragment component.
        fragmentComponent.inject(PollCaseStudyFragment.this);
    }

    @Override
    protected void detachPresenter() {

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every argument is read straight from getArguments(), so the bundle must be set before
        // the view is created.
        heading.setText(getArguments().getString("name"));
        title.setText(getArguments().getString("title"));
        description.setText(getArguments().getString("description"));
        // Uses the application context, so the thumbnail load is not tied to the activity's
        // lifecycle.
        Glide.with(getActivity().getApplicationContext()).load(getArguments().getString("thumbnail")).into(image);

        // 1=image   2=video   3=document

        //This shows the video or document icon over the thumbnail
        if (getArguments().getInt("contentType") != 1) {
            // A video gets the icon plus a dark overlay, and a document swaps the icon to a PDF
            // drawable with no overlay; any other value leaves both as the layout defines them.
            if (getArguments().getInt("contentType") == 2) {
                itVideo.setVisibility(View.VISIBLE);
                blackOverlay.setVisibility(View.VISIBLE);
            } else if (getArguments().getInt("contentType") == 3) {
                itVideo.setVisibility(View.VISIBLE);
                itVideo.setImageResource(R.drawable.ic_picture_as_pdf_black_24dp);
            }
        }

        //This is for Button
        if (getArguments().getInt("contentType") == 3 || getArguments().getInt("contentType") == 1) {

            // Image and document pages start with "start" and videos with "watch the video";
            // onResume, which always follows this method, replaces both labels.
            btn_start.setText(getResources().getString(R.string.start));
        } else if (getArguments().getInt("contentType") == 2) {

            btn_start.setText(getResources().getString(R.string.watch_the_video));

        }


        // Each content type opens the URL found under "image"; "thumbnail" is only the preview.
        imageContainer.setOnClickListener(v -> {

            if (getArguments().getInt("contentType") == 1) {

                Intent intent = new Intent(getActivity(), ImageViewActivity.class);
                intent.putExtra("ImageURL", getArguments().getString("image"));
                getActivity().startActivity(intent);

            } else if (getArguments().getInt("contentType") == 2) {
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("VideoURL", getArguments().getString("image"));
                getActivity().startActivity(intent);
            } else if (getArguments().getInt("contentType") == 3) {

                // Documents are handed to whichever app handles the application/pdf type at that
                // URL.
                Uri path = Uri.parse(getArguments().getString("image"));
                Intent objIntent = new Intent(Intent.ACTION_VIEW);
                objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                objIntent.setDataAndType(path, "application/pdf");
                try {
                    // If no app can open the PDF, the same URL opens through the Google Docs
                    // viewer in a Custom Tab.
                    startActivity(objIntent);

                } catch (ActivityNotFoundException e) {
                    // launchUrl needs a live activity, so the fallback is skipped when the
                    // fragment is detached.
                    if (getActivity() != null) {
                        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                        CustomTabsIntent customTabsIntent = builder.build();
                        // Uri.encode escapes the document URL so its own '&' and '=' characters do
                        // not break the outer viewer query.
                        customTabsIntent.launchUrl(getActivity(), Uri.parse("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(getArguments().getString("image"))));
                    }
                }



            }
        });
    }

    //This is to change the text of Button from Watch video to Next
    @Override
    public void onResume() {
        super.onResume();

        // Only a NOT_STARTED status (case-insensitive) can show "watch the video": for example, a
        // video page with getVideoBeingSeen() == 0 shows it, a value of 1 shows "next", and every
        // other status or content type shows "next".
        if (getArguments().getString("userStatus").equalsIgnoreCase("NOT_STARTED")) {
            if (getArguments().getInt("contentType") == 2) {
                if (preferenceManager.getVideoBeingSeen() == 1) {
                    btn_start.setText(getString(R.string.next));
                } else {
                    btn_start.setText(getString(R.string.watch_the_video));
                }
            } else{
                btn_start.setText(getResources().getString(R.string.next));

            }
        } else {
            btn_start.setText(getString(R.string.next));
        }


    }

    @OnClick(R.id.btn_start)
    void startClicked() {
        if (getActivity() instanceof PollActivity) {
            if (btn_start.getText().toString().equalsIgnoreCase(getString(R.string.next))) {
                ((PollActivity) getActivity()).nextPage(false);
            } else if (btn_start.getText().toString().equalsIgnoreCase(getString(R.string.watch_the_video))) {

                // Plays the same "image" URL that the image container opens for videos.
                Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
                intent.putExtra("VideoURL", getArguments().getString("image"));
                getActivity().startActivity(intent);
            }

        }

    }

    @OnClick(R.id.back_btn)
    void backClicked() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @OnClick(R.id.title)
    void onLevelContent(){
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


}
