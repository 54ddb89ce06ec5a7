/*
 * Lets request methods return CompletableFuture by choosing one of two adapters from the declared
 * return type. getCallAdapter returns null for any other raw type, and also for unparameterized
 * CompletableFuture or Response2, after reporting an error. Each adapter's adapt wraps the call in
 * a CancellableFuture, enqueues a callback holding that future, and returns the future at once.
 * The callback completes the future later from the call's thread. The body adapter turns
 * non-successful HTTP responses into HttpException failures. The response adapter hands back every
 * response whatever its status.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public final CallAdapter getCallAdapter(Type returnType, Annotation[] arg1) {
        // A null from here lets other factories try the method.
        final Class<?> rawType = TypeUtils.getRawType(returnType);
        if (rawType != CompletableFuture.class) {
            return null;
        }

        if (!(returnType instanceof ParameterizedType)) {
            Logger2.reportError(
                    "CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
            return null;
        }
        // The upper bound is used, so CompletableFuture<? extends User> resolves to User, the same
        // as CompletableFuture<User>.
        final Type innerType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) returnType);

        // Example: for CompletableFuture<User> the inner raw type is User, so a body adapter for
        // User is returned.
        if (TypeUtils.getRawType(innerType) != Response2.class) {
            return new BodyCallAdapter(innerType);
        }

        if (!(innerType instanceof ParameterizedType)) {
            Logger2.reportError(
                    "Response must be parameterized as Response<Foo> or Response<? extends Foo>");
            return null;
        }
        // Example: CompletableFuture<Response2<User>> gives innerType Response2<User> and bodyType
        // User, so the response adapter converts bodies to User.
        Type bodyType = TypeUtils.getParameterUpperBound(0, (ParameterizedType) innerType);
        return new ResponseCallAdapter(bodyType);
    }

    public static final class BodyCallAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {

        public final Type responseType;

        public BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Object adapt(RequestArgs call) {
            // The future is created before enqueueing so that the callback can complete it, and
            // the caller gets it before the call finishes.
            CancellableFuture future = new CancellableFuture(call);
            call.enqueue(new BodyCallback(future));
            return future;
        }

        public final class BodyCallback implements Callback2<R> {

            public final CancellableFuture future;

            public BodyCallback(CancellableFuture future) {
                this.future = future;
            }

            @Override
            public final void onFailure(Call2<R> call, Throwable t) {
                future.completeExceptionally(t);
            }

            @Override
            public final void onResponse(Call2<R> call, Response2<R> response) {
                // Only a successful status yields the body; otherwise the future fails with an
                // HttpException wrapping the whole response.
                if (response.raw.isSuccessful()) {
                    CompletableFuture completableFuture = future;
                    completableFuture.complete(response.body);
                } else {
                    CompletableFuture completableFuture2 = future;
                    completableFuture2.completeExceptionally(new HttpException(response));
                }
            }
        }
    }

    /**
     * CompletableFuture whose cancel also stops the HTTP call it was made for.
     */
    public static final class CancellableFuture<T> extends CompletableFuture<T> {

        public final RequestArgs call;

        public CancellableFuture(RequestArgs call) {
            this.call = call;
        }

        @Override
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // The call is cancelled only when interruption is requested; cancel(false) completes
            // the future as cancelled but leaves the request running.
            if (mayInterruptIfRunning) {
                call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }

    public static final class ResponseCallAdapter<R>
            implements CallAdapter<R, CompletableFuture<Response2<R>>> {

        public final Type responseType;

        public ResponseCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }

        @Override
        public final Object adapt(RequestArgs call) {
            CancellableFuture future = new CancellableFuture(call);
            call.enqueue(new ResponseCallback(future));
            return future;
        }

        public final class ResponseCallback implements Callback2<R> {

            public final CancellableFuture future;

            public ResponseCallback(CancellableFuture future) {
                this.future = future;
            }

            @Override
            public final void onFailure(Call2<R> call, Throwable t) {
                future.completeExceptionally(t);
            }

            @Override
            public final void onResponse(Call2<R> call, Response2<R> response) {
                // Non-2xx responses still complete normally here, so callers must check the status
                // themselves; only transport errors reach onFailure.
                CompletableFuture completableFuture = future;
                completableFuture.complete(response);
            }
        }
    }
}
