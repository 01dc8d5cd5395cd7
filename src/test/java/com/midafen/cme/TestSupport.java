package com.midafen.cme;

import android.view.View;

import androidx.collection.LongSparseArray;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.midafen.cme.base.BaseActivity;
import com.midafen.cme.data.PreferenceManager;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

/** What the tests share: a fresh install for each test, and the rows of a list. */
public final class TestSupport {

    private TestSupport() {
    }

    /**
     * PreferenceManager.instance(), BaseActivity's component cache and ButterKnife's click gate are
     * JVM-wide and outlive a test's application. ButterKnife ignores a click until the main looper
     * has run the frame after the previous one; a test that ended before that frame would leave
     * clicks off for the next. FileProvider keeps the first test's data directory as its roots.
     */
    public static void newInstall() throws ReflectiveOperationException {
        field(PreferenceManager.class, "sInstance").set(null, null);
        ((LongSparseArray<?>) field(BaseActivity.class, "componentsArray").get(null)).clear();
        field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
    }

    /**
     * The row at a position of a list laid out on a phone-sized area. A list lays out its rows on the
     * next frame, which the paused main looper does not always reach before the test reads them.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
