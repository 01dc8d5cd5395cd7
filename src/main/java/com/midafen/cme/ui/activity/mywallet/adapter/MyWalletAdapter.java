/*
 * Renders a mixed list: TransactionResponse objects become date header rows showing a day and a
 * total, and every other item is cast to WalletTransaction and shown as a transaction row with a
 * name, initials, amount, time and a coloured badge. The row type is decided per position from the
 * object's class, and onCreateViewHolder and onBindViewHolder both follow that choice. The screen
 * therefore shows headers and transactions in exactly the list's order. The caller owns the list,
 * and the adapter only reads it.
 */
package com.midafen.cme.ui.activity.mywallet.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.midafen.cme.R;
import com.midafen.cme.ui.activity.mywallet.datamodel.TransactionResponse;
import com.midafen.cme.ui.activity.mywallet.datamodel.WalletTransaction;
import com.midafen.cme.utils.Utils;

import java.text.ParseException;
import java.util.ArrayList;

public class MyWalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    private static final String TAG = "MyWalletAdapter";
    /**
     * Mixed list of TransactionResponse headers and WalletTransaction rows; an item of any other
     * type would fail the cast when bound.
     */
    private ArrayList<Object> transationList;
    private String rupeeSysmbol = "";

    /**
     * Badge colours are picked by position modulo four, so rows 0 to 3 each take one colour and
     * row 5 reuses the second.
     */
    public String[] mColors = {
            "#F29F5C",
            "#7FACFA",
            "#EA73C8",
            "#38C674"};

    public class ViewHolderDate extends  RecyclerView.ViewHolder
    {
        TextView date,amount;

        public ViewHolderDate(@NonNull View itemView) {
            super(itemView);

            this.date = itemView.findViewById(R.id.date);
            this.amount = itemView.findViewById(R.id.amount);
        }
    }

    public class ViewHolderTransaction extends  RecyclerView.ViewHolder
    {
        TextView name,amount,time,tvShortName,transactionDate;
        MaterialCardView cardNameAbbreviation;
        public ViewHolderTransaction(@NonNull View itemView) {
            super(itemView);
            this.name = itemView.findViewById(R.id.name);
            this.amount = itemView.findViewById(R.id.amount);
            this.time = itemView.findViewById(R.id.time);
            this.tvShortName = itemView.findViewById(R.id.tvShortName);
            this.transactionDate = itemView.findViewById(R.id.transactionDate);
            this.cardNameAbbreviation = itemView.findViewById(R.id.cardNameAbbreviation);

        }
    }
    public MyWalletAdapter(Activity mActivity, ArrayList<Object> transationList)
    {
        this.transationList = transationList;
        // The symbol carries a trailing space so a concatenated amount reads as symbol, space,
        // number.
        rupeeSysmbol = mActivity.getString(R.string.rupee_symbol)+" ";


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

         RecyclerView.ViewHolder viewHolder = null;
        // View type 1 inflates the date header layout and 0 the transaction layout;
        // getItemViewType returns only these two.
        if(viewType == 1)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.transaction_date_view, parent, false);
            viewHolder = new ViewHolderDate(view);

        }
        else if(viewType==0)
        {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.transaction_view, parent, false);
            viewHolder = new ViewHolderTransaction(view);
        }
        return  viewHolder;
    }

    @Override
    public int getItemViewType(int position) {

        // The type comes from the item's class: TransactionResponse means a header (1), and
        // anything else means a transaction (0).
        if(transationList.get(position) instanceof TransactionResponse)
        {
            return  1;
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position)
    {

        // Asking getItemViewType again keeps binding consistent with the holder created for this
        // position.
        if(getItemViewType(position) == 1)
        {
            ViewHolderDate holder = (ViewHolderDate) viewHolder;
            TransactionResponse model = (TransactionResponse) transationList.get(position);
            holder.amount.setText(rupeeSysmbol+model.getAmount());
            try {
                // Header dates are parsed as year-month-day. On a parse error the trace is printed
                // and the date text is left unchanged, which on a recycled row is the previous
                // row's date.
                holder.date.setText(Utils.formatToYesterdayOrTodayorTomorrowForWallet("yyyy-MM-dd",model.getDate(),true));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
       else
        {
            ViewHolderTransaction holder = (ViewHolderTransaction) viewHolder;

            WalletTransaction transaction = (WalletTransaction) transationList.get(position);
            holder.name.setText(transaction.getPatientName());
            holder.tvShortName.setText(getInitials(transaction.getPatientName()).toUpperCase());
            holder.amount.setText(rupeeSysmbol+transaction.getAmount());
            holder.time.setText(Utils.getformattedTimeWallet(transaction.getTransactionTime()));
            // The colour depends on position, not on the patient, so a row's badge colour shifts
            // when items are inserted above it.
            holder.cardNameAbbreviation.setCardBackgroundColor(Color.parseColor(mColors[position % mColors.length]));
        }

    }

    /*
    Returns the initials of the patient's name,
    e.g. "John Smith" gives "JS".
     */
    private String getInitials(String string) {
        // Single word: capitals are preferred, so "McDonald" gives "MD". Without two capitals the
        // first two letters (or the only one) are used, so "anna" gives "an", upper-cased by the caller.
        String initials = "";
        // With two or more space-separated words, the first letters of the first two are used, so
        // "Ravi Kumar Singh" gives "RK".
        String[] result = string.split(" ");
        if (result.length > 1)
            initials = initials + result[0].charAt(0) + result[1].charAt(0);
        else if (result.length == 1) {
            String strWithUpperCaseOnly = string.replaceAll("[^A-Z]", "");
            if (strWithUpperCaseOnly.length() > 1) {
                initials = initials + strWithUpperCaseOnly.charAt(0) + strWithUpperCaseOnly.charAt(1);
            } else {
                // An empty name splits into one empty word with no capitals, and substring(0, 0)
                // then returns an empty string.
                initials = initials + result[0].substring(0, Math.min(2, result[0].length()));
            }
        }
        return initials;
    }

    @Override
    public int getItemCount() {
        return this.transationList.size();
    }
}
