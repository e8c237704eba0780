package unnamed;

import android.util.Size;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;

/**
 * CameraX's image output options (androidx.camera.core.impl.ImageOutputConfig) under the names the
 * use case builders merged into the app's classes read them.
 */
public interface SizeKeys extends ImageOutputConfig {
    Config.Option<Size> TARGET_RESOLUTION = ImageOutputConfig.OPTION_TARGET_RESOLUTION;
    Config.Option<Integer> TARGET_ROTATION = ImageOutputConfig.OPTION_TARGET_ROTATION;
    Config.Option<Integer> APP_TARGET_ROTATION = ImageOutputConfig.OPTION_APP_TARGET_ROTATION;
    Config.Option<Integer> MIRROR_MODE = ImageOutputConfig.OPTION_MIRROR_MODE;
}
