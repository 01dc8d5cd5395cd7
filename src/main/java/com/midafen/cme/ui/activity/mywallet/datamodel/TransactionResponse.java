/*
 * Gson model for one day's group of wallet entries. Gson fills the public fields, and the getters
 * return them unchanged.
 */
package com.midafen.cme.ui.activity.mywallet.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The wallet entries of one day ("yyyy-MM-dd") with that day's total.
 */
public class TransactionResponse {
    @SerializedName("date")
    @Expose
    public String date;
    @SerializedName("amount")
    @Expose
    public long amount;
    /**
     * Stays null when the key is absent from the response, so a reader must allow for a null list.
     */
    @SerializedName("walletTransactionList")
    @Expose
    public List<WalletTransaction> walletTransactionList = null;

    public String getDate() {
        return date;
    }

    public long getAmount() {
        return amount;
    }

    public List<WalletTransaction> getWalletTransactionList() {
        return walletTransactionList;
    }
}
