/*
 * Builds Retrofit service proxies on an OkHttp client that adds logging, two network interceptors,
 * and 20-second connect and read timeouts, with a lenient Gson converter and an RxJava2 call
 * adapter. The provideServiceApi overloads chain down. The one-argument form fills in getBaseUrl,
 * the two-argument form builds a fresh client through provideOkHttpClient, and the three-argument
 * form builds Retrofit and creates the proxy. Every fresh client is derived with newBuilder from
 * one base client cached per instance, so they share its TLS socket factory. A static debug flag
 * drives both the log level and the header interceptor's printing.
 */
package com.galrerel.android.base.net;

import com.google.gson.GsonBuilder;
import com.galrerel.android.base.net.converters.NullOnEmptyConverterFactory;
import com.galrerel.android.base.net.interceptors.HeaderInterceptors;
import com.galrerel.android.base.net.interceptors.RestInterceptors;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * web api service client
 */
public class BaseServiceClient {
    private static BaseServiceClient sServiceClient;


    /**
     * Creates the shared instance lazily with double-checked locking; the second null check inside
     * the lock stops two threads that both saw null from each constructing one.
     */
    public static BaseServiceClient getInstance() {
        if (sServiceClient == null) {
            synchronized (BaseServiceClient.class) {
                if (sServiceClient == null) {
                    sServiceClient = new BaseServiceClient();
                }
            }
        }
        return sServiceClient;
    }

    /**
     * Public, so callers may create separate instances besides the one held in sServiceClient;
     * each keeps its own cached base client.
     */
    public BaseServiceClient() {
    }

    public <T> T provideServiceApi(Class<T> retrofitClient) {
        String baseUrl = getBaseUrl();
        return provideServiceApi(retrofitClient, baseUrl);
    }

    public <T> T provideServiceApi(Class<T> retrofitClient, String baseUrl) {
        // Each call builds a new OkHttpClient with its own interceptor instances, though it is
        // derived from the same cached base client.
        return provideServiceApi(retrofitClient, baseUrl, provideOkHttpClient());
    }

    public <T> T provideServiceApi(Class<T> retrofitClient, String baseUrl, OkHttpClient okHttpClient) {
        Retrofit retrofit = getRetrofit(baseUrl, okHttpClient);
        return createServiceFrom(retrofit, retrofitClient);
    }


    /**
     * 创建 ServiceFrom
     */
    public <T> T createServiceFrom(Retrofit retrofit, Class<T> retrofitClient) {
        return retrofit.create(retrofitClient);
    }

    /**
     * Retrofit 获取和构建
     */
    protected Retrofit getRetrofit(String baseUrl, OkHttpClient okHttpClient) {
        // Retrofit consults converter factories in the order they are added, so
        // NullOnEmptyConverterFactory is asked before Gson; Gson is lenient so it also accepts
        // loosely formed JSON.
        Retrofit.Builder builder = new Retrofit.Builder()
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient);
        return builder.build();
    }

    /**
     * 获取 OkHttpClient 构建 OkHttpClient
     */
    protected OkHttpClient provideOkHttpClient() {
        // addInterceptor runs once per call, before redirects and retries, while the two network
        // interceptors run for each actual network request.
        return getUnsafeOkHttpClientInstance().newBuilder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(getLevel()))
                .addNetworkInterceptor(new HeaderInterceptors())
                .addNetworkInterceptor(new RestInterceptors())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Base client, built on first use by getUnsafeOkHttpClientInstance and reused for every client
     * this instance derives.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * 获取标准 OkHttpClient （为空时构建，否则直接返回）
     */
    protected OkHttpClient getUnsafeOkHttpClientInstance() {
        if (mOkHttpClient == null) {
            mOkHttpClient = getUnsafeOkHttpClient();
        }
        return mOkHttpClient;
    }

    /**
     * 构建 OkHttpClient
     */
    protected static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Use the platform's default trust manager so server certificates are validated
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // OkHttp takes the X509 trust manager alongside the socket factory to build
            // certificate chains; the first trust manager from the factory is used.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            // Any TLS setup failure is rethrown unchecked, so provideOkHttpClient and every
            // provideServiceApi overload can throw RuntimeException.
            throw new RuntimeException(e);
        }
    }

    public String getBaseUrl() {
        return "https://www.plan.example/";
    }

    /**
     * Wraps a JSON string as a request body with a UTF-8 JSON media type, for Retrofit methods
     * that take a RequestBody.
     */
    public RequestBody getRequestBodyFromJson(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    protected HttpLoggingInterceptor.Level getLevel() {
        // BODY logs headers and full bodies; NONE logs nothing. The level is fixed when a client
        // is built, so setDebugMode affects only clients created afterwards.
        return isDebugMode() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE;
    }

    /*****************
     * INTERCEPTOR 调试模式*************/

    private static boolean isDebugMode = true;

    /**
     * Defaults to true; HeaderInterceptors reads it on every request, so toggling it changes
     * printing immediately, unlike the log level.
     */
    public static boolean isDebugMode() {
        return isDebugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        isDebugMode = debugMode;
    }

}
