package app.api;

import android.text.TextUtils;

import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.endpoints.Endpoints;
import app.model.AppInfo;
import app.model.LocationInfo;

public class ApiService {

    public interface ApiEndpoints {

        @GET("check")
        @Headers({"Accept: application/json"})
        Call<LocationInfo> getCheckResult(@Query("access_key") String ak);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<Void> postUserAction(@Field("param") String p);

        @GET("/repos/example-owner/dove")
        @Headers({"Accept: application/json"})
        Call<AppInfo> getRepoInfo(@Query("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<Void> postVoid(@Field("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<String> postForText(@Field("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<Void> postNotice(@Field("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<Void> postReport(@Field("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<String> postFetch(@Field("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<String> postSubmit(@Field("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<String> postQuery(@Field("param") String p);

        @FormUrlEncoded
        @Headers({"Accept: application/json"})
        @POST("/")
        Call<String> postCustom(@Field("param") String p);
    }

    public static OkHttpClient createClient() {
        try {
            TrustManager[] trustManagers = new TrustManager[]{new SystemTrustManager()};

            SSLContext sslContext;
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            builder.sslSocketFactory(sslSocketFactory);

            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static ApiEndpoints createApi(String baseUrl) {
        String safeBase = (TextUtils.isEmpty(baseUrl)) ? Endpoints.getKey() : baseUrl;
        Retrofit retrofit = buildRetrofit(safeBase);
        return retrofit.create(ApiEndpoints.class);
    }

    public static ApiEndpoints createApiForUrl(String fullUrl) {
        Retrofit retrofit = buildRetrofitForUrl(fullUrl);
        return retrofit.create(ApiEndpoints.class);
    }

    private static Retrofit buildRetrofit(String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);
        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.writeTimeout(60L, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.client(createClient());
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }

    private static Retrofit buildRetrofitForUrl(String baseUrl) {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(loggingInterceptor);
        httpClient.connectTimeout(60L, TimeUnit.SECONDS);
        httpClient.readTimeout(60L, TimeUnit.SECONDS);
        httpClient.writeTimeout(60L, TimeUnit.SECONDS);

        OkHttpClient client = httpClient.build();

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.client(createClient());
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build();
    }

}
