/*
 * Shows each WalletTransaction as a single row type: patient name, amount, time, a relative date,
 * and either the patient's photo or coloured initials. Payouts are marked with a bank icon and a
 * different amount colour. The caller owns the list, edits it and calls notifyDataSetChanged,
 * while the adapter only reads it. Each holder binds itself through bindData, which chooses the
 * avatar in two passes: photo versus initials first, then a payout override that replaces that
 * choice. Glide loads photos with the activity as lifecycle owner, and its callbacks switch
 * between photo and initials once a load finishes or fails.
 */
package com.midafen.cme.ui.activity.mywallet.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.mywallet.datamodel.WalletTransaction;
import com.midafen.cme.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Locale;

public class MyWalletNewAdapter extends RecyclerView.Adapter<MyWalletNewAdapter.ViewHolderTransaction> {
    private static final String TAG = "MyWalletNewAdapter";

    public String[] mColors = {
            "#F29F5C",
            "#7FACFA",
            "#EA73C8",
            "#38C674"};

    /**
     * The same instance the caller fills; it is not copied here, so outside edits appear after a
     * notify.
     */
    private ArrayList<WalletTransaction> transactionList;
    private String rupeeSysmbol = "";
    /**
     * Kept for Glide requests and colour resources during binding.
     */
    private Activity activity;

    public MyWalletNewAdapter(Activity mActivity, ArrayList<WalletTransaction> transactionList) {
        this.transactionList = transactionList;
        activity = mActivity;
        // No trailing space here, because bindData's format string supplies it.
        rupeeSysmbol = mActivity.getString(R.string.rupee_symbol);
    }


    @NonNull
    @Override
    public ViewHolderTransaction onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.transaction_view, parent, false);
        return new ViewHolderTransaction(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTransaction holder, int position) {
        holder.bindData(position);
    }


    /*
    Returns the initials of the patient's name,
    e.g. "John Smith" gives "JS".
     */
    private String getInitials(String string) {
        // Any failure falls through to the catch, such as a null name or a one-letter word where
        // charAt(1) is out of range. For example, "a" gives "A", while null or an empty name gives
        // an empty string.
        try {
            String initials = "";
            String[] result = string.split(" ");
            if (result.length > 1)
                initials = initials + result[0].charAt(0) + result[1].charAt(0);
            else if (result.length == 1) {
                String strWithUpperCaseOnly = string.replaceAll("[^A-Z]", "");
                if (strWithUpperCaseOnly.length() > 1) {
                    initials = initials + strWithUpperCaseOnly.charAt(0) + strWithUpperCaseOnly.charAt(1);
                } else {
                    // Without two capitals the first two characters are used, so "ravi" gives
                    // "ra".
                    initials = initials + result[0].charAt(0) + result[0].charAt(1);
                }
            }
            return initials;
        } catch (Exception e) {
            if (string != null && string.length() > 0) {
                return String.valueOf(string.charAt(0)).toUpperCase();
            }
        }
        return "";
    }

    @Override
    public int getItemCount() {
        return this.transactionList.size();
    }

    public class ViewHolderTransaction extends RecyclerView.ViewHolder {
        TextView name, amount, time, tvShortName, transactionDate;
        MaterialCardView cardNameAbbreviation;
        ImageView userImageVw;

        public ViewHolderTransaction(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.amount = itemView.findViewById(R.id.amount);
            this.time = itemView.findViewById(R.id.time);
            this.tvShortName = itemView.findViewById(R.id.tvShortName);
            this.transactionDate = itemView.findViewById(R.id.transactionDate);
            this.cardNameAbbreviation = itemView.findViewById(R.id.cardNameAbbreviation);
            this.userImageVw = itemView.findViewById(R.id.userImageVw);
        }

        void bindData(int position) {
            WalletTransaction transaction = (WalletTransaction) transactionList.get(position);
            name.setText(transaction.getPatientName());
            // An amount of 250 formats as the symbol, a space and 250, with digits in the device
            // locale.
            amount.setText(String.format(Locale.getDefault(), "%s %d", rupeeSysmbol, transaction.getAmount()));
            time.setText(Utils.getformattedTimeWallet(transaction.getTransactionTime()));
            // The colour cycles by position modulo four, so row 6 gets the third colour.
            cardNameAbbreviation.setCardBackgroundColor(Color.parseColor(mColors[position % mColors.length]));
            try {
                // Transaction time must match "yyyy-MM-dd'T'HH:mm:ssZ". On a parse failure the
                // date text is cleared.
                transactionDate.setText(Utils.formatToYesterdayOrTodayorTomorrowForWallet("yyyy-MM-dd'T'HH:mm:ssZ", transaction.getTransactionTime(), false));
            } catch (ParseException e) {
                e.printStackTrace();
                // Clearing the text stops a recycled row from keeping the date of the item it
                // showed before.
                transactionDate.setText("");
            }

            tvShortName.setText(getInitials(transaction.getPatientName()).toUpperCase());
            // Photo path: Glide first shows a thumbnail at 5% of full size. The listener then
            // shows the photo on success or falls back to initials on failure.
            if (transaction.getPatientImage() != null && !transaction.getPatientImage().isEmpty()) {
                Glide.with((Activity) activity).load(transaction.getPatientImage()).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // The visibility change is posted to run after the callback returns.
                        // Returning false lets Glide still apply the image or its failure handling
                        // to the target.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                userImageVw.setVisibility(View.GONE);
                                tvShortName.setVisibility(View.VISIBLE);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                userImageVw.setVisibility(View.VISIBLE);
                                tvShortName.setVisibility(View.GONE);
                            }
                        });
                        return false;
                    }
                }).thumbnail(0.05f).into(userImageVw);
            } else {
                // Without a photo, any earlier Glide load into this recycled view is cancelled so
                // it cannot later place another patient's photo here.
                Glide.with((Activity) activity).clear(userImageVw);
                userImageVw.setVisibility(View.GONE);
                tvShortName.setVisibility(View.VISIBLE);
            }
            // Payouts override the avatar chosen above. The pending load is cleared before the
            // bank icon is set so a late photo cannot cover it, and the amount takes the payout
            // colour.
            if (transaction.isPayout()) {
                amount.setTextColor(activity.getResources().getColor(R.color.consultation_fees_red_text_color));
                Glide.with((Activity) activity).clear(userImageVw);
                userImageVw.setImageResource(R.drawable.ic_bank);
                userImageVw.setVisibility(View.VISIBLE);
                tvShortName.setVisibility(View.GONE);
            } else {
                // Non-payout rows set their colour explicitly, since a recycled view would
                // otherwise keep a payout colour.
                amount.setTextColor(activity.getResources().getColor(R.color.consultation_fees_text_color));
            }

        }
    }
}
