/*
 * Camera use case that sends frames from an image reader to an analyzer. The constructor picks a
 * queueing analyzer for analyzer mode 1 and otherwise an analyzer on the background executor.
 * onSuggestedResolutionUpdated builds the pipeline through createPipeline and publishes it as the
 * session config, and onImplementationOptionsUpdated adds options to that pipeline, so it must run
 * after a pipeline exists. Crop-rect and transform changes are written into the analyzer under the
 * analyzer's own lock. onDetach closes the surface and error-listener handles and clears the
 * analyzer's cache, and onAttach marks the analyzer attached again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Range;
import android.util.Size;

import androidx.camera.core.internal.compat.quirk.OnePixelShiftQuirk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.Executor;

final public class ImageAnalysisUseCase extends BaseUseCase {
    /**
     * Source of the default config that createUseCaseConfig merges with.
     */
    public static final ImageAnalysisDefaults FACTORY = new ImageAnalysisDefaults();
    public AnalyzerHolder analyzerHolder;
    /**
     * Set by onSuggestedResolutionUpdated and extended by onImplementationOptionsUpdated.
     */
    public SessionConfigBuilder pipeline;
    /**
     * The surface over the main image reader; createPipeline closes the old one before replacing
     * it, and onDetach closes it and sets it to null.
     */
    public ImmediateSurfaceHolder deferrableSurface;
    /**
     * Error-listener handle attached to the pipeline; it is closed and replaced in the same way as
     * the surface.
     */
    public ErrorListenerHandle surfaceRequest;
    public final Object lock = new Object();
    public final AbstractAnalyzer analyzer;

    public ImageAnalysisUseCase(ImageAnalysisConfig config) {
        super(config);
        // Analyzer mode defaults to 0 when unset, so only an explicit 1 selects the queueing
        // analyzer.
        if (((Integer) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_ANALYZER_MODE, 0)).intValue() == 1) {
            this.analyzer = new QueueingAnalyzer();
        } else {
            AppExecutor appExecutor = MathUtils.defaultExecutor();
            // Uses the config's background executor if one is set, and otherwise the default
            // executor.
            Executor createAnalyzerExecutor = (Executor) config.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, appExecutor);
            this.analyzer = new LatestImageKeeper(createAnalyzerExecutor);
        }
        // Strategy 1 when the option is unset.
        this.analyzer.backpressureStrategy = getBackpressureStrategy();
        // Rotating the output is off unless the config enables it.
        this.analyzer.outputRotationEnabled = (Boolean) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_OUTPUT_ROTATION_ENABLED, Boolean.FALSE);
    }

    @Override
    public final void onCropRectChanged(Rect cropRect) {
        this.cropRect = cropRect;
        // The given rect and a separate Rect copy are written together under the analyzer lock, so
        // any reader holding that lock sees a matching pair.
        synchronized (this.analyzer.lock) {
            this.analyzer.viewPortCropRect = cropRect;
            this.analyzer.viewPortCropRectCopy = new Rect(this.analyzer.viewPortCropRect);
        }
    }

    @Override
    public final void onTransformChanged(Matrix sensorToBufferTransformMatrix) {
        // The base class records the matrix first; the analyzer then gets the reference plus its
        // own Matrix copy under its lock.
        super.onTransformChanged(sensorToBufferTransformMatrix);
        synchronized (this.analyzer.lock) {
            this.analyzer.sensorToBufferTransform = sensorToBufferTransformMatrix;
            this.analyzer.sensorToBufferTransformCopy = new Matrix(this.analyzer.sensorToBufferTransform);
        }
    }

    @Override
    public final void onDetach() {
        // Releases both handles before marking the analyzer detached and clearing its cache.
        ThreadUtils.assertMainThread();
        ErrorListenerHandle errorListenerHandle = this.surfaceRequest;
        if (errorListenerHandle != null) {
            errorListenerHandle.close();
            this.surfaceRequest = null;
        }
        if (this.deferrableSurface != null) {
            this.deferrableSurface.close();
            this.deferrableSurface = null;
        }
        this.analyzer.attached = false;
        this.analyzer.clearCache();
    }

    @Override
    public final void onAttach() {
        this.analyzer.attached = true;
    }

    @Override
    public final UseCaseConfig createUseCaseConfig(boolean cameraInfo, ConfigFactory useCaseConfigFactory) {
        FACTORY.getClass();
        UseCaseConfig persistedConfig = ImageAnalysisDefaults.DEFAULT_CONFIG;
        ImplementationOptions config = useCaseConfigFactory.getConfig(persistedConfig.getCaptureType(), 1);
        // When the flag is true, the factory's config is merged with the defaults; a null result
        // means no config and returns null.
        if (cameraInfo) {
            config = ImplementationOptions.merge(config, persistedConfig);
        }
        if (config == null) {
            return null;
        }
        CameraRequestBuilder builder = (CameraRequestBuilder) createConfig(config);
        return new ImageAnalysisConfig(ImmutableOptions.from(builder.mutableConfig));
    }

    @Override
    public final String toString() {
        return "ImageAnalysis:".concat(getName());
    }

    @Override
    public final StreamSpecification onImplementationOptionsUpdated(ImplementationOptions implementationOptions) {
        // Requires a pipeline from onSuggestedResolutionUpdated; the updated pipeline replaces the
        // session config and the attached stream spec is rebuilt with the new options.
        pipeline.addImplementationOptions(implementationOptions);
        ArrayList sessionConfigs = new ArrayList<>(1);
        sessionConfigs.add(Objects.requireNonNull(pipeline.build()));
        updateSessionConfig(Collections.unmodifiableList(sessionConfigs));
        StreamSpecBuilder builder = attachedStreamSpec.toBuilder();
        builder.implementationOptions = implementationOptions;
        return builder.build();
    }

    @Override
    public final StreamSpecification onSuggestedResolutionUpdated(StreamSpecification suggestedStreamSpec, StreamSpecification allowedResolutions) {
        ImageAnalysisConfig config = (ImageAnalysisConfig) this.currentConfig;
        // A camera must be bound before the pipeline is built.
        requireCamera();
        pipeline = createPipeline(config, suggestedStreamSpec);
        ArrayList sessionConfigs = new ArrayList<>(1);
        sessionConfigs.add(Objects.requireNonNull(pipeline.build()));
        updateSessionConfig(Collections.unmodifiableList(sessionConfigs));
        return suggestedStreamSpec;
    }

    @Override
    public final UseCaseConfig updateConfig(CameraDetails cameraInfo, ConfigBuilder currentConfig) {
        boolean isFrontMirroringRequired;
        Boolean bool = (Boolean) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_ONE_PIXEL_SHIFT_ENABLED, null);
        boolean hasOnePixelShiftQuirk = cameraInfo.getQuirks().contains(OnePixelShiftQuirk.class);
        AbstractAnalyzer imageAnalysisAbstractAnalyzer = this.analyzer;
        // An explicit option wins: FALSE disables the shift even on a device with
        // OnePixelShiftQuirk, and when the option is unset the quirk alone decides.
        if (bool != null) {
            isFrontMirroringRequired = bool.booleanValue();
        } else {
            isFrontMirroringRequired = false;
            if (hasOnePixelShiftQuirk) {
                isFrontMirroringRequired = true;
            }
        }
        imageAnalysisAbstractAnalyzer.onePixelShiftEnabled = isFrontMirroringRequired;
        synchronized (this.lock) {
        }
        return currentConfig.getUseCaseConfig();
    }

    @Override
    public final ConfigBuilder createConfig(ImplementationOptions useCaseConfig) {
        return new CameraRequestBuilder(OptionsBuilder.from(useCaseConfig), 1);
    }

    public final SessionConfigBuilder createPipeline(ImageAnalysisConfig imageAnalysisConfig, StreamSpecification suggestedStreamSpec) {
        // Must run on the main thread; it replaces the surface and the error handle that onDetach
        // also touches.
        ThreadUtils.assertMainThread();
        Size resolution = suggestedStreamSpec.resolution;
        AppExecutor appExecutor = MathUtils.defaultExecutor();
        Executor f = (Executor) imageAnalysisConfig.retrieveOption(ThreadConfig.OPTION_BACKGROUND_EXECUTOR, appExecutor);
        f.getClass();
        // Reader depth is the queue depth option (default 6) in analyzer mode 1, and 4 otherwise.
        int bufferFormat = ((Integer) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_ANALYZER_MODE, 0)).intValue() == 1 ? ((Integer) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_IMAGE_QUEUE_DEPTH, 6)).intValue() : 4;
        BufferedImageReaderWrapper imageReaderProxy = null;
        // The readers are built only when no image reader provider option is set; otherwise the
        // method fails at the end and returns null.
        if (imageAnalysisConfig.retrieveOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROVIDER, null) == null) {
            BufferedImageReaderWrapper mImageReader = new BufferedImageReaderWrapper(CoroutineRunner.createImageReader(resolution.getWidth(), resolution.getHeight(), this.currentConfig.getInputFormat(), bufferFormat));
            boolean mIsAttachedToCamera = true;
            // Width and height are swapped only with a camera bound, output rotation enabled and a
            // relative rotation that is not a multiple of 180; for example 640x480 at 90 degrees
            // gives a processed reader of 480x640, while at 180 degrees it stays 640x480.
            if (!(getCamera() != null)) {
                mIsAttachedToCamera = false;
            } else if (!((Boolean) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_OUTPUT_ROTATION_ENABLED, false)).booleanValue() || getRelativeRotation(getCamera(), false) % 180 == 0) {
                mIsAttachedToCamera = false;
            }
            int mWidth = mIsAttachedToCamera ? resolution.getHeight() : resolution.getWidth();
            int mHeight = mIsAttachedToCamera ? resolution.getWidth() : resolution.getHeight();
            // 35 is YUV_420_888, 1 is RGBA_8888
            int mOutputFormat = getBackpressureStrategy() == 2 ? 1 : 35;
            // Conversion is needed only for YUV input with backpressure strategy 2.
            boolean mIsYuv2RgbRequired = this.currentConfig.getInputFormat() == 35 && getBackpressureStrategy() == 2;
            // A second reader is also needed for YUV input when the relative rotation is nonzero
            // or the one-pixel-shift option is explicitly TRUE; this reads the config option, not
            // the analyzer flag that updateConfig resolves.
            boolean mIsFrontMirroringRequired = this.currentConfig.getInputFormat() == 35 && ((getCamera() != null && getRelativeRotation(getCamera(), false) != 0) || Boolean.TRUE.equals((Boolean) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_ONE_PIXEL_SHIFT_ENABLED, null)));
            if (mIsYuv2RgbRequired || mIsFrontMirroringRequired) {
                imageReaderProxy = new BufferedImageReaderWrapper(CoroutineRunner.createImageReader(mWidth, mHeight, mOutputFormat, bufferFormat));
            }
            // The processed reader exists only when one of the two conditions holds; it is handed
            // to the analyzer under the analyzer lock.
            if (imageReaderProxy != null) {
                synchronized (this.analyzer.lock) {
                    this.analyzer.processedImageReader = imageReaderProxy;
                }
            }
            CameraHandle camera = getCamera();
            if (camera != null) {
                this.analyzer.relativeRotation = getRelativeRotation(camera, false);
            }
            // The analyzer receives frames from the main reader on the chosen executor.
            mImageReader.setImageListener(this.analyzer, f);
            ImplementationOptions implementationOptions = suggestedStreamSpec.implementationOptions;
            SessionConfigBuilder pipeline = SessionConfigBuilder.createFrom(imageAnalysisConfig, suggestedStreamSpec.resolution);
            if (implementationOptions != null) {
                pipeline.captureConfigBuilder.applyConfig(implementationOptions);
            }
            // The previous surface is closed before a new one is created, so only one surface over
            // a reader stays open.
            if (this.deferrableSurface != null) {
                this.deferrableSurface.close();
            }
            this.deferrableSurface = new ImmediateSurfaceHolder(mImageReader.getSurface(), resolution, this.currentConfig.getInputFormat());
            // A listener holding both readers runs on the callback executor when the surface's
            // termination future completes.
            Futures.wrap(this.deferrableSurface.terminationFuture).addListener(new MultiRunnable(mImageReader, imageReaderProxy, 26), MathUtils.callbackExecutor());
            Range frameRateRange = suggestedStreamSpec.frameRateRange;
            // Copies the suggested frame-rate range into the capture options.
            BufferedImageReaderWrapper captureConfigBuilder = pipeline.captureConfigBuilder;
            ((OptionsBuilder) captureConfigBuilder.options).insertOption(CaptureConfig.OPTION_FRAME_RATE_RANGE, frameRateRange);
            pipeline.addSurface(this.deferrableSurface, suggestedStreamSpec.dynamicRange, -1);
            // Any earlier error handle is closed before the new one is installed on the pipeline
            // and stored in the field.
            if (this.surfaceRequest != null) {
                this.surfaceRequest.close();
            }
            pipeline.errorListener = this.surfaceRequest = new ErrorListenerHandle(new ImageAnalysisCallbacks(this, 0));
            return pipeline;
        }
        Failures.fail();
        return null;
    }

    /**
     * @return The defined backpressure strategy.
     */
    public final int getBackpressureStrategy() {
        // Falls back to strategy 1 when the config does not set one.
        return (Integer) ((ImageAnalysisConfig) this.currentConfig).retrieveOption(ImageAnalysisConfig.OPTION_BACKPRESSURE_STRATEGY, 1);
    }
}
