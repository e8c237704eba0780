/*
 * Maps Proxy.Type ordinals to switch labels: DIRECT to 1, HTTP to 2, and SOCKS stays 0. A constant
 * missing at run time is skipped and leaves its slot 0.
 */
package unnamed;

import java.net.Proxy;

public abstract class ProxyTypeSwitchMap {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] is = new int[Proxy.Type.values().length];
        try {
            is[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$java$net$Proxy$Type = is;
    }
}
