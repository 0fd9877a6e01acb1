// Stand-in for Google Play services' Task: an already finished task holding a result or
// the exception it failed with.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> T getResult(Class<X> type) throws X {
        if (exception == null) {
            return result;
        }
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        // The library's Task throws RuntimeExecutionException, a RuntimeException subclass, here.
        throw new RuntimeException(exception);
    }
}
