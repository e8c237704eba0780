/*
 * Wraps a held camera2 OutputConfiguration. It checks the held object's type on every access, then
 * forwards the dynamic range profile, mirror mode and stream use case to it.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends OutputConfigurationHolder {
    public OutputConfigurationWrapper(Object configuration) {
        super(configuration);
    }

    @Override
    public final Object getConfig() {
        Object configuration = this.config;
        // Every setter below goes through this type check before it casts, so the cast is only
        // reached for a real OutputConfiguration.
        LandmarkGeometry.checkArgument(configuration instanceof OutputConfiguration);
        return configuration;
    }

    @Override
    public final void setDynamicRangeProfile(long profile) {
        ((OutputConfiguration) getConfig()).setDynamicRangeProfile(profile);
    }

    @Override
    public final void setMirrorMode(int mirrorMode) {
        ((OutputConfiguration) getConfig()).setMirrorMode(mirrorMode);
    }

    @Override
    public final void setStreamUseCase(long streamUseCase) {
        // -1 means no stream use case was requested
        if (streamUseCase == -1L) {
            // In that case the configuration is left untouched, without even a type check.
            return;
        }
        ((OutputConfiguration) getConfig()).setStreamUseCase(streamUseCase);
    }
}
