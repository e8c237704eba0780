// Stand-in for Tencent Effect's (xmagic) BaseEffectManager, which no registry serves: the base the
// app's EffectManager extends. The effect engine is native and licensed; its renderer here keeps
// the settings it is given (see EffectRenderer), every feature is available, and the licence
// checker refuses every authorization, as no licence is in force.
package com.tencent.xmagic.implement;

import android.content.Context;

import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseEffectManager {

    /** The licence checker: nothing is authorized without a licence. */
    public static final class AuthChecker {
        public boolean isBeautyAuthorized(String feature) {
            return false;
        }
    }

    protected final Context context;
    protected final String resPath;
    protected final XmagicApi.OnXmagicPropertyErrorListener errorListener;
    protected final EffectRenderer effectRenderer;
    private final AuthChecker authChecker = new AuthChecker();
    private final Map<String, Boolean> featureStates = new HashMap<>();

    public BaseEffectManager(Context context, XmagicConstant.EffectMode effectMode, String resPath,
            XmagicApi.OnXmagicPropertyErrorListener onXmagicPropertyErrorListener) {
        this.context = context;
        this.resPath = resPath;
        this.errorListener = onXmagicPropertyErrorListener;
        this.effectRenderer = new EffectRenderer(effectMode);
    }

    /** Nothing is queued in the base; subclasses apply theirs. */
    public void applyPendingEffects() {
    }

    /** The renderer key of an effect name: its text before any "@" variant suffix. */
    protected String getBeautyKey(String effectName) {
        if (effectName == null) return "";
        int at = effectName.indexOf('@');
        return at < 0 ? effectName : effectName.substring(0, at);
    }

    protected void setFeatureEnabled(String feature, boolean enabled) {
        featureStates.put(feature, enabled);
        effectRenderer.setParam(feature, Boolean.toString(enabled));
    }

    protected Map<String, Boolean> getFeatureStates() {
        return featureStates;
    }

    /** The features an effect needs: its own key. */
    protected ArrayList<String> getRequiredFeatures(String effectName) {
        ArrayList<String> features = new ArrayList<>();
        if (effectName != null && !effectName.isEmpty()) features.add(getBeautyKey(effectName));
        return features;
    }

    /** Switches the renderer's AI mode (for example segmentation) on or off. */
    protected void setAiMode(boolean enabled, int mode) {
        effectRenderer.setParam("ai.mode." + mode, Boolean.toString(enabled));
    }

    /** Makes the renderer ready for a segmentation effect. */
    protected void prepareSegmentation() {
        effectRenderer.setParam("ai.segmentation.enable", "true");
    }

    /** Sets the background shown behind a segmented subject. */
    protected void setBackground(String path, int type) {
        effectRenderer.setParam("segmentation.background.path", path);
        effectRenderer.setParam("segmentation.background.type", Integer.toString(type));
    }

    protected AuthChecker getAuthChecker() {
        return authChecker;
    }
}
