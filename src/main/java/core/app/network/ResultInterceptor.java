/*
 * Peeks at every main API response body and parses it as an HttpResult. It posts the result to
 * LoginExpiredTask and passes the untouched response on to the caller.
 */
package core.app.network;

import com.google.gson.Gson;

import core.android.thread.ThreadPool;
import core.app.bean.HttpResult;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

public class ResultInterceptor implements Interceptor {


    private static final Charset charset = Charset.forName("UTF-8");
    private static final Gson gson = new Gson();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        BufferedSource source = body.source();
        // Buffers the whole body and reads a clone, so the original buffer is not consumed and
        // Retrofit can still read the body.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Buffer clone = buffer.clone();
        String bodyStr = clone.readString(charset);
        try {
            HttpResult httpResult = gson.fromJson(bodyStr, HttpResult.class);
            dispatchResult(httpResult);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    private void dispatchResult(HttpResult httpResult) {
        System.out.println("httpResult=" + httpResult);
        // Gson returns null for an empty body, so an empty reply stops here and posts nothing.
        if (httpResult == null) { // 解析失败.可能不返回结果
            System.out.println("result是空的");
            return;
        }
        ThreadPool.gomain(new LoginExpiredTask(this, httpResult));
    }
}
