package compose;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * {@code kotlin.coroutines.jvm.internal.SuspendLambda}, which the stdlib keeps internal to Kotlin source;
 * Java may extend it. A subclass is a real suspend lambda: launch creates and resumes it through its
 * create and invokeSuspend.
 */
public abstract class SuspendLambdaBase extends SuspendLambda {
    protected SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
