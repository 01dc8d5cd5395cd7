/*
 * Lets the user search courses by name and open the chosen one, routing each course by its course
 * status and the user's status. setUp wires a RecyclerView for results and asks the presenter for
 * the full course list, which setCourseList stores so that typing can filter it into name
 * suggestions. Submitting a query asks the presenter for results, which come back through
 * setCourseData or showNoCourseFound. Tapping a result or a suggestion requests course detail,
 * which returns through one of the goToModuleListActivity overloads. When a course needs a photo
 * first, a dialog chains TakeImageActivity, the cropper and an upload, with courseId, slug,
 * mediaFile and bitmap carrying state across those activity results.
 */
package com.midafen.cme.ui.activity.navigationDrawer;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.CourseDetails.CourseDetail;
import com.midafen.cme.model.search.CourseName;
import com.midafen.cme.model.search.SearchCourseList;
import com.midafen.cme.model.search.SearchResult;
import com.midafen.cme.ui.activity.ExploreCourses.ExploreCourseDetailsActivity;
import com.midafen.cme.ui.activity.TakeImageActivity;
import com.midafen.cme.ui.activity.revampedModuleList.model.CourseDetails;
import com.midafen.cme.ui.activity.revampedModuleList.view.RevampedModuleListActivity;
import com.midafen.cme.utils.Utils;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchViews {
    @Inject SearchPresenter presenter;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.no_course) TextView noCourseTv;
    @BindView(R.id.progress_layout) View progressView;


    @BindView(R.id.search) SearchView searchView;
    /**
     * Suggestion rows store an index into this list as their _id, so the list must not change
     * between showing suggestions and a click, or the index may point at another course.
     */
    private List<CourseName> courseList;
    /**
     * Suggestion adapter for the SearchView; populateAdapter swaps its cursor on each text change
     * and onSuggestionClick reads rows back from it.
     */
    private SimpleCursorAdapter mAdapter;

    private SearchAdapter searchAdapter;

    /**
     * Cropped photo file, set by the crop result and read by the upload in the submit mode of
     * showFrDialog.
     */
    private File mediaFile;
    /**
     * Decoded cropped photo used as the preview background; it is reset to null at every activity
     * result and recycled when a dialog button is pressed.
     */
    private Bitmap bitmap;
    /**
     * Remembered from the last course routed through goToModuleListActivity, so the photo upload
     * several activity results later knows which course it belongs to.
     */
    private int courseId;
    private String slug;

    /**
     * showFrDialog stores each dialog here; onActivityResult relies on it being set when it
     * dismisses the prompt after a crop.
     */
    AlertDialog dialog;


    @Inject PreferenceManager mPref;
    @Override
    protected int getLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    @Override
    protected void attachView() {
        presenter.attachView(this);
    }

    @Override
    public void setCourseList(SearchCourseList courseList) {
        this.courseList = courseList.getCourses();

    }

    @Override
    public void setCourseData(SearchResult courseList) {
        // Shows the number of returned courses, then hands the whole result to the adapter, which
        // replaces its data and redraws.
        noCourseTv.setText("Search Result: "+courseList.getCourses().size());
        searchAdapter.setData(courseList);
    }

    /**
     * Routes a CourseDetail, with checks in this order: course status "4" shows a coming-soon
     * alert, user status INVITED shows the invite message, PASSED, FAILED or ENROLLED opens the
     * course, and otherwise only course status "1" opens the explore screen; any other combination
     * does nothing.
     */
    @Override
    public void goToModuleListActivity(CourseDetail courseDetail) {
        // Saved before any branch so a photo flow started by showFrDialog later uploads for this
        // course.
        slug = courseDetail.getSlug();
        courseId = courseDetail.getId();
        Utils.defaultFlurryEvent("OPEN_COURSE_CLK", mPref.getMobileNumber(), courseDetail.getId());
        if (courseDetail.getCourseStatus().equals("4")) {
            Utils.showAlertDialog(SearchActivity.this,getString(R.string.coming_soon));
        } else if ("INVITED".equalsIgnoreCase(courseDetail.getUserCourseStatus())) {
            Utils.showAlertDialog(SearchActivity.this, getString(R.string.waiting_for_app_heading), appConfigModel.getEnrollStatusInvitedMsg());
        } else if ("PASSED".equalsIgnoreCase(courseDetail.getUserCourseStatus()) ||
                "FAILED".equalsIgnoreCase(courseDetail.getUserCourseStatus()) ||
                "ENROLLED".equalsIgnoreCase(courseDetail.getUserCourseStatus())) {
            // Course id 99 is opened in an external browser instead of the module list.
            if(courseDetail.getId()==99){
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://featured-course.example/")));
            }else if(courseDetail.getFrEnabled()!=null&&courseDetail.getFrEnabled()&&(TextUtils.isEmpty(courseDetail.getProfilePicFr())||
                    courseDetail.getProfilePicFr().equalsIgnoreCase("null"))){
                // Reached when getFrEnabled is true and getProfilePicFr is empty or the literal
                // text "null"; the course is not opened and the user is prompted to take a photo
                // instead.
                showFrDialog("normal");
            }else {
                mPref.setCourseId(courseDetail.getId());
                Intent intent = new Intent(SearchActivity.this, RevampedModuleListActivity.class);
                intent.putExtra("courseId",courseDetail.getId());
                intent.putExtra("courseName",courseDetail.getName());
                intent.putExtra("courseSlug",courseDetail.getSlug());
                intent.putExtra("isStructuredCourse",courseDetail.isStructured());
                // canSetResult is true only for ENROLLED, not for PASSED or FAILED.
                intent.putExtra("canSetResult", "ENROLLED".equalsIgnoreCase(courseDetail.getUserCourseStatus()));
                // onActivityResult here handles only 1122 and 203, so a result for 3344 goes no
                // further than the super call.
                startActivityForResult(intent, 3344);
            }
        } else {
            // Users with any other status see the explore screen only when the course status is
            // "1".
            if (courseDetail.getCourseStatus().equals("1")) {
                Intent i = new Intent(SearchActivity.this, ExploreCourseDetailsActivity.class);
                i.putExtra("courseDetails",courseDetail);
                startActivity(i);
            }
        }
    }


    /**
     * Same routing as the CourseDetail overload but for the CourseDetails model: status comes from
     * getStatus, there is no photo check, so enrolled users go straight to the module list, and
     * the explore screen gets the course as a Gson JSON string under the same extra key.
     */
    @Override
    public void goToModuleListActivity(CourseDetails courseDetail) {
        slug = courseDetail.getSlug();
        courseId = courseDetail.getId();
        Utils.defaultFlurryEvent("OPEN_COURSE_CLK", mPref.getMobileNumber(), courseDetail.getId());
        if (courseDetail.getStatus().equals("4")) {
            Utils.showAlertDialog(SearchActivity.this,getString(R.string.coming_soon));
        } else if ("INVITED".equalsIgnoreCase(courseDetail.getUserCourseStatus())) {
            Utils.showAlertDialog(SearchActivity.this, getString(R.string.waiting_for_app_heading), appConfigModel.getEnrollStatusInvitedMsg());
        } else if ("PASSED".equalsIgnoreCase(courseDetail.getUserCourseStatus()) ||
                "FAILED".equalsIgnoreCase(courseDetail.getUserCourseStatus()) ||
                "ENROLLED".equalsIgnoreCase(courseDetail.getUserCourseStatus())) {
                if(courseDetail.getId()==99){
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://featured-course.example/")));
                }else {
                    mPref.setCourseId(courseDetail.getId());
                    Intent intent = new Intent(SearchActivity.this, RevampedModuleListActivity.class);
                    intent.putExtra("courseId",courseDetail.getId());
                    intent.putExtra("courseName",courseDetail.getName());
                    intent.putExtra("courseSlug",courseDetail.getSlug());
                    intent.putExtra("isStructuredCourse",courseDetail.getIsStructured());
                    intent.putExtra("canSetResult", "ENROLLED".equalsIgnoreCase(courseDetail.getUserCourseStatus()));
                    startActivityForResult(intent, 3344);
                }
        } else {
            if (courseDetail.getStatus().equals("1")) {

                Intent i = new Intent(SearchActivity.this, ExploreCourseDetailsActivity.class);
                i.putExtra("courseDetails",new Gson().toJson(courseDetail));
                startActivity(i);
            }
        }
    }

    @Override
    public void setUp() {
        LinearLayoutManager layoutManager= new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        // An empty SearchResult keeps the adapter usable before any search returns; getItemCount
        // also guards a null course list inside it.
        searchAdapter = new SearchAdapter(this, new SearchResult());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(searchAdapter);
        // The list arrives later through setCourseList; until then populateAdapter builds no
        // suggestions.
        presenter.getCourseList();
        setSearchView();
    }

    @Override
    public void showNoCourseFound() {
        noCourseTv.setText("Search Result: 0");
    }

    @Override
    public void showProgress() {
        progressView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressView.setVisibility(View.GONE);
    }

    /**
     * Shows each course's name and description from the current SearchResult; a click asks the
     * presenter for course detail, whose reply reaches goToModuleListActivity.
     */
    class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder>{
        private SearchResult courseList;
        private Timer timer;
        private Context context;
        SearchAdapter(Context context, SearchResult courseList){
            this.courseList=courseList;
            this.context = context;

        }

        /**
         * Replaces the whole result and redraws every row; nothing is diffed.
         */
        public void setData(SearchResult courseList){
            this.courseList=courseList;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_list,parent,false);
            return new SearchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SearchViewHolder holder, final int position) {
            holder.courseNameTV.setText(courseList.getCourses().get(position).getName());
            holder.descriptionTV.setText(courseList.getCourses().get(position).getDescription());

        }

        @Override
        public int getItemCount() {
            // Zero when either the result or its course list is null, so an empty result draws no
            // rows instead of throwing.
            return courseList != null && courseList.getCourses() != null ? courseList.getCourses().size() : 0;
        }

        class SearchViewHolder extends RecyclerView.ViewHolder{
            private TextView descriptionTV, courseNameTV;

            private SearchViewHolder(View view){
                super(view);
                descriptionTV = view.findViewById(R.id.smallDescTV);
                courseNameTV = view.findViewById(R.id.courseNameTV);
                view.setOnClickListener( b ->{
                    int position = getAdapterPosition();
                    // The position is read at click time, not at bind time, so a click on a holder
                    // that has lost its position during a data change is ignored.
                    if (position == RecyclerView.NO_POSITION) return;
                    String slug = courseList.getCourses().get(position).getSlug();
                    String introVideo = courseList.getCourses().get(position).getIntroVideo();

                    // Status "4" shows the coming-soon alert here; any other status asks the
                    // presenter for detail by slug and id.
                    if (courseList.getCourses().get(position).getStatus().equals("4")){
                        Utils.showAlertDialog(SearchActivity.this, getString(R.string.coming_soon));
                    }else {
                        presenter.getCourseDetail(SearchActivity.this, courseList.getCourses().get(position).getSlug(),
                                courseList.getCourses().get(position).getId());
                    }
                });
            }
        }
    }

    /**
     * Builds the suggestion dropdown: a SimpleCursorAdapter maps the courseName column into the
     * platform simple_list_item_1 row, and its cursor is replaced with a filtered MatrixCursor on
     * every text change.
     */
    public void setSearchView() {
        final String[] from = new String[] {"courseName"};
        final int[] to = new int[] {android.R.id.text1};
        // Starts with a null cursor, so nothing is suggested until populateAdapter supplies one.
        mAdapter = new SimpleCursorAdapter(SearchActivity.this, android.R.layout.simple_list_item_1,
                null, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Searchable configuration is looked up by this activity's own component name through
        // SearchManager.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // setting the cursor adapter for the SearchView
        searchView.setSuggestionsAdapter(mAdapter);
        searchView.setOnSuggestionListener(new SearchView.OnSuggestionListener() {
            @Override
            public boolean onSuggestionSelect(int position) {
                // Returning true consumes selection changes, so the SearchView does not rewrite
                // the query text while the user moves through suggestions.
                return true;
            }

            @Override
            public boolean onSuggestionClick(int position) {
                Cursor cursor = (Cursor) mAdapter.getItem(position);
                String txt = cursor.getString(cursor.getColumnIndex("courseName"));
                // Passing false puts the chosen name into the field without submitting, so no
                // search request is fired.
                searchView.setQuery(txt, false);
                Utils.hideKeyboard(SearchActivity.this);
                // The _id column holds the courseList index that populateAdapter stored: a match
                // at index 3 gives _id 3, so courseList.get(3) supplies the slug and id for the
                // detail request.
                presenter.getCourseDetail(SearchActivity.this, courseList.get(cursor.getInt(cursor.getColumnIndex("_id"))).getSlug(),courseList.get(cursor.getInt(cursor.getColumnIndex("_id"))).getId());
                return true;
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // The search goes to the presenter first; the analytics event after it is wrapped
                // in a catch so that its failures cannot stop the search.
                presenter.searchRequest(query);
                try {
                    Map<String, Object> eventInfo = new HashMap<>();
                    eventInfo.put("USER_ID", mPref.getUserId());
                    eventInfo.put("MOBILE_NUMBER", mPref.getMobileNumber());
                    eventInfo.put("SEARCH_TERM", query);
                    Utils.webEngageAnalytics(MidafenApplication.weAnalytics, "CORE_CME_CME_SEARCH_TERM", eventInfo);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                populateAdapter(newText);
                return false;
            }

            private void populateAdapter(String query) {
                if(courseList!=null) {
                    final MatrixCursor c = new MatrixCursor(new String[]{BaseColumns._ID, "courseName"});
                    for (int i = 0; i < courseList.size(); i++) {
                        // Case-insensitive substring match that skips empty names, so "card"
                        // matches "Cardiology Basics" and an empty query lists every named course;
                        // each row keeps i so a click can map back to courseList.
                        if (!TextUtils.isEmpty(courseList.get(i).getName()) && courseList.get(i).getName().toLowerCase().contains(query.toLowerCase()))
                            c.addRow(new Object[]{i, courseList.get(i).getName()});
                    }
                    // changeCursor closes the previous cursor, unlike swapCursor.
                    mAdapter.changeCursor(c);
                }
            }
        });

        // Expands the SearchView at once so the user can type without tapping the icon first.
        searchView.setIconified(false);
    }


    @OnClick(R.id.back_img)
    void goBack(){
        onBackPressed();
    }


    /**
     * Shows the photo dialog in one of two modes picked by choice: "submit" previews the cropped
     * bitmap with retake and submit-to-verify buttons, and any other value shows the prompt over
     * fr_bg. In the prompt, true starts taking a photo and false closes; in submit, true uploads
     * mediaFile for courseId and slug when online, and false goes back to taking a photo.
     */
    private void showFrDialog(String choice) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_fr, null);
        // Kept in the field so onActivityResult can dismiss this dialog once a crop returns.
        dialog= new AlertDialog.Builder(this).create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.animation_dialog;
        dialog.setView(view);
        final TextView title = view.findViewById(R.id.dialog_title);
        final TextView desc = view.findViewById(R.id.dialog_desc);
        final TextView trueButton = view.findViewById(R.id.dialog_true_button);
        final TextView falseButton = view.findViewById(R.id.dialog_false_button);
        final TextView good_job = view.findViewById(R.id.good_job);
        final TextView submitTxt = view.findViewById(R.id.submitTxt);
        final ImageView fr_backgrond = view.findViewById(R.id.fr_backgrond);

        if (choice.equalsIgnoreCase("submit")){
            good_job.setVisibility(View.VISIBLE);
            submitTxt.setVisibility(View.VISIBLE);
            desc.setVisibility(View.GONE);
            title.setText("Photo Preview");
            falseButton.setText("retake");
            trueButton.setText("submit to verify");
            fr_backgrond.setBackground(new BitmapDrawable(getResources(),bitmap));

        }else {
            good_job.setVisibility(View.GONE);
            submitTxt.setVisibility(View.GONE);
            desc.setVisibility(View.VISIBLE);
            fr_backgrond.setBackground(getResources().getDrawable(R.drawable.fr_bg));

        }
        trueButton.setOnClickListener(v -> {
            if (choice.equalsIgnoreCase("submit")) {
                dialog.dismiss();
                // Without a connection only a toast is shown, and the bitmap is still recycled
                // below.
                if (Utils.checkInternetConnection(this))
                    presenter.callFrUploadAPI(mediaFile, courseId, slug);
                else showToast(R.string.check_internet);
                // The upload works from mediaFile, so the preview bitmap can be recycled right
                // after the call is made.
                if (bitmap != null)
                    bitmap.recycle();
            } else {
                // The prompt stays open here; onActivityResult dismisses it when the crop comes
                // back.
                showPictureDialog();
            }
        });
        falseButton.setOnClickListener(v -> {
            dialog.dismiss();
            if (bitmap != null)
                bitmap.recycle();

            if (choice.equalsIgnoreCase("submit"))
                showPictureDialog();
        });
        dialog.show();

    }

    /**
     * Drives the photo flow: result 1122 carries a file path in image_data that goes to the
     * cropper, and the crop result is scaled, decoded and previewed in submit mode. Only RESULT_OK
     * results are acted on, while bitmap is cleared for every result, cancelled ones included.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bitmap = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1122) {
                // Add image dialog result
                String path = data.getStringExtra("image_data");
                startCropImage(path);

            } else if (requestCode == 203) {
                // Crop image dialog result
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                mediaFile = new File(result.getUri().getPath());
                // Runs on the cropped file before it is decoded for the preview; mediaFile stays
                // the file that is later uploaded.
                Utils.scaleImage(mediaFile);

                BitmapFactory.Options bmOptions = new BitmapFactory.Options();
                // ARGB_8888 keeps full colour for the preview at four bytes per pixel.
                bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

                bitmap = BitmapFactory.decodeFile(mediaFile.getAbsolutePath(), bmOptions);
                // Closes the prompt, still held in the field, before the field is replaced by the
                // preview dialog.
                dialog.dismiss();
                showFrDialog("submit");
            }
        }
    }

    /**
     * Opens the cropper on a FileProvider content URI for the photo, locked to a 1:1 ratio with
     * guidelines and flipping off; a missing file does nothing. The authority must match a
     * provider declared for this app or getUriForFile throws.
     */
    private void startCropImage(String path) {
        Uri imageUri;
        File file = new File(path);
        if (file.exists()) {
            imageUri = FileProvider.getUriForFile(SearchActivity.this, "com.midafen.cme.fileprovider", file);
            final CropImage.ActivityBuilder activityBuilder =
                    CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.OFF).setAllowFlipping(false);
            activityBuilder.setAspectRatio(1, 1);
            activityBuilder.start(SearchActivity.this);
        }
    }


    /**
     * The path returned for 1122 is handed by onActivityResult to startCropImage.
     */
    public void showPictureDialog() {
        Intent intent = new Intent(SearchActivity.this,TakeImageActivity.class);
        startActivityForResult(intent,1122);
    }
}
