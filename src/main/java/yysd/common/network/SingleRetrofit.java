/*
 * Builds the Retrofit API client with Gson converting JSON and RxJava2 call adapters, so interface
 * methods return Observables. address lets a system property override the base URL, both here and
 * in WebViewSetting.
 */
package yysd.common.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 创建类
 */
public class SingleRetrofit {

    // 服务器地址：系统属性 swreader.server（如 "http://127.0.0.1:8080/"），未设置时用 baseUrl
    public static String address(String baseUrl) {
        // Retrofit rejects a base URL that does not end in "/", so an override needs one too.
        return System.getProperty("swreader.server", baseUrl);
    }

    public static APIService create(String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(address(baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(APIService.class);
    }
}
