package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.internal.TargetConfig;

/**
 * CameraX's use case target options (androidx.camera.core.internal.TargetConfig) under the names the
 * use case builders merged into the app's classes read them.
 */
public interface ConfigKeys extends TargetConfig {
    Config.Option<Class<?>> TARGET_CLASS = TargetConfig.OPTION_TARGET_CLASS;
    Config.Option<String> TARGET_NAME = TargetConfig.OPTION_TARGET_NAME;
}
