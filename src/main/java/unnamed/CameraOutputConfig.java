/*
 * Wraps an Android camera OutputConfiguration behind OutputConfigBase, choosing the wrapper class
 * by platform level, and hands equality and hashing to that wrapper.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class CameraOutputConfig
{
    public final OutputConfigBase wrapper;

    public CameraOutputConfig(OutputConfigBase base)
    {
        this.wrapper = base;
    }

    /**
     * i is passed as the OutputConfiguration surface group id. API 33 and above get
     * OutputConfigurationWrapper, and older levels get OutputConfigBase around
     * OutputConfigWrapper.
     */
    public CameraOutputConfig(int i, Surface surface)
    {
        if (Build.VERSION.SDK_INT >= 33)
            this.wrapper = new OutputConfigurationWrapper(new OutputConfiguration(i, surface));
        else
            this.wrapper = new OutputConfigBase(new OutputConfigWrapper(new OutputConfiguration(i, surface)));
    }

    @Override
    public final boolean equals(Object obj)
    {
        if ((obj instanceof CameraOutputConfig))
        {
            CameraOutputConfig cfg = (CameraOutputConfig) obj;
            return this.wrapper.equals(cfg.wrapper);
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        return this.wrapper.hashCode();
    }
}
