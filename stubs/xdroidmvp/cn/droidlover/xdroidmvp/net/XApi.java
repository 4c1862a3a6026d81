// Replacement for XDroidMvp's XApi (the library is not served here): one OkHttp client shaped by
// the registered NetProvider, a Retrofit (Gson, and RxJava2 when asked) per base URL, and the
// transformers that turn failed answers into NetError and move the work off the main thread.
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;
import org.reactivestreams.Publisher;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one OkHttp client from the registered NetProvider (timeouts, cookie jar, request handler,
 * extra interceptors, optional method and URL logging, then HTTPS setup), caches a Gson Retrofit
 * on that client for each base URL and Rx flag, and supplies transformers that turn failed models
 * and exceptions into NetError and run work on the io scheduler with delivery on the main thread.
 */
public class XApi {
    static NetProvider provider;
    private static XApi instance;

    private final Map<String, Retrofit> retrofits = new HashMap<>();
    private OkHttpClient client;

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    public static synchronized XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        // A base URL B asked for with useRx is cached under "B#rx", so the same URL with and
        // without Rx gets two Retrofits that share the one client.
        String key = baseUrl + (useRx ? "#rx" : "");
        Retrofit retrofit = retrofits.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) {
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            }
            retrofit = builder.build();
            retrofits.put(key, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient getClient() {
        if (client == null) {
            // registerProvider must run before the first getRetrofit, since provider is read here
            // without a null check, and the client built here is kept for later calls.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                    .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
            CookieJar cookieJar = provider.configCookie();
            if (cookieJar != null) {
                builder.cookieJar(cookieJar);
            }
            final RequestHandler handler = provider.configHandler();
            if (handler != null) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = handler.onBeforeRequest(chain.request(), chain);
                        return handler.onAfterRequest(chain.proceed(request), chain);
                    }
                });
            }
            Interceptor[] interceptors = provider.configInterceptors();
            if (interceptors != null) {
                for (Interceptor interceptor : interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }
            if (provider.configLogEnable()) {
                builder.addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Log.d("XApi", "--> " + request.method() + " " + request.url());
                        Response response = chain.proceed(request);
                        Log.d("XApi", "<-- " + response.code() + " " + request.url());
                        return response;
                    }
                });
            }
            provider.configHttps(builder);
            client = builder.build();
        }
        return client;
    }

    /**
     * Answers whose model reports isNull, isAuthError or isBizError, and every network or parse
     * failure, reach the subscriber as a NetError.
     */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.flatMap(new Function<T, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(T model) {
                        if (model.isNull()) {
                            return Flowable.error(new NetError(model.getErrorMsg(), NetError.NoDataError));
                        } else if (model.isAuthError()) {
                            return Flowable.error(new NetError(model.getErrorMsg(), NetError.AuthError));
                        } else if (model.isBizError()) {
                            return Flowable.error(new NetError(model.getErrorMsg(), NetError.BusinessError));
                        }
                        return Flowable.just(model);
                    }
                }).onErrorResumeNext(new Function<Throwable, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(Throwable e) {
                        return Flowable.error(toNetError(e));
                    }
                });
            }
        };
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread.
     */
    public static <T> FlowableTransformer<T, T> getScheduler() {
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    static NetError toNetError(Throwable e) {
        if (e instanceof NetError) {
            return (NetError) e;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof MalformedJsonException) {
            return new NetError(e, NetError.ParseError);
        } else if (e instanceof IOException || e instanceof HttpException) {
            return new NetError(e, NetError.NoConnectError);
        }
        return new NetError(e, NetError.OtherError);
    }
}
