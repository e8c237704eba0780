/*
 * Builds GPUImage filter groups for a fixed set of looks. Each look other than NONE chains a
 * smoothing filter with opacity 0.5 ahead of a lookup filter whose table bitmap is decoded from a
 * raw resource, while NONE holds a single GPUImageConvertOESFilter. One static factory uses
 * GPUImageSmoothingFilter at a fixed quality of 699; the other uses
 * GPUImageSimplifiedSmoothingFilter at a quality the caller supplies, and getFilterQuality offers
 * a value for it by API level. Each factory records the chosen type on the group it returns, and
 * setRotated later walks the group's filter list to pass a rotation flag to its smoothing filters.
 */
package tv.quasalia.media.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;


import tv.quasalia.android.R;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;

/**
 * ベーシックタイプのフィルタ群
 */
public class GPUImageBeautyFilter extends GPUImageFilterGroup {

    /**
     * Holds the look this group was built for. Only the two factories set it, so a group made
     * directly through the public constructor reports null from getFilterType.
     */
    private FILTER_TYPE mFilterType;

    /**
     * GPUImageFilterGroup runs its filters in list order, so the list must put the first stage
     * first. The factories always pass a newly built list, so no two groups share one.
     */
    public GPUImageBeautyFilter(final List<GPUImageFilter> filters) {
        super(filters);
    }

    public FILTER_TYPE getFilterType() {
        return mFilterType;
    }

    /**
     * Forwards the flag only to filters that are GPUImageSmoothingFilter instances; the lookup
     * stage and any other class are left unchanged, and a NONE group has nothing to update. The
     * factories never set rotation themselves, so callers must call this after building the group.
     */
    public void setRotated(final boolean isRotated) {
        for (int i = 0; i < mFilters.size(); i++) {
            GPUImageFilter filter = mFilters.get(i);
            if (filter instanceof GPUImageSmoothingFilter) {
                ((GPUImageSmoothingFilter) filter).setRotated(isRotated);
            }
        }

    }

    /**
     * Decodes a raw resource into the bitmap used as a lookup table, opening and decoding it again
     * on every call so each group gets its own bitmap. An unknown id makes openRawResource throw
     * Resources.NotFoundException before the try block, and decodeStream returns null when the
     * data cannot be decoded, so callers may receive null.
     */
    public static Bitmap getLookupFilterBitmap(final Context context, final int resId) {
        InputStream ins = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(ins);
        } finally {
            // The stream is closed even when decoding throws, and an IOException from close is
            // swallowed so it cannot replace the decoded result or the exception already in
            // flight.
            try {
                ins.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Every value has a case in both factory switches; a value added without matching cases would
     * make both factories return null for it.
     */
    public enum FILTER_TYPE {
        NONE,
        BABY,
        FAIRY,
        RETRO,
        STYLE,
        MARRON,
        COOLCAM,
        NATURAL,
        PRETTY,
        PURPLE,
    }

    /**
     * Builds the group for filterType with the full smoothing filter. A null filterType throws
     * NullPointerException at the switch, and a type with no case falls through to default and
     * yields null.
     */
    public static GPUImageBeautyFilter createFilterByType(final Context context, final FILTER_TYPE filterType, final int rotate) {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        // Matches what getFilterQuality returns on API 21 and above, but this factory does not
        // check the API level, so an older device still gets 699 here where getFilterQuality would
        // give 480.
        final float filterQuality = 699.0f;

        GPUImageBeautyFilter beautyFilterGroup = null;
        GPUImageSmoothingFilter smoothingFilter;
        switch (filterType) {
            case BABY:
                // The smoothing stage goes into the list before the lookup stage, so the color
                // table is applied to the already smoothed frame; swapping them would smooth the
                // color-graded output instead.
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                // The strength 0.88 and the smoothing settings are the same in every look of both
                // factories; only the raw resource holding the table differs between cases.
                GPUImageLookupFilter babyFilter = new GPUImageLookupFilter(0.88f);
                babyFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_baby));

                filters.add(babyFilter);
                // The group is built only after both stages are in the list, and mFilterType is
                // set right after so getFilterType reports the chosen look.
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case FAIRY:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter fairyFilter = new GPUImageLookupFilter(0.88f);
                fairyFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_fairy));

                filters.add(fairyFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case RETRO:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter retroFilter = new GPUImageLookupFilter(0.88f);
                retroFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_retro));

                filters.add(retroFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case STYLE:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter styleFilter = new GPUImageLookupFilter(0.88f);
                styleFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_style));

                filters.add(styleFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case MARRON:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter marronFilter = new GPUImageLookupFilter(0.88f);
                marronFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_marron));

                filters.add(marronFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case COOLCAM:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter coolcamFilter = new GPUImageLookupFilter(0.88f);
                coolcamFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_coolcam));

                filters.add(coolcamFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case NATURAL:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter naturalFilter = new GPUImageLookupFilter(0.88f);
                naturalFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_natural));

                filters.add(naturalFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case PRETTY:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter prettyFilter = new GPUImageLookupFilter(0.88f);
                prettyFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_pretty));

                filters.add(prettyFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case PURPLE:
                smoothingFilter = new GPUImageSmoothingFilter(filterQuality, 4.0f);
                smoothingFilter.opacity = 0.5f;
                filters.add(smoothingFilter);

                GPUImageLookupFilter purpleFilter = new GPUImageLookupFilter(0.88f);
                purpleFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_purple));

                filters.add(purpleFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            // NONE still yields a one-filter group rather than null, and it loads no lookup
            // bitmap. It has no smoothing filter, so setRotated changes nothing on it.
            case NONE:
                filters.add(new GPUImageConvertOESFilter());

                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            // Reached only by a value with no case, leaving beautyFilterGroup null.
            default:
                break;
        }

        return beautyFilterGroup;
    }


    /**
     * Suggests a quality for createSimpleFilterByType: 699 from API 21 (LOLLIPOP) upward and 480
     * below it. For example, a device on API 19 gets 480.
     */
    public static int getFilterQuality() {

        int result = 480;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = 699;
        }

        return result;

    }

    /**
     * Same layout as createFilterByType, but with GPUImageSimplifiedSmoothingFilter and a quality
     * chosen by the caller. setRotated matches only GPUImageSmoothingFilter instances, so the flag
     * reaches these smoothing stages only if the simplified class extends that type.
     */
    public static GPUImageBeautyFilter createSimpleFilterByType(final Context context, final FILTER_TYPE filterType, final int quality) {
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        // The int is converted to float without change. For example, getFilterQuality() on API 21
        // and above gives 699, which becomes 699.0f, the same value createFilterByType fixes.
        final float filterQuality = quality;

        GPUImageBeautyFilter beautyFilterGroup = null;
        GPUImageSimplifiedSmoothingFilter simpleSmoothingFilter;
        switch (filterType) {
            case BABY:
                // Each case here mirrors its counterpart in createFilterByType: smoothing at
                // opacity 0.5 first, then the lookup table at 0.88. A change to one look should be
                // made in both factories to keep their colors the same.
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter babyFilter = new GPUImageLookupFilter(0.88f);
                babyFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_baby));

                filters.add(babyFilter);
                // As in the other factory, the group is built only once both stages are listed,
                // and its type is recorded right after.
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case FAIRY:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter fairyFilter = new GPUImageLookupFilter(0.88f);
                fairyFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_fairy));

                filters.add(fairyFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case RETRO:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter retroFilter = new GPUImageLookupFilter(0.88f);
                retroFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_retro));

                filters.add(retroFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case STYLE:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter styleFilter = new GPUImageLookupFilter(0.88f);
                styleFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_style));

                filters.add(styleFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case MARRON:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter marronFilter = new GPUImageLookupFilter(0.88f);
                marronFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_marron));

                filters.add(marronFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case COOLCAM:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter coolcamFilter = new GPUImageLookupFilter(0.88f);
                coolcamFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_coolcam));

                filters.add(coolcamFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case NATURAL:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter naturalFilter = new GPUImageLookupFilter(0.88f);
                naturalFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_natural));

                filters.add(naturalFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case PRETTY:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter prettyFilter = new GPUImageLookupFilter(0.88f);
                prettyFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_pretty));

                filters.add(prettyFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            case PURPLE:
                simpleSmoothingFilter = new GPUImageSimplifiedSmoothingFilter(filterQuality, 4.0f);
                simpleSmoothingFilter.opacity = 0.5f;
                filters.add(simpleSmoothingFilter);

                GPUImageLookupFilter purpleFilter = new GPUImageLookupFilter(0.88f);
                purpleFilter.setBitmap(getLookupFilterBitmap(context, R.raw.lookup_purple));

                filters.add(purpleFilter);
                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            // NONE builds the same single GPUImageConvertOESFilter group as the other factory and
            // ignores the quality argument.
            case NONE:
                filters.add(new GPUImageConvertOESFilter());

                beautyFilterGroup = new GPUImageBeautyFilter(filters);
                beautyFilterGroup.mFilterType = filterType;
                break;
            // Leaves beautyFilterGroup null for a type with no case.
            default:
                break;
        }

        // Null only for a type without a case; each current FILTER_TYPE value produces a group.
        return beautyFilterGroup;
    }
}
