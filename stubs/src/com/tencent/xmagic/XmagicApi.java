// Stand-in for Tencent Effect's (xmagic) XmagicApi, which no registry serves. The beauty engine is
// native and licensed; here it is never authorized, so every property is marked unauthorized and
// the app's own fallbacks run.
package com.tencent.xmagic;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

import java.util.List;

public class XmagicApi {

    public interface OnXmagicPropertyErrorListener {
        void onXmagicPropertyError(String message, int code);
    }

    private boolean paused;
    private float[] gravity;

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

    /** Marks each property's device support; the native engine can't run here, so none is supported. */
    public void isDeviceSupport(List<? extends XmagicProperty<?>> properties) {
        if (properties == null) {
            return;
        }
        for (XmagicProperty<?> property : properties) {
            if (property != null) {
                property.isSupport = false;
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

    /** Releases the engine: it holds nothing here. */
    public void onDestroy() {
        paused = true;
    }

    /** The engine draws no effects here: the camera frame's texture is passed on as it is. */
    public int process(int textureId, int width, int height) {
        return textureId;
    }

    /** The device's last accelerometer reading, which the engine uses to find the face's orientation. */
    public void sensorChanged(SensorEvent event, Sensor accelerometer) {
        if (event.sensor == accelerometer) {
            gravity = event.values.clone();
        }
    }
}
