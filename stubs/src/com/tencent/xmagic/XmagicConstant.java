// Stand-in for Tencent Effect's (xmagic) XmagicConstant (not served): the render modes.
package com.tencent.xmagic;

public final class XmagicConstant {
    private XmagicConstant() {
    }

    public enum EffectMode {
        NORMAL, PRO
    }
}
