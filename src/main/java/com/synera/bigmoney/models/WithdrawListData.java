/*
 * One entry of a withdraw list: amount, method name and status, each kept as the raw JSON string,
 * so none of them is parsed or checked here.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WithdrawListData {

    @SerializedName("amount")
    @Expose
    private String amount;
    /**
     * The JSON key is method_name; Gson matches it through the annotation, not through the Java
     * field name.
     */
    @SerializedName("method_name")
    @Expose
    private String methodName;
    @SerializedName("status")
    @Expose
    private String status;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
