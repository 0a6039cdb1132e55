/*
 * Request body for a withdrawal. The default Gson writes method_name, account_number and amount
 * under these exact field names, so renaming a field changes the JSON key the server receives.
 */
package com.synera.bigmoney.models;

public class WithdrawRequest {

    private String method_name;
    private String account_number;
    private String amount;

    public String getMethod_name() {
        return method_name;
    }

    public void setMethod_name(String method_name) {
        this.method_name = method_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
