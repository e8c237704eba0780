/*
 * Static helpers for camera stream use cases. Two tables map a stream use case id to sets of
 * CameraUseCaseType, one for single use cases and one for stream sharing. Both are filled only on
 * API 33 and above, and isUseCaseCombinationSupported also returns false below that level, so
 * older devices never match. withStreamUseCase writes a chosen id into a copy of the options under
 * STREAM_USE_CASE_OPTION.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class StreamUseCaseUtil {

    public static final ConfigKey STREAM_USE_CASE_OPTION;
    public static final HashMap streamSharingUseCasesById;
    public static final HashMap supportedUseCasesById;

    /**
     * Returns false when the skip flag is set or no mode option is present; otherwise true only
     * for the first CameraUseCaseType constant with mode 2.
     */
    public static boolean isStreamSharingEnabled(ImplementationOptions options, CameraUseCaseType useCaseType) {
        boolean skip = (Boolean) options.getOrDefault(UseCaseConfigKeys.SKIP_STREAM_SHARING, Boolean.FALSE);
        boolean enabled = false;
        if (skip) {
            return false;
        }
        ConfigKey configKey = CaptureOptionKeys.MODE_OPTION;
        if (options.contains(configKey)) {
            int mode = (Integer) options.get(configKey);
            if (useCaseType.ordinal() == 0 && mode == 2) {
                enabled = true;
            }
            return enabled;
        }
        return false;
    }

    public static boolean isUseCaseCombinationSupported(CameraUseCaseType useCaseType, long l, List list) {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        // For stream sharing, the list must have the same size as the id's set and every element
        // must be in that set. For other types the list is ignored and the type only has to be in
        // the id's single use-case set; for example id 1 accepts IMAGE_ANALYSIS but id 4 does not.
        if (useCaseType == CameraUseCaseType.STREAM_SHARING) {
            if (!streamSharingUseCasesById.containsKey(l)) {
                return false;
            }
            Set set = (Set) streamSharingUseCasesById.get(l);
            if (list.size() != set.size()) {
                return false;
            }
            Iterator iterator = list.iterator();
            do {
                if (!iterator.hasNext()) {
                    return true;
                }
            } while (set.contains((CameraUseCaseType) iterator.next()));
            return false;
        }
        return supportedUseCasesById.containsKey(l)
                && ((Set) supportedUseCasesById.get(l)).contains(useCaseType);
    }

    /**
     * Returns null when the options already carry this id; otherwise copies the options, inserts
     * the id and wraps the builder in TaggedOptions.
     */
    public static TaggedOptions withStreamUseCase(ImplementationOptions options, long l) {
        ConfigKey configKey = STREAM_USE_CASE_OPTION;
        if (options.contains(configKey) && ((Long) options.get(configKey)).longValue() == l) {
            return null;
        }
        OptionsBuilder builder = OptionsBuilder.from(options);
        builder.insertOptional(configKey, l);
        return new TaggedOptions(builder, 11);
    }

    static {
        HashSet hashSet;
        // Ids 3 and 4 are boxed once because each keys both tables.
        Long l = 3L;
        Long l2 = 4L;
        STREAM_USE_CASE_OPTION = new ConfigKey("camera2.streamSpec.streamUseCase", Long.TYPE, null);
        supportedUseCasesById = new HashMap();
        streamSharingUseCasesById = new HashMap();
        // Below API 33 both tables stay empty.
        if (Build.VERSION.SDK_INT >= 33) {
            hashSet = new HashSet();
            hashSet.add(CameraUseCaseType.PREVIEW);
            hashSet.add(CameraUseCaseType.METERING_REPEATING);
            supportedUseCasesById.put(l2, hashSet);
            hashSet = new HashSet();
            hashSet.add(CameraUseCaseType.PREVIEW);
            hashSet.add(CameraUseCaseType.METERING_REPEATING);
            hashSet.add(CameraUseCaseType.IMAGE_ANALYSIS);
            supportedUseCasesById.put(1L, hashSet);
            hashSet = new HashSet();
            hashSet.add(CameraUseCaseType.IMAGE_CAPTURE);
            supportedUseCasesById.put(2L, hashSet);
            hashSet = new HashSet();
            hashSet.add(CameraUseCaseType.VIDEO_CAPTURE);
            supportedUseCasesById.put(l, hashSet);
            hashSet = new HashSet();
            hashSet.add(CameraUseCaseType.PREVIEW);
            hashSet.add(CameraUseCaseType.IMAGE_CAPTURE);
            hashSet.add(CameraUseCaseType.VIDEO_CAPTURE);
            streamSharingUseCasesById.put(l2, hashSet);
            hashSet = new HashSet();
            hashSet.add(CameraUseCaseType.PREVIEW);
            hashSet.add(CameraUseCaseType.VIDEO_CAPTURE);
            streamSharingUseCasesById.put(l, hashSet);
        }
    }
}
