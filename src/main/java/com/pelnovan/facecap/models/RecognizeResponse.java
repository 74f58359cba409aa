package com.pelnovan.facecap.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of recognize, verify and save: the matching customers, best first.
 */
public class RecognizeResponse implements Serializable {

    @SerializedName("result")
    ArrayList<RecognizeResponseResult> result;

    public ArrayList<RecognizeResponseResult> getResult() {
        return result;
    }
}
