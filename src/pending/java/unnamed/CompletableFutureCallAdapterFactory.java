/*
 * Turns a pending call into a CompletableFuture when an interface method declares one as its
 * return type. get looks at the declared type. CompletableFuture<Foo> selects BodyCallAdapter,
 * which completes with the body on success and with an HttpException otherwise.
 * CompletableFuture<ResponseValue<Foo>> selects ResponseCallAdapter, which completes with the
 * whole response whatever its status. Both adapters wrap the call in a CallCancelFuture before
 * they enqueue a callback, so cancelling the future can cancel the call; any other return type, or
 * a raw one, makes get return null.
 */
package unnamed;

import android.annotation.TargetApi;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import retrofit2.HttpException;

/**
 * A call adapter factory that supports {@code CompletableFuture} return types.
 *
 * <p> Sample usage:
 * <pre><code>
 * public interface MyEndpointInterface {
 *     &#64;GET("user/me")
 *     CompletableFuture&lt;User&gt; getUser();
 *
 *     &#64;GET("user/me")
 *     CompletableFuture&lt;Response&lt;User&gt;&gt; getResponse();
 * }
 * </code></pre>
 */
@TargetApi(24)
@IgnoreJRERequirement
public final class CompletableFutureCallAdapterFactory extends ResponseAdapter.Factory {

    @Override
    public ResponseAdapter get(Type returnType, Annotation[] annotations) {
        // The declared type is reduced to its class for the comparison, so CompletableFuture<User>
        // and a raw CompletableFuture both match here.
        var rawType = TypeUtils.getRawType(returnType);
        if (rawType == CompletableFuture.class) {
            if (returnType instanceof ParameterizedType) {
                // Takes the upper bound of the first type argument, so CompletableFuture<? extends
                // User> yields User.
                var resultType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
                // Any result type other than ResponseValue means the caller wants only the body.
                if (TypeUtils.getRawType(resultType) != ResponseValue.class) {
                    return new BodyCallAdapter<>(resultType);
                }
                // A raw ResponseValue names no body type, so it can't be adapted and falls through
                // to the error log.
                if (resultType instanceof ParameterizedType) {
                    resultType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) resultType);
                    return new ResponseCallAdapter<>(resultType);
                }
                // Logs instead of throwing, so get still reaches the final null for this case.
                Logger2.error("Response must be parameterized" + " as Response<Foo> or Response<? extends Foo>");
            } else {
                Logger2.error("CompletableFuture return type must be parameterized as CompletableFuture<Foo>" + " or CompletableFuture<? extends Foo>");
            }
        }
        // Null tells the caller that this factory does not handle the return type.
        return null;
    }

    @IgnoreJRERequirement
    public static final class BodyCallAdapter<R> implements ResponseAdapter<R, CompletableFuture<R>> {

        /**
         * The body type that getResponseType reports, taken from the future's type argument.
         */
        public final Type responseType;

        public BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type getResponseType() {
            return responseType;
        }

        @Override
        public Object adapt(PendingCall call) {
            // The future is created before enqueue because the callback is built around it and
            // completes it later.
            final var future = new CallCancelFuture<>(call);
            call.enqueue(new BodyCallback(future));
            return future;
        }

        @IgnoreJRERequirement
        public final class BodyCallback implements ApiCallback<R> {

            public final CallCancelFuture future;

            public BodyCallback(CallCancelFuture future) {
                this.future = future;
            }

            @Override
            public void onResponse(Call2<R> call, ResponseValue<R> response) {
                // Only a successful raw response yields the body; a response with an error status,
                // such as 404, completes the future exceptionally with an HttpException that wraps
                // the response.
                if (response.raw.isSuccessful()) {
                    future.complete(response.body);
                } else {
                    future.completeExceptionally(new HttpException(response));
                }
            }

            @Override
            public void onFailure(Call2<R> call, Throwable throwable) {
                // The failure throwable passes to the future unchanged.
                future.completeExceptionally(throwable);
            }
        }
    }

    @IgnoreJRERequirement
    public static final class ResponseCallAdapter<R> implements ResponseAdapter<R, CompletableFuture<ResponseValue<R>>> {

        public final Type responseType;

        public ResponseCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type getResponseType() {
            return responseType;
        }

        @Override
        public Object adapt(PendingCall call) {
            final var future = new CallCancelFuture<>(call);
            call.enqueue(new ResponseCallback(future));
            return future;
        }

        @IgnoreJRERequirement
        public final class ResponseCallback implements ApiCallback<R> {

            public final CallCancelFuture future;

            public ResponseCallback(CallCancelFuture future) {
                this.future = future;
            }

            @Override
            public void onResponse(Call2<R> call, ResponseValue<R> response) {
                // Completes with the response whatever its status, so callers must check for
                // success themselves.
                future.complete(response);
            }

            @Override
            public void onFailure(Call2<R> call, Throwable throwable) {
                future.completeExceptionally(throwable);
            }
        }
    }

    /**
     * Ties a future to its call so that cancelling the future can reach the call.
     */
    @IgnoreJRERequirement
    public static final class CallCancelFuture<T> extends CompletableFuture<T> {

        public final PendingCall call;

        public CallCancelFuture(PendingCall call) {
            this.call = call;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Only cancel(true) cancels the call; cancel(false) marks the future cancelled and
            // leaves the call running.
            if (mayInterruptIfRunning) {
                call.cancel();
            }
            // The future itself is cancelled through the superclass in both cases, and its result
            // tells whether that took effect.
            return super.cancel(mayInterruptIfRunning);
        }
    }
}
