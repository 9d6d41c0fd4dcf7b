/*
 * Holds one lazily created Retrofit client for the app, configured with Gson conversion, RxJava
 * call adapters and 10-second connect and read timeouts. The base URL comes from
 * MApplication.instance.channelName, with a fixed fallback address used when that value is null or
 * when building the client throws.
 */
package com.dratevex.photoadvert.net;

import com.dratevex.photoadvert.MApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyHttpHelper {
    private Retrofit retrofit;
    private static final String TAG = "MyHttpHelper  调试信息》》》》》";
    /**
     * Measured in seconds and applied to both the connect and read timeouts.
     */
    private final static int DEFAULT_TIMEOUT = 10;


    public static MyHttpHelper getInstance() {
        return MyHttpHelper.SingletonHolder.INSTANCE;
    }

    /**
     * The holder is initialised, and the constructor runs, only on the first getInstance call. JVM
     * class initialisation makes that single construction thread-safe without locking.
     */
    public static class SingletonHolder {//静态内部类持有单例
        private static final MyHttpHelper INSTANCE = new MyHttpHelper();

        private SingletonHolder() {}
    }


    public Retrofit getRetrofit() {
        if (retrofit == null) {
            return null;
        } else {
            return retrofit;
        }
    }


    private MyHttpHelper() {
        // MApplication.instance must already be set when getInstance is first called, or this
        // dereference throws.
        String baseUrl = MApplication.instance.channelName;
        if (baseUrl == null) {
            baseUrl = "http://203.0.113.10:10086/api/";
        }
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();

            //设置超时
            builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder()
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .build();
        } catch (Exception ex) {
            ex.toString();
            // Reached if any builder step throws, for example when Retrofit rejects a channelName
            // that is not a valid URL or does not end in a slash. The same client is then rebuilt
            // against the fixed fallback address.
            retrofit = new Retrofit.Builder()
                    .client(new OkHttpClient.Builder()
                            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .baseUrl("http://203.0.113.10:10086/api/")
                    .build();
        }

    }


}
