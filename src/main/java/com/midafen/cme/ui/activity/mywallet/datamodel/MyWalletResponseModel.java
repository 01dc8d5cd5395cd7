/*
 * Gson-mapped wallet payload with a transaction list and three numeric fields. The numeric getters
 * return 0 for any field missing from the JSON, so callers never unbox a null.
 */
package com.midafen.cme.ui.activity.mywallet.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyWalletResponseModel {
@SerializedName("amount")
@Expose
public Long amount;
@SerializedName("transactionResponseList")
@Expose
public List<TransactionResponse> transactionResponseList = null;
@SerializedName("lastDay")
@Expose
public Long lastDay;

    @SerializedName("transferable")
    @Expose
    public Long transferable;


    /**
     * A null amount gives 0L. For example, a response without "amount" reads as a zero balance
     * instead of throwing while unboxing.
     */
    public Long getAmount() {
        return amount!=null?amount:0;
}

public void setAmount(Long amount) {
this.amount = amount;
}

/**
 * Unlike the numeric getters, this returns null when the list is absent from the response.
 */
public List<TransactionResponse> getTransactionResponseList() {
        return transactionResponseList;
        }

public void setTransactionResponseList(List<TransactionResponse> transactionResponseList) {
        this.transactionResponseList = transactionResponseList;
        }

public Long getLastDay() {
        return lastDay != null ? lastDay : 0;
        }

public void setLastDay(Long lastDay) {
        this.lastDay = lastDay;
        }

    public Long getTransferable() {
        return transferable != null ? transferable : 0;
    }

    public void setTransferable(Long transferable) {
        this.transferable = transferable;
    }
}
