package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGLContext;

import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

import tv.quasalia.service.data.trtc.TRTCConfig;

/**
 * The broadcaster's TRTC (LiteAV) repository: the shared TRTCCloud of the room and what the room
 * listener (TrtcRoomListener) records about it. The live-start callback configures the cloud and
 * enters the room; the producers hand it their frames (SendFrameListener) and the audio dubber its
 * audio, and the radio producer its mute image, which viewers see while local video is muted.
 *
 * The Java callers name it EglRendererState; the Kotlin ones TrtcRepository (the broadcast
 * activity) and TrtcFrameSender (the radio producer): typealiases in TrtcNames.kt.
 * Written from those callers; the transcoding config comes with its file.
 */
public final class EglRendererState implements SendFrameListener {

    /** The broadcaster's user id, or -1 when no session is stored. */
    public final long userId;

    /** The process-wide TRTC instance; the activity destroys it on its onDestroy. */
    public final TRTCCloud trtcCloud;

    /** The room the live-start response gave; null before the first start. */
    public TRTCConfig trtcConfig;

    /** Set by the room listener between entering and exiting the room. */
    public boolean inRoom;

    /** A cross-room connection or a remote user is in the room. */
    public boolean peerConnected;

    /** The local network quality last reported (TRTC: 5 and over is poor). */
    public int lastQuality;

    /** Shown to viewers while local video is muted; applied on entering the room. */
    public Bitmap muteImage;

    /**
     * The activity's handlers, set when the activity builds the repository (its primaryCallback and
     * roomCallback): the room listener's connection handler and video handler.
     */
    public TrtcCallbackHandler connectionHandler;
    public TrtcRoomCallback videoHandler;
    public androidx.fragment.app.FragmentResultListener resultCallback;

    public EglRendererState(Context context, long userId) {
        this.userId = userId;
        this.trtcCloud = TRTCCloud.sharedInstance(context);
        // The room's events come to the room listener, which records them here.
        this.trtcCloud.setListener(new TrtcRoomListener(this));
    }

    public TrtcCallbackHandler getPrimaryCallback() {
        return connectionHandler;
    }

    public void setPrimaryCallback(TrtcCallbackHandler handler) {
        this.connectionHandler = handler;
    }

    public TrtcRoomCallback getRoomCallback() {
        return videoHandler;
    }

    public void setRoomCallback(TrtcRoomCallback handler) {
        this.videoHandler = handler;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /**
     * Radio rooms are entered with local video muted (the live-start callback mutes it before
     * enterRoom), so once in the room a new mute image is applied at once.
     */
    public boolean isMuted() {
        return inRoom;
    }

    /** Frames are sent only while in the room. */
    @Override
    public boolean isActive() {
        return inRoom;
    }

    /** Sends a rendered 2D texture of the given context as the room's main video stream. */
    @Override
    public void sendFrame(EGLContext eglContext, int textureId, int width, int height) {
        TRTCCloudDef.TRTCTexture texture = new TRTCCloudDef.TRTCTexture();
        texture.textureId = textureId;
        texture.eglContext14 = eglContext;
        TRTCCloudDef.TRTCVideoFrame frame = new TRTCCloudDef.TRTCVideoFrame();
        frame.pixelFormat = TRTCCloudDef.TRTC_VIDEO_PIXEL_FORMAT_Texture_2D;
        frame.bufferType = TRTCCloudDef.TRTC_VIDEO_BUFFER_TYPE_TEXTURE;
        frame.texture = texture;
        frame.width = width;
        frame.height = height;
        // 0 lets the SDK stamp the frame on arrival.
        frame.timestamp = 0;
        trtcCloud.sendCustomVideoData(TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG, frame);
    }

    /** Sends one frame of the dubber's 44.1 kHz mono 16-bit PCM with its capture timestamp. */
    public void sendAudioFrame(long timestamp, byte[] data) {
        TRTCCloudDef.TRTCAudioFrame frame = new TRTCCloudDef.TRTCAudioFrame();
        frame.data = data;
        frame.sampleRate = 44100;
        frame.channel = 1;
        frame.timestamp = timestamp;
        trtcCloud.sendCustomAudioData(frame);
    }
    /**
     * The mixed stream of a collab (LiveRoomEventCollector kinds 0 and 19): the stream [config] names
     * shows this broadcaster on the left and the partner on the right, each 544x960 (the split
     * layout's ratio), at the encoder's 1300 kbps and 20 fps. A remote volume of 0 mixes the
     * partner's video only (this SDK's mix users carry no volume), any other value audio and video.
     */
    public static TRTCCloudDef.TRTCTranscodingConfig buildTranscodingConfig(TRTCConfig config, tv.quasalia.service.data.collab.CollabLiveRemoteIdentity remote, int remoteVolume) {
        TRTCCloudDef.TRTCTranscodingConfig mix = new TRTCCloudDef.TRTCTranscodingConfig();
        mix.mode = TRTCCloudDef.TRTC_TranscodingConfigMode_Manual;
        mix.appId = config.getSdkAppId();
        mix.videoWidth = 1088;
        mix.videoHeight = 960;
        mix.videoBitrate = 1300;
        mix.videoFramerate = 20;
        mix.videoGOP = 2;
        mix.audioSampleRate = 48000;
        mix.audioBitrate = 64;
        mix.audioChannels = 1;
        mix.streamId = config.getStreamId();
        mix.mixUsers = new java.util.ArrayList<>();
        TRTCCloudDef.TRTCMixUser local = new TRTCCloudDef.TRTCMixUser();
        local.userId = config.getUserId();
        local.roomId = config.getRoomId();
        local.width = 544;
        local.height = 960;
        local.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
        local.inputType = TRTCCloudDef.TRTC_MixInputType_AudioVideo;
        mix.mixUsers.add(local);
        TRTCCloudDef.TRTCMixUser partner = new TRTCCloudDef.TRTCMixUser();
        partner.userId = remote.getTrtcUserId();
        partner.roomId = remote.getTrtcRoomId();
        partner.x = 544;
        partner.width = 544;
        partner.height = 960;
        partner.zOrder = 1;
        partner.streamType = TRTCCloudDef.TRTC_VIDEO_STREAM_TYPE_BIG;
        partner.inputType = remoteVolume == 0 ? TRTCCloudDef.TRTC_MixInputType_PureVideo : TRTCCloudDef.TRTC_MixInputType_AudioVideo;
        mix.mixUsers.add(partner);
        return mix;
    }
}
