/*
 * Loads local URIs in one of three modes chosen by kind. Mode 0 accepts any local URI and fetches
 * it directly. Mode 1 accepts local URIs whose path has no "video" segment, and any other mode
 * accepts those that do. Modes other than 0 only produce load data for small requested sizes, and
 * the video mode also requires a specific frame option.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

public final class UriModelLoader implements ModelLoader {
    public final Context context;
    public final int kind;

    public UriModelLoader(Context context, int kind) {
        this.kind = kind;
        // Kinds 1 and 2 keep the application context, so the loader does not hold on to a
        // shorter-lived context. Every other kind, 0 included, keeps the context it was given.
        switch (kind) {
            case 1:
                this.context = context.getApplicationContext();
                break;
            case 2:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context;
        }
    }

    @Override
    public boolean canHandle(Object model) {
        // Kind 0 has its own branch, kind 1 excludes paths with a "video" segment, and every other
        // kind requires one.
        switch (kind) {
            case 0: {
                return NoOpAction.isLocalUri((Uri) model);
            }
            case 1: {
                Uri uri = (Uri) model;
                return NoOpAction.isLocalUri(uri) && !uri.getPathSegments().contains("video");
            }
            default: {
                Uri uri = (Uri) model;
                return NoOpAction.isLocalUri(uri) && uri.getPathSegments().contains("video");
            }
        }
    }

    @Override
    public LoadData resolve(Object model, int width, int height, Options options) {
        switch (kind) {
            case 0: {
                Uri uri = (Uri) model;
                // The direct fetcher gets the stored context and has no size limit.
                return new LoadData(
                        new UriKey(uri),
                        new UriDataFetcher(context, uri, 0)
                );
            }
            case 1: {
                Uri uri = (Uri) model;
                // Both sizes must be given, meaning neither is Integer.MIN_VALUE, and must fit
                // within 512 by 384. A request of 600x300, or one with no size, returns null, so
                // this loader does not handle it.
                if (width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384) {
                    return new LoadData(
                            new UriKey(uri),
                            new LoaderDelegate(
                                    1,
                                    uri,
                                    new CacheHolder(
                                            com.bumptech.glide.Glide.get(context).d.l(),
                                            new FileDescriptorOpener(context.getContentResolver()),
                                            com.bumptech.glide.Glide.get(context).e,
                                            context.getContentResolver()
                                    )
                            )
                    );
                }
                return null;
            }
            default: {
                Uri uri = (Uri) model;
                // This is the same size limit as kind 1, written as an early return.
                if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
                    return null;
                }
                // The option may be absent, which gives null and leads to a null result. Only a
                // value of exactly -1 goes on to build load data.
                Long frameTimeUs = (Long) options.get(VideoOptions.FRAME_POSITION);
                if (frameTimeUs != null && frameTimeUs == -1L) {
                    // This differs from kind 1 only in the opener passed to CacheHolder:
                    // StreamOpener here, FileDescriptorOpener there.
                    return new LoadData(
                            new UriKey(uri),
                            new LoaderDelegate(
                                    1,
                                    uri,
                                    new CacheHolder(
                                            com.bumptech.glide.Glide.get(context).d.l(),
                                            new StreamOpener(context.getContentResolver()),
                                            com.bumptech.glide.Glide.get(context).e,
                                            context.getContentResolver()
                                    )
                            )
                    );
                }
                return null;
            }
        }
    }
}
