/*
 * One class fills several roles, chosen by the constructor that set delegate. A directory File
 * backs storage, a MovieContext backs session init, a ProxyBillingActivityV2 backs billing
 * results, a PointerVelocityTracker backs velocity and a ContentResolver backs URI opening. Each
 * method casts delegate to the type its role needs, so calling a method on an instance built for
 * another role throws ClassCastException. Storage writes data files and reads them back only when
 * a companion "_SUCCESS" marker file also exists. Failures come back as outcomes with a success
 * flag and an AdError where the code catches them, instead of as thrown exceptions.
 */
package unnamed;

import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.internal.play_billing.zzie;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompositeHandler implements CacheProviderFactory, UriLoaderFactory, SessionInitializer, ResultCallback {
    /**
     * The object behind every role; methods cast it without checking, so it must match the role of
     * whichever method is called.
     */
    public final Object delegate;

    /**
     * Storage form: file, read, write and delete all resolve names inside the "com.elvovia.ad"
     * directory under the given file.
     */
    public CompositeHandler(File file) {
        delegate = new File(file, "com.elvovia.ad");
    }

    /**
     * Generic form: the caller picks the role by passing the object that later methods will cast
     * delegate to.
     */
    public CompositeHandler(Object delegate) {
        this.delegate = delegate;
    }

    public CompositeHandler() {
        // Velocity form: only calculateVelocity can use this instance.
        delegate = new PointerVelocityTracker();
    }

    /**
     * Example: id 42 gives "adcfg-42.json", and id -1 gives "adcfg--1.json" because Long.toString
     * keeps the sign.
     */
    public static String configFileName(long id) {
        return "adcfg-" + Long.toString(id) + ".json";
    }

    @Override
    public CacheProvider create(ProviderArgs args) {
        // The args value is ignored; the provider receives this handler itself.
        return new FileCacheProvider(this);
    }

    @Override
    public void init(Object target) {
        // Builds the session's source, byte queue and file mediator. It then either marks the
        // mediator fully cached and dispatches PreparedEvent, or posts a download task.
        MovieSession session = (MovieSession) target;
        MovieContext context = (MovieContext) this.delegate;
        session.source = new MovieSource((SourceConfig) context.sourceConfig);
        // The queue starts empty, with 4- and 8-byte scratch buffers that match the byte widths of
        // an int and a long.
        ByteQueue queue = new ByteQueue();
        queue.chunks = new ArrayDeque<>();
        queue.intBuffer = new byte[4];
        queue.longBuffer = new byte[8];
        queue.readOffset = 0;
        queue.size = 0;
        session.buffer = queue;
        MovieCache cache = (MovieCache) context.cache;
        MovieData movieData = (MovieData) context.movieData;
        MovieDownloader downloader = (MovieDownloader) context.downloader;
        FileMediator mediator = new FileMediator(cache, movieData, context);
        session.mediator = mediator;
        Outcome outcome;
        // Cached path: the cached size fixes the mediator's readable range at once, so no download
        // is posted.
        if (cache.isCached()) {
            Outcome cachedSize = cache.cachedSize();
            if (!cachedSize.success) {
                AdError error = (AdError) cachedSize.error;
                outcome = new StatusOutcome(false, error, null, 19);
            } else {
                Integer size = (Integer) cachedSize.value;
                int downloaded = size;
                if (downloaded < 0) {
                    // the requested offset (0) lies beyond what has been downloaded
                    String message = "Ots: " + movieData.meta.ots + ", Requested offset: 0, Downloaded file size: " + size;
                    AdError error = new AdError(ErrorCode.MOVIE_FILE_IO_MEDIATOR_PREPARE_REQUESTED_OFFSET_EXCEED_DOWNLOADED_LENGTH_FULL_CACHED, message, null, null);
                    outcome = new StatusOutcome(false, error, null, 19);
                } else {
                    // The three fields change together under the mediator lock, so a reader
                    // holding it never sees fullyCached set with a stale limit; limit becomes the
                    // cached size.
                    synchronized (mediator.lock) {
                        mediator.fullyCached = true;
                        mediator.offset = 0;
                        mediator.limit = downloaded;
                    }
                    context.dispatch(new PreparedEvent());
                    outcome = new StatusOutcome(true, null, null, 19);
                }
            }
        } else {
            // Only offset is reset here; fullyCached and limit keep whatever values the new
            // mediator started with.
            synchronized (mediator.lock) {
                mediator.offset = 0;
            }
            // The download runs on the downloader's handler, so success here means only that the
            // task was posted.
            downloader.handler.post(new TaskRunnable(15, downloader, movieData, mediator));
            outcome = new StatusOutcome(true, null, null, 19);
        }
        if (!outcome.success) {
            AdError error = (AdError) outcome.error;
            // State 3 is entered at most once here; if the session is already in state 3, the
            // listener is not told again.
            if (session.state != 3) {
                session.state = 3;
                ((MovieListener) context.listener).onError(error);
            }
        }
    }

    /**
     * Writes the bytes, makes the file readable by all users, then flushes and syncs the
     * descriptor so the data is on storage before success is returned. The "_SUCCESS" marker that
     * read requires is not created here.
     */
    public StatusOutcome write(String name, byte[] data) {
        FileOutputStream stream = null;
        StatusOutcome outcome;
        try {
            File target = file(name);
            stream = new FileOutputStream(target);
            stream.write(data);
            // If setReadable fails, the bytes stay on disk unsynced and the result is
            // STORAGE_ERROR.
            if (!target.setReadable(true, false)) {
                outcome = StatusOutcome.failure(ErrorCode.STORAGE_ERROR);
            } else {
                stream.flush();
                stream.getFD().sync();
                outcome = new StatusOutcome(true, null, null, 19);
            }
        } catch (IOException e) {
            Log.getStackTraceString(e);
            AdError error = new AdError(ErrorCode.STORAGE_ERROR, null, e, null);
            outcome = new StatusOutcome(false, error, null, 19);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    Log.getStackTraceString(closeError);
                    AdError error = new AdError(ErrorCode.STORAGE_ERROR, null, closeError, null);
                    return new StatusOutcome(false, error, null, 19);
                }
            }
            throw e;
        }
        // Closing runs after the outcome is chosen, so a close failure overrides even a successful
        // write.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Log.getStackTraceString(e);
                AdError error = new AdError(ErrorCode.STORAGE_ERROR, null, e, null);
                return new StatusOutcome(false, error, null, 19);
            }
        }
        return outcome;
    }

    /**
     * The view argument is unused. The category is tvCategory in television mode and 2 otherwise,
     * mapped through SwitchMaps. Only a mapped value of 1 sets noOutputDevice to true.
     */
    public JSONObject outputDeviceState(View view) {
        boolean noOutputDevice = false;
        JSONObject state = JsonStates.create(0, 0, 0, 0);
        UiModeManager uiModeManager = DeviceInfo.uiModeManager;
        int category;
        // mode type 4 is a television
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
            category = DeviceCategory.tvCategory;
        } else {
            category = 2;
        }
        switch (SwitchMaps.deviceCategory[Helpers.ordinal(category)]) {
            case 1:
                noOutputDevice = true;
                break;
            default:
                break;
        }
        try {
            state.put("noOutputDevice", noOutputDevice);
            return state;
        } catch (JSONException e) {
            Log.e("OMIDLIB", "Error with setting output device status", e);
            return state;
        }
    }

    /**
     * The marker goes first: if deletion stops halfway, the leftover data file has no marker, so
     * read treats it as incomplete. Missing files are skipped because File.delete only returns
     * false.
     */
    public void delete(String name) {
        file(name.concat("_SUCCESS")).delete();
        file(name).delete();
    }

    @Override
    public void onResult(Object value) {
        // Forwards an external offer result to the proxy activity's ResultReceiver, then finishes
        // the activity. Any result code other than -1 (RESULT_OK) adds an error reason and details
        // to the bundle, creating a bundle if the intent had no extras.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.delegate;
        ActivityResult result = (ActivityResult) value;
        Intent data = result.getData();
        int resultCode = result.getResultCode();
        Bundle bundle;
        if (data == null) {
            bundle = null;
        } else {
            bundle = data.getExtras();
        }
        if (resultCode != -1) {
            if (bundle == null) {
                bundle = new Bundle();
            }
            android.util.Log.w("ProxyBillingActivityV2",
                    "External offer flow finished with resultCode: " + resultCode);
            bundle.putInt("INTERNAL_LOG_ERROR_REASON", zzie.ERROR_IN_ACTIVITY_RESULT.zza());
            bundle.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                    "External offer flow finished with error resultCode: " + resultCode);
        }
        // The billing response code is read from the intent by the billing library and is sent
        // whatever the activity result code was.
        int responseCode = com.google.android.gms.internal.play_billing.zzc.zzh(data, "ProxyBillingActivityV2").a;
        ResultReceiver receiver = activity.f;
        if (receiver != null) {
            receiver.send(responseCode, bundle);
        } else {
            android.util.Log.w("ProxyBillingActivityV2",
                    "External offer flow result receiver is null");
        }
        if (responseCode != 0) {
            android.util.Log.w("ProxyBillingActivityV2",
                    "External offer flow finished with billing responseCode: " + responseCode);
        }
        // finish runs in both branches, so the proxy activity closes even without a receiver.
        activity.finish();
    }

    /**
     * Resolves a name inside the storage directory; it works only for the storage form.
     */
    public File file(String name) {
        return new File((File) delegate, name);
    }

    /**
     * The packed maximum velocity must be above zero on both axes, and NaN fails too because NaN >
     * 0 is false. Each axis tracker computes with its own component, and the two results are
     * packed back into one long.
     */
    public long calculateVelocity(long maximumVelocity) {
        PointerVelocityTracker tracker = (PointerVelocityTracker) this.delegate;
        if (!(VelocityPacking.x(maximumVelocity) > 0.0F) || !(VelocityPacking.y(maximumVelocity) > 0.0F)) {
            Checks.illegalArgument("maximumVelocity should be a positive value. You specified=" + VelocityPacking.format(maximumVelocity));
        }
        return MathHelpers.pack(((AxisVelocityTracker) tracker.xTracker).calculate(VelocityPacking.x(maximumVelocity)),
                ((AxisVelocityTracker) tracker.yTracker).calculate(VelocityPacking.y(maximumVelocity)));
    }

    /**
     * Both the data file and its marker must exist; otherwise any leftover is deleted and
     * STORAGE_ERROR is returned with no cause.
     */
    public Outcome read(String name) {
        FileInputStream stream = null;
        Outcome outcome;
        try {
            // a file only counts as complete once its "_SUCCESS" marker exists too
            if (!(file(name.concat("_SUCCESS")).exists() && file(name).exists())) {
                delete(name);
                AdError error = new AdError(ErrorCode.STORAGE_ERROR, null, null, null);
                return new Outcome(false, error, null, 19);
            }
            stream = new FileInputStream(file(name));
            // The buffer length is the channel size at open time, cast to int.
            byte[] data = new byte[(int) stream.getChannel().size()];
            stream.read(data);
            outcome = new Outcome(true, null, data, 19);
        } catch (IOException e) {
            Log.getStackTraceString(e);
            AdError error = new AdError(ErrorCode.STORAGE_ERROR, null, e, null);
            outcome = new Outcome(false, error, null, 19);
        } catch (Throwable e) {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    Log.getStackTraceString(closeError);
                    AdError error = new AdError(ErrorCode.STORAGE_ERROR, null, closeError, null);
                    return new Outcome(false, error, null, 19);
                }
            }
            throw e;
        }
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
                Log.getStackTraceString(e);
                AdError error = new AdError(ErrorCode.STORAGE_ERROR, null, e, null);
                return new Outcome(false, error, null, 19);
            }
        }
        return outcome;
    }

    @Override
    public UriLoader open(Uri uri) {
        // ContentResolver form: wraps the URI in a ContentUriLoader, passing the fixed third
        // argument 1.
        return new ContentUriLoader((ContentResolver) delegate, uri, 1);
    }
}
