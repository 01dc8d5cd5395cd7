/*
 * Shows a course's result screen for the course slug passed in the launch intent. Attaching the
 * presenter calls back setUp(), which shows the progress overlay and starts the result request. On
 * success the presenter stores the data and calls setCourseResultData(), which fills the text
 * fields, draws the weekly score chart and attaches the expandable week list. The chart asks the
 * presenter for its axis values, and those are built from the data the presenter stored before
 * that callback, so the chart only works once a load has succeeded. The CME certificate button
 * either warns about an unverified email or asks the presenter to mail the certificate.
 */
package com.midafen.cme.ui.activity.courseResult;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.midafen.cme.R;
import com.midafen.cme.adapters.WeekwiseReportAdapter;
import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;
import com.midafen.cme.injection.component.ActivityComponent;
import com.midafen.cme.model.CourseResult.NewData;
import com.midafen.cme.utils.Utils;

import java.util.ArrayList;

import javax.inject.Inject;

public class CourseResultActivity extends BaseActivity implements CourseResultView {

    /**
     * Read for the email-verified check before a certificate request, and passed to the week-list
     * adapter.
     */
    @Inject
    PreferenceManager mPref;

    @Inject
    CourseResultPresenter presenter;

    @BindView(R.id.progress_bar_result)
    ProgressBar progressBar;

    @BindView(R.id.course_result_scroll)
    ScrollView scrollView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.enrolled_date)
    TextView enrolledDate;

    @BindView(R.id.status)
    TextView status;

    @BindView(R.id.completion_percentage_bar)
    ProgressBar completionProgressBar;

    @BindView(R.id.completion_percentage)
    TextView completionPercentage;

    @BindView(R.id.download_cme_certificate)
    TextView downloadCMECertificate;

    @BindView(R.id.download_credit_certificate)
    TextView downloadCreditCertificate;

    @BindView(R.id.weekwise_report)
    ExpandableListView weekwiseReport;

    @BindView(R.id.line_chart)
    LineChart mChart;

    /**
     * Week labels taken from the presenter in setData(); the x-axis formatter looks labels up here
     * by entry index.
     */
    ArrayList<String> xVals;

    /**
     * One chart point per module, from the presenter, at x equal to the module's index.
     */
    ArrayList<Entry> yVals;

    @Override
    protected int getLayout() {
        return R.layout.activity_course_result;
    }

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void attachView() {
        // The presenter's attachView calls setUp() on this view, so attaching is what starts
        // loading.
        presenter.attachView(this);
    }

    @Override
    public void setUp() {
        setToolbarLayout();
        // With no "courseSlug" extra there is nothing to load, so the screen closes at once.
        if (getIntent().hasExtra("courseSlug")) {
            String courseSlug = getIntent().getStringExtra("courseSlug");
            // When offline only a toast is shown; the progress overlay is never raised, so the
            // screen is not blocked.
            if (Utils.checkInternetConnection(this)) {
                // Hides the content and blocks touches until a presenter callback calls
                // hideProgress().
                showProgress();
                presenter.callCourseResultAPI(courseSlug);
            } else {
                showToast(R.string.check_internet);
            }
        } else {
            finish();
        }
    }

    /**
     * The up arrow set here is handled by onSupportNavigateUp(), which acts like the back button.
     */
    private void setToolbarLayout() {
        this.setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.left_arrow);
        getSupportActionBar().setTitle("Course Result");
    }

    /**
     * Makes the week list keep at most one group open. With groups 0 to 3 and group 1 open,
     * tapping group 2 expands 2 and collapses 0, 1 and 3. Tapping group 2 again collapses it.
     */
    public void attachWeekwiseReport(WeekwiseReportAdapter adapter) {
        weekwiseReport.setAdapter(adapter);
        weekwiseReport.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

                int groupCount = parent.getExpandableListAdapter().getGroupCount();

                if (!parent.isGroupExpanded(groupPosition)) {
                    parent.expandGroup(groupPosition);

                    for (int i = 0; i < groupCount; i++) {
                        if (i != groupPosition) {
                            parent.collapseGroup(i);
                        }
                    }
                } else {
                    parent.collapseGroup(groupPosition);
                }
                // Returning true consumes the click, so the list's own toggle doesn't run and undo
                // the expand or collapse done above.
                return true;
            }
        });

        weekwiseReport.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                weekwiseReport.requestFocus();
            }
        });
    }

    @Override
    protected void detachPresenter() {
        presenter.detachView();
    }

    /**
     * Runs only when the email is verified and a result has loaded; before the first successful
     * load newData is null and a tap does nothing.
     */
    @OnClick(R.id.download_cme_certificate)
    void downloadCMECertificate() {
        if (!mPref.getEmailVerified()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

            alertDialogBuilder.setMessage("Please confirm your email by clicking the link we sent to your mailbox");
            alertDialogBuilder.setTitle("Email Verify!");
            // The dialog can't be dismissed by back or an outside tap; only OK closes it, and no
            // request is sent.
            alertDialogBuilder.setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        } else if (newData != null) {
            if (Utils.checkInternetConnection(this)) {
                showProgress();
                // Mails the certificate for the loaded course's id; the presenter's callback hides
                // the overlay raised just before.
                presenter.callCertificateMailAPI(newData.getId());
            } else {
                showToast(R.string.check_internet);
            }
        }
    }

    @OnClick(R.id.download_credit_certificate)
    void downloadCreditCertificate() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(creditCertificate));
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * FLAG_NOT_TOUCHABLE makes the window ignore touches, so no second request can be started
     * while one runs. Every presenter callback path calls hideProgress() first, which clears the
     * flag.
     */
    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    /**
     * The percentage text uses the progress value's own string form plus " %". The bar takes
     * intValue(), which drops any fraction if the value is a floating type.
     */
    public void setCourseResult(NewData data) {
        enrolledDate.setText(data.getEnrolledOn());
        enrolledDate.setText(data.getEnrolledOn());
        completionPercentage.setText(String.valueOf(data.getProgress()).concat(" %"));
        completionProgressBar.setProgress(data.getProgress().intValue());
    }

    /**
     * setData() runs first so that xVals is filled before the axis formatter reads it. The left
     * axis is fixed at 0 to 100 to match percentage scores, and the right axis is hidden. Dragging
     * stays on while pinch and double-tap scaling are off.
     */
    public void prepareChart() {
        mChart.setDrawGridBackground(false);

        setData();

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setForm(Legend.LegendForm.CIRCLE);

        mChart.setNoDataText("Not sufficient data to generate report");

        Description description = mChart.getDescription();
        // An empty description text keeps the chart's default description label from being drawn.
        description.setText("");
        mChart.setDescription(description);
        mChart.setTouchEnabled(true);
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(false);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.removeAllLimitLines();
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawZeroLine(false);
        leftAxis.setDrawGridLines(true);

        XAxis xLabels = mChart.getXAxis();
        xLabels.setPosition(XAxis.XAxisPosition.BOTTOM);
        xLabels.setDrawGridLines(false);
        // A granularity of 1 keeps x labels on whole indexes, one per week entry.
        xLabels.setGranularity(1f);
        xLabels.setTextSize(9f);
        xLabels.setLabelRotationAngle(-20f);
        // Turns an x value into its week label, for example 2.0 gives "Week 3". Values outside the
        // label list, such as negative ones, get an empty label instead of an index error.
        xLabels.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= 0 && value < xVals.size()) {
                    return xVals.get((int) value);
                } else {
                    return "";
                }
            }
        });
        xLabels.setAxisMinimum(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);


        // Draws the line in from left to right over 1000 ms with ease-in-out easing.
        mChart.animateX(1000, Easing.EasingOption.EaseInOutQuart);
        mChart.invalidate();
    }

    /**
     * Both lists come from the data the presenter stored on the last successful load. They go into
     * a single line data set with the legend label "Weeks".
     */
    private void setData() {

        xVals = presenter.setXAxisValues();
        yVals = presenter.setYAxisValues();

        LineDataSet set1;

        set1 = new LineDataSet(yVals, "Weeks");

        // A zero fill alpha together with setDrawFilled(false) leaves no shaded area under the
        // line.
        set1.setFillAlpha(0);
        set1.setColor(getResources().getColor(R.color.colorPrimary));
        set1.setCircleColor(getResources().getColor(R.color.colorPrimary));
        set1.setLineWidth(2f);
        set1.setCircleRadius(4f);
        set1.setDrawCircleHole(false);
        set1.setDrawValues(true);
        set1.setDrawFilled(false);
        set1.setValueTextSize(6f);

        // create a data object with the data sets
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);

        LineData data = new LineData(dataSets);

        mChart.setData(data);

    }

    /**
     * Null until the first successful load; it gates the certificate mail request.
     */
    NewData newData;

    private String cmeCertificate, creditCertificate;

    /**
     * Stores the data first so the certificate button can use its id, then fills the texts, the
     * chart and the week list in that order.
     */
    @Override
    public void setCourseResultData(NewData data) {
        newData = data;
        setCourseResult(data);
        prepareChart();
        WeekwiseReportAdapter weekwiseReportAdapter = new WeekwiseReportAdapter(this, data.getModuleDetails(),
                data.isFrEnabled(), mPref);
        attachWeekwiseReport(weekwiseReportAdapter);
    }
}
