package com.pelnovan.facecap.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * OkHttp interceptor that, when the okhttp tag is loggable at DEBUG, logs each request's URL,
 * connection, headers and body, then the response URL, elapsed time and body; otherwise it just
 * passes the request on.
 */
public class LoggingInterceptor implements Interceptor {
    public static final String TAG = "okhttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Returning early avoids reading bodies into memory when debug logging is off for this
        // tag.
        if (!Log.isLoggable(TAG, Log.DEBUG)) {
            return chain.proceed(request);
        }

        long nNanoStartTime = System.nanoTime();
        Log.d(TAG, String.format("Sending request %s on %s%n%s", request.url(), chain.connection(), request.headers()));
        String strRequestBody = bodyToString(request);
        Log.d(TAG, "REQUEST BODY BEGIN:" + "\n" +  strRequestBody + "\n" + "REQUEST BODY END");

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        // string() consumes the one-shot response body, so a new body is built from the same text
        // and swapped in for the caller to read.
        String strResponseBody = response.body().string();
        responseBody = ResponseBody.create(responseBody.contentType(), strResponseBody.getBytes());
        response = response.newBuilder().body(responseBody).build();

        long nNanoEndTime = System.nanoTime();
        // The span covers sending and reading the whole body; dividing by 1e6 turns nanoseconds
        // into milliseconds, e.g. 2,500,000 ns is 2.5 ms.
        double dMillisecondsElapsed = (nNanoEndTime - nNanoStartTime) / 1000000.0;
        Log.d(TAG, "Received response for " + response.request().url() + " in " + dMillisecondsElapsed + " ms");
        Log.d(TAG, "RESPONSE BODY BEGIN:" + "\n" + strResponseBody + "\n" + "RESPONSE BODY END" );

        return response;
    }

    private static String bodyToString(final Request request) {
        if (request.body() == null) {
            return "No request body";
        }
        try {
            // writeTo serialises the body into an in-memory buffer, which is then decoded as UTF-8
            // text.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "Error reading request body: " + e.getMessage();
        }
    }
}
