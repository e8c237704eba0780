/*
 * Wraps another u34 and pairs it with a fixed xkc track group. Every call goes to the delegate
 * except three: l() returns the stored group, and d(i) and q() turn the index from the delegate's
 * e(i) or p() into an entry of the group's d array. Equality and hashing use both the delegate and
 * the group.
 */
package unnamed;

import java.util.List;

public final class ForwardingTrackSelection implements u34 {
    public final u34 delegate;
    public final xkc trackGroup;

    public ForwardingTrackSelection(u34 delegate, xkc trackGroup) {
        this.delegate = delegate;
        this.trackGroup = trackGroup;
    }

    @Override
    public final boolean a(int i, long j) {
        return this.delegate.a(i, j);
    }

    @Override
    public final int b() {
        return this.delegate.b();
    }

    @Override
    public final boolean c(long j, hn1 chunk, List list) {
        return this.delegate.c(j, chunk, list);
    }

    /**
     * Looks up by the index from the delegate's e(i), so that index must lie inside the group's d
     * array or the lookup throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public final androidx.media3.common.b d(int i) {
        int e = this.delegate.e(i);
        return this.trackGroup.d[e];
    }

    @Override
    public final void disable() {
        this.delegate.disable();
    }

    @Override
    public final int e(int i) {
        return this.delegate.e(i);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ForwardingTrackSelection) {
            ForwardingTrackSelection other = (ForwardingTrackSelection) obj;
            return this.delegate.equals(other.delegate) && this.trackGroup.equals(other.trackGroup);
        }
        return false;
    }

    @Override
    public final boolean f(int i, long j) {
        return this.delegate.f(i, j);
    }

    @Override
    public final void g(float f) {
        this.delegate.g(f);
    }

    @Override
    public final Object h() {
        return this.delegate.h();
    }

    /**
     * Equals 31 * (group hash + 527) + delegate hash; for example, a group hash of 1 and a
     * delegate hash of 2 give 31 * 528 + 2 = 16370.
     */
    public final int hashCode() {
        return this.delegate.hashCode() + ((this.trackGroup.hashCode() + 527) * 31);
    }

    @Override
    public final void i() {
        this.delegate.i();
    }

    @Override
    public final int j(int i) {
        return this.delegate.j(i);
    }

    @Override
    public final void k(long j, long j2, long j3, List list, nz7[] iterators) {
        this.delegate.k(j, j2, j3, list, iterators);
    }

    @Override
    public final xkc l() {
        return this.trackGroup;
    }

    @Override
    public final int length() {
        return this.delegate.length();
    }

    @Override
    public final void m(boolean z) {
        this.delegate.m(z);
    }

    @Override
    public final void n() {
        this.delegate.n();
    }

    @Override
    public final int o(long j, List list) {
        return this.delegate.o(j, list);
    }

    @Override
    public final int p() {
        return this.delegate.p();
    }

    /**
     * The same lookup as d, but using the delegate's p() index.
     */
    @Override
    public final androidx.media3.common.b q() {
        int p = this.delegate.p();
        return this.trackGroup.d[p];
    }

    @Override
    public final int r() {
        return this.delegate.r();
    }

    @Override
    public final void s() {
        this.delegate.s();
    }
}
