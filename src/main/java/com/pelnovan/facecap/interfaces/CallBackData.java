package com.pelnovan.facecap.interfaces;

/**
 * Callback receiving a result object together with a numeric status code.
 */
public interface CallBackData <T>{
    public void getData(T repomodel, int errorCode);
}
