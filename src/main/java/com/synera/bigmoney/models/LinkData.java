/*
 * Maps one JSON record with an id, thirty-five link_N entries and two timestamps onto fields by
 * SerializedName key, and each getter and setter stores and returns its value untouched. The link
 * and timestamp fields are declared as Object, so with Gson the Java type of each value follows
 * the JSON token rather than a fixed class. A string becomes String, a number becomes Double, an
 * object becomes a map and an array becomes a list. Callers therefore need an instanceof check or
 * a cast before use, and an absent or null key yields null.
 */
package com.synera.bigmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds thirty-eight fields in all: the int id, link1 to link35 matched one to one with the keys
 * link_1 to link_35, and createdAt and updatedAt. Every one carries Expose, so a Gson that
 * excludes unexposed fields still maps them all.
 */
public class LinkData {

    /**
     * A primitive int, so unlike the Object fields it can never be null. A record without an id
     * key leaves it at 0, and a JSON id outside the int range makes parsing fail instead of being
     * stored.
     */
    @SerializedName("id")
    @Expose
    private int id;
    /**
     * Typed Object, so Gson picks the runtime class from the token. "abc" arrives as a String,
     * while 5 arrives as the Double 5.0, and calling toString on it gives "5.0", not "5".
     */
    @SerializedName("link_1")
    @Expose
    private Object link1;
    @SerializedName("link_2")
    @Expose
    private Object link2;
    @SerializedName("link_3")
    @Expose
    private Object link3;
    @SerializedName("link_4")
    @Expose
    private Object link4;
    @SerializedName("link_5")
    @Expose
    private Object link5;
    @SerializedName("link_6")
    @Expose
    private Object link6;
    @SerializedName("link_7")
    @Expose
    private Object link7;
    @SerializedName("link_8")
    @Expose
    private Object link8;
    @SerializedName("link_9")
    @Expose
    private Object link9;
    @SerializedName("link_10")
    @Expose
    private Object link10;
    @SerializedName("link_11")
    @Expose
    private Object link11;
    @SerializedName("link_12")
    @Expose
    private Object link12;
    @SerializedName("link_13")
    @Expose
    private Object link13;
    @SerializedName("link_14")
    @Expose
    private Object link14;
    @SerializedName("link_15")
    @Expose
    private Object link15;
    /**
     * The numeric suffix of each field matches its JSON key, as link16 does link_16. A link_36 key
     * would need a new field here, since keys with no matching field are skipped during
     * deserialization.
     */
    @SerializedName("link_16")
    @Expose
    private Object link16;
    @SerializedName("link_17")
    @Expose
    private Object link17;
    @SerializedName("link_18")
    @Expose
    private Object link18;
    @SerializedName("link_19")
    @Expose
    private Object link19;
    @SerializedName("link_20")
    @Expose
    private Object link20;
    @SerializedName("link_21")
    @Expose
    private Object link21;
    @SerializedName("link_22")
    @Expose
    private Object link22;
    @SerializedName("link_23")
    @Expose
    private Object link23;
    @SerializedName("link_24")
    @Expose
    private Object link24;
    @SerializedName("link_25")
    @Expose
    private Object link25;
    @SerializedName("link_26")
    @Expose
    private Object link26;
    @SerializedName("link_27")
    @Expose
    private Object link27;
    @SerializedName("link_28")
    @Expose
    private Object link28;
    @SerializedName("link_29")
    @Expose
    private Object link29;
    @SerializedName("link_30")
    @Expose
    private Object link30;
    @SerializedName("link_31")
    @Expose
    private Object link31;
    @SerializedName("link_32")
    @Expose
    private Object link32;
    @SerializedName("link_33")
    @Expose
    private Object link33;
    @SerializedName("link_34")
    @Expose
    private Object link34;
    @SerializedName("link_35")
    @Expose
    private Object link35;
    /**
     * Also typed Object, so a timestamp string stays a String and is never parsed into a date,
     * while a numeric value such as 1000 would arrive as the Double 1000.0.
     */
    @SerializedName("created_at")
    @Expose
    private Object createdAt;
    @SerializedName("updated_at")
    @Expose
    private Object updatedAt;

    /**
     * The empty constructor lets Gson create the instance before it sets fields, so every field
     * missing from the JSON keeps its default: null for the Object fields and 0 for id.
     */
    public LinkData() {
    }

    /**
     * Takes all thirty-eight values by position in field order. With thirty-seven of them typed
     * Object, the compiler accepts any argument in any slot, so one shifted argument moves every
     * following link into the wrong field without an error.
     */
    public LinkData(int id, Object link1, Object link2, Object link3, Object link4, Object link5, Object link6, Object link7, Object link8, Object link9, Object link10, Object link11, Object link12, Object link13, Object link14, Object link15, Object link16, Object link17, Object link18, Object link19, Object link20, Object link21, Object link22, Object link23, Object link24, Object link25, Object link26, Object link27, Object link28, Object link29, Object link30, Object link31, Object link32, Object link33, Object link34, Object link35, Object createdAt, Object updatedAt) {
        super();
        this.id = id;
        this.link1 = link1;
        this.link2 = link2;
        this.link3 = link3;
        this.link4 = link4;
        this.link5 = link5;
        this.link6 = link6;
        this.link7 = link7;
        this.link8 = link8;
        this.link9 = link9;
        this.link10 = link10;
        this.link11 = link11;
        this.link12 = link12;
        this.link13 = link13;
        this.link14 = link14;
        this.link15 = link15;
        this.link16 = link16;
        this.link17 = link17;
        this.link18 = link18;
        this.link19 = link19;
        this.link20 = link20;
        this.link21 = link21;
        this.link22 = link22;
        this.link23 = link23;
        this.link24 = link24;
        this.link25 = link25;
        this.link26 = link26;
        this.link27 = link27;
        this.link28 = link28;
        this.link29 = link29;
        this.link30 = link30;
        this.link31 = link31;
        this.link32 = link32;
        this.link33 = link33;
        this.link34 = link34;
        this.link35 = link35;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the stored Object unchanged. A caller expecting text must check for null and for
     * non-String types first, because a cast such as (String) getLink1() throws ClassCastException
     * when the JSON held a number.
     */
    public Object getLink1() {
        return link1;
    }

    public void setLink1(Object link1) {
        this.link1 = link1;
    }

    public Object getLink2() {
        return link2;
    }

    public void setLink2(Object link2) {
        this.link2 = link2;
    }

    public Object getLink3() {
        return link3;
    }

    public void setLink3(Object link3) {
        this.link3 = link3;
    }

    public Object getLink4() {
        return link4;
    }

    public void setLink4(Object link4) {
        this.link4 = link4;
    }

    public Object getLink5() {
        return link5;
    }

    public void setLink5(Object link5) {
        this.link5 = link5;
    }

    public Object getLink6() {
        return link6;
    }

    public void setLink6(Object link6) {
        this.link6 = link6;
    }

    public Object getLink7() {
        return link7;
    }

    public void setLink7(Object link7) {
        this.link7 = link7;
    }

    public Object getLink8() {
        return link8;
    }

    public void setLink8(Object link8) {
        this.link8 = link8;
    }

    public Object getLink9() {
        return link9;
    }

    public void setLink9(Object link9) {
        this.link9 = link9;
    }

    public Object getLink10() {
        return link10;
    }

    public void setLink10(Object link10) {
        this.link10 = link10;
    }

    public Object getLink11() {
        return link11;
    }

    public void setLink11(Object link11) {
        this.link11 = link11;
    }

    public Object getLink12() {
        return link12;
    }

    public void setLink12(Object link12) {
        this.link12 = link12;
    }

    public Object getLink13() {
        return link13;
    }

    public void setLink13(Object link13) {
        this.link13 = link13;
    }

    public Object getLink14() {
        return link14;
    }

    public void setLink14(Object link14) {
        this.link14 = link14;
    }

    public Object getLink15() {
        return link15;
    }

    public void setLink15(Object link15) {
        this.link15 = link15;
    }

    public Object getLink16() {
        return link16;
    }

    public void setLink16(Object link16) {
        this.link16 = link16;
    }

    public Object getLink17() {
        return link17;
    }

    public void setLink17(Object link17) {
        this.link17 = link17;
    }

    public Object getLink18() {
        return link18;
    }

    public void setLink18(Object link18) {
        this.link18 = link18;
    }

    public Object getLink19() {
        return link19;
    }

    public void setLink19(Object link19) {
        this.link19 = link19;
    }

    public Object getLink20() {
        return link20;
    }

    public void setLink20(Object link20) {
        this.link20 = link20;
    }

    public Object getLink21() {
        return link21;
    }

    public void setLink21(Object link21) {
        this.link21 = link21;
    }

    public Object getLink22() {
        return link22;
    }

    public void setLink22(Object link22) {
        this.link22 = link22;
    }

    public Object getLink23() {
        return link23;
    }

    public void setLink23(Object link23) {
        this.link23 = link23;
    }

    public Object getLink24() {
        return link24;
    }

    public void setLink24(Object link24) {
        this.link24 = link24;
    }

    public Object getLink25() {
        return link25;
    }

    public void setLink25(Object link25) {
        this.link25 = link25;
    }

    public Object getLink26() {
        return link26;
    }

    public void setLink26(Object link26) {
        this.link26 = link26;
    }

    public Object getLink27() {
        return link27;
    }

    public void setLink27(Object link27) {
        this.link27 = link27;
    }

    public Object getLink28() {
        return link28;
    }

    public void setLink28(Object link28) {
        this.link28 = link28;
    }

    public Object getLink29() {
        return link29;
    }

    public void setLink29(Object link29) {
        this.link29 = link29;
    }

    public Object getLink30() {
        return link30;
    }

    /**
     * Accepts any Object, including null, and stores it without a type check, so the next
     * getLink30 call returns exactly that reference.
     */
    public void setLink30(Object link30) {
        this.link30 = link30;
    }

    public Object getLink31() {
        return link31;
    }

    public void setLink31(Object link31) {
        this.link31 = link31;
    }

    public Object getLink32() {
        return link32;
    }

    public void setLink32(Object link32) {
        this.link32 = link32;
    }

    public Object getLink33() {
        return link33;
    }

    public void setLink33(Object link33) {
        this.link33 = link33;
    }

    public Object getLink34() {
        return link34;
    }

    public void setLink34(Object link34) {
        this.link34 = link34;
    }

    public Object getLink35() {
        return link35;
    }

    public void setLink35(Object link35) {
        this.link35 = link35;
    }

    /**
     * Returns the raw value as Gson produced it, with no conversion to a date type; it is null
     * when the key was absent or null.
     */
    public Object getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Object createdAt) {
        this.createdAt = createdAt;
    }

    public Object getUpdatedAt() {
        return updatedAt;
    }

    /**
     * Stores the value as given; nothing ties it to createdAt, so an updatedAt earlier than
     * createdAt is accepted.
     */
    public void setUpdatedAt(Object updatedAt) {
        this.updatedAt = updatedAt;
    }
}
