package com.pelnovan.facecap.interfaces;

/**
 * Callback reporting a clicked item's data together with its position index.
 */
public interface ItemClickLisener <T>{

    public void itemClickCallBack(T data , int index);

}
