// Stand-in for the CardStackView library (not served here): lays the cards out as a stack, the
// top one drawn last, moves the top card away on a swipe or a finger drag past the threshold,
// and reports each step to the CardStackListener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private int visibleCount = 3;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private boolean swiping;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    /** A wrap_content stack takes the size of its cards (RecyclerView measures them through onLayoutChildren). */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    /**
     * Each card fills the view, or in a wrap_content stack takes its own height. The cards behind
     * the top one are scaled down by scaleInterval per step, so with 0.95 the third card is drawn
     * at 0.90.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.min(topPosition, count);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        boolean wrap = getHeightMode() != View.MeasureSpec.EXACTLY;
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int position = Math.min(topPosition + visibleCount, count) - 1; position >= topPosition; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), wrap
                    ? View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    : View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width,
                    getPaddingTop() + (wrap ? view.getMeasuredHeight() : height));
            float scale = 1f - (position - topPosition) * (1f - scaleInterval);
            view.setTranslationX(0f);
            view.setTranslationY(0f);
            view.setRotation(0f);
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
        if (topPosition < count && topPosition != appearedPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    public int getTopPosition() {
        return topPosition;
    }

    /**
     * Cards behind the top one sit straight under it (the only StackFrom there is here).
     */
    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /**
     * The offset between stacked cards; with StackFrom.None the cards are not offset.
     */
    public void setTranslationInterval(float translationInterval) {
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    /**
     * The curve for a card's overlay while it is dragged; the cards here carry no overlay view.
     */
    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    /** A new adapter starts a new stack. */
    void reset() {
        topPosition = 0;
        appearedPosition = RecyclerView.NO_POSITION;
    }

    void swipe() {
        View top = findViewByPosition(topPosition);
        if (top != null && !swiping) {
            swipeOut(top, swipeAnimationSetting.getDirection(), swipeAnimationSetting.getDuration(),
                    swipeAnimationSetting.getInterpolator());
        }
    }

    boolean canDrag() {
        return swipeableMethod == SwipeableMethod.AutomaticAndManual && !swiping
                && findViewByPosition(topPosition) != null;
    }

    void drag(float dx, float dy) {
        View top = findViewByPosition(topPosition);
        float x = canScrollHorizontal ? dx : 0f;
        top.setTranslationX(x);
        top.setTranslationY(canScrollVertical ? dy : 0f);
        top.setRotation(maxDegree * x / getWidth());
        listener.onCardDragging(x < 0 ? Direction.Left : Direction.Right, Math.min(1f, Math.abs(x) / getWidth()));
    }

    /** A card dragged past the threshold towards an allowed side leaves; any other goes back. */
    void release() {
        View top = findViewByPosition(topPosition);
        float x = top.getTranslationX();
        Direction direction = x < 0 ? Direction.Left : Direction.Right;
        if (Math.abs(x) >= getWidth() * swipeThreshold && directions.contains(direction)) {
            swipeOut(top, direction, Duration.Slow.duration, swipeAnimationSetting.getInterpolator());
        } else {
            top.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(Duration.Slow.duration)
                    .withEndAction(listener::onCardCanceled);
        }
    }

    private void swipeOut(View view, Direction direction, int duration, Interpolator interpolator) {
        swiping = true;
        float side = direction == Direction.Left ? -1f : 1f;
        view.animate().translationX(side * getWidth() * 1.5f).rotation(side * maxDegree)
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction(() -> {
                    swiping = false;
                    int position = topPosition;
                    topPosition++;
                    listener.onCardDisappeared(view, position);
                    listener.onCardSwiped(direction);
                    requestLayout();
                });
    }
}
