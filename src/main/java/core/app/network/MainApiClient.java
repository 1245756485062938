/*
 * Builds and caches the Retrofit client for the main API. The base URL is fixed in a static block,
 * while the OkHttp client and the Retrofit instance are created on first use. Every response
 * passes through ResultInterceptor, so session codes are handled in one place. Replies are
 * converted with Gson and exposed as RxJava observables.
 */
package core.app.network;

import core.android.log.KLog;
import core.app.api.WalletApi;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainApiClient {

    public static String baseUrl = null;

    private static Retrofit retrofit;

    private static OkHttpClient okHttpClient;

    private static Converter.Factory converterFactory = GsonConverterFactory.create();

    private static CallAdapter.Factory callAdapterFactory = RxJavaCallAdapterFactory.create();


    static {
        // The base URL comes from the backend.url system property, or a built-in default, with
        // "v6/" appended; Retrofit requires it to end in a slash.
        if (KLog.debug) {
            baseUrl = "http://203.0.113.10/index.php/v6/";
            baseUrl = System.getProperty("backend.url", "http://api.mall.example/") + "v6/";
        } else {
            baseUrl = System.getProperty("backend.url", "http://api.mall.example/") + "v6/";
        }
    }

    private static Retrofit getRetrofit() {
        // baseUrl is read only here, so changing it after the first request has no effect on the
        // cached instance.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(baseUrl)
                    .addConverterFactory(converterFactory)
                    .addCallAdapterFactory(callAdapterFactory)
                    .build();
        }
        return retrofit;
    }

    private static OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder(); // 使用builder这样才不会丢失默认的配置
            // 添加开发环境的日志拦截器
            if (KLog.debug) {
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }
            // Added in every build, not only in debug builds, so each call made through getApi is
            // inspected.
            builder.addInterceptor(new ResultInterceptor());
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static WalletApi getApi() {
        // Creates a new WalletApi proxy on each call; all of them share the cached Retrofit and
        // OkHttp instances.
        return getRetrofit().create(WalletApi.class);
    }
}
