package com.pelnovan.facecap.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One matching customer: account, name, face distance (score) and the stored face as Base64.
 */
public class RecognizeResponseResult implements Serializable {

    @SerializedName("account")
    long account;

    @SerializedName("customer")
    String customer;

    @SerializedName("distance")
    double distance;

    @SerializedName("image")
    String image;

    // Which thumbnail the result screen shows; not part of the JSON.
    transient boolean selected;

    public long getAccount() {
        return account;
    }

    public String getCustomer() {
        return customer;
    }

    public double getDistance() {
        return distance;
    }

    public String getImage() {
        return image;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
