/*
 * Runs a filter screen for a course list, with two spinners (speciality and organisation) and
 * three checkboxes. The spinners are filled from parcelable lists in the launching Intent, and
 * every control is preset from Intent extras. Each spinner or checkbox change calls
 * showHideClearBtn, which shows the clear-all control only while some filter differs from its
 * default. Apply returns the chosen positions and flags under the same extra keys that setup
 * reads, so the caller can pass them straight back on the next launch. Clear-all returns only a
 * CLEAR_ALL flag, and close finishes without setting a result. setup is reached through attachView
 * and reads the bound view fields and mPref.
 */
package com.midafen.cme.ui.activity.ExploreCourses;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.midafen.cme.R;
import com.midafen.cme.application.MidafenApplication;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.ExploreCourses.Organization;
import com.midafen.cme.model.ExploreCourses.Specialities;
import com.midafen.cme.utils.Utils;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CourseFilterActivity extends BaseActivity {


    @BindView(R.id.filterCourseLL)
    LinearLayout filterLayout;

    @BindView(R.id.credit_applicableChbx)
    CheckBox creditApplicableChbx;
    @BindView(R.id.clearAllBtn)
    View clearAllBtn;
    @BindView(R.id.applyFilterBtn)
    Button applyFilterBtn;
    /**
     * Placeholder labels fill position 0 of each spinner, so list item k appears at spinner
     * position k+1 and position 0 means no filter chosen.
     */
    private final String ORGANIZATION_LIST_NAME= "Select Organisation";
    private final String SPECIALIZATION_LIST_NAME= "Select Speciality";
    ArrayAdapter<String> CertificationArrayAdapter;
    ArrayAdapter<String> adapter;
    @BindView(R.id.select_specialitySpn)
    Spinner selectSpecialitySpn;

    @Inject
    PreferenceManager mPref;

    @BindView(R.id.certificationBySpn)
    Spinner selectCertificationBy;

    @BindView(R.id.closeBtn)
    TextView closeBtn;

    @BindView(R.id.instant_access_cme)
    CheckBox instant_access_cme;

    @BindView(R.id.isConference)
    CheckBox isconference;

    /**
     * Spinner labels: the placeholder at index 0, then the names of values in list order.
     */
    String[] data;
    List<Specialities> values;

    /**
     * Same layout as data, built from organizationsList.
     */
    String[] organizationData;
    List<Organization> organizationsList;

    @Override
    protected void detachPresenter() {

    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        setup();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_cme_filter;
    }
    private void setup(){
        clearAllBtn.setVisibility(View.INVISIBLE);
        // Both list extras must be present: a missing one yields null, and size() then throws.
        values = getIntent().getParcelableArrayListExtra("speciality_list");
        // One extra slot for the placeholder; for example, 3 specialities give a length of 4, with
        // names at indices 1 to 3.
        data = new String[values.size()+1];
        organizationsList = getIntent().getParcelableArrayListExtra("organisation_list");
        organizationData = new String[organizationsList.size()+1];
        data[0]=SPECIALIZATION_LIST_NAME;
        // Loops from 1 to size inclusive and reads item i-1, shifting every name one slot right of
        // the placeholder.
        for (int i=1;i<=values.size();i++){
            data[i] = values.get(i-1).getName();
        }
        organizationData[0]= ORGANIZATION_LIST_NAME;
        for (int i=1;i<=organizationsList.size();i++){
            organizationData[i] = organizationsList.get(i-1).getName();
        }
        adapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,data);
        CertificationArrayAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1,organizationData);
        selectSpecialitySpn.setAdapter(adapter);
        selectCertificationBy.setAdapter(CertificationArrayAdapter);
        // Restored positions index the placeholder-prefixed arrays, so they must be at most the
        // list size, and 0 selects the placeholder.
        selectCertificationBy.setSelection(getIntent().getIntExtra("organisation_selected_pos",0));
        selectSpecialitySpn.setSelection(getIntent().getIntExtra("speciality_selected_pos",0));
        // The checkboxes are preset before any listener is attached, so restoring them does not
        // itself trigger showHideClearBtn.
        creditApplicableChbx.setChecked(getIntent().getBooleanExtra("filter_is_credit_applicable",false));

        instant_access_cme.setChecked(getIntent().getBooleanExtra("filter_instant_applicable",false));
        isconference.setChecked(getIntent().getBooleanExtra("filter_is_conference",false));
        selectSpecialitySpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                showHideClearBtn();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        selectCertificationBy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                showHideClearBtn();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Each control's listener only recomputes the clear-all visibility; the values themselves
        // are read when Apply is pressed.
        creditApplicableChbx.setOnCheckedChangeListener((compoundButton, b) -> showHideClearBtn());

        isconference.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showHideClearBtn();
            }
        });

        instant_access_cme.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                showHideClearBtn();
            }
        });

        // Clear-all sends back no positions or flags, only CLEAR_ALL=true with RESULT_OK.
        clearAllBtn.setOnClickListener((v) ->{
            Intent intent = new Intent();
            intent.putExtra("CLEAR_ALL",true);
            setResult(Activity.RESULT_OK,intent);
            finish();
        });

        applyFilterBtn.setOnClickListener((v) ->{
            Intent intent = new Intent();
            // These keys match the ones read in setup, so the returned Intent round-trips into the
            // next launch.
            intent.putExtra("organisation_selected_pos",selectCertificationBy.getSelectedItemPosition());
            intent.putExtra("speciality_selected_pos",selectSpecialitySpn.getSelectedItemPosition());
            intent.putExtra("filter_is_credit_applicable",creditApplicableChbx.isChecked());
            intent.putExtra("filter_instant_applicable",instant_access_cme.isChecked());
            intent.putExtra("filter_is_conference",isconference.isChecked());
            // The analytics event records the user id, mobile number and only the credit and
            // instant flags. Any exception there is printed, so the result is still set and the
            // screen still finishes.
            try {
                HashMap<String,Object> filter_props = new HashMap<>();
                filter_props.put("USER_ID", mPref.getUserId());
                filter_props.put("MOBILE_NUMBER", mPref.getMobileNumber());
                filter_props.put("FILTER_PARAMS2",creditApplicableChbx.isChecked());
                filter_props.put("FILTER_PARAMS3",instant_access_cme.isChecked());
                Utils.webEngageAnalytics(MidafenApplication.weAnalytics,"CORE_CME_FILTER_TERM",filter_props);
            } catch (Exception e) {
                e.printStackTrace();
            }
            setResult(Activity.RESULT_OK,intent);
            finish();
        });


        // No setResult here, so the caller receives Android's default RESULT_CANCELED with no
        // data.
        closeBtn.setOnClickListener((v) ->{
            finish();
        });

    }

    /**
     * Hides clear-all only when every control is at its default. A spinner at position 0, or at -1
     * when nothing is selected, counts as default because of the <=0 test. For example, speciality
     * 0, organisation 2 and no boxes checked leaves it visible.
     */
    private void showHideClearBtn() {
        if(selectSpecialitySpn.getSelectedItemPosition()<=0&&selectCertificationBy.getSelectedItemPosition()<=0&&!creditApplicableChbx.isChecked()&&!instant_access_cme.isChecked()&&!isconference.isChecked()){
            clearAllBtn.setVisibility(View.INVISIBLE);
        }else {
            clearAllBtn.setVisibility(View.VISIBLE);
        }
    }
}
