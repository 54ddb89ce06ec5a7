/*
 * Turns a service method invocation into a request call. adapt bundles the request factory, call
 * factory, response converter, instance and arguments into a RequestArgs and passes it to the
 * subclass's invokeCall. DirectMethod returns whatever its call adapter builds. SuspendAwaitMethod
 * and SuspendMethod adapt to a Call2 and treat the last argument as the Kotlin Continuation. On
 * failure, these two resume the continuation with the error and report suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import okhttp3.Call;
import okhttp3.ResponseBody;

public abstract class RequestMethod<ResponseT, ReturnT> extends ServiceMethod<ReturnT> {
    public final RequestFactory requestFactory;
    public final Call.Factory callFactory;
    public final ResponseConverter<ResponseBody, ResponseT> responseConverter;

    public RequestMethod(RequestFactory requestFactory,
                         Call.Factory callFactory,
                         ResponseConverter<ResponseBody, ResponseT> responseConverter) {
        this.requestFactory = requestFactory;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    @Override public final ReturnT adapt(Object instance, Object[] args) {
        // The cast to ReturnT is unchecked, so a type mismatch only shows up where the caller uses
        // the value.
        return (ReturnT) invokeCall(new RequestArgs<>(requestFactory, instance, args, callFactory, responseConverter), args);
    }

    /**
     * objects is the raw argument array; the suspend subclasses read the continuation from its
     * last slot.
     */
    public abstract Object invokeCall(RequestArgs args, Object[] objects);

    public static final class SuspendAwaitMethod<ResponseT> extends RequestMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call2<ResponseT>> callAdapter;

        public SuspendAwaitMethod(
                RequestFactory requestFactory,
                Call.Factory callFactory,
                ResponseConverter<ResponseBody, ResponseT> responseConverter,
                CallAdapter<ResponseT, Call2<ResponseT>> callAdapter
        ) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object invokeCall(RequestArgs args, Object[] objects) {
            Call2<ResponseT> call = callAdapter.adapt(args);
            // This cast runs outside the try block. An empty array or a last element that is not a
            // Continuation throws directly, without resuming the coroutine.
            Continuation<ResponseT> continuation = (Continuation<ResponseT>) objects[objects.length - 1];
            try {
                // The continuation is set up and given a cancellation handler holding the call
                // before enqueue. As a result, the callback is only handed a continuation that
                // already carries that handler.
                CancellableContinuationImpl continuationImpl =
                        new CancellableContinuationImpl<>(1, CoroutineIntrinsics.interceptContinuation(continuation));
                continuationImpl.initCancellability();
                continuationImpl.invokeOnCancellation(new CancelHandler(call));
                call.enqueue(new ContinuationCallback(continuationImpl));
                // getResult hands back either the value, if the call already answered, or the
                // suspension marker.
                return continuationImpl.getResult();
            } catch (Exception e) {
                SuspendCallAdapter.resumeWithException(e, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }

    public static final class SuspendMethod<ResponseT> extends RequestMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, Call2<ResponseT>> callAdapter;
        /**
         * Chooses between SuspendCallAdapter.awaitNullable and SuspendCallAdapter.await.
         */
        public final boolean isNullable;

        public SuspendMethod(RequestFactory requestFactory,
                             Call.Factory callFactory,
                             ResponseConverter<ResponseBody, ResponseT> responseConverter,
                             CallAdapter<ResponseT, Call2<ResponseT>> callAdapter,
                             boolean isNullable) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
            this.isNullable = isNullable;
        }

        @Override
        public final Object invokeCall(RequestArgs args, Object[] objects) {
            Call2<ResponseT> call = callAdapter.adapt(args);
            Continuation<ResponseT> continuation = (Continuation<ResponseT>) objects[objects.length - 1];
            try {
                return isNullable
                        ? SuspendCallAdapter.awaitNullable(call, continuation)
                        : SuspendCallAdapter.await(call, continuation);
            } catch (VirtualMachineError | ThreadDeath | LinkageError t) {
                throw t;
            } catch (Throwable t) {
                SuspendCallAdapter.resumeWithException(t, continuation);
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
        }
    }

    public static final class DirectMethod<ResponseT, ReturnT> extends RequestMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public DirectMethod(RequestFactory requestFactory,
                            Call.Factory callFactory,
                            ResponseConverter<ResponseBody, ResponseT> responseConverter,
                            CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(requestFactory, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Override
        public final Object invokeCall(RequestArgs args, Object[] objects) {
            // The adapter's result is returned as is, with no continuation handling; objects is
            // not read.
            return callAdapter.adapt(args);
        }
    }
}
