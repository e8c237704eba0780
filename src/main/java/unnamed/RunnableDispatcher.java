/*
 * Runs one deferred action on a single target object, with type choosing the action. The actions
 * cover list clearing, gift particle emission, layout and overlay updates, keyboard and focus
 * handling, stream, service and resource cleanup, ad library calls, and a blocking mixed-audio
 * capture loop. Each case casts target to the class it expects, so the constructor pair must match
 * or run throws ClassCastException. Only case 1 (the dispatcher monitor) and case 13 (a semaphore)
 * take any lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.AudioRecord;
import android.util.Log;

import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;

import java.io.ByteArrayInputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Semaphore;

import tv.quasalia.android.LiveBroadcastActivity;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.media.broadcast.LiveVideoProducer;
import tv.quasalia.service.data.L1Gift;
import tv.quasalia.util.GiftResourceManager;
import tv.quasalia.util.LiveWebSocket;
import tv.quasalia.widget.EditText;
import tv.quasalia.widget.KaraokeSongListView;
import tv.quasalia.widget.LiveBroadcastBottomControllerView;
import tv.quasalia.widget.LiveTitleEditor;
import tv.quasalia.widget.UnfocusableEditText;
import androidx.media3.common.util.Util;
import androidx.lifecycle.LiveData;
import tv.quasalia.media.base.AudioMixer;
import tv.quasalia.android.MovieCommentActivity.CommentViewHolder;

public final class RunnableDispatcher implements Runnable {
    public final int type;
    public final Object target;

    public RunnableDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0: {
                // Empties the adapter's backing list and refreshes every row; the adapter is
                // fetched from the view at run time.
                KaraokeSongListAdapter adapter = ((KaraokeSongListView) obj).getSongAdapter();
                adapter.items.clear();
                adapter.notifyDataSetChanged();
                return;
            }
            case 1: {
                GiftDispatcher dispatcher = (GiftDispatcher) obj;
                // Emits at most 10 particles per run, scaled from the pending count: remaining 30
                // gives 30*10/100+2 = 5 batches, and remaining 500 gives 52, capped to 10. The
                // count is fixed before the loop, so the decrements below do not shrink it, but
                // the loop stops once remaining runs out.
                int batches = Math.min(10, dispatcher.remaining * 10 / 100 + 2);
                for (int n = 0; n < batches; n++) {
                    GiftParticle particle;
                    // The lock keeps remaining, the gift list and activeGiftIds consistent for
                    // other code that synchronizes on the dispatcher; the listener is called only
                    // after the lock is released.
                    synchronized (dispatcher) {
                        // Caps how many gifts one particle carries: 7 in burst mode, otherwise
                        // remaining/250+1 up to 7, so remaining 600 gives 3 and 2000 gives 7.
                        int maxPerParticle = Math.min(7, dispatcher.burst ? 7 : dispatcher.remaining / 250 + 1);
                        if (dispatcher.remaining > 0) {
                            // Requires gifts to be non-empty whenever remaining is positive, since
                            // nextInt(0) throws IllegalArgumentException.
                            int index = dispatcher.random.nextInt(dispatcher.gifts.size());
                            L1Gift gift = (L1Gift) dispatcher.gifts.get(index);
                            String[] pathSprites = gift.getResource().getPathSprites();
                            // A gift with no path sprites yields a null sprite name, which is
                            // still passed to getBitmap.
                            String sprite = pathSprites != null
                                    ? pathSprites[dispatcher.random.nextInt(gift.getResource().getPathSprites().length)] : null;
                            Bitmap bitmap = ((GiftResourceManager) dispatcher.resourceManager.getValue()).getBitmap(sprite);
                            // Takes a pooled particle when one is queued, so every field below is
                            // reset because a reused particle keeps values from its last use.
                            particle = (GiftParticle) dispatcher.particlePool.queue.poll();
                            if (particle == null) {
                                particle = new GiftParticle();
                            }
                            particle.alpha = 1.0F;
                            particle.scale = 2.0F;
                            particle.bitmap = bitmap;
                            particle.path = PathFactory.create(PathType.RANDOM, dispatcher.direction == 1);
                            // Takes up to maxPerParticle from one gift: with maxPerParticle 3 and
                            // a gift count of 2, only 2 are taken and remaining drops by 2.
                            int taken = Math.min(maxPerParticle, gift.getCount());
                            gift.subCount(taken);
                            dispatcher.remaining -= taken;
                            // An exhausted gift leaves both the list and activeGiftIds (keyed by
                            // its resource id), so it cannot be picked again.
                            if (gift.getCount() <= 0) {
                                dispatcher.gifts.remove(index);
                                dispatcher.activeGiftIds.remove(Integer.valueOf(gift.getResource().getId()));
                            }
                        } else {
                            particle = null;
                        }
                    }
                    // A null particle means nothing remained. A null listener also ends the run,
                    // leaving the rest of remaining for later runs.
                    if (particle == null) {
                        break;
                    }
                    GiftParticleListener listener = dispatcher.listener;
                    if (listener == null) {
                        break;
                    }
                    listener.onParticle(particle);
                }
                return;
            }
            case 2: {
                LiveRoomFragment fragment = ((LandscapeHolder) obj).fragment;
                fragment.updateCommentLayout(fragment.currentCommentLayout());
                return;
            }
            case 3: {
                // Cases 3 and 4 both stop and then clear the room overlay; they differ only in how
                // the fragment is reached from the target.
                LiveRoomFragment fragment = (LiveRoomFragment) ((TargetCallbackDispatcher) obj).owner;
                fragment.room.overlay.stop();
                fragment.room.overlay.clear();
                return;
            }
            case 4: {
                LiveRoomFragment fragment = (LiveRoomFragment) ((MultiTypeDelegate) obj).getObject();
                fragment.room.overlay.stop();
                fragment.room.overlay.clear();
                return;
            }
            case 5:
                ((LiveRoomFragment) ((TaggedHolder3) obj).owner).room.commentState.autoScroll = true;
                return;
            case 6: {
                BaseActivity activity = (LiveBroadcastActivity) obj;
                activity.refreshLayout();
                return;
            }
            case 7:
                LiveBroadcastBottomControllerView.finishStartLive((LiveBroadcastBottomControllerView) obj);
                return;
            case 8:
                ((TaggedInvoker) obj).invoke();
                return;
            case 9: {
                LiveTitleEditor editor = (LiveTitleEditor) obj;
                // 8 is View.GONE: the editor is hidden and the keyboard is dismissed from its
                // title input.
                editor.setVisibility(8);
                LiveTitleEditorBinding binding = editor.binding;
                // A missing binding is reported through RuntimeChecks.throwUninitialized with the
                // field name.
                if (binding == null) {
                    RuntimeChecks.throwUninitialized("binding");
                    throw null;
                }
                ((EditText) binding.titleInput).hideKeyboard();
                return;
            }
            case 10:
                LiveVideoProducer.requestKeyFrameNow((LiveVideoProducer) obj);
                return;
            case 11:
                LiveWebSocket.reconnect((LiveWebSocket) obj);
                return;
            case 12:
                // Util.closeQuietly swallows any IOException from closing.
                Util.closeQuietly((ByteArrayInputStream) obj);
                return;
            case 13: {
                DrawableOwner owner = (DrawableOwner) obj;
                Semaphore lock = owner.lock;
                FrameSink sink = owner.sink;
                // With no sink, nothing is submitted and the semaphore is never touched.
                if (sink != null) {
                    try {
                        lock.acquire();
                        try {
                            sink.submit(owner.frameSource.next());
                        } finally {
                            // Releasing in finally keeps the permit from leaking if next() or
                            // submit throws.
                            lock.release();
                        }
                    } catch (InterruptedException e) {
                        // nothing is submitted when interrupted
                    }
                }
                return;
            }
            case 14:
                ((CancellableTask) obj).cancel();
                return;
            // Cases 15 to 19 and 25 each pass the target to a static method of its own ad library
            // class.
            case 15:
                MaxAdPlacer.c((MaxAdPlacer) obj);
                return;
            case 16:
                MaxAdViewImpl.i((MaxAdViewImpl) obj);
                return;
            case 17:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) obj);
                return;
            case 18:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) obj);
                return;
            case 19:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 20:
                ((Releasable) obj).release();
                return;
            case 21: {
                ServiceBinder binder = (ServiceBinder) obj;
                BinderConnection connection = binder.connection;
                if (connection != null) {
                    // Unbinds only a live connection and then clears the field, so running this
                    // twice does not unbind the same connection again, which Android rejects with
                    // IllegalArgumentException.
                    binder.context.unbindService(connection);
                    binder.connection = null;
                }
                // Pending calls are dropped whether or not a connection existed.
                binder.pendingCalls.items.clear();
                return;
            }
            case 22:
                ((SelectionHolder) obj).selectedIndex = -1;
                return;
            case 23:
                ((ListenerHolder) obj).notifyListeners();
                return;
            case 24:
                ResourceReleaser.releaseAll((ResourceReleaser) obj);
                return;
            case 25:
                MessagingServiceImpl.d((CommunicatorMessageImpl) obj);
                return;
            case 26: {
                MixedAudioSource source = (MixedAudioSource) obj;
                // Blocks this thread in a read loop until running is cleared, so it needs a
                // dedicated thread. A frame is produced only in iterations where both reads
                // succeed.
                while (source.running) {
                    AudioFrame frame = null;
                    try {
                        ((Buffer) source.microphoneBuffer).rewind();
                        AudioRecord microphoneRecord = source.microphoneRecord;
                        ByteBuffer microphoneBuffer = source.microphoneBuffer;
                        int read = microphoneRecord.read(microphoneBuffer, microphoneBuffer.remaining());
                        // A negative count is an AudioRecord error code, so that iteration yields
                        // no frame.
                        if (read >= 0) {
                            ((Buffer) source.playbackBuffer).rewind();
                            AudioRecord playbackRecord = source.playbackRecord;
                            ByteBuffer playbackBuffer = source.playbackBuffer;
                            int playbackRead = playbackRecord.read(playbackBuffer, playbackBuffer.remaining());
                            if (playbackRead >= 0) {
                                // The frame covers only bytes both sources delivered: microphone
                                // 3840 and playback 2048 give size 2048.
                                int size = Math.min(read, playbackRead);
                                int offset = Math.max(source.microphoneBuffer.arrayOffset(), source.playbackBuffer.arrayOffset());
                                AudioMixer mixer = source.mixer;
                                ByteBuffer buffer = source.microphoneBuffer;
                                byte[] bytes;
                                // With a mixer, the frame carries mixer.process output over both
                                // backing arrays. Without one, it carries the microphone array
                                // itself, which the next read overwrites, so the listener must
                                // finish with it before returning.
                                if (mixer != null) {
                                    byte[] microphoneBytes = buffer.array();
                                    byte[] playbackBytes = source.playbackBuffer.array();
                                    bytes = source.mixer.process(microphoneBytes, playbackBytes);
                                } else {
                                    bytes = buffer.array();
                                }
                                frame = new AudioFrame(bytes, offset, size);
                            }
                        }
                    } catch (Exception e) {
                        // Read and mix errors are logged and the loop continues, while a listener
                        // error happens outside this try and leaves run.
                        Log.e("MixedAudioMicrophoneManager", "Error reading mixed audio", e);
                    }
                    if (frame != null) {
                        source.frameListener.onFrame(frame);
                    }
                }
                return;
            }
            case 27: {
                UnfocusableEditText text = (UnfocusableEditText) obj;
                text.requestFocus();
                text.setCursorVisible(true);
                return;
            }
            case 28: {
                CommentViewHolder holder = (CommentViewHolder) obj;
                CommentViewModel viewModel = holder.viewModel;
                // Hides the comment input only when both the view model and its LiveData exist;
                // LiveData.setValue must be called on the main thread.
                if (viewModel != null) {
                    LiveData inputVisible = viewModel.inputVisible;
                    if (inputVisible != null) {
                        inputVisible.setValue(Boolean.FALSE);
                    }
                }
                return;
            }
            default:
                ((MoviePlayerFragment) obj).addViews();
                return;
        }
    }
}
