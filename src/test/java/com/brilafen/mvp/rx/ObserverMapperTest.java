/*
 * Sends real HTTP requests through RetrofitHelper.createService to a JDK HttpServer on a free
 * localhost port. Each response passes through ObserverMapper.transformerRaw. An HTTP_OK reply
 * should give the parsed body, and any other status should give an ApiException carrying that
 * status with the raw body as its message. A closed port should give the ConnectException itself.
 */
package com.brilafen.mvp.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brilafen.mvp.http.RetrofitHelper;
import com.brilafen.mvp.http.error.ApiErrorConsts;
import com.brilafen.mvp.http.error.ApiException;
import com.brilafen.mvp.http.error.ExceptionEntity;
import com.sun.net.httpserver.HttpServer;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Flowable;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import retrofit2.Response;
import retrofit2.http.GET;

public class ObserverMapperTest {
    /**
     * Calls return Response rather than the body alone, so the transformer sees the status code as
     * well as the body.
     */
    interface Api {
        @GET("ok")
        Flowable<Response<ExceptionEntity>> ok();

        @GET("bad")
        Flowable<Response<ExceptionEntity>> bad();
    }

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back later through getAddress().
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        answer("/ok", ApiErrorConsts.HTTP_OK, "{\"message\":\"hi\"}");
        answer("/bad", ApiErrorConsts.API_LEFT_COURSE_NOT_ENOUGH, "{\"message\":\"课时不足\",\"left_class_hours\":\"0.5\"}");
        server.start();
    }

    private void answer(String path, int code, String body) {
        server.createContext(path, exchange -> {
            // The length sent is the UTF-8 byte count, not the character count, since each Chinese
            // character here takes three bytes. The headers must go out before the body is
            // written.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(code, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Api api(int port) {
        return RetrofitHelper.createService(Api.class, "http://localhost:" + port + "/", new OkHttpClient());
    }

    private Throwable error(Flowable<Response<ExceptionEntity>> call) {
        return call.compose(ObserverMapper.<ExceptionEntity>transformerRaw()).test().awaitDone(5, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
    }

    @Test
    public void mapsBodyErrorStatusAndNetworkError() {
        Api api = api(server.getAddress().getPort());
        assertEquals("hi", api.ok().compose(ObserverMapper.<ExceptionEntity>transformerRaw()).blockingFirst().getMessage());

        ApiException e = (ApiException) error(api.bad());
        assertEquals(ApiErrorConsts.API_LEFT_COURSE_NOT_ENOUGH, e.getCode());
        assertEquals("{\"message\":\"课时不足\",\"left_class_hours\":\"0.5\"}", e.getMessage());

        // Saved before stopping, so that a new client can aim at the port where nothing listens
        // any more.
        int closed = server.getAddress().getPort();
        server.stop(0);
        assertTrue(error(api(closed).ok()) instanceof ConnectException);
    }
}
