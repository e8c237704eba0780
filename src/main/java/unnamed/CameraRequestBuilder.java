/*
 * Builds camera use-case options and turns them into a RequestOptions snapshot. The kind value
 * decides the defaults and the result. In the constructor, kind 2 gets stream-sharing defaults and
 * every other kind gets image-analysis defaults. In build, kind 1 yields an AnalysisConfig and
 * every other kind yields a SharingConfig. The same options builder also receives Camera2 keys,
 * target sizes and target indexes.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;
import android.util.Size;

import java.util.UUID;

public final class CameraRequestBuilder
implements ConfigSource,
SizeMapper,
SettingsProvider {
    public int kind;
    public final OptionsBuilder config;

    /**
     * Kinds 0 and 2 built this way therefore have no capture type, target class or target name.
     */
    public CameraRequestBuilder(int kind) {
        // Only kind 1 starts from the configured defaults; every other kind keeps an empty builder.
        this(OptionsBuilder.create(), kind, kind == 1);
    }

    /**
     * Defaults are always applied to a caller-supplied builder. Kind 1 here gets image-analysis
     * defaults, because only kind 2 selects stream sharing.
     */
    public CameraRequestBuilder(OptionsBuilder config, int kind) {
        this(config, kind, true);
    }

    private CameraRequestBuilder(OptionsBuilder config, int kind, boolean applyDefaults) {
        this.kind = kind;
        // The builder is stored as given, with no validation and no options added.
        if (!applyDefaults) {
            this.config = config;
            return;
        }
        Object targetName = null;
        switch (kind) {
            case 2:
                {
                    this.config = config;
                    ConfigKey classKey = ConfigKeys.TARGET_CLASS;
                    Object targetClassValue = null;
                    try {
                        // An IllegalArgumentException from the lookup is treated as though no
                        // target class were set.
                        targetClassValue = config.retrieveOption(classKey);
                    } catch (IllegalArgumentException e) {}
                    Class targetClass = (Class) targetClassValue;
                    // A target class that is already set to a different use case is rejected
                    // before any option is written.
                    if (targetClass != null && !targetClass.equals(StreamSharingUseCase.class)) {
                        ConfigErrors.invalidConfiguration("Invalid target class configuration for ", this, ": ", targetClass);
                        throw null;
                    }
                    // The capture type and target class are written only after validation passes,
                    // so a rejected builder is left unchanged.
                    this.config.insertOption(RequestOptions.CAPTURE_TYPE, CameraUseCaseType.STREAM_SHARING);
                    OptionsBuilder options = this.config;
                    options.insertOption(ConfigKeys.TARGET_CLASS, StreamSharingUseCase.class);
                    ConfigKey nameKey = ConfigKeys.TARGET_NAME;
                    try {
                        targetName = options.retrieveOption(nameKey);
                    } catch (IllegalArgumentException e) {}
                    // A target name that already exists is kept. Otherwise the default name is the
                    // use case's canonical class name, a hyphen and a random UUID, so each builder
                    // gets its own suffix.
                    if (targetName == null) {
                        String name = StreamSharingUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        options.insertOption(ConfigKeys.TARGET_NAME, name);
                    }
                    return;
                }
            // Every kind except 2 reaches this branch, including 0 and 1.
            default:
                {
                    this.config = config;
                    ConfigKey classKey = ConfigKeys.TARGET_CLASS;
                    Object targetClassValue = null;
                    try {
                        targetClassValue = config.retrieveOption(classKey);
                    } catch (IllegalArgumentException e) {}
                    Class targetClass = (Class) targetClassValue;
                    if (targetClass != null && !targetClass.equals(ImageAnalysisUseCase.class)) {
                        ConfigErrors.invalidConfiguration("Invalid target class configuration for ", this, ": ", targetClass);
                        throw null;
                    }
                    this.config.insertOption(RequestOptions.CAPTURE_TYPE, CameraUseCaseType.IMAGE_ANALYSIS);
                    OptionsBuilder options = this.config;
                    options.insertOption(ConfigKeys.TARGET_CLASS, ImageAnalysisUseCase.class);
                    ConfigKey nameKey = ConfigKeys.TARGET_NAME;
                    try {
                        targetName = options.retrieveOption(nameKey);
                    } catch (IllegalArgumentException e) {}
                    if (targetName == null) {
                        String name = ImageAnalysisUseCase.class.getCanonicalName() + "-" + UUID.randomUUID();
                        options.insertOption(ConfigKeys.TARGET_NAME, name);
                    }
                    return;
                }
        }
    }

    @Override
    public RequestOptions build() {
        int kind = this.kind;
        OptionsBuilder config = this.config;
        switch (kind) {
            case 1:
                // The config is built from OptionUtils.snapshot of the options rather than from
                // the builder itself.
                return new AnalysisConfig(OptionUtils.snapshot(config));
            default:
                return new SharingConfig(OptionUtils.snapshot(config));
        }
    }

    @Override
    public final OptionsBuilder getMutableConfig() {
        int kind = this.kind;
        OptionsBuilder config = this.config;
        switch (kind) {
            case 0:
                // Kind 0 throws a NullPointerException here instead of returning its options.
                throw null;
            default:
                return config;
        }
    }

    public void setRequiredOption(CaptureRequest.Key key, Object value) {
        ConfigKey configKey = CaptureKeys.toConfigKey(key);
        // The Camera2 key is converted to a config key and stored with REQUIRED importance.
        config.insertOptionWithPriority(configKey, ImportanceLevel.REQUIRED, value);
    }

    @Override
    public Object fromIndex(int index) {
        ConfigKey indexKey = SizeKeys.TARGET_INDEX;
        // The index is boxed to Integer before it is stored. This method and fromSize return the
        // builder itself as an Object, so calls can be chained after a cast.
        Integer value = index;
        config.insertOption(indexKey, value);
        return this;
    }

    @Override
    public Object fromSize(Size size) {
        config.insertOption(SizeKeys.TARGET_SIZE, size);
        return this;
    }
}
