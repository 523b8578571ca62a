package o8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * {@code kotlin.coroutines.jvm.internal.SuspendLambda} (R8 name l_2), which the stdlib keeps internal to
 * Kotlin source; Java may extend it. A subclass is a real suspend lambda: launch creates and resumes it
 * through its create and invokeSuspend.
 */
public abstract class l_2 extends SuspendLambda {
    protected l_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
