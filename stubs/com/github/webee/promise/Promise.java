// Stand-in for the webee promise library (com.github.webee.promise), an outside SDK that no
// registry serves: a small promise that settles once and runs its callbacks in the order they
// were added, each on the executor that was set when it was added (the settling thread until one
// is set).
package com.github.webee.promise;

import com.github.webee.promise.a.a_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Promise<T> {
    private static final Executor SAME_THREAD = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private final List<Runnable> waiting = new ArrayList<>();
    private Executor executor = SAME_THREAD;
    private boolean settled;
    private T value;
    private Throwable error;

    public static <T> Promise<T> fulfilled(T value) {
        Promise<T> promise = new Promise<>();
        promise.fulfill(value);
        return promise;
    }

    public static <T> Promise<T> rejected(Throwable error) {
        Promise<T> promise = new Promise<>();
        promise.reject(error);
        return promise;
    }

    public void fulfill(T result) {
        settle(result, null);
    }

    public void reject(Throwable cause) {
        settle(null, cause);
    }

    /**
     * Callbacks added after this call run on the given executor.
     */
    public Promise<T> a(Executor callbackExecutor) {
        synchronized (this) {
            executor = callbackExecutor;
        }
        return this;
    }

    /**
     * Runs the callback with the value once the promise is fulfilled.
     */
    public Promise<T> a(final a_2<? super T> onFulfilled) {
        return whenSettled(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    onFulfilled.a(value);
                }
            }
        });
    }

    /**
     * Runs the callback with the cause once the promise is rejected.
     */
    public Promise<T> b(final a_2<? super Throwable> onRejected) {
        return whenSettled(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    onRejected.a(error);
                }
            }
        });
    }

    /**
     * Runs the action once the promise is settled, either way.
     */
    public Promise<T> a(Runnable onSettled) {
        return whenSettled(onSettled);
    }

    private Promise<T> whenSettled(final Runnable callback) {
        final Executor target;
        synchronized (this) {
            target = executor;
            if (!settled) {
                waiting.add(new Runnable() {
                    @Override
                    public void run() {
                        target.execute(callback);
                    }
                });
                return this;
            }
        }
        target.execute(callback);
        return this;
    }

    private void settle(T result, Throwable cause) {
        List<Runnable> toRun;
        synchronized (this) {
            if (settled) {
                return;
            }
            settled = true;
            value = result;
            error = cause;
            toRun = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable runnable : toRun) {
            runnable.run();
        }
    }
}
