/*
 * Request body built by Register. The default Gson writes each field under its own name, so
 * refer_id must keep this spelling to produce that JSON key.
 */
package com.synera.bigmoney.models;

public class RegisterRequest {

    private String name;
    private String email;
    private String password;
    /**
     * Register always sets this, to an empty string when the refer field is left blank.
     */
    private String refer_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRefer_id() {
        return refer_id;
    }

    public void setRefer_id(String refer_id) {
        this.refer_id = refer_id;
    }
}
