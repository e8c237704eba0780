/*
 * Packs six untyped arguments and a case number into one Runnable, so a single class can carry
 * several unrelated tasks. run() casts the arguments to the types its case expects and calls the
 * matching code: text layout inside a mutable snapshot, a game-entry update, mediation library
 * calls, opening a gift dialog from a movie player screen, or a web view task. Any throwable,
 * checked or not, leaves run() unchanged through rethrowUnchecked.
 */
package unnamed;
import androidx.compose.ui.unit.Density;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.MovieGiftDialogFragment;
import tv.quasalia.android.MoviePlayerFragment;
import tv.quasalia.service.data.EventBonus;
import tv.quasalia.service.data.Movie;
import tv.quasalia.service.data.MovieGiftItem;
import tv.quasalia.service.data.User;
import tv.quasalia.service.data.eventbonus.RankEventBonus;
import androidx.lifecycle.Lifecycle;
import androidx.compose.ui.text.TextLayoutInput;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.collections.CollectionsKt;

public final class DispatchRunnable9 implements Runnable {
    /**
     * Selects the branch in run(); 0 to 5 pick named cases and any other value falls to the
     * default branch.
     */
    public final int caseId;
    /**
     * The arguments are stored untyped; their meaning and type depend on caseId, and a mismatch
     * fails with ClassCastException inside run().
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;

    public DispatchRunnable9(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, int caseId) {
        this.caseId = caseId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
    }

    @Override
    public final void run() {
        // Wraps the whole switch so checked exceptions from the called code can leave run(), which
        // cannot declare them.
        try {
            int caseId = this.caseId;
            // Starts null; only case 4 fills it, from the movie.
            String secret = null;
            Object arg6 = this.arg6;
            Object arg5 = this.arg5;
            Object arg4 = this.arg4;
            Object arg3 = this.arg3;
            Object arg2 = this.arg2;
            Object arg1 = this.arg1;
            switch (caseId) {
                case 0: {
                    TextLayoutInput textLayoutInput = (TextLayoutInput) arg1;
                    LayoutDirection textDirection = (LayoutDirection) arg2;
                    List list = (List) arg3;
                    Payload payload = (Payload) arg4;
                    Density magnifierParams = (Density) arg5;
                    FontResolver fontResolver = (FontResolver) arg6;
                    // The trace section opens before the snapshot is made, and each exit path
                    // below, success or failure, ends it exactly once.
                    Trace.beginSection("BackgroundTextMeasurement");
                    fs8 snapshot;
                    try {
                        // The current snapshot must be an fs8 and C(null, null) must return
                        // non-null; a read-only current snapshot or a null result throws
                        // IllegalStateException.
                        glb current = llb.j();
                        fs8 mutableCurrent = current instanceof fs8 ? (fs8) current : null;
                        if (mutableCurrent == null || (snapshot = mutableCurrent.C(null, null)) == null) {
                            throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
                        }
                    } catch (Throwable th) {
                        Trace.endSection();
                        throw th;
                    }
                    try {
                        // j() returns a previous value that glb.q restores in the finally, whether
                        // or not compute() throws.
                        glb previous = snapshot.j();
                        try {
                            TextLayoutInput resolvedInput = l4d.Z(textLayoutInput, textDirection);
                            // A null list is replaced with CollectionsKt.emptyList() before compute() sees it.
                            if (list == null) {
                                list = CollectionsKt.emptyList();
                            }
                            new LiveGameRepository(payload, resolvedInput, list, magnifierParams, fontResolver).compute();
                        } finally {
                            glb.q(previous);
                        }
                    } catch (Throwable th) {
                        // On failure c() runs without the w().u() step used on success, and the
                        // trace section still ends even if c() itself throws.
                        try {
                            snapshot.c();
                        } finally {
                            Trace.endSection();
                        }
                        throw th;
                    }
                    try {
                        try {
                            // w().u() runs only after compute() succeeds, and c() follows it even
                            // if u() throws.
                            snapshot.w().u();
                        } finally {
                            snapshot.c();
                        }
                    } catch (Throwable th) {
                        Trace.endSection();
                        throw th;
                    }
                    Trace.endSection();
                    return;
                }
                case 1: {
                    // Forwards the five remaining arguments to applyEntry on the repository passed
                    // as arg1.
                    LiveGameRepository liveGameRepository = (LiveGameRepository) arg1;
                    GameEntry firstEntry = (GameEntry) arg2;
                    GameEntry secondEntry = (GameEntry) arg3;
                    GameEntryState firstState = (GameEntryState) arg4;
                    GameEntryState secondState = (GameEntryState) arg5;
                    Map.Entry entry = (Map.Entry) arg6;
                    liveGameRepository.applyEntry(firstEntry, secondEntry, firstState, secondState, entry);
                    return;
                }
                case 2: {
                    // Cases 2, 3 and the default only cast and forward to static mediation library
                    // methods, so the argument order must match those signatures exactly.
                    MaxFullscreenAdImpl.d((MaxFullscreenAdImpl) arg1, (String) arg2, (String) arg3, (Activity) arg4, (ViewGroup) arg5, (Lifecycle) arg6);
                    return;
                }
                case 3: {
                    MediationServiceImpl.a((MediationServiceImpl) arg1, (com.applovin.impl.j4) arg2, (com.applovin.impl.mediation.g) arg3, (MaxAdapterParametersImpl) arg4, (com.applovin.impl.u4) arg5, (Activity) arg6);
                    return;
                }
                case 4: {
                    MoviePlayerFragment moviePlayerFragment = (MoviePlayerFragment) arg1;
                    User user = (User) arg2;
                    MovieGiftItem movieGiftItem = (MovieGiftItem) arg3;
                    EventBonus eventBonus = (EventBonus) arg4;
                    RankEventBonus rankEventBonus = (RankEventBonus) arg5;
                    ActionRunner2 action = (ActionRunner2) arg6;
                    // Returns early unless the fragment is resumed and no fragment is attached
                    // under the tag used by show below, so a run while the gift dialog is attached
                    // does nothing.
                    if (!moviePlayerFragment.isResumed() || moviePlayerFragment.getChildFragmentManager().findFragmentByTag("movieGiftItemListFragment") != null) {
                        return;
                    }
                    // The player is made inactive before the movie check, so it stays inactive
                    // even when the case then returns because the movie has no secret.
                    PlayerHolder playerHolder = moviePlayerFragment.player;
                    if (playerHolder != null) {
                        playerHolder.setActive(false);
                    }
                    LiveState liveState = moviePlayerFragment.binding;
                    // binding is a late-initialised property; reading it before it is set throws
                    // UninitializedPropertyAccessException.
                    if (liveState == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Movie movie = liveState.movie;
                    // A null movie, a null secret or an empty secret all leave secret null and end
                    // the case with no dialog; for example, a secret "" has length 0 and is reset
                    // to null.
                    if (movie != null && (secret = movie.secret) != null) {
                        if (secret.length() <= 0) {
                            secret = null;
                        }
                    }
                    if (secret == null) {
                        return;
                    }
                    // The getClass() calls act as null checks, throwing NullPointerException for a
                    // null user or gift item before any dialog is built.
                    user.getClass();
                    movieGiftItem.getClass();
                    MovieGiftDialogFragment movieGiftDialogFragment = new MovieGiftDialogFragment();
                    // The destroy callback is a static field, so all dialog instances share it and
                    // each show replaces it.
                    MovieGiftDialogFragment.onDestroyCallback = action;
                    // Arguments travel in a Bundle; eventBonus and rankEventBonus are not
                    // null-checked here and may be stored as null.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("user", user);
                    bundle.putString("movieSecret", secret);
                    bundle.putParcelable("movieGiftItem", movieGiftItem);
                    bundle.putParcelable("eventBonus", eventBonus);
                    bundle.putParcelable("rankEventBonus", rankEventBonus);
                    movieGiftDialogFragment.setArguments(bundle);
                    movieGiftDialogFragment.show(moviePlayerFragment.getChildFragmentManager(), "movieGiftItemListFragment");
                    return;
                }
                case 5: {
                    // Forwards to the static WebViewTask.execute, with arg5 as the task itself.
                    WebViewTask.execute((WebViewHost) arg1, (String) arg2, (WebViewListener) arg3, (Handler) arg4, (WebViewTask) arg5, (WebView) arg6);
                    return;
                }
                default: {
                    com.applovin.impl.mediation.g.m((com.applovin.impl.mediation.g) arg1, (MaxSignalProvider) arg2, (MaxAdapterSignalCollectionParameters) arg3, (Activity) arg4, (com.applovin.impl.u4) arg5, (com.applovin.impl.j4) arg6);
                    return;
                }
            }
        } catch (Throwable undeclaredThrowable) {
            // rethrowUnchecked always throws, so this throw is never reached; it only ends the
            // catch block without a return.
            throw rethrowUnchecked(undeclaredThrowable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // The cast to T is unchecked and erased at runtime, so the same throwable is thrown as is,
        // checked or not.
        throw (T) th;
    }
}
