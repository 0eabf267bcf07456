// Stand-in for the webee promise library's serial worker (outside SDK, not served by any
// registry). Each request runs the supplier's promise; requests that arrive while one runs, or
// before the worker is started, are merged into one more run.
package com.github.webee.promise.b;

import com.github.webee.promise.Promise;

public class a_2 {

    /**
     * Supplies the promise of one run.
     */
    public interface a_3 {
        Promise a();
    }

    private final a_3 supplier;
    private boolean started;
    private boolean running;
    private boolean requested;

    public a_2(a_3 supplier, boolean started) {
        this.supplier = supplier;
        this.started = started;
    }

    /**
     * Starts the worker; a request made before this runs now.
     */
    public void a() {
        synchronized (this) {
            started = true;
        }
        runIfRequested();
    }

    /**
     * Requests a run.
     */
    public void b() {
        synchronized (this) {
            requested = true;
        }
        runIfRequested();
    }

    private void runIfRequested() {
        synchronized (this) {
            if (!started || running || !requested) {
                return;
            }
            requested = false;
            running = true;
        }
        supplier.a().a(new Runnable() {
            @Override
            public void run() {
                finished();
            }
        });
    }

    private void finished() {
        synchronized (this) {
            running = false;
        }
        runIfRequested();
    }
}
