/*
 * Exception for a decoder that failed to start, carrying the MIME type, whether recovery is
 * possible, the decoder info and a diagnostic tag. The four-argument constructor builds the
 * message and the tag from a Format and an error code, then hands them to the full constructor.
 */
package unnamed;

import androidx.media3.common.Format;

public final class DecoderInitException extends Exception {

    public final String mimeType;

    public final boolean isRecoverable;

    public final DecoderInfo decoderInfo;

    public final String diagnosticInfo;

    public DecoderInitException(
            Format format,
            DecoderQueryException cause,
            boolean isRecoverable,
            int errorCode) {

        // For errorCode -5 the tag ends in "_neg_5" and for 7 in "_7"; decoderInfo is always null
        // on this path.
        this(
                "Decoder init failed: [" + errorCode + "], " + format, cause, format.n,
                isRecoverable,
                /* decoderInfo= */ null,
                "androidx.media3.exoplayer.mediacodec.MediaCodecRenderer_" + (errorCode < 0 ? "neg_" : "") + Math.abs(errorCode));
    }


    public DecoderInitException(
            String message,
            Throwable cause,
            String mimeType,
            boolean isRecoverable,
            DecoderInfo decoderInfo,
            String diagnosticInfo) {
        super(message, cause);
        this.mimeType = mimeType;
        this.isRecoverable = isRecoverable;
        this.decoderInfo = decoderInfo;
        this.diagnosticInfo = diagnosticInfo;
    }
}
