/*
 * Maps one JSON record onto twenty-two fields using the keys in its SerializedName annotations,
 * and hands the values back unchanged through plain getters and setters. Deserialization goes
 * through the empty constructor. The long constructor lets code build a record directly in the
 * same field order. Only id is numeric on the Java side; every other value is held as a String, so
 * no parsing, checking or conversion happens here.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Each field pairs a SerializedName key with Expose. The key fixes the JSON name apart from the
 * camelCase Java name. Expose only matters when the Gson instance is built to skip unexposed
 * fields, and since every field here has it, such a Gson still reads and writes all twenty-two.
 */
public class LeaderboardData {

    /**
     * A primitive long, so a record whose JSON lacks the id key keeps the default 0 rather than
     * null, and there is no null state to test.
     */
    @SerializedName("id")
    @Expose
    private long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("email")
    @Expose
    private String email;
    /**
     * Held as text, because Gson's String adapter also accepts a JSON number. A point sent as 120
     * is stored as "120", so any sum or ranking on it has to parse first, and a non-numeric value
     * would then throw NumberFormatException.
     */
    @SerializedName("point")
    @Expose
    private String point;
    @SerializedName("dollar")
    @Expose
    private String dollar;
    @SerializedName("own_refer_id")
    @Expose
    private String ownReferId;
    @SerializedName("total_refer")
    @Expose
    private String totalRefer;
    @SerializedName("refer_id")
    @Expose
    private String referId;
    @SerializedName("server_date")
    @Expose
    private String serverDate;
    /**
     * The eight *_pos fields come in one/two pairs per prefix (spin, mathquiz, watchvideo,
     * scratchcard), each kept as a raw String; nothing here ties the two members of a pair
     * together.
     */
    @SerializedName("spin_one_pos")
    @Expose
    private String spinOnePos;
    @SerializedName("spin_two_pos")
    @Expose
    private String spinTwoPos;
    @SerializedName("mathquiz_one_pos")
    @Expose
    private String mathquizOnePos;
    @SerializedName("mathquiz_two_pos")
    @Expose
    private String mathquizTwoPos;
    @SerializedName("watchvideo_one_pos")
    @Expose
    private String watchvideoOnePos;
    @SerializedName("watchvideo_two_pos")
    @Expose
    private String watchvideoTwoPos;
    @SerializedName("scratchcard_one_pos")
    @Expose
    private String scratchcardOnePos;
    @SerializedName("scratchcard_two_pos")
    @Expose
    private String scratchcardTwoPos;
    @SerializedName("android_id")
    @Expose
    private String androidId;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stored as a String, not a boolean, so a check on it compares text; a JSON true arrives as
     * "true" and a JSON 1 as "1", and an equals test treats these as different values.
     */
    @SerializedName("is_admin")
    @Expose
    private String isAdmin;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * Gson uses this empty constructor when it exists, so any key absent from the JSON leaves its
     * field at the Java default: null for the Strings and 0 for id.
     */
    public LeaderboardData() {
    }

    /**
     * Argument order must match the parameter list exactly. Twenty-one of the parameters are
     * Strings, so swapping two of them, such as point and dollar, compiles without error and
     * stores each value in the other's field.
     */
    public LeaderboardData(long id, String name, String email, String point, String dollar, String ownReferId, String totalRefer, String referId, String serverDate, String spinOnePos, String spinTwoPos, String mathquizOnePos, String mathquizTwoPos, String watchvideoOnePos, String watchvideoTwoPos, String scratchcardOnePos, String scratchcardTwoPos, String androidId, String status, String isAdmin, String createdAt, String updatedAt) {
        super();
        this.id = id;
        this.name = name;
        this.email = email;
        this.point = point;
        this.dollar = dollar;
        this.ownReferId = ownReferId;
        this.totalRefer = totalRefer;
        this.referId = referId;
        this.serverDate = serverDate;
        this.spinOnePos = spinOnePos;
        this.spinTwoPos = spinTwoPos;
        this.mathquizOnePos = mathquizOnePos;
        this.mathquizTwoPos = mathquizTwoPos;
        this.watchvideoOnePos = watchvideoOnePos;
        this.watchvideoTwoPos = watchvideoTwoPos;
        this.scratchcardOnePos = scratchcardOnePos;
        this.scratchcardTwoPos = scratchcardTwoPos;
        this.androidId = androidId;
        this.status = status;
        this.isAdmin = isAdmin;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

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

    /**
     * Returns the text exactly as received; a record without a point key yields null here, not
     * "0".
     */
    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getDollar() {
        return dollar;
    }

    public void setDollar(String dollar) {
        this.dollar = dollar;
    }

    public String getOwnReferId() {
        return ownReferId;
    }

    public void setOwnReferId(String ownReferId) {
        this.ownReferId = ownReferId;
    }

    public String getTotalRefer() {
        return totalRefer;
    }

    public void setTotalRefer(String totalRefer) {
        this.totalRefer = totalRefer;
    }

    public String getReferId() {
        return referId;
    }

    public void setReferId(String referId) {
        this.referId = referId;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getSpinOnePos() {
        return spinOnePos;
    }

    public void setSpinOnePos(String spinOnePos) {
        this.spinOnePos = spinOnePos;
    }

    public String getSpinTwoPos() {
        return spinTwoPos;
    }

    public void setSpinTwoPos(String spinTwoPos) {
        this.spinTwoPos = spinTwoPos;
    }

    public String getMathquizOnePos() {
        return mathquizOnePos;
    }

    public void setMathquizOnePos(String mathquizOnePos) {
        this.mathquizOnePos = mathquizOnePos;
    }

    public String getMathquizTwoPos() {
        return mathquizTwoPos;
    }

    public void setMathquizTwoPos(String mathquizTwoPos) {
        this.mathquizTwoPos = mathquizTwoPos;
    }

    public String getWatchvideoOnePos() {
        return watchvideoOnePos;
    }

    public void setWatchvideoOnePos(String watchvideoOnePos) {
        this.watchvideoOnePos = watchvideoOnePos;
    }

    public String getWatchvideoTwoPos() {
        return watchvideoTwoPos;
    }

    public void setWatchvideoTwoPos(String watchvideoTwoPos) {
        this.watchvideoTwoPos = watchvideoTwoPos;
    }

    public String getScratchcardOnePos() {
        return scratchcardOnePos;
    }

    public void setScratchcardOnePos(String scratchcardOnePos) {
        this.scratchcardOnePos = scratchcardOnePos;
    }

    public String getScratchcardTwoPos() {
        return scratchcardTwoPos;
    }

    public void setScratchcardTwoPos(String scratchcardTwoPos) {
        this.scratchcardTwoPos = scratchcardTwoPos;
    }

    public String getAndroidId() {
        return androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public void setIsAdmin(String isAdmin) {
        this.isAdmin = isAdmin;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Returned as the raw string from the JSON with no date parsing, so any date handling is left
     * to the caller.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
