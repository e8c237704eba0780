/*
 * Builds the default option set for one camera use case and returns it frozen. It holds an empty
 * session config and an empty capture config, each with a template number chosen from the use-case
 * ordinal and the priority. It also holds callbacks, the preview size for PREVIEW only, the
 * display rotation, and a streaming flag for video or stream sharing. Every value goes through
 * insertOptional into a single builder, which OptionUtils.fromBuilder snapshots at the end.
 * Preview size and rotation come from the resolver the constructor fetched once from the context.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;
import android.util.Size;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public final class CameraSessionConfigurer implements ObjectFactory {
    public final PreviewSizeResolver sizeResolver;

    public CameraSessionConfigurer(Context context) {
        // The resolver is fetched once here and reused by every createOptions call on this
        // instance.
        this.sizeResolver = PreviewSizeResolver.getInstance(context);
    }

    /**
     * Each call starts a new builder and new empty collections, so results from separate calls
     * share no mutable lists or maps.
     */
    @Override
    public final ImplementationOptions createOptions(CameraUseCaseType cameraUseCaseType, int priority) {
        OptionsBuilder builder = OptionsBuilder.create();

        // Session configuration
        LinkedHashSet sessionSurfaces = new LinkedHashSet<>();
        HashSet sessionCaptureSurfaces = new HashSet<>();
        OptionsBuilder sessionCaptureOptions = OptionsBuilder.create();
        ArrayList sessionCaptureCallbacks = new ArrayList<>();
        ArrayMap sessionTags = TagStore.create().tags;
        ArrayList deviceStateCallbacks = new ArrayList<>();
        ArrayList sessionStateCallbacks = new ArrayList<>();
        ArrayList repeatingCallbacks = new ArrayList<>();
        int ordinal = cameraUseCaseType.ordinal();
        int sessionTemplate;
        // Session template rules: ordinal 0 with priority 2 gives 5, and ordinal 0 with any other
        // priority gives 1. Ordinal 3 gives 3, and every other ordinal gives 1. For example,
        // ordinal 0 with priority 1 yields 1.
        if (ordinal != 0) {
            if (ordinal == 3) {
                sessionTemplate = 3;
            } else {
                sessionTemplate = 1;
            }
        } else if (priority == 2) {
            sessionTemplate = 5;
        } else {
            sessionTemplate = 1;
        }
        OptionKey sessionConfigKey = RequestOptions.PREVIEW_CONFIG;
        Object defaultSessionConfig = SessionConfigSnapshot.DEFAULT;
        // The source sets are freshly created and never filled, so these copies are empty lists.
        // They are still copied, so the snapshot owns its own lists.
        ArrayList surfaceList = new ArrayList<>(sessionSurfaces);
        ArrayList deviceStateCallbackList = new ArrayList<>(deviceStateCallbacks);
        ArrayList sessionStateCallbackList = new ArrayList<>(sessionStateCallbacks);
        ArrayList repeatingCallbackList = new ArrayList<>(repeatingCallbacks);
        Object defaultCaptureConfig = CaptureConfigSnapshot.DEFAULT;
        ArrayList sessionCaptureSurfaceList = new ArrayList<>(sessionCaptureSurfaces);
        OptionUtils sessionCaptureSnapshot = OptionUtils.fromBuilder(sessionCaptureOptions);
        ArrayList sessionCaptureCallbackList = new ArrayList<>(sessionCaptureCallbacks);
        TagSnapshot emptyTags = TagSnapshot.EMPTY;
        ArrayMap sessionTagCopy = new ArrayMap<>();
        // Copies the tag store entry by entry into a new ArrayMap, so the snapshot keeps its own
        // map rather than the store's.
        for (String key : (Set<String>) sessionTags.keySet()) {
            sessionTagCopy.put(key, sessionTags.get(key));
        }
        TagSnapshot sessionTagSnapshot = new TagSnapshot(sessionTagCopy);
        CaptureConfigSnapshot sessionCaptureConfig = new CaptureConfigSnapshot(sessionCaptureSurfaceList, sessionCaptureSnapshot, sessionTemplate, sessionCaptureCallbackList, false, sessionTagSnapshot, null);
        builder.insertOptional(sessionConfigKey, new SessionConfigSnapshot(surfaceList, deviceStateCallbackList, sessionStateCallbackList, repeatingCallbackList, sessionCaptureConfig, null, null, null));
        builder.insertOptional(RequestOptions.PREVIEW_CALLBACK, PreviewCallbacks.INSTANCE);

        // Capture configuration
        HashSet captureSurfaces = new HashSet<>();
        OptionsBuilder captureOptions = OptionsBuilder.create();
        ArrayList captureCallbacks = new ArrayList<>();
        ArrayMap captureTags = TagStore.create().tags;
        int captureOrdinal = cameraUseCaseType.ordinal();
        // Same rule as the session template except for ordinal 0 with a priority other than 2,
        // which gives 2 here instead of 1. For example, ordinal 0 with priority 1 gives session 1
        // and capture 2, while ordinal 3 gives 3 for both.
        int captureTemplate = captureOrdinal != 0 ? captureOrdinal != 3 ? 1 : 3 : priority == 2 ? 5 : 2;
        OptionKey captureConfigKey = RequestOptions.CAPTURE_CONFIG;
        ArrayList captureSurfaceList = new ArrayList<>(captureSurfaces);
        OptionUtils captureSnapshot = OptionUtils.fromBuilder(captureOptions);
        ArrayList captureCallbackList = new ArrayList<>(captureCallbacks);
        TagSnapshot emptyCaptureTags = TagSnapshot.EMPTY;
        ArrayMap captureTagCopy = new ArrayMap<>();
        for (String key : (Set<String>) captureTags.keySet()) {
            captureTagCopy.put(key, captureTags.get(key));
        }
        TagSnapshot captureTagSnapshot = new TagSnapshot(captureTagCopy);
        builder.insertOptional(captureConfigKey, new CaptureConfigSnapshot(captureSurfaceList, captureSnapshot, captureTemplate, captureCallbackList, false, captureTagSnapshot, null));

        // Capture callback based on the use case type
        builder.insertOptional(RequestOptions.CAPTURE_CALLBACK, cameraUseCaseType == CameraUseCaseType.IMAGE_CAPTURE ? ImageCaptureCallbacks.INSTANCE : VideoCaptureCallbacks.INSTANCE);

        // Preview size for the PREVIEW use case
        CameraUseCaseType previewType = CameraUseCaseType.PREVIEW;
        PreviewSizeResolver resolver = this.sizeResolver;
        // Only the PREVIEW use case gets a size entry. For any other type the key is left out
        // entirely.
        if (cameraUseCaseType == previewType) {
            Size size = resolver.getPreviewSize();
            builder.insertOptional(SizeKeys.PREVIEW_SIZE, size);
        }

        // Rotation
        int rotation = resolver.getDisplay(true).getRotation();
        // Rotation is read from resolver.getDisplay(true) for every use case and stored boxed as
        // an Integer.
        builder.insertOptional(SizeKeys.ROTATION, Integer.valueOf(rotation));

        // Streaming enabled for VIDEO_CAPTURE or STREAM_SHARING
        if (cameraUseCaseType == CameraUseCaseType.VIDEO_CAPTURE || cameraUseCaseType == CameraUseCaseType.STREAM_SHARING) {
            // Other use cases get no streaming entry at all, not an explicit false.
            builder.insertOptional(RequestOptions.STREAMING_ENABLED, Boolean.TRUE);
        }

        // Freezes the builder, so later builder changes cannot reach the returned options.
        return OptionUtils.fromBuilder(builder);
    }
}
