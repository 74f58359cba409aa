package com.pelnovan.facecap.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the auth request: the API user's name and password.
 */
public class AuthRequestModel {

    @SerializedName("username")
    String userName;

    @SerializedName("password")
    String password;

    public AuthRequestModel(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
