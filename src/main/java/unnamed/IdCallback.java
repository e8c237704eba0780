/*
 * A callback that receives a long id through onId, added on top of MediaCodecWrapper.
 */
package unnamed;

public interface IdCallback extends MediaCodecWrapper {
    void onId(long id);
}
