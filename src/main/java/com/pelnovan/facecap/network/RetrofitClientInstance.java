package com.pelnovan.facecap.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily builds one Retrofit instance with a Gson converter and an OkHttp client carrying
 * LoggingInterceptor, then returns that same instance on later calls.
 */
public class RetrofitClientInstance {
    private static Retrofit retrofit;
    // The system property facecap.baseUrl points the app at another server (e.g. a local one).
    private static final String BASE_URL = System.getProperty("facecap.baseUrl", "https://api.example/api/");
    /**
     * BASE_URL is fixed when the class loads, and Retrofit rejects a base URL that does not end
     * with a slash.
     */
    public static Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder client = new OkHttpClient.Builder();
            client.addInterceptor(new LoggingInterceptor());

            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(client.build())
                    .build();
        }
        return retrofit;
    }

}
