/*
 * Abstract data-binding class for the activity_comment_list layout, giving typed access to its
 * nineteen id-bearing elements. The protected constructor fills every field once, including the
 * binding of an included feed-header layout. The static inflate and bind overloads hand the
 * activity_comment_list layout id to ViewDataBinding, using DataBindingUtil's default component
 * when none is passed.
 */
package com.midafen.cme.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityCommentListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardViewImg;
    @NonNull
    public final android.widget.ProgressBar commentProgress;
    @NonNull
    public final com.midafen.cme.ui.utils.NunitoRegular commentTextVw;
    @NonNull
    public final android.widget.TextView commentTitle;
    /**
     * Typed as a plain View, like sendComments, so any widget-specific call needs a cast.
     */
    @NonNull
    public final android.view.View commentToolbar;
    @NonNull
    public final android.widget.ImageView imvPage;
    @NonNull
    public final android.widget.ImageView imvPlay;
    /**
     * Not a View but the nested binding of an included layout. Reach the header's own views
     * through this binding's fields, and its root through getRoot.
     */
    @NonNull
    public final LayoutFeedHeaderBinding layoutCommentHeader;
    @NonNull
    public final android.widget.LinearLayout llComments;
    @NonNull
    public final android.widget.LinearLayout llReactions;
    @NonNull
    public final android.widget.LinearLayout llShare;
    @NonNull
    public final androidx.cardview.widget.CardView mainCardviewFeed;
    @NonNull
    public final android.widget.RelativeLayout mainContainer;
    @NonNull
    public final androidx.core.widget.NestedScrollView nestedScrollView;
    @NonNull
    public final android.widget.TextView noCommentTxtVw;
    @NonNull
    public final com.midafen.cme.utils.SeeMoreTextView postText;
    @NonNull
    public final com.midafen.cme.ui.utils.NunitoRegular postTitleText;
    /**
     * A RecyclerView shows items only after its owner sets an adapter and a layout manager, and
     * this class sets neither.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvComments;
    @NonNull
    public final android.view.View sendComments;

    /**
     * The included layout's binding arrives already created, alongside the views, in alphabetical
     * field order. Subclasses must pass arguments in exactly this order.
     */
    protected ActivityCommentListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount,
                                         androidx.cardview.widget.CardView cardViewImg, android.widget.ProgressBar commentProgress, com.midafen.cme.ui.utils.NunitoRegular commentTextVw, android.widget.TextView commentTitle, android.view.View commentToolbar, android.widget.ImageView imvPage, android.widget.ImageView imvPlay, LayoutFeedHeaderBinding layoutCommentHeader, android.widget.LinearLayout llComments, android.widget.LinearLayout llReactions, android.widget.LinearLayout llShare, androidx.cardview.widget.CardView mainCardviewFeed, android.widget.RelativeLayout mainContainer, androidx.core.widget.NestedScrollView nestedScrollView, android.widget.TextView noCommentTxtVw, com.midafen.cme.utils.SeeMoreTextView postText, com.midafen.cme.ui.utils.NunitoRegular postTitleText, androidx.recyclerview.widget.RecyclerView rvComments, android.view.View sendComments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardViewImg = cardViewImg;
        this.commentProgress = commentProgress;
        this.commentTextVw = commentTextVw;
        this.commentTitle = commentTitle;
        this.commentToolbar = commentToolbar;
        this.imvPage = imvPage;
        this.imvPlay = imvPlay;
        this.layoutCommentHeader = layoutCommentHeader;
        this.llComments = llComments;
        this.llReactions = llReactions;
        this.llShare = llShare;
        this.mainCardviewFeed = mainCardviewFeed;
        this.mainContainer = mainContainer;
        this.nestedScrollView = nestedScrollView;
        this.noCommentTxtVw = noCommentTxtVw;
        this.postText = postText;
        this.postTitleText = postTitleText;
        this.rvComments = rvComments;
        this.sendComments = sendComments;
    }

    @NonNull
    public static ActivityCommentListBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component so callers need not pass one.
        return com.midafen.cme.databinding.ActivityCommentListBinding.inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentListBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return androidx.databinding.ViewDataBinding.<com.midafen.cme.databinding.ActivityCommentListBinding>inflateInternal(inflater, com.midafen.cme.R.layout.activity_comment_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCommentListBinding inflate (@NonNull android.view.LayoutInflater inflater) {
        return com.midafen.cme.databinding.ActivityCommentListBinding.inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityCommentListBinding inflate (@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Always a null parent and no attachment, so the caller must place the returned root in a
        // hierarchy, for example through setContentView.
        return androidx.databinding.ViewDataBinding.<com.midafen.cme.databinding.ActivityCommentListBinding>inflateInternal(inflater, com.midafen.cme.R.layout.activity_comment_list, null, false, component);
    }

    /**
     * For a view already inflated from activity_comment_list. Like the inflate overloads, it uses
     * the default component.
     */
    public static ActivityCommentListBinding bind (@NonNull android.view.View view) {
        return com.midafen.cme.databinding.ActivityCommentListBinding.bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCommentListBinding bind (@NonNull android.view.View view, @Nullable java.lang.Object component) {
        // The layout id passed here selects which binding ViewDataBinding produces, and the cast
        // to this type relies on that.
        return (ActivityCommentListBinding)bind(component, view, com.midafen.cme.R.layout.activity_comment_list);
    }
}
