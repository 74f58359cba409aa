/*
 * Declares one request operation that receives the caller's context, endpoint and identity values,
 * key material and a RequestCallback for the outcome.
 */
package com.sysabex.app;

import android.content.Context;

import java.security.KeyPair;

public interface RequestHandler {

    /**
     * The two StringBuilder arguments are mutable, so an implementation can append to them for the
     * caller to read afterwards.
     */
    void handle(
            Context context,
            String activity,
            String baseURL,
            String userName,
            byte[] IBFDataShare,
            RequestCallback callback,
            String AUSHeader,
            String DKey,
            StringBuilder finalSBEncDataShare,
            StringBuilder jsonEncDataShare,
            String AIP,
            String UIP,
            String AppVer,
            KeyPair keyPair,
            String encTranID,
            int encTranIDLen);
}
