/*
 * Decoder contract: handles says whether a source suits the options; decode builds a resource at a
 * width and height.
 */
package unnamed;

import java.io.IOException;

public interface ResourceDecoder2 {

    boolean handles(Object source, DecodeOptions options) throws IOException;


    DecodedResource decode(Object source, int width, int height, DecodeOptions options)
            throws IOException;
}
