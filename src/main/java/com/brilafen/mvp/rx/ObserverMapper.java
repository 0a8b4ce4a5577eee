/*
 * RxJava transformers for Retrofit Flowable<Response<T>> streams, applied with compose.
 * rxSchedulerHelper runs the request on the io scheduler and delivers on the Android main thread.
 * transformerRaw unwraps the response, emitting the body on success and an ApiException otherwise.
 * Because both take Response<T> as input, scheduling can be composed before unwrapping.
 */
package com.brilafen.mvp.rx;

import com.brilafen.mvp.http.error.ApiException;

import org.reactivestreams.Publisher;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * 请求结果的线程切换和转换
 */
public class ObserverMapper {

    /**
     * io线程请求，主线程回调
     */
    public static <T> FlowableTransformer<Response<T>, Response<T>> rxSchedulerHelper() {
        return new FlowableTransformer<Response<T>, Response<T>>() {
            @Override
            public Publisher<Response<T>> apply(Flowable<Response<T>> upstream) {
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 2xx返回响应体；其他状态码转为ApiException(状态码, 原始响应体)
     */
    public static <T> FlowableTransformer<Response<T>, T> transformerRaw() {
        return new FlowableTransformer<Response<T>, T>() {
            @Override
            public Publisher<T> apply(Flowable<Response<T>> upstream) {
                return upstream.flatMap(new Function<Response<T>, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(Response<T> response) throws Exception {
                        if (response.isSuccessful()) {
                            // A 2xx with no body, such as a 204, completes without emitting, so
                            // subscribers get onComplete but no onNext.
                            return response.body() == null ? Flowable.<T>empty() : Flowable.just(response.body());
                        }
                        // string() reads and consumes the whole error body; a 404 with a JSON body
                        // becomes ApiException(404, that JSON). An IOException while reading
                        // reaches the stream as an error.
                        return Flowable.error(new ApiException(response.code(), response.errorBody().string()));
                    }
                });
            }
        };
    }
}
