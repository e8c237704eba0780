// Part of the Tencent Effect (xmagic) stand-in (not served); see BaseEffectManager.java. The
// native renderer's settings: parameters, makeup and motion, kept as given. Setting a motion or
// makeup answers 0 (done).
package com.tencent.xmagic.implement;

import com.tencent.xmagic.XmagicConstant;

import org.light.BeautyController;

import java.util.HashMap;
import java.util.Map;

public class EffectRenderer {
    private final XmagicConstant.EffectMode effectMode;
    private final BeautyController beautyController = new BeautyController();
    private final Map<String, String> params = new HashMap<>();
    private String motionPath;
    private String backgroundPath;
    private String makeupName;
    private int makeupIntensity;

    public EffectRenderer(XmagicConstant.EffectMode effectMode) {
        this.effectMode = effectMode;
    }

    public XmagicConstant.EffectMode getEffectMode() { return effectMode; }
    public BeautyController getBeautyController() { return beautyController; }

    public synchronized void updateParams(Map<String, String> values) {
        if (values != null) params.putAll(values);
    }

    public synchronized void setParam(String key, String value) {
        params.put(key, value);
    }

    public synchronized String getParam(String key) {
        return params.get(key);
    }

    public synchronized void setMakeup(String name, int intensity, String path, Map<String, String> extra, boolean merge) {
        makeupName = name;
        makeupIntensity = intensity;
        if (extra != null && merge) params.putAll(extra);
    }

    public synchronized String getMakeupName() { return makeupName; }
    public synchronized int getMakeupIntensity() { return makeupIntensity; }

    public synchronized int setMotion(String path, boolean merge) {
        motionPath = path;
        backgroundPath = null;
        return 0;
    }

    public synchronized int setMotionWithBackground(String path, String segmentPath, boolean merge, boolean blur, String bgPath) {
        motionPath = path;
        backgroundPath = bgPath;
        return 0;
    }

    public synchronized String getMotionPath() { return motionPath; }
    public synchronized String getBackgroundPath() { return backgroundPath; }
}
