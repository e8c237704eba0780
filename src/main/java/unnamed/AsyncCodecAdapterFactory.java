/*
 * Chooses how a media codec adapter is built for a given config. Below API 23, or when the mode
 * rules it out, it delegates to a synchronous factory. Otherwise it builds an asynchronous adapter
 * through a ContextHolder fed with two per-track thread suppliers.
 */
package unnamed;

import android.content.Context;

public final class AsyncCodecAdapterFactory implements CodecAdapterFactory {
    public final Context context;
    /**
     * 0 decides by API level and device features, 1 forces the asynchronous path on API 23 and up,
     * and any other value forces the synchronous path.
     */
    public int mode;
    /**
     * Copied to queueingSynchronized on each asynchronous holder built.
     */
    public boolean asyncEnabled;

    public AsyncCodecAdapterFactory(Context context) {
        this.context = context;
        this.mode = 0;
        this.asyncEnabled = false;
    }

    @Override
    public final CodecAdapter createAdapter(CodecConfig config) {
        int sdkInt = MediaUtil.sdkInt;
        if (sdkInt >= 23) {
            int mode = this.mode;
            // Asynchronous when forced on, or by default on API 31+ and on Amazon TV devices from API 28
            if (mode == 1 || (mode == 0 && (sdkInt >= 31 || (this.context != null && sdkInt >= 28 && this.context.getPackageManager().hasSystemFeature("com.amazon.hardware.tv_screen"))))) {
                int trackType = MimeTypeUtil.getTrackType(config.format.sampleMimeType);
                FanclubChatController.logInfo("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MediaUtil.trackTypeToString(trackType));
                // The two suppliers share the track type and differ only in their second argument,
                // 0 or 1.
                ContextHolder callbackThreadProvider = new ContextHolder(new HandlerThreadSupplier(trackType, 0), new HandlerThreadSupplier(trackType, 1));
                callbackThreadProvider.queueingSynchronized = this.asyncEnabled;
                return callbackThreadProvider.createAdapter(config);
            }
        }
        // Reached below API 23, for mode 0 on API 23 to 27 or 28 to 30 without the tv feature, and
        // for modes other than 0 and 1.
        return new SynchronousAdapterFactory(28).createAdapter(config);
    }
}
