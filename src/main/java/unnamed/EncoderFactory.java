/*
 * Creates encoders only for encodings in its configured set, passing the shared options and config
 * to each one.
 */
package unnamed;

import java.util.Set;

public final class EncoderFactory implements EncoderCreator {
    public final EncoderConfig encoderConfig;
    public final EncoderOptions encodingOptions;
    public final Set supportedEncodings;

    public EncoderFactory(Set set, EncoderOptions encoderOptions, EncoderConfig config) {
        this.supportedEncodings = set;
        this.encodingOptions = encoderOptions;
        this.encoderConfig = config;
    }

    public final Encoder createEncoder(String str, Encoding encoding, EncoderListener listener) {
        Set set = this.supportedEncodings;
        // An encoding outside the set is logged together with the supported set and yields null,
        // so callers must handle a null encoder.
        if (set.contains(encoding)) {
            return new Encoder(this.encodingOptions, str, encoding, listener, this.encoderConfig);
        }
        Logging.error("%s is not supported byt this factory. Supported encodings are: %s.", new Object[]{encoding, set});
        return null;
    }
}
