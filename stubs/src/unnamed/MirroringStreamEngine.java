// Stand-in for the screen-capture streaming engine that MirroringBroadcastMuxer drives (an RTMP
// library's display streamer, H.264/AAC encoders, FLV muxer and GL render chain, merged by R8 into
// these names). The engine is not rebuilt: these classes hold the fields the muxer reads and
// writes, and their calls succeed without encoding or sending anything. The RTMP connection
// "connects" at once and tells its ConnectionChecker so; MediaProjection, VirtualDisplay and
// AudioRecord are the platform's own classes. Only the members the muxer calls are here.
package unnamed;

final class MirroringStreamEngine {
    private MirroringStreamEngine() {
    }
}
