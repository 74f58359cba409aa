/*
 * Request body that Gson writes under the image, account_number and customer_name keys; image
 * starts empty and the constructor sets the other two.
 */
package com.pelnovan.facecap.models;

import com.google.gson.annotations.SerializedName;

public class SavePhotoRequestModel {


    @SerializedName("image")
    String image ="";
    @SerializedName("account_number")
    String accountNumber;

    @SerializedName("customer_name")
    String customerName;


    public SavePhotoRequestModel(String accountNumber, String customerName) {
        this.accountNumber = accountNumber;
        this.customerName = customerName;
    }
}
