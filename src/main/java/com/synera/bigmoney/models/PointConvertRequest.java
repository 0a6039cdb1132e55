/*
 * Request body whose single field name, point, is the JSON key Gson writes; the amount is sent as
 * a string.
 */
package com.synera.bigmoney.models;

public class PointConvertRequest {

    private String point;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
