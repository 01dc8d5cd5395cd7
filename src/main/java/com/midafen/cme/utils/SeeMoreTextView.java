package com.midafen.cme.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows content cut to textMaxLength characters with a "See More" link that expands it in place;
 * the expanded text ends with a "See Less" link back, unless hideSeeLess is set. Content within
 * the limit is shown whole, without a link.
 */
public class SeeMoreTextView extends AppCompatTextView {

    private int textMaxLength = 250;
    private boolean hideSeeLess;
    private String content = "";

    public SeeMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextMaxLength(int textMaxLength) {
        this.textMaxLength = textMaxLength;
    }

    public void setHideSeeLess(boolean hideSeeLess) {
        this.hideSeeLess = hideSeeLess;
    }

    public void setContent(String content) {
        this.content = content;
        showCollapsed();
    }

    private void showCollapsed() {
        if (content.length() <= textMaxLength) {
            setText(content);
        } else {
            setTextWithLink(content.substring(0, textMaxLength) + "... ", "See More", this::showExpanded);
        }
    }

    private void showExpanded() {
        if (hideSeeLess) {
            setText(content);
        } else {
            setTextWithLink(content + " ", "See Less", this::showCollapsed);
        }
    }

    private void setTextWithLink(String text, String link, Runnable onLinkClick) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(link);
        builder.setSpan(new MySpannable(false) {
            @Override
            public void onClick(View widget) {
                onLinkClick.run();
            }
        }, text.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(builder);
    }
}
