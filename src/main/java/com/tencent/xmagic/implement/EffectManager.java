/*
 * Collects effect requests from setEffect into a concurrent set and applies them in a batch when
 * applyPendingEffects runs, after the base class's own pending work. Each queued item is routed by
 * its exact name to the motion, makeup, segmentation, lut or beauty handler, and each handler
 * turns intensity, path and params into renderer calls or parameter maps for the inherited
 * effectRenderer. "light.makeup" skips the queue and goes straight to makeupHelper. Two flags
 * remember that the skin segmentation and skin retouch features were switched on, so each is
 * enabled at most once per instance. isFeatureAvailable separately checks an effect's required
 * features against the base class's feature states.
 */
package com.tencent.xmagic.implement;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.tencent.xmagic.XmagicApi;
import com.tencent.xmagic.XmagicConstant;
import com.tencent.xmagic.util.ParamChecker;

import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.light.BeautyController;
import org.light.utils.LightLogUtil;

public class EffectManager extends BaseEffectManager {
    /**
     * Queue of requests waiting for applyPendingEffects. EffectItem keeps Object identity
     * equality, so two requests for the same name are both kept. The set iterates in insertion
     * order, so the later request is applied last and its values win.
     */
    private final Set<EffectItem> effectSet = new CopyOnWriteArraySet<>();
    /**
     * Handles "light.makeup" immediately inside setEffect, outside the queue.
     */
    private TEMakeupHelper makeupHelper = new TEMakeupHelper();
    /**
     * Set to true the first time a positive lutBlackAlpha1 or lutBlackAlpha2 is applied. Nothing
     * in this class sets it back, so the skin segmentation feature is requested only once.
     */
    private boolean skinSegmentEnabled = false;
    /**
     * Same one-way latch as skinSegmentEnabled, here for the skin retouch feature.
     */
    private boolean skinRetouchEnabled = false;

    public EffectManager(Context context, XmagicConstant.EffectMode effectMode, String resPath, XmagicApi.OnXmagicPropertyErrorListener onXmagicPropertyErrorListener) {
        super(context, effectMode, resPath, onXmagicPropertyErrorListener);
    }

    // Pending effect change, applied on the next call to applyPendingEffects().
    public class EffectItem {
        private int intensity;
        private Map<String, String> params;
        private String path;
        private String name;

        /**
         * Stores the caller's params map by reference. applyLut later overwrites intensity and
         * path on the item itself.
         */
        public EffectItem(String name, int intensity, String path, Map<String, String> params) {
            this.name = name;
            this.intensity = intensity;
            this.path = path;
            this.params = params;
        }
    }

    @Override
    public void applyPendingEffects() {
        super.applyPendingEffects();
        if (effectSet.isEmpty()) {
            return;
        }
        // Copies, then removes only the copied items, so the loop below runs over a fixed list
        // while setEffect can keep adding to the set.
        ArrayList arrayList = new ArrayList(effectSet);
        // Removal goes by identity. Items added after the copy was taken stay in the set until the
        // next call.
        effectSet.removeAll(arrayList);
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            applyEffect(((EffectItem) it.next()));
        }
    }

    /**
     * An empty or null path clears the current makeup. Otherwise the LUT strength comes from the
     * "makeupLutStrength" param and falls back to 0 when it is missing or not an integer. For
     * example, "40" loads with lutStrength 40, while "4x" loads with 0.
     */
    private void setVirtualMakeup(int intensity, String path, Map<String, String> params) {
        if (TextUtils.isEmpty(path)) {
            makeupHelper.clearMakeup(this);
            return;
        }
        int lutStrength = 0;
        if (params != null) {
            String lutStrengthValue = params.get("makeupLutStrength");
            if (!TextUtils.isEmpty(lutStrengthValue)) {
                try {
                    lutStrength = Integer.parseInt(lutStrengthValue);
                } catch (Exception e1) {
                }
            }
        }
        makeupHelper.loadMakeup(this, path, intensity, lutStrength);
    }

    /**
     * Returns false only for an empty name or for skin retouch in NORMAL mode. A true result means
     * the request was handled (light.makeup) or queued, not that it has reached the renderer yet.
     */
    public boolean setEffect(String effectName, int intensity, String path, Map<String, String> params) {
        if (TextUtils.isEmpty(effectName)) {
            LightLogUtil.e("XmagicApi-Inner", "setEffect empty effect name");
            return false;
        }
        if (effectName.equals("light.makeup")) {
            setVirtualMakeup(intensity, path, params);
            return true;
        }
        if (effectName.equals("segmentation")) {
            // Switches the AI mode on at request time, before the segmentation item itself is
            // applied. It runs even though the item is queued afterwards.
            setAiMode(true, 3);
        }
        if (effectRenderer.getEffectMode() == XmagicConstant.EffectMode.NORMAL && "beauty.skinRetouch".equals(effectName)) {
            LightLogUtil.e("XmagicApi-Inner", "Normal mode does not allow BEAUTY_FACE_SKIN_RETOUCH to be set");
            return false;
        }
        EffectItem setEffectItem = new EffectItem(effectName, intensity, path, params);
        effectSet.add(setEffectItem);
        return true;
    }

    /**
     * Dispatch is by exact name. Any name outside the four listed, including typos, ends up in
     * applyBeauty.
     */
    private void applyEffect(EffectItem setEffectItem) {
        if (setEffectItem.name.equals("motion")) {
            applyMotion(setEffectItem);
        } else if (setEffectItem.name.equals("makeup")) {
            applyMakeup(setEffectItem);
        } else if (setEffectItem.name.equals("segmentation")) {
            applySegmentation(setEffectItem);
        }else if(setEffectItem.name.equals("lut")){
            applyLut(setEffectItem);
        } else {
            applyBeauty(setEffectItem);
        }
    }

    /**
     * Writes both the LUT source and its intensity in one update, so the two always change
     * together.
     */
    private void applyLut(EffectItem setEffectItem) {
        String key = "lut.intensity";
        HashMap hashMap = new HashMap();
        // Zero intensity or no path counts as "remove LUT". Both fields are reset so the renderer
        // gets an empty source and "0.0" rather than a half-set LUT.
        if (setEffectItem.intensity == 0||TextUtils.isEmpty(setEffectItem.path)) {
            setEffectItem.intensity = 0;
            setEffectItem.path = "";
        }
        hashMap.put("lut.src", setEffectItem.path);
        // Intensity is a percentage, so 80 becomes "0.8".
        hashMap.put(key, Float.toString(((float) setEffectItem.intensity) / 100.0f));
        effectRenderer.updateParams(hashMap);
        LightLogUtil.d("XmagicApi-Inner", "setEffectLut:" + hashMap);
    }

    /**
     * Maps the item name to a beauty key, then either calls the BeautyController directly for the
     * numbered makeup slots or fills a parameter map. The map is always sent to updateParams, even
     * when it is empty because the controller branch ran.
     */
    private void applyBeauty(EffectItem setEffectItem) {
        BeautyController controller = effectRenderer.getBeautyController();
        String beautyKey = getBeautyKey(setEffectItem.name);
        HashMap hashMap = new HashMap();
        // Controller slots get an explicit on/off flag. Any intensity of zero or below turns the
        // slot off.
        boolean enabled = setEffectItem.intensity > 0;
        // Shared strength string, for example intensity 65 gives "0.65".
        String strength = Float.toString(((float) setEffectItem.intensity) / 100.0f);
        boolean hasHairColor = false;
        switch (beautyKey) {
            case "beauty.faceFeatureEyesMakeup.eyelash":
                controller.updateBasicBeauty(6, setEffectItem.path, enabled, strength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeball":
                controller.updateBasicBeauty(9, setEffectItem.path, enabled, strength);
                break;
            case "basicV7.maleGodFace":
                // The preset name is added with a null value, and reshape.basicFaceSubType selects
                // the same preset alongside the strength. godnessFace and natureFace follow the
                // same pattern.
                hashMap.put("maleGod", null);
                hashMap.put("reshape.basicFaceSubType", "maleGod");
                hashMap.put(beautyKey, strength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyewocan":
                controller.updateBasicBeauty(11, setEffectItem.path, enabled, strength);
                break;
            case "beauty.lutFoundationAlpha0":
            case "beauty.lutFoundationAlpha":
            case "beauty.lutFoundationAlpha2":
            case "beauty.lutFoundationAlpha3":
                String path = setEffectItem.path;
                // With no caller path, each of the four foundation keys falls back to its own
                // bundled image. All four still write to the single "beauty.lutFoundationAlpha"
                // strength key.
                if (TextUtils.isEmpty(path)) {
                    if (beautyKey.equals("beauty.lutFoundationAlpha0")) {
                        path = "images/beauty/lut0.jpg";
                    } else if (beautyKey.equals("beauty.lutFoundationAlpha")) {
                        path = "images/beauty/lut2.jpg";
                    }  else if (beautyKey.equals("beauty.lutFoundationAlpha2")) {
                        path = "images/beauty/baixi_lf.png";
                    }else if (beautyKey.equals("beauty.lutFoundationAlpha3")) {
                        path = "images/beauty/whiten_3.jpg";
                    }

                }
                hashMap.put("beauty.lutFoundation.customPath", path != null ? path : "");
                hashMap.put("beauty.lutFoundationAlpha", strength);
                break;
            case "beauty.faceFeatureRedCheek":
                controller.updateBasicBeauty(3, setEffectItem.path, enabled, strength);
                break;
            case "beauty.faceFeatureSoftlight":
                controller.updateBasicBeauty(2, setEffectItem.path, enabled, strength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeSequins":
                controller.updateBasicBeauty(7, setEffectItem.path, enabled, strength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyebrow":
                controller.updateBasicBeauty(8, setEffectItem.path, enabled, strength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyelids":
                controller.updateBasicBeauty(10, setEffectItem.path, enabled, strength);
                break;
            case "beauty.hairColorLut":
                // Hair color is applied only when there is a path and a positive intensity. Any
                // other input clears it with an empty path and "0.0".
                if (!(TextUtils.isEmpty(setEffectItem.path) || setEffectItem.intensity <= 0)) {
                    hasHairColor = true;
                }
                if (hasHairColor) {
                    hashMap.put("beauty.hairColor.lutPath", setEffectItem.path);
                    hashMap.put("beauty.hairColor.strength", strength);
                    break;
                } else {
                    hashMap.put("beauty.hairColor.lutPath", "");
                    hashMap.put("beauty.hairColor.strength", "0.0");
                    break;
                }
            case "smooth.smooth2":
                // All four smooth variants write to the same "smooth.smooth" key. Only the
                // "smooth_type_from_external" tag decides which version the value is meant for.
                hashMap.put("smooth_type_from_external", "v6");
                hashMap.put("smooth.smooth", strength);
                break;
            case "beauty.faceFeatureLipsLut":
                controller.updateBasicBeauty(1, setEffectItem.path, enabled, strength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeShadow":
                controller.updateBasicBeauty(4, setEffectItem.path, enabled, strength);
                break;
            case "smooth.smooth3":
                hashMap.put("smooth_type_from_external", "v5");
                hashMap.put("smooth.smooth", strength);
                break;
            case "smooth.smooth4":
                hashMap.put("smooth_type_from_external", "fallback");
                hashMap.put("smooth.smooth", strength);
                break;
            case "smooth.smooth":
                hashMap.put("smooth_type_from_external", "v7");
                hashMap.put("smooth.smooth", strength);
                break;
            case "basicV7.godnessFace":
                hashMap.put("femaleGod", null);
                hashMap.put("reshape.basicFaceSubType", "femaleGod");
                hashMap.put(beautyKey, strength);
                break;
            case "beauty.faceFeatureEyesMakeup.eyeLiner":
                controller.updateBasicBeauty(5, setEffectItem.path, enabled, strength);
                break;
            case "basicV7.natureFace":
                hashMap.put("nature", null);
                hashMap.put("reshape.basicFaceSubType", "nature");
                hashMap.put(beautyKey, strength);
                break;
            default:
                hashMap.put(beautyKey, strength);
                break;
        }
        effectRenderer.updateParams(hashMap);
        // Checks the raw item name rather than the mapped beautyKey. The feature is only ever
        // switched on here, never off, even if a later request sets the intensity to zero.
        if (!skinSegmentEnabled
                && (setEffectItem.name.equals("beauty.lutBlackAlpha1") || setEffectItem.name
                .equals("beauty.lutBlackAlpha2")) && setEffectItem.intensity > 0) {
            setFeatureEnabled("ai.segmentation.skin.enable", true);
            skinSegmentEnabled = true;
        }
        if (!skinRetouchEnabled && setEffectItem.name.equals("beauty.skinRetouch") && setEffectItem.intensity > 0) {
            setFeatureEnabled("ai.skin.retouch.enable", true);
            skinRetouchEnabled = true;
        }
        LightLogUtil.d("XmagicApi-Inner", "setEffectBeauty:" + hashMap);
    }

    /**
     * lutStrength -1 means "not given". The LUT strength parameter is sent only when
     * "makeupLutStrength" parses as an integer, for example "30" is sent as "0.3".
     */
    private void applyMakeup(EffectItem setEffectItem) {
        int lutStrength = -1;
        boolean merge = false;
        if (setEffectItem.params != null) {
            // Only the exact string "true" enables merging with the current motion.
            merge = "true".equals(setEffectItem.params.get("mergeWithCurrentMotion"));
            String lutStrengthValue = setEffectItem.params.get("makeupLutStrength");
            if (!TextUtils.isEmpty(lutStrengthValue)) {
                try {
                    lutStrength = Integer.parseInt(lutStrengthValue);
                } catch (Exception e1) {
                    lutStrength = -1;
                }
            }
        }
        effectRenderer.setMakeup(setEffectItem.name, setEffectItem.intensity, setEffectItem.path, setEffectItem.params, merge);
        // An empty path means the makeup is being removed, so no strength is pushed.
        if (!TextUtils.isEmpty(setEffectItem.path)) {
            effectRenderer.setParam("makeup.strength", Float.toString(((float) setEffectItem.intensity) / 100.0f));
        }
        if (lutStrength != -1) {
            effectRenderer.setParam("makeup.lutStrength", Float.toString(((float) lutStrength) / 100.0f));
        }
    }

    private void applyMotion(EffectItem setEffectItem) {
        // A null params map means no merge.
        boolean merge = setEffectItem.params != null && "true".equals(setEffectItem.params.get("mergeWithCurrentMotion"));
        effectRenderer.setMotion(setEffectItem.path, merge);
        // Camera-move motions merged into the current motion keep the current makeup strength.
        if (setEffectItem.path != null && setEffectItem.path.contains("video_camera_move_") && merge) {
            return;
        }
        // Every other motion change resets makeup strength to full, overriding any earlier
        // "makeup.strength".
        effectRenderer.setParam("makeup.strength", "1.0");
    }

    /**
     * Returns 1 when a background request fails validation. Otherwise it returns the renderer's
     * result. applyEffect ignores this value. Without both a path and a segType, and for unknown
     * segType values, the effect is set as a plain motion.
     */
    private int applySegmentation(EffectItem setEffectItem) {
        // Runs before any parameter checks, so it happens even when the request is rejected below.
        prepareSegmentation();
        String segType = null;
        String bgType = null;
        String bgPath = null;
        String keyColor = null;
        String greenParams = null;
        String protectRect = null;
        String greenParamsV2 = null;
        boolean merge = false;
        if (setEffectItem.params != null) {
            merge = "true".equals(setEffectItem.params.get("mergeWithCurrentMotion"));
            segType = setEffectItem.params.get("segType");
            bgType = setEffectItem.params.get("bgType");
            bgPath = setEffectItem.params.get("bgPath");
            keyColor = setEffectItem.params.get("keyColor");
            greenParams = setEffectItem.params.get("green_params");
            protectRect = setEffectItem.params.get("tex_protect_rect");
            // The v2 green-screen params go through ParamChecker before use. The other values are
            // used as given.
            greenParamsV2 = ParamChecker.checkGSParamsV2(setEffectItem.params.get("green_params_v2"));
        }
        if (!TextUtils.isEmpty(setEffectItem.path) && segType != null) {
            if (segType.equals("green_background") || segType
                    .equals("custom_background") || segType.equals("green_background_v2")) {
                // Custom backgrounds need a background path. Green-screen modes need the
                // "sticker_segment_body" authorization.
                if (segType.equals("custom_background") && TextUtils.isEmpty(bgPath)) {
                    LightLogUtil.e("XmagicApi-Inner", "setEffectSegmentation custom background path empty");
                    return 1;
                } else if ((segType.equals("green_background") || segType
                        .equals("green_background_v2")) && !getAuthChecker().isBeautyAuthorized(
                        "sticker_segment_body")) {
                    LightLogUtil.e("XmagicApi-Inner", "setEffectSegmentation green background not authorized");
                    return 1;
                } else {
                    // With no explicit bgType, the type is inferred from bgPath. A name ending in
                    // "pag" (any case) is treated as an image. Otherwise the MIME type guessed
                    // from the file name decides: image gives "0", video gives "1", and anything
                    // else gives null, which is rejected below. If bgPath is null, bgType stays
                    // empty and the request fails.
                    if (TextUtils.isEmpty(bgType) && bgPath != null) {
                        if (bgPath.toLowerCase().endsWith("pag")) {
                            LightLogUtil.d("XmagicApi-Inner", "pag background");
                            bgType = "0";
                        } else {
                            String contentTypeFor = URLConnection.getFileNameMap().getContentTypeFor(bgPath);
                            if (contentTypeFor == null || !contentTypeFor.contains("image")) {
                                if (contentTypeFor != null && contentTypeFor.contains("video")) {
                                    LightLogUtil.d("XmagicApi-Inner", "video background");
                                    bgType = "1";
                                } else {
                                    LightLogUtil.e("XmagicApi-Inner", "invalid bg type");
                                    bgType = null;
                                }
                            } else {
                                LightLogUtil.d("XmagicApi-Inner", "image background");
                                bgType = "0";
                            }
                        }
                    }
                    if (TextUtils.isEmpty(bgType)) {
                        return 1;
                    }
                    // "0" is an image or pag background, "1" a video background.
                    int bgTypeValue = -1;
                    if (bgType.equals("0")) {
                        bgTypeValue = 0;
                    } else if (bgType.equals("1")) {
                        bgTypeValue = 1;
                    }
                    // An explicit bgType other than "0" or "1" is rejected here.
                    if (bgTypeValue == -1) {
                        return 1;
                    }
                    // The background is registered before the motion is loaded with it.
                    setBackground(bgPath, bgTypeValue);
                    int appendEffect = effectRenderer.setMotionWithBackground(setEffectItem.path, null, merge, true, bgPath);
                    if (segType.equals("green_background")) {
                        if (!TextUtils.isEmpty(keyColor)) {
                            // Converts the color to 0–1 channel fractions. For example, "#FF8000"
                            // gives {"key_color":[1.000000, 0.501961, 0.000000]}. Locale.US keeps
                            // the decimal point a dot so the JSON stays valid in locales that use
                            // a comma.
                            int parseColor = Color.parseColor(keyColor);
                            String format = String.format(Locale.US, "{\"key_color\":[%f, %f, %f]}", new Object[]{Double
                                    .valueOf(((float) Color.red(parseColor)) / 255.0), Double
                                    .valueOf(((float) Color.green(parseColor)) / 255.0), Double
                                    .valueOf(((float) Color.blue(parseColor)) / 255.0)});
                            effectRenderer.setParam("event.script.lightsdk.GreenScreenSetKeyColor", format);
                        }
                        if (!TextUtils.isEmpty(greenParams)) {
                            // The raw param text is placed into the JSON object unchanged, so it
                            // must already be a valid JSON value.
                            String format2 = String.format(Locale.getDefault(), "{\"green_params\":%s}", greenParams);
                            effectRenderer.setParam("event.script.lightsdk.GreenScreenSetGreenParams", format2);
                        }
                        if (!TextUtils.isEmpty(protectRect)) {
                            effectRenderer.setParam("event.script.lightsdk.GreenScreenSetProtectRect", String.format(Locale.getDefault(), "{\"tex_protect_rect\":%s}", protectRect));
                        }
                    }
                    // The v2 path sends green_params_v2 and the protect rect. It ignores keyColor
                    // and green_params.
                    if (segType.equals("green_background_v2")) {
                        if (!TextUtils.isEmpty(greenParamsV2)) {
                            String format3 = String.format(Locale.getDefault(), "{\"green_params_v2\":%s}", greenParamsV2);
                            effectRenderer.setParam("event.script.lightsdk.GreenScreenSetGreenParamsV2", format3);
                        }
                        if (!TextUtils.isEmpty(protectRect)) {
                            effectRenderer.setParam("event.script.lightsdk.GreenScreenSetProtectRect", String.format(Locale.getDefault(), "{\"tex_protect_rect\":%s}", protectRect));
                        }
                    }
                    return appendEffect;
                }
            } else if (segType.equals("blur_background")) {
                int appendEffect2 = effectRenderer.setMotion(setEffectItem.path, merge);
                // Unlike the other strengths, blur strength is not divided by 100, so intensity 50
                // is sent as "50.0".
                effectRenderer.setParam("seg_blur.strength", Float.toString(((float) setEffectItem.intensity)));
                return appendEffect2;
            } else {
                return effectRenderer.setMotion(setEffectItem.path, merge);
            }
        } else {
            return effectRenderer.setMotion(setEffectItem.path, merge);
        }
    }

    /**
     * Returns false when the effect needs no listed features. Otherwise it returns true unless
     * some required feature appears in the feature states with a value other than TRUE. Empty
     * names and features missing from the states do not block. For example, with features [a, b]
     * and states {a: true, b: false}, the result is false.
     */
    public boolean isFeatureAvailable(String effectName) {
        ArrayList<String> features = getRequiredFeatures(effectName);
        if (features == null || features.size() == 0) {
            return false;
        }
        Iterator<String> it = features.iterator();
        while (true) {
            if (!it.hasNext()) {
                return true;
            }
            String next = it.next();
            if (!TextUtils.isEmpty(next) && getFeatureStates().containsKey(next) && !Boolean.TRUE.equals(getFeatureStates().get(next))) {
                return false;
            }
        }
    }
}
