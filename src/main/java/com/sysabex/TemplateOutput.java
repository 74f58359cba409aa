package com.sysabex;

/**
 * An encrypted template: the data and the two protected keys, each as Base64 text.
 */
public final class TemplateOutput {
    private String data;
    private String key1;
    private String key2;

    public void setData(String data) {
        this.data = data;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public void setKey2(String key2) {
        this.key2 = key2;
    }
}
