package com.selmetix.api;

import android.content.Context;
import android.text.TextUtils;

import com.selmetix.base.BaseContent;
import com.selmetix.utils.AppUMS;
import com.selmetix.utils.PrefUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the ApiServer services. getApiService and getApiService2 use BaseContent.baseUrl,
 * getApiService3 and getApiService4 use BaseContent.baseUrl2; 2 and 4 hand the reply over as a
 * raw String. All four share one OkHttpClient, whose cookie jar keeps the login session for both
 * servers.
 */
public class ApiRetrofit {

    private static final int TIME_OUT = 30;
    /**
     * Preference key of the persisted session cookies, one "name=value" a line.
     */
    private static final String PREF_COOKIES = "http_cookies";

    private static volatile ApiRetrofit apiRetrofit;

    private final ApiServer apiServer;
    private final ApiServer apiServer2;
    private final ApiServer apiServer3;
    private final ApiServer apiServer4;

    private ApiRetrofit() {
        OkHttpClient client = new OkHttpClient.Builder()
                .cookieJar(new SessionCookieJar())
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .build();
        String baseUrl = serverUrl(BaseContent.baseUrl);
        String baseUrl2 = serverUrl(BaseContent.baseUrl2);
        apiServer = create(client, baseUrl, false);
        apiServer2 = create(client, baseUrl, true);
        apiServer3 = create(client, baseUrl2, false);
        apiServer4 = create(client, baseUrl2, true);
    }

    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            synchronized (ApiRetrofit.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    private static ApiServer create(OkHttpClient client, String baseUrl, boolean raw) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        if (raw) {
            builder.addConverterFactory(ScalarsConverterFactory.create());
        }
        builder.addConverterFactory(GsonConverterFactory.create());
        return builder.build().create(ApiServer.class);
    }

    /**
     * When the system property selmetix.server is set (e.g. "http://127.0.0.1:8765"), its
     * scheme, host and port replace those of the given URL, whose path stays. Unset, the URL
     * stands.
     */
    static String serverUrl(String url) {
        String server = System.getProperty("selmetix.server");
        if (TextUtils.isEmpty(server)) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(server);
        HttpUrl base = HttpUrl.parse(url);
        if (target == null || base == null) {
            return url;
        }
        return base.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    /**
     * baseUrl: kebab-case paths, with its String-converting twin getApiService2.
     */
    public ApiServer getApiService() {
        return apiServer;
    }

    public ApiServer getApiService2() {
        return apiServer2;
    }

    /**
     * baseUrl2 ("the second server"), with its String-converting twin getApiService4.
     */
    public ApiServer getApiService3() {
        return apiServer3;
    }

    public ApiServer getApiService4() {
        return apiServer4;
    }

    /**
     * One session for both servers: cookies are kept by name whatever host and port set them,
     * and are sent to every request. They live in memory and are saved in the preferences, so
     * a login outlasts the process.
     */
    private static class SessionCookieJar implements CookieJar {

        private final Map<String, String> cookies = new LinkedHashMap<>();
        private boolean loaded;

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            load();
            for (Cookie cookie : list) {
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    cookies.remove(cookie.name());
                } else {
                    cookies.put(cookie.name(), cookie.value());
                }
            }
            save();
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            load();
            List<Cookie> list = new ArrayList<>();
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                list.add(new Cookie.Builder()
                        .name(entry.getKey())
                        .value(entry.getValue())
                        .hostOnlyDomain(url.host())
                        .path("/")
                        .build());
            }
            return list;
        }

        private void load() {
            if (loaded) {
                return;
            }
            Context context = AppUMS.getmContext();
            if (context == null) {
                return;
            }
            loaded = true;
            String saved = PrefUtils.getString(context, PREF_COOKIES, "");
            if (TextUtils.isEmpty(saved)) {
                return;
            }
            for (String line : saved.split("\n")) {
                int eq = line.indexOf('=');
                if (eq > 0 && !cookies.containsKey(line.substring(0, eq))) {
                    cookies.put(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        }

        private void save() {
            Context context = AppUMS.getmContext();
            if (context == null) {
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (Map.Entry<String, String> entry : cookies.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(entry.getKey()).append('=').append(entry.getValue());
            }
            PrefUtils.setString(context, PREF_COOKIES, sb.toString());
        }
    }
}
