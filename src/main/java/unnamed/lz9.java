/*
 * Camera preview use case. Attaching a stream spec runs C, which releases the previous resources
 * and builds an h0c node from the crop rect, rotation and mirroring of the bound camera. C then
 * builds a w7b session config with the spec's frame-rate range, mode and implementation options,
 * and publishes it through A. B releases the listener, surface and node and runs on detach and
 * before each rebuild. When a provider o is set, the node's request t goes to it on executor p.
 * Crop rect changes push new rotation data into the current node.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public final class lz9 extends exc {
    public static final kz9 v = new kz9();
    public static final dd5 w = bz.f0();
    /**
     * Optional provider; when null no request is delivered and no surface is added to the config.
     */
    public os7 o;
    /**
     * Executor used to hand the request to o; it must be set whenever o is.
     */
    public Executor p;
    /**
     * Session config builder from the last C; u applies to it, so C must have run first.
     */
    public w7b q;
    public wr5 r;
    /**
     * Current processing node; null when released.
     */
    public h0c s;
    public r0c t;
    /**
     * Error listener attached to the session builder; replaced on each rebuild.
     */
    public x7b u;

    /**
     * Each resource is released once and its field nulled, so calling B again does nothing; t is
     * only cleared.
     */
    public final void B() {
        x7b listener = this.u;
        if (listener != null) {
            listener.b();
            this.u = null;
        }
        g03 surface = this.r;
        if (surface != null) {
            surface.a();
            this.r = null;
        }
        h0c node = this.s;
        if (node != null) {
            node.b();
            this.s = null;
        }
        t = null;
    }

    public final void C(mz9 config, md0 streamSpec) {
        Integer defaultValue = -1;
        av.t();
        j91 camera = b();
        Objects.requireNonNull(camera);
        // B runs first so the node assertion that follows sees s as null.
        B();
        boolean noNode = this.s == null;
        Rect fullRect = null;
        ht5.C(noNode, null);
        Matrix sensorMatrix = this.j;
        boolean hasTransform = camera.l();
        Size resolution = streamSpec.a;
        Rect cropRect = this.i;
        // Without a stored crop rect the full resolution is used, e.g. 1920x1080 gives Rect(0, 0,
        // 1920, 1080); with neither, requireNonNull throws.
        if (cropRect == null) {
            if (resolution != null) {
                int width = resolution.getWidth();
                int height = resolution.getHeight();
                fullRect = new Rect(0, 0, width, height);
            }
            cropRect = fullRect;
        }
        Objects.requireNonNull(cropRect);
        int rotation = g(camera, k(camera));
        rda options = (pq5) this.f;
        ia0 rotationOption = pq5.l8;
        // Rotation option from the config, or -1 when it is not set.
        int intValue = (Integer) options.a(rotationOption, defaultValue);
        // Mirroring needs both camera.l() and k(camera) to be true.
        boolean mirror = camera.l() && k(camera);
        h0c node = new h0c(1, 34, streamSpec, sensorMatrix, hasTransform, cropRect, rotation, intValue, mirror);
        this.s = node;
        mu8 closeAction = new mu8(this, 7);
        av.t();
        node.a();
        // The close action is registered on the node right after node.a().
        node.m.add(closeAction);
        // Sets t to the node's c(true) result and r to that result's j, which is the surface added
        // to the config below.
        r = (this.t = this.s.c(true)).j;
        // With a provider, the node first gets the current rotation, then the request is handed to
        // the provider on executor p.
        if (this.o != null) {
            j91 currentCamera = b();
            h0c currentNode = this.s;
            if (currentCamera != null && currentNode != null) {
                int currentRotation = g(currentCamera, k(currentCamera));
                int currentValue = (Integer) ((pq5) this.f).a(rotationOption, defaultValue);
                av.N(new f0c(currentNode, currentRotation, currentValue, 0));
            }
            os7 provider = this.o;
            provider.getClass();
            r0c request = this.t;
            request.getClass();
            p.execute(new m68(provider, request, 25));
        }
        w7b builder = w7b.d(config, streamSpec.a);
        jb1 captureConfig = builder.b;
        Range frameRate = streamSpec.c;
        captureConfig.getClass();
        ia0 frameRateOption = kb1.j;
        ((tr8) captureConfig.d).s(frameRateOption, frameRate);
        int configMode = config.o();
        // The mode option is written only when the config's mode is non-zero.
        if (configMode != 0) {
            captureConfig.getClass();
            if (configMode != 0) {
                ia0 modeOption = hxc.N8;
                Integer boxedMode = configMode;
                ((tr8) captureConfig.d).s(modeOption, boxedMode);
            }
        }
        v22 implementationOptions = streamSpec.d;
        if (implementationOptions != null) {
            captureConfig.f(implementationOptions);
        }
        // The surface is added to the session only when a provider exists.
        if (this.o != null) {
            builder.b(r, streamSpec.b, (Integer) ((pq5) this.f).a(pq5.m8, defaultValue));
        }
        // The previous error listener is released before the new one replaces it.
        x7b previous = this.u;
        if (previous != null) {
            previous.b();
        }
        fp5 errorAction = new fp5(this, 3);
        builder.f = this.u = new x7b(errorAction);
        q = builder;
        // Publishes a one-element unmodifiable list holding the built session config.
        Object[] entries = {builder.c()};
        ArrayList list = new ArrayList<>(1);
        Object first = entries[0];
        Objects.requireNonNull(first);
        list.add(first);
        A(Collections.unmodifiableList(list));
    }

    @Override
    public final hxc e(boolean applyDefault, kxc factory) {
        lz9.v.getClass();
        hxc defaultConfig = kz9.a;
        v22 options = factory.a(defaultConfig.v(), 1);
        if (applyDefault) {
            options = v22.u(options, defaultConfig);
        }
        if (options == null) {
            return null;
        }
        ne6 builder = (ne6) j(options);
        return new mz9(wg9.e((tr8) builder.b));
    }

    @Override
    public final Set i() {
        // The only supported type is 1.
        HashSet set = new HashSet<>();
        set.add(1);
        return set;
    }

    @Override
    public final gxc j(v22 options) {
        return new ne6(tr8.m(options));
    }

    @Override
    public final hxc r(h91 cameraInfo, gxc builder) {
        // Writes 34 under iq5.h8 before building the config.
        builder.a().s(iq5.h8, 34);
        return builder.l();
    }

    @Override
    public final String toString() {
        return "Preview:".concat(f());
    }

    @Override
    public final md0 u(v22 options) {
        // Needs q from an earlier C. The options are applied to it, the config is published again,
        // and the spec is returned with options e set.
        q.a(options);
        Object[] entries = {q.c()};
        ArrayList list = new ArrayList<>(1);
        Object first = entries[0];
        Objects.requireNonNull(first);
        list.add(first);
        A(Collections.unmodifiableList(list));
        qr1 specBuilder = g.a();
        specBuilder.e = options;
        return specBuilder.x();
    }

    @Override
    public final md0 v(md0 spec, md0 previousSpec) {
        // Rebuilds everything for the new spec with the current config and returns the spec
        // unchanged.
        C((mz9) f, spec);
        return spec;
    }

    @Override
    public final void w() {
        B();
    }

    /**
     * The new crop rect is always stored; the node is updated only if a camera and node exist,
     * otherwise the next C uses the rect.
     */
    @Override
    public final void y(Rect cropRect) {
        this.i = cropRect;
        j91 camera = b();
        h0c node = this.s;
        if (camera != null && node != null) {
            int rotation = g(camera, k(camera));
            int intValue = (Integer) ((pq5) f).a(pq5.l8, -1);
            av.N(new f0c(node, rotation, intValue, 0));
        }
    }

    public lz9(hxc config) {
        super(config);
    }
}
