// Part of the Tencent Effect (xmagic) stand-in (not served); see BaseEffectManager.java. Loads a
// makeup package into the manager's renderer, or clears it.
package com.tencent.xmagic.implement;

public class TEMakeupHelper {
    public void loadMakeup(BaseEffectManager manager, String path, int intensity, int lutStrength) {
        manager.effectRenderer.setMakeup(path, intensity, path, null, false);
        manager.effectRenderer.setParam("makeup.strength", Float.toString(intensity / 100f));
        manager.effectRenderer.setParam("makeup.lutStrength", Float.toString(lutStrength / 100f));
    }

    public void clearMakeup(BaseEffectManager manager) {
        manager.effectRenderer.setMakeup(null, 0, null, null, false);
    }
}
