/*
 * Immutable bundle of what a codec setup needs: codec info, Android MediaFormat, media3 Format,
 * output Surface, MediaCrypto and a client factory, all set once in the constructor and exposed as
 * final fields.
 */
package unnamed;

import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

public final class CodecConfig {

    public final CodecInfo codecInfo;

    public final MediaFormat mediaFormat;

    public final androidx.media3.common.Format format;

    public final Surface surface;

    public final MediaCrypto crypto;

    public final ClientFactory clientFactory;

    public CodecConfig(CodecInfo codecInfo, MediaFormat mediaFormat, androidx.media3.common.Format format, Surface surface, MediaCrypto crypto, ClientFactory clientFactory) {
        this.codecInfo = codecInfo;
        this.mediaFormat = mediaFormat;
        this.format = format;
        this.surface = surface;
        this.crypto = crypto;
        this.clientFactory = clientFactory;
    }
}
