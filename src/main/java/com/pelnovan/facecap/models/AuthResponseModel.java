package com.pelnovan.facecap.models;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the auth request: the bearer token for the other calls.
 */
public class AuthResponseModel {

    @SerializedName("token")
    String token;

    public String getToken() {
        return token;
    }
}
