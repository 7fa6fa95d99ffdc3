/*
 * Wraps one TransactionTo so that Gson nests it under the JSON key "transaction"; the no-argument
 * constructor leaves it null until setTransaction or the other constructor supplies one.
 */
package com.eldelio.passapp.data.api.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.eldelio.passapp.data.model.TransactionTo;

public class TransferBody {

    @SerializedName("transaction") @Expose private TransactionTo transaction;

    public TransferBody() { }

    public TransactionTo getTransaction() {
        return transaction;
    }

    public void setTransaction(TransactionTo transaction) {
        this.transaction = transaction;
    }

    public TransferBody(TransactionTo transaction) {
        this.transaction = transaction;
    }
}
