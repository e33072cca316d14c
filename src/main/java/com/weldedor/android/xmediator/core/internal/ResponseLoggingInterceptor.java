/*
 * OkHttp interceptor that logs every response under the API request category. Successes are logged
 * at debug with their code and URL. Failures are logged at info with the code, the URL and the
 * error body's JSON fields. To log a failure, intercept reads the body into a string, which
 * consumes it. It therefore builds a copy of the response with a new body made from those bytes,
 * and returns that copy to the caller.
 */
package com.weldedor.android.xmediator.core.internal;

import com.drabenex.xmediator.core.utils.HelperMethodsKt;
import com.drabenex.xmediator.core.utils.logging.XMediatorLogger;

import java.io.IOException;
import java.util.Iterator;

import kotlin.text.Charsets;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ResponseLoggingInterceptor implements Interceptor {
    public static final ResponseLoggingInterceptor INSTANCE = new ResponseLoggingInterceptor();

    /**
     * Nothing is logged when the body string is null. A JSON object body is listed as key=value
     * pairs, each followed by a comma, e.g. {"a":1} gives "Error: [a=1,]". A body that does not
     * parse as a JSON object logs "no data".
     */
    public static void logErrorBody(Response httpResponse, String str) {
        if (str != null) {
            String errorMessage = "no data";
            try {
                StringBuilder sb = new StringBuilder();
                JSONObject jSONObject = new JSONObject(str);
                sb.append("Error: [");
                Iterator<String> keys = jSONObject.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    sb.append(next + "=" + jSONObject.get(next));
                    sb.append(",");
                }
                errorMessage = sb.append("]").toString();
            } catch (JSONException unused) {
                // body is not JSON: the default message is logged
            }
            String message = errorMessage;
            XMediatorLogger.INSTANCE.info(HelperMethodsKt.getApiRequestCategory(),
                    () -> buildFailureMessage(httpResponse, message));
        }
    }

    /**
     * Gives text such as "Request failed: code=500 url: " followed by the URL, ", " and the error
     * text.
     */
    public static final String buildFailureMessage(Response httpResponse, String str) {
        StringBuilder sb = new StringBuilder("Request failed: code=");
        sb.append(httpResponse.code());
        sb.append(" url: ");
        sb.append(httpResponse.request().url());
        sb.append(", ");
        sb.append(str);
        return sb.toString();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.isSuccessful()) {
            // A successful response is returned as it came, and its body is never read.
            XMediatorLogger.INSTANCE.debug(HelperMethodsKt.getApiRequestCategory(), () -> describeSuccess$lambda$0(response));
            return response;
        }
        ResponseBody responseBody = response.body();
        String str = responseBody != null ? responseBody.string() : null;
        Response.Builder builder = response.newBuilder();
        if (responseBody != null && str != null) {
            // the body was consumed above, so it is replaced by a copy
            MediaType contentType = responseBody.contentType();
            // The new body is re-encoded as UTF-8 and keeps the original content type.
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            builder.body(ResponseBody.create(bytes, contentType));
        }
        Response result = builder.build();
        try {
            logErrorBody(response, str);
        } catch (Exception unused) {
            // logging must not affect the response
        }
        if (responseBody != null) {
            // The original body is closed only after the copy has been built. The copy holds its
            // own bytes, so the returned response can still be read.
            responseBody.close();
        }
        return result;
    }

    public static final String describeSuccess$lambda$0(Response httpResponse) {
        return "Request successful: " + httpResponse.code() + " url: " + httpResponse.request().url();
    }
}
