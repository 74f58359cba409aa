package com.pelnovan.facecap.pref;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores and reads the auth token in a private SharedPreferences file, opening the preferences and
 * the editor lazily on first use. getToken returns an empty string when nothing has been saved.
 */
public class FaceCapSharedPref {


    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedPreferencesEditor;
    private final String FACE_CAP_PREF = "FaceCapSharedPref";
    private final String  FACE_CAP_AUTH_TOKEN ="faceCapAuthToken";

    private Context context;

    public FaceCapSharedPref(Context context) {
        this.context = context;
    }

    public void getInstanceSharedPref() {
        sharedPreferences = context.getSharedPreferences(FACE_CAP_PREF, Context.MODE_PRIVATE);
    }

    public void getInstanceSharedPrefEditor() {
        sharedPreferencesEditor = context.getSharedPreferences(FACE_CAP_PREF, Context.MODE_PRIVATE).edit();
    }

    public void saveToken(String token) {
        if (sharedPreferencesEditor == null) {
            getInstanceSharedPrefEditor();
        }
        // SharedPreferences treats putting a null string like removing the key.
        sharedPreferencesEditor.putString(FACE_CAP_AUTH_TOKEN, token);
        // commit writes synchronously, so a getToken call right afterwards sees the new value.
        sharedPreferencesEditor.commit();
    }

    public String getToken() {
        if (sharedPreferences == null)
            getInstanceSharedPref();

        return sharedPreferences.getString(FACE_CAP_AUTH_TOKEN , "");
    }

}
