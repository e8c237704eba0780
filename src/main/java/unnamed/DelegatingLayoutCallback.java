/*
 * Implements z81 by forwarding each of its seven methods, with the same arguments, to the
 * delegate, and returns its results unchanged.
 */
package unnamed;

import android.graphics.Rect;

public final class DelegatingLayoutCallback implements z81 {
    public final z81 delegate;

    @Override
    public final void a(v22 options) {
        this.delegate.a(options);
    }

    @Override
    public final Rect b() {
        return this.delegate.b();
    }

    @Override
    public final void c(int n) {
        this.delegate.c(n);
    }

    @Override
    public final void d(wya value) {
        this.delegate.d(value);
    }

    @Override
    public final void e(w7b value) {
        this.delegate.e(value);
    }

    @Override
    public final v22 f() {
        return this.delegate.f();
    }

    @Override
    public final void g() {
        this.delegate.g();
    }

    /**
     * A null delegate is stored as is, and every later call then throws NullPointerException.
     */
    public DelegatingLayoutCallback(z81 delegate) {
        this.delegate = delegate;
    }
}
