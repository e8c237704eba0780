// Stand-in for Tencent Effect's (xmagic) XmagicApi, which no registry serves. The beauty engine is
// native and licensed; here it is never authorized, so every property is marked unauthorized and
// the app's own fallbacks run.
package com.tencent.xmagic;

import java.util.List;

public class XmagicApi {

    public interface OnXmagicPropertyErrorListener {
        void onXmagicPropertyError(String message, int code);
    }

    private boolean paused;

    /** Marks each property's authorization; no licence is in force, so none is authorized. */
    public void isBeautyAuthorized(List<? extends XmagicProperty<?>> properties) {
        if (properties == null) {
            return;
        }
        for (XmagicProperty<?> property : properties) {
            if (property != null) {
                property.isAuth = false;
            }
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }
}
