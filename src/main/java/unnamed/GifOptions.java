/*
 * Holds two option keys under fixed string names: animation disabling, which defaults to false,
 * and decode format, which defaults to DecodeFormats.DEFAULT.
 */
package unnamed;

public abstract class GifOptions {
    public static final OptionKey DISABLE_ANIMATION = OptionKey.of(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    public static final OptionKey DECODE_FORMAT = OptionKey.of(DecodeFormats.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
}
