/*
 * Callback interface for a media3 Player. Every callback except q takes a CacheKey3 first, while q
 * receives the Player itself and a DelegatingHolder. Most callbacks are default methods with empty
 * bodies, so an implementation overrides only the ones it needs. J, T, d, m, r and w have no
 * default, so every concrete class must implement those six.
 */
package unnamed;

import java.io.IOException;
import androidx.media3.common.Player;

public interface PlayerListener2 {
    default void A(CacheKey3 eventTime, int value) {
    }

    default void B(CacheKey3 eventTime, int value) {
    }

    /**
     * C, L, u and v all take a CacheKey3 and a String; overriding one leaves the other three as
     * no-ops.
     */
    default void C(CacheKey3 eventTime, String name) {
    }

    default void D(CacheKey3 eventTime, int first, int second, boolean flag) {
    }

    default void E(CacheKey3 eventTime) {
    }

    default void F(CacheKey3 eventTime, int value) {
    }

    default void G(CacheKey3 eventTime, int value) {
    }

    default void H(CacheKey3 eventTime, float value) {
    }

    default void I(CacheKey3 eventTime, int value, long first, long second) {
    }

    default void K(CacheKey3 eventTime) {
    }

    default void L(CacheKey3 eventTime, String name) {
    }

    default void M(CacheKey3 eventTime, boolean flag) {
    }

    default void N(CacheKey3 eventTime, boolean flag, int value) {
    }

    /**
     * O and n share the same Format signature, so overriding only one leaves the other doing
     * nothing.
     */
    default void O(CacheKey3 eventTime, androidx.media3.common.Format format) {
    }

    default void P(CacheKey3 eventTime, nlc size) {
    }

    /**
     * Q receives an Exception and has an empty default, while T receives an xs9 and must be
     * implemented; overriding Q does not satisfy T.
     */
    default void Q(CacheKey3 eventTime, Exception error) {
    }

    default void R(CacheKey3 eventTime, int value) {
    }

    default void S(CacheKey3 eventTime) {
    }

    default void a(CacheKey3 eventTime) {
    }

    default void b(CacheKey3 eventTime, boolean flag) {
    }

    default void c(CacheKey3 eventTime, boolean flag) {
    }

    default void e(CacheKey3 eventTime, zs9 parameters) {
    }

    default void f(CacheKey3 eventTime, hc8 metadata) {
    }

    default void g(CacheKey3 eventTime, Object output) {
    }

    default void h(CacheKey3 eventTime, q28 loadData) {
    }

    default void i(CacheKey3 eventTime, int first, int second) {
    }

    default void j(CacheKey3 eventTime, int value, long duration) {
    }

    default void k(CacheKey3 eventTime, AudioAttributes2 attributes) {
    }

    default void l(CacheKey3 eventTime) {
    }

    default void n(CacheKey3 eventTime, androidx.media3.common.Format format) {
    }

    default void o(CacheKey3 eventTime) {
    }

    /**
     * p and s both receive an AudioAttributesHolder with identical signatures; each must be
     * overridden separately to observe both.
     */
    default void p(CacheKey3 eventTime, AudioAttributesHolder counters) {
    }

    default void q(Player player, DelegatingHolder events) {
    }

    default void s(CacheKey3 eventTime, AudioAttributesHolder counters) {
    }

    default void t(CacheKey3 eventTime, boolean flag) {
    }

    default void u(CacheKey3 eventTime, String name) {
    }

    default void v(CacheKey3 eventTime, String name) {
    }

    default void x(CacheKey3 eventTime, int value) {
    }

    default void y(CacheKey3 eventTime, int value) {
    }

    default void z(CacheKey3 eventTime, int value) {
    }

    /**
     * J, h and w all receive the same q28 argument. J is abstract, h has an empty default, and w
     * also receives an IOException.
     */
    void J(CacheKey3 eventTime, q28 loadData);

    void T(CacheKey3 eventTime, xs9 error);

    void d(CacheKey3 eventTime, kt9 oldPosition, kt9 newPosition, int reason);

    void m(CacheKey3 eventTime, k8d tracks);

    void r(CacheKey3 eventTime, SSLContextFactory counters);

    void w(CacheKey3 eventTime, q28 loadData, IOException error);
}
