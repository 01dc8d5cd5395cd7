/*
 * Gson model for one wallet entry, filled field by field from the response, with getters that
 * return the values as mapped.
 */
package com.midafen.cme.ui.activity.mywallet.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet entry: a patient's payment, or a payout when isPayout is set.
 */
public class WalletTransaction {
    @SerializedName("patientName")
    @Expose
    public String patientName;
    @SerializedName("patientImage")
    @Expose
    public String patientImage;
    /**
     * A long, like the day total in TransactionResponse.
     */
    @SerializedName("amount")
    @Expose
    public long amount;
    /**
     * Kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("transactionTime")
    @Expose
    public String transactionTime;
    /**
     * False when the key is absent, so such an entry reads as a patient's payment rather than a
     * payout.
     */
    @SerializedName("isPayout")
    @Expose
    public boolean isPayout;

    public String getPatientName() {
        return patientName;
    }

    public String getPatientImage() {
        return patientImage;
    }

    public long getAmount() {
        return amount;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public boolean isPayout() {
        return isPayout;
    }
}
