/*
 * Holds one settings record that Gson reads from JSON, with each field bound to a snake_case key
 * through @SerializedName. Plain getters and setters expose the fields without checks or
 * conversion. Apart from id and created_at, each value is kept as the raw String from the payload,
 * so anyone reading a limit, time or amount must parse it and handle null or non-numeric text.
 * Most fields form a grid of four kinds (limit, impressiontime, breaktime, clicktime), each with a
 * one and a two slot for spin, mathquiz, watchvideo and scratchcard. A few standalone values sit
 * alongside the grid.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The class is mutable and has no synchronization, so an instance shared across threads needs
 * outside coordination once any setter is used. No equals, hashCode or toString is declared, so
 * instances compare by identity.
 */
public class SettingsData {

    /**
     * This is a primitive long, so a payload that lacks "id" or carries null for it leaves the
     * field at 0 rather than null, and a missing id cannot be told apart from an id of zero.
     */
    @SerializedName("id")
    @Expose
    private long id;

    /**
     * This is kept as text. Gson's String handling also reads a JSON number into it, so "5" and 5
     * in the payload both arrive as the String "5".
     */
    @SerializedName("refer_bonus")
    @Expose
    private String referBonus;

    /**
     * Like its neighbours, this holds whatever text the server sent, and a missing key leaves it
     * null, so a caller that parses it must guard against null first.
     */
    @SerializedName("convert_dollar")
    @Expose
    private String convertDollar;

    @SerializedName("click_dollar")
    @Expose
    private String clickDollar;

    @SerializedName("daily_dollar")
    @Expose
    private String dailyDollar;

    /**
     * This is the first of eight limits, declared in the order spin, mathquiz, watchvideo,
     * scratchcard, with a one and a two slot for each. The impressiontime, breaktime and clicktime
     * groups below repeat that exact order, and so does the constructor's parameter list.
     */
    @SerializedName("spin_one_limit")
    @Expose
    private String spinOneLimit;

    @SerializedName("spin_two_limit")
    @Expose
    private String spinTwoLimit;

    @SerializedName("mathquiz_one_limit")
    @Expose
    private String mathquizOneLimit;

    @SerializedName("mathquiz_two_limit")
    @Expose
    private String mathquizTwoLimit;

    @SerializedName("watchvideo_one_limit")
    @Expose
    private String watchvideoOneLimit;

    @SerializedName("watchvideo_two_limit")
    @Expose
    private String watchvideoTwoLimit;

    @SerializedName("scratchcard_one_limit")
    @Expose
    private String scratchcardOneLimit;

    @SerializedName("scratchcard_two_limit")
    @Expose
    private String scratchcardTwoLimit;

    /**
     * The impressiontime group follows the limit group's activity and slot order one for one. A
     * code path that indexes the groups in parallel depends on that alignment.
     */
    @SerializedName("spin_one_impressiontime")
    @Expose
    private String spinOneImpressiontime;

    @SerializedName("spin_two_impressiontime")
    @Expose
    private String spinTwoImpressiontime;

    @SerializedName("mathquiz_one_impressiontime")
    @Expose
    private String mathquizOneImpressiontime;

    @SerializedName("mathquiz_two_impressiontime")
    @Expose
    private String mathquizTwoImpressiontime;

    @SerializedName("watchvideo_one_impressiontime")
    @Expose
    private String watchvideoOneImpressiontime;

    @SerializedName("watchvideo_two_impressiontime")
    @Expose
    private String watchvideoTwoImpressiontime;

    @SerializedName("scratchcard_one_impressiontime")
    @Expose
    private String scratchcardOneImpressiontime;

    @SerializedName("scratchcard_two_impressiontime")
    @Expose
    private String scratchcardTwoImpressiontime;

    /**
     * The breaktime group has the same eight-way order. It comes right before createdAt and
     * updatedAt in both the declarations and the constructor.
     */
    @SerializedName("spin_one_breaktime")
    @Expose
    private String spinOneBreaktime;

    @SerializedName("spin_two_breaktime")
    @Expose
    private String spinTwoBreaktime;

    @SerializedName("mathquiz_one_breaktime")
    @Expose
    private String mathquizOneBreaktime;

    @SerializedName("mathquiz_two_breaktime")
    @Expose
    private String mathquizTwoBreaktime;

    @SerializedName("watchvideo_one_breaktime")
    @Expose
    private String watchvideoOneBreaktime;

    @SerializedName("watchvideo_two_breaktime")
    @Expose
    private String watchvideoTwoBreaktime;

    @SerializedName("scratchcard_one_breaktime")
    @Expose
    private String scratchcardOneBreaktime;

    @SerializedName("scratchcard_two_breaktime")
    @Expose
    private String scratchcardTwoBreaktime;

    /**
     * Typed as Object, so Gson fills it with whatever JSON type arrives: null stays null, a string
     * becomes a String, a number becomes a Double, and an object becomes a Map. Code reading it
     * must check the runtime type before casting.
     */
    @SerializedName("created_at")
    @Expose
    private Object createdAt;

    /**
     * Unlike createdAt, this is fixed to String, so a non-string JSON value here goes through
     * Gson's String conversion instead of keeping its own type. No date parsing happens in this
     * class.
     */
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    /**
     * The clicktime group comes after the timestamps rather than beside the other per-activity
     * groups, yet keeps the same spin, mathquiz, watchvideo, scratchcard order with one and two
     * slots.
     */
    @SerializedName("spin_one_clicktime")
    @Expose
    private String spinOneClicktime;

    @SerializedName("spin_two_clicktime")
    @Expose
    private String spinTwoClicktime;

    @SerializedName("mathquiz_one_clicktime")
    @Expose
    private String mathquizOneClicktime;

    @SerializedName("mathquiz_two_clicktime")
    @Expose
    private String mathquizTwoClicktime;

    @SerializedName("watchvideo_one_clicktime")
    @Expose
    private String watchvideoOneClicktime;

    @SerializedName("watchvideo_two_clicktime")
    @Expose
    private String watchvideoTwoClicktime;

    @SerializedName("scratchcard_one_clicktime")
    @Expose
    private String scratchcardOneClicktime;

    @SerializedName("scratchcard_two_clicktime")
    @Expose
    private String scratchcardTwoClicktime;

    /**
     * This is the last field and the last constructor parameter. Like the other amounts it is a
     * String, so a threshold comparison must parse it to a number first; as text, "10" sorts
     * before "9".
     */
    @SerializedName("min_withdraw")
    @Expose
    private String minWithdraw;

    /**
     * When this constructor exists, Gson uses it while deserializing and then sets fields directly
     * by reflection, so the setters never run for parsed data. Keys absent from the JSON leave
     * their fields at Java defaults: null for the Strings and the Object, 0 for id.
     */
    public SettingsData() {
    }

    /**
     * The constructor takes forty parameters in field declaration order: id, four standalone
     * Strings, the limit, impressiontime and breaktime groups, createdAt, updatedAt, the clicktime
     * group, then minWithdraw. Thirty-eight of them are Strings, so swapping two of them, such as
     * spinOneLimit and spinTwoLimit, still compiles and silently stores each value in the other's
     * field.
     */
    public SettingsData(long id, String referBonus, String convertDollar, String clickDollar, String dailyDollar, String spinOneLimit, String spinTwoLimit, String mathquizOneLimit, String mathquizTwoLimit, String watchvideoOneLimit, String watchvideoTwoLimit, String scratchcardOneLimit, String scratchcardTwoLimit, String spinOneImpressiontime, String spinTwoImpressiontime, String mathquizOneImpressiontime, String mathquizTwoImpressiontime, String watchvideoOneImpressiontime, String watchvideoTwoImpressiontime, String scratchcardOneImpressiontime, String scratchcardTwoImpressiontime, String spinOneBreaktime, String spinTwoBreaktime, String mathquizOneBreaktime, String mathquizTwoBreaktime, String watchvideoOneBreaktime, String watchvideoTwoBreaktime, String scratchcardOneBreaktime, String scratchcardTwoBreaktime, Object createdAt, String updatedAt, String spinOneClicktime, String spinTwoClicktime, String mathquizOneClicktime, String mathquizTwoClicktime, String watchvideoOneClicktime, String watchvideoTwoClicktime, String scratchcardOneClicktime, String scratchcardTwoClicktime, String minWithdraw) {
        // Each argument is stored as given, with no null or format checks, so this constructor
        // yields the same unvalidated state that Gson deserialization does.
        this.id = id;
        this.referBonus = referBonus;
        this.convertDollar = convertDollar;
        this.clickDollar = clickDollar;
        this.dailyDollar = dailyDollar;
        this.spinOneLimit = spinOneLimit;
        this.spinTwoLimit = spinTwoLimit;
        this.mathquizOneLimit = mathquizOneLimit;
        this.mathquizTwoLimit = mathquizTwoLimit;
        this.watchvideoOneLimit = watchvideoOneLimit;
        this.watchvideoTwoLimit = watchvideoTwoLimit;
        this.scratchcardOneLimit = scratchcardOneLimit;
        this.scratchcardTwoLimit = scratchcardTwoLimit;
        this.spinOneImpressiontime = spinOneImpressiontime;
        this.spinTwoImpressiontime = spinTwoImpressiontime;
        this.mathquizOneImpressiontime = mathquizOneImpressiontime;
        this.mathquizTwoImpressiontime = mathquizTwoImpressiontime;
        this.watchvideoOneImpressiontime = watchvideoOneImpressiontime;
        this.watchvideoTwoImpressiontime = watchvideoTwoImpressiontime;
        this.scratchcardOneImpressiontime = scratchcardOneImpressiontime;
        this.scratchcardTwoImpressiontime = scratchcardTwoImpressiontime;
        this.spinOneBreaktime = spinOneBreaktime;
        this.spinTwoBreaktime = spinTwoBreaktime;
        this.mathquizOneBreaktime = mathquizOneBreaktime;
        this.mathquizTwoBreaktime = mathquizTwoBreaktime;
        this.watchvideoOneBreaktime = watchvideoOneBreaktime;
        this.watchvideoTwoBreaktime = watchvideoTwoBreaktime;
        this.scratchcardOneBreaktime = scratchcardOneBreaktime;
        this.scratchcardTwoBreaktime = scratchcardTwoBreaktime;
        // Only this argument and id are not Strings. It sits between the breaktime group and
        // updatedAt, which helps catch positional mistakes when calls are written by hand.
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.spinOneClicktime = spinOneClicktime;
        this.spinTwoClicktime = spinTwoClicktime;
        this.mathquizOneClicktime = mathquizOneClicktime;
        this.mathquizTwoClicktime = mathquizTwoClicktime;
        this.watchvideoOneClicktime = watchvideoOneClicktime;
        this.watchvideoTwoClicktime = watchvideoTwoClicktime;
        this.scratchcardOneClicktime = scratchcardOneClicktime;
        this.scratchcardTwoClicktime = scratchcardTwoClicktime;
        this.minWithdraw = minWithdraw;
    }

    /**
     * Returns 0 both when the server sent 0 and when the id key was missing or null.
     */
    public long getId() {
        return id;
    }

    /**
     * This accepts any long, including 0 and negatives, and no range check is made.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getReferBonus() {
        return referBonus;
    }

    public void setReferBonus(String referBonus) {
        this.referBonus = referBonus;
    }

    public String getConvertDollar() {
        return convertDollar;
    }

    public void setConvertDollar(String convertDollar) {
        this.convertDollar = convertDollar;
    }

    public String getClickDollar() {
        return clickDollar;
    }

    public void setClickDollar(String clickDollar) {
        this.clickDollar = clickDollar;
    }

    public String getDailyDollar() {
        return dailyDollar;
    }

    public void setDailyDollar(String dailyDollar) {
        this.dailyDollar = dailyDollar;
    }

    public String getSpinOneLimit() {
        return spinOneLimit;
    }

    public void setSpinOneLimit(String spinOneLimit) {
        this.spinOneLimit = spinOneLimit;
    }

    public String getSpinTwoLimit() {
        return spinTwoLimit;
    }

    public void setSpinTwoLimit(String spinTwoLimit) {
        this.spinTwoLimit = spinTwoLimit;
    }

    public String getMathquizOneLimit() {
        return mathquizOneLimit;
    }

    public void setMathquizOneLimit(String mathquizOneLimit) {
        this.mathquizOneLimit = mathquizOneLimit;
    }

    public String getMathquizTwoLimit() {
        return mathquizTwoLimit;
    }

    public void setMathquizTwoLimit(String mathquizTwoLimit) {
        this.mathquizTwoLimit = mathquizTwoLimit;
    }

    public String getWatchvideoOneLimit() {
        return watchvideoOneLimit;
    }

    public void setWatchvideoOneLimit(String watchvideoOneLimit) {
        this.watchvideoOneLimit = watchvideoOneLimit;
    }

    public String getWatchvideoTwoLimit() {
        return watchvideoTwoLimit;
    }

    public void setWatchvideoTwoLimit(String watchvideoTwoLimit) {
        this.watchvideoTwoLimit = watchvideoTwoLimit;
    }

    public String getScratchcardOneLimit() {
        return scratchcardOneLimit;
    }

    public void setScratchcardOneLimit(String scratchcardOneLimit) {
        this.scratchcardOneLimit = scratchcardOneLimit;
    }

    public String getScratchcardTwoLimit() {
        return scratchcardTwoLimit;
    }

    public void setScratchcardTwoLimit(String scratchcardTwoLimit) {
        this.scratchcardTwoLimit = scratchcardTwoLimit;
    }

    public String getSpinOneImpressiontime() {
        return spinOneImpressiontime;
    }

    public void setSpinOneImpressiontime(String spinOneImpressiontime) {
        this.spinOneImpressiontime = spinOneImpressiontime;
    }

    public String getSpinTwoImpressiontime() {
        return spinTwoImpressiontime;
    }

    public void setSpinTwoImpressiontime(String spinTwoImpressiontime) {
        this.spinTwoImpressiontime = spinTwoImpressiontime;
    }

    public String getMathquizOneImpressiontime() {
        return mathquizOneImpressiontime;
    }

    public void setMathquizOneImpressiontime(String mathquizOneImpressiontime) {
        this.mathquizOneImpressiontime = mathquizOneImpressiontime;
    }

    public String getMathquizTwoImpressiontime() {
        return mathquizTwoImpressiontime;
    }

    public void setMathquizTwoImpressiontime(String mathquizTwoImpressiontime) {
        this.mathquizTwoImpressiontime = mathquizTwoImpressiontime;
    }

    public String getWatchvideoOneImpressiontime() {
        return watchvideoOneImpressiontime;
    }

    public void setWatchvideoOneImpressiontime(String watchvideoOneImpressiontime) {
        this.watchvideoOneImpressiontime = watchvideoOneImpressiontime;
    }

    public String getWatchvideoTwoImpressiontime() {
        return watchvideoTwoImpressiontime;
    }

    public void setWatchvideoTwoImpressiontime(String watchvideoTwoImpressiontime) {
        this.watchvideoTwoImpressiontime = watchvideoTwoImpressiontime;
    }

    public String getScratchcardOneImpressiontime() {
        return scratchcardOneImpressiontime;
    }

    public void setScratchcardOneImpressiontime(String scratchcardOneImpressiontime) {
        this.scratchcardOneImpressiontime = scratchcardOneImpressiontime;
    }

    public String getScratchcardTwoImpressiontime() {
        return scratchcardTwoImpressiontime;
    }

    public void setScratchcardTwoImpressiontime(String scratchcardTwoImpressiontime) {
        this.scratchcardTwoImpressiontime = scratchcardTwoImpressiontime;
    }

    public String getSpinOneBreaktime() {
        return spinOneBreaktime;
    }

    public void setSpinOneBreaktime(String spinOneBreaktime) {
        this.spinOneBreaktime = spinOneBreaktime;
    }

    public String getSpinTwoBreaktime() {
        return spinTwoBreaktime;
    }

    public void setSpinTwoBreaktime(String spinTwoBreaktime) {
        this.spinTwoBreaktime = spinTwoBreaktime;
    }

    public String getMathquizOneBreaktime() {
        return mathquizOneBreaktime;
    }

    public void setMathquizOneBreaktime(String mathquizOneBreaktime) {
        this.mathquizOneBreaktime = mathquizOneBreaktime;
    }

    public String getMathquizTwoBreaktime() {
        return mathquizTwoBreaktime;
    }

    public void setMathquizTwoBreaktime(String mathquizTwoBreaktime) {
        this.mathquizTwoBreaktime = mathquizTwoBreaktime;
    }

    public String getWatchvideoOneBreaktime() {
        return watchvideoOneBreaktime;
    }

    public void setWatchvideoOneBreaktime(String watchvideoOneBreaktime) {
        this.watchvideoOneBreaktime = watchvideoOneBreaktime;
    }

    public String getWatchvideoTwoBreaktime() {
        return watchvideoTwoBreaktime;
    }

    public void setWatchvideoTwoBreaktime(String watchvideoTwoBreaktime) {
        this.watchvideoTwoBreaktime = watchvideoTwoBreaktime;
    }

    public String getScratchcardOneBreaktime() {
        return scratchcardOneBreaktime;
    }

    public void setScratchcardOneBreaktime(String scratchcardOneBreaktime) {
        this.scratchcardOneBreaktime = scratchcardOneBreaktime;
    }

    public String getScratchcardTwoBreaktime() {
        return scratchcardTwoBreaktime;
    }

    public void setScratchcardTwoBreaktime(String scratchcardTwoBreaktime) {
        this.scratchcardTwoBreaktime = scratchcardTwoBreaktime;
    }

    /**
     * Returns the stored reference itself, so if Gson placed a Map here, changes made through the
     * result alter this object's state.
     */
    public Object getCreatedAt() {
        return createdAt;
    }

    /**
     * Accepts any object, so after this call the runtime type may differ from what deserialization
     * would have produced.
     */
    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * The timestamp text comes back exactly as it arrived, with no format guaranteed by this
     * class.
     */
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSpinOneClicktime() {
        return spinOneClicktime;
    }

    public void setSpinOneClicktime(String spinOneClicktime) {
        this.spinOneClicktime = spinOneClicktime;
    }

    public String getSpinTwoClicktime() {
        return spinTwoClicktime;
    }

    public void setSpinTwoClicktime(String spinTwoClicktime) {
        this.spinTwoClicktime = spinTwoClicktime;
    }

    public String getMathquizOneClicktime() {
        return mathquizOneClicktime;
    }

    public void setMathquizOneClicktime(String mathquizOneClicktime) {
        this.mathquizOneClicktime = mathquizOneClicktime;
    }

    public String getMathquizTwoClicktime() {
        return mathquizTwoClicktime;
    }

    public void setMathquizTwoClicktime(String mathquizTwoClicktime) {
        this.mathquizTwoClicktime = mathquizTwoClicktime;
    }

    public String getWatchvideoOneClicktime() {
        return watchvideoOneClicktime;
    }

    public void setWatchvideoOneClicktime(String watchvideoOneClicktime) {
        this.watchvideoOneClicktime = watchvideoOneClicktime;
    }

    public String getWatchvideoTwoClicktime() {
        return watchvideoTwoClicktime;
    }

    public void setWatchvideoTwoClicktime(String watchvideoTwoClicktime) {
        this.watchvideoTwoClicktime = watchvideoTwoClicktime;
    }

    public String getScratchcardOneClicktime() {
        return scratchcardOneClicktime;
    }

    public void setScratchcardOneClicktime(String scratchcardOneClicktime) {
        this.scratchcardOneClicktime = scratchcardOneClicktime;
    }

    public String getScratchcardTwoClicktime() {
        return scratchcardTwoClicktime;
    }

    public void setScratchcardTwoClicktime(String scratchcardTwoClicktime) {
        this.scratchcardTwoClicktime = scratchcardTwoClicktime;
    }

    /**
     * Returns null when the payload had no "min_withdraw" key, which callers need to handle before
     * parsing.
     */
    public String getMinWithdraw() {
        return minWithdraw;
    }

    /**
     * This is the last setter and, like the rest, overwrites the field without validation.
     */
    public void setMinWithdraw(String minWithdraw) {
        this.minWithdraw = minWithdraw;
    }
}
