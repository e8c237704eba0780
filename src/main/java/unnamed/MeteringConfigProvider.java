package unnamed;

import java.util.UUID;

/**
 * Configuration for a metering repeating use case, built once in the constructor and returned on
 * every getConfig call.
 */
public final class MeteringConfigProvider implements RequestOptions {
    public final OptionsBuilder config;

    public MeteringConfigProvider() {
        OptionsBuilder configBuilder = OptionsBuilder.create();
        configBuilder.insertOptional(RequestOptions.METERING_PARAMS, new MeteringParams());
        Integer inputFormat = 34;
        configBuilder.insertOptional(ImageInputConfig.INPUT_FORMAT, inputFormat);
        configBuilder.insertOptional(ConfigKeys.TRACKER_CLASS, MediaPeriodQueueTracker.class);
        // The random UUID suffix gives every provider instance its own tracker id.
        configBuilder.insertOptional(ConfigKeys.TRACKER_ID,
                MediaPeriodQueueTracker.class.getCanonicalName()
                        + "-" + UUID.randomUUID());
        this.config = configBuilder;
    }

    @Override
    public final ImplementationOptions getConfig() {
        return config;
    }

    @Override
    public final CameraUseCaseType getUseCaseType() {
        return CameraUseCaseType.METERING_REPEATING;
    }
}
