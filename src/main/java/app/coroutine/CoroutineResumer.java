/*
 * Starts or resumes coroutines through their dispatcher in cancellable mode, always resuming with
 * Unit. When starting throws, resumeWithFailure passes the exception to the completion
 * continuation as a failed Result and then rethrows it unchanged, checked exceptions included.
 * startCoroutineWithReceiverDefault clears onCancellation according to its mask and then calls
 * startCoroutineWithReceiver.
 */
package app.coroutine;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.DispatchedContinuationKt;

public abstract class CoroutineResumer {
    /**
     * coroutineBody is a suspending block without a receiver; completion receives its result or
     * failure.
     */
    public static final void startCoroutineCancellable(Function1 coroutineBody, Continuation completion) {
        try {
            // Creates the coroutine, puts it on its dispatcher and resumes it with Unit; a null
            // onCancellation means no cancellation handler is passed.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(coroutineBody, completion)), Unit.INSTANCE, null);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            // The caller still sees the exception, after completion has been told.
            resumeWithFailure(completion, th);
        }
    }

    // Bit 2 of mask marks onCancellation as omitted by the caller.
    public static void startCoroutineWithReceiverDefault(Function2 coroutineBody, Object obj, Continuation completion,
                                                         Function1 onCancellation, int mask, Object marker) {
        if ((mask & 4) != 0 ) {
            onCancellation = null;
        }
        startCoroutineWithReceiver(coroutineBody, obj, completion, onCancellation);
    }

    // Hands the failure to the completion, then rethrows it unchecked.
    private static final void resumeWithFailure(Continuation completion, Throwable th) {
        try {
            Result.Companion companion = Result.Companion;
            completion.resumeWith(ResultKt.createFailure(th));
            // The throw stays inside the try so sneakyThrow can rethrow it without a throws
            // clause; if resumeWith itself throws, that exception is rethrown instead of th.
            throw th;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * receiver becomes the block's receiver, and onCancellation is handed unchanged to
     * resumeCancellableWith.
     */
    public static final void startCoroutineWithReceiver(Function2 coroutineBody, Object receiver, Continuation completion, Function1 onCancellation) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(coroutineBody, receiver, completion)), Unit.INSTANCE, onCancellation);
        } catch (Throwable th) {
            Result.Companion companion = Result.Companion;
            resumeWithFailure(completion, th);
        }
    }

    /**
     * continuation is already created, so it is only intercepted and resumed; a failure goes to
     * completion, not to continuation.
     */
    public static final void resumeCancellable(Continuation continuation, Continuation completion) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE, null);
        } catch (Throwable th) {
            resumeWithFailure(completion, th);
        }
    }

    /**
     * The unchecked cast to T erases at runtime, so any Throwable escapes undeclared; the
     * RuntimeException return type lets callers write throw and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
