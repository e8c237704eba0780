/*
 * Works on a shared ReleaseHolder whose owner is cast to EmojiCompatCore. On success, the fetcher
 * is stored first because the processor is built from the holder's repo together with the owner's
 * span factory and glyph checker. The load state and the pending init callbacks are then changed
 * under the owner's init write lock.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

/**
 * Load callback: reports a failure to the owner, or on success builds the processor
 * and hands the waiting init callbacks to the main handler.
 */
public final class ReleaseCallbackHandler extends CoroutineUtils {
    public final ReleaseHolder holder;
    
    public ReleaseCallbackHandler(ReleaseHolder holder) {
        this.holder = holder;
    }
    
    @Override
    public final void onFailure(Throwable error) {
        ((EmojiCompatCore) this.holder.owner).onMetadataLoadFailed(error);
    }
    
    @Override
    public final void onConfigured(AsyncResultFetcher fetcher) {
        this.holder.repo = fetcher;
        
        EmojiCompatCore emojiCompat = (EmojiCompatCore) this.holder.owner;
        this.holder.processor = new ClientFactory((AsyncResultFetcher) this.holder.repo,
            emojiCompat.spanFactory,
            emojiCompat.glyphChecker,
            Build.VERSION.SDK_INT >= 34 ? EmojiExclusionsApi34.getExclusions() : ComposeUtils3.getEmojiExclusionsReflective());
        
        EmojiCompatCore emojiCompat2 = (EmojiCompatCore) this.holder.owner;
        ArrayList waitingLoaderList = new ArrayList<>();
        ((ReadWriteLock) emojiCompat2.initLock).writeLock().lock();
        
        // Under the write lock, loadState becomes 1 and the pending callbacks are moved to a local
        // list and cleared in one step, so each pending callback is taken once here.
        try {
            emojiCompat2.loadState = 1;
            waitingLoaderList.addAll(emojiCompat2.initCallbacks);
            emojiCompat2.initCallbacks.clear();
        } finally {
            ((ReadWriteLock) emojiCompat2.initLock).writeLock().unlock();
        }
        
        // The copied list and the new state are posted to the main handler after the lock is
        // released, so the callbacks never run while it is held.
        EmoticonViewMovieAd runnable = new EmoticonViewMovieAd(waitingLoaderList, emojiCompat2.loadState, null);
        emojiCompat2.mainHandler.post(runnable);
    }
}
