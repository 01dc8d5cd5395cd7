// Stand-in for MPAndroidChart (not served here): a view that draws the lines it is given over a
// left y axis (and a right one when enabled) and an x axis below, with grid lines, point circles,
// value texts and a legend below. The whole data range is always shown, so there is nothing to
// drag or zoom. The settings that the one chart here turns off (background, zero line, filled
// area, circle holes, description text) are not drawn at all.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LineChart extends View {

    private static final int Y_LABEL_COUNT = 6;
    private static final DecimalFormat VALUE_FORMAT = new DecimalFormat("0.0");

    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    /** The share of the x range drawn so far by animateX, 1 when not animating. */
    private float phaseX = 1f;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    /** The plot area has no background of its own. */
    public void setDrawGridBackground(boolean drawGridBackground) {
    }

    /** Touches are not needed: the whole range is shown and values are not highlighted. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** The whole range is always shown, so there is nothing to drag. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The whole range is always shown, the chart is not zoomed. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /** Draws the lines from left to right over the given time. */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(animation -> {
            phaseX = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasEntries()) {
            paint.setColor(Color.DKGRAY);
            paint.setTextSize(dp(12));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float xMin = bound(xAxis.getAxisMinimum(), true, true);
        float xMax = Math.max(bound(xAxis.getAxisMaximum(), true, false), xMin + 1);
        float yMin = bound(axisLeft.getAxisMinimum(), false, true);
        float yMax = Math.max(bound(axisLeft.getAxisMaximum(), false, false), yMin + 1);

        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = paint.measureText(label(axisLeft, yMax)) + dp(6);
        float lineHeight = dp(12) + dp(8);
        RectF content = new RectF(getPaddingLeft() + (axisLeft.isEnabled() ? yLabelWidth : dp(8)), getPaddingTop() + dp(8),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() ? yLabelWidth : dp(8)),
                getHeight() - getPaddingBottom() - lineHeight - dp(xAxis.getTextSize()) - dp(10) - lineHeight);

        paint.setStrokeWidth(dp(1));

        // y axes: labels and grid lines
        for (int i = 0; i < Y_LABEL_COUNT; i++) {
            float value = yMin + (yMax - yMin) * i / (Y_LABEL_COUNT - 1);
            float y = content.bottom - content.height() * (value - yMin) / (yMax - yMin);
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(axisLeft.getTextSize()));
            if (axisLeft.isEnabled()) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(axisLeft, value), content.left - dp(4), y + paint.getTextSize() / 3, paint);
            }
            if (axisRight.isEnabled()) {
                paint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(axisRight, value), content.right + dp(4), y + paint.getTextSize() / 3, paint);
            }
        }

        // x axis: labels and grid lines, one per granularity step
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        paint.setTextSize(dp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        for (float value = xMin; value <= xMax; value += step) {
            float x = content.left + content.width() * (value - xMin) / (xMax - xMin);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            paint.setColor(Color.BLACK);
            float y = content.bottom + dp(4) + paint.getTextSize();
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
            canvas.drawText(label(xAxis, value), x, y, paint);
            canvas.restore();
        }
        paint.setColor(Color.BLACK);
        canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);

        // lines, with the circles and the values of their points
        float revealedX = xMin + (xMax - xMin) * phaseX;
        for (ILineDataSet set : data.getDataSets()) {
            Path line = new Path();
            List<PointF> points = new ArrayList<>();
            for (Entry entry : set.getEntries()) {
                if (entry.getX() > revealedX) {
                    break;
                }
                PointF point = new PointF(content.left + content.width() * (entry.getX() - xMin) / (xMax - xMin),
                        content.bottom - content.height() * (entry.getY() - yMin) / (yMax - yMin));
                if (points.isEmpty()) {
                    line.moveTo(point.x, point.y);
                } else {
                    line.lineTo(point.x, point.y);
                }
                points.add(point);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(line, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < points.size(); i++) {
                PointF point = points.get(i);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(point.x, point.y, dp(set.getCircleRadius()), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(Color.BLACK);
                    canvas.drawText(VALUE_FORMAT.format(set.getEntries().get(i).getY()), point.x,
                            point.y - dp(set.getCircleRadius()) - dp(2), paint);
                }
            }
        }

        // legend, centred below the chart
        paint.setTextSize(dp(11));
        paint.setTextAlign(Paint.Align.LEFT);
        float legendWidth = 0;
        for (ILineDataSet set : data.getDataSets()) {
            legendWidth += dp(12) + paint.measureText(set.getLabel()) + dp(12);
        }
        float x = (getWidth() - legendWidth) / 2;
        float y = getHeight() - getPaddingBottom() - dp(8);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            canvas.drawCircle(x + dp(4), y - paint.getTextSize() / 3, dp(4), paint);
            paint.setColor(Color.BLACK);
            canvas.drawText(set.getLabel(), x + dp(12), y, paint);
            x += dp(12) + paint.measureText(set.getLabel()) + dp(12);
        }
    }

    private boolean hasEntries() {
        if (data == null) {
            return false;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.getEntries().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** The axis bound set by the caller, else the smallest or largest x or y of the data. */
    private float bound(Float set, boolean ofX, boolean lowest) {
        if (set != null) {
            return set;
        }
        float bound = lowest ? Float.MAX_VALUE : -Float.MAX_VALUE;
        for (ILineDataSet dataSet : data.getDataSets()) {
            for (Entry entry : dataSet.getEntries()) {
                float value = ofX ? entry.getX() : entry.getY();
                bound = lowest ? Math.min(bound, value) : Math.max(bound, value);
            }
        }
        return bound;
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter().getFormattedValue(value, axis);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
