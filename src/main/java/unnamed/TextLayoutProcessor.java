/*
 * One class plays many unrelated roles: each constructor sets kind and stores that role's
 * collaborators in primary and secondary, and each method casts those fields to the types its
 * role's constructor stored. Roles include reading and writing activity Bundle extras as delegated
 * properties, checking a HEAD response for a file size, opening a database under a path lock,
 * mapping camera capture states, wrapping an EditText's key listener and input connection, caching
 * serializers per class, loading annotation lists from stored metadata extensions, and queuing
 * provisioning tasks. Among methods, only getBundleValue and setBundleValue branch on kind; every
 * other method relies on the caller using an instance of the right role.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import androidx.room.RoomDatabase.JournalMode;
import androidx.media3.exoplayer.source.LoadEventInfo;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.ResultKt;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.camera2.CaptureResult;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.autofill.AutofillId;
import android.view.contentcapture.ContentCaptureSession;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import tv.quasalia.android.CrossSearchResultActivity;
import tv.quasalia.android.CrossSearchUserActivity;
import tv.quasalia.android.FanclubChatActivity;
import tv.quasalia.database.QuasaliaDatabase;
import tv.quasalia.service.data.fanrank.MonthRankingUser;
import tv.quasalia.util.ActivityBundler;
import tv.quasalia.util.RemoteFileUtils$getFileSize$2$1;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;
import androidx.lifecycle.MutableLiveData;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditingBuffer;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.AnnotatedString;
import androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime;

public final class TextLayoutProcessor implements StreamHandler, HttpCallback, DatabaseOpener, SizeConverter, SessionCallback, ProcessingListener, ItemCallback, PropertyDelegate, ResponseCallback, RankingActionHandler, ManagedResource {
    /**
     * Shared log store used when no session log is wanted; the session constructor closes it and
     * keeps it only when sessionId is null.
     */
    public static final NoopLogStore NOOP_LOG_STORE = new NoopLogStore();

    // Selects which of the roles below this instance plays.
    public int kind;

    /**
     * First collaborator of the current role. Depending on the constructor it is a HashSet of
     * pending provisioning tasks, the EditText, a PropertyTable, a factory function, or the last
     * AnnotatedText, which applyEditBatch replaces after each batch.
     */
    public Object primary;

    /**
     * Second collaborator. For several roles it is the host activity or CaptureResult that the
     * getters read. For the provisioning role it is the task currently in flight, and it is null
     * when none is.
     */
    public Object secondary;

    /**
     * Picks the starting state from the kind. Kind 23 gets an empty list plus a five-slot float
     * array that addEnumFloat grows. Kind 25 gets a 512-byte in-memory stream with a
     * DataOutputStream over it, so bytes written through secondary collect in primary. Every other
     * kind gets the empty HashSet that enqueueRequest and finishAllRequests use.
     */
    public TextLayoutProcessor(int i2) {
        this.kind = i2;
        int i3 = 0;
        switch (i2) {
            case 23:
                this.primary = new ArrayList();
                float[] fArr = new float[5];
                // Slots stay NaN until addEnumFloat writes index size - 1; slots added later by
                // Arrays.copyOf start at 0 instead.
                while (i3 < 5) {
                    fArr[i3] = Float.NaN;
                    i3++;
                }
                this.secondary = fArr;
                return;
            case 25:
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(512);
                this.primary = byteArrayOutputStream;
                this.secondary = new DataOutputStream(byteArrayOutputStream);
                return;
            default:
                this.primary = new HashSet();
                return;
        }
    }

    /**
     * Stops the scheduled work held in primary. The AtomicBoolean flag is set first, then the
     * future is cancelled with interruption, and primary is cleared, so a second call finds null
     * and does nothing.
     */
    public void releaseTask() {
        GraphemeIndexer task = (GraphemeIndexer) this.primary;
        if (task != null) {
            ((AtomicBoolean) task.cachedLayout).set(true);
            ((ScheduledFuture) task.layoutCache).cancel(true);
        }
        this.primary = null;
    }

    /**
     * Reads flag i2 from the holder's SparseBooleanArray; an id that was never stored reads as
     * false.
     */
    public boolean isEnabledAt(int i2) {
        return ((FlagHolder) this.primary).flags.get(i2);
    }

    /**
     * Keeps only the callbacks; primary stays null.
     */
    public TextLayoutProcessor(HomeCallbacks homeCallbacks, int i2) {
        this.kind = i2;
        this.secondary = homeCallbacks;
    }

    /**
     * Plain two-value constructor for roles whose collaborators need no setup; the caller picks
     * the kind and must pass the types that role's methods cast to.
     */
    public TextLayoutProcessor(Object obj, Object obj2, int i2) {
        this.kind = i2;
        this.primary = obj;
        this.secondary = obj2;
    }

    /**
     * Kind 3 copies, for each key in the flag holder and in the holder's order, the matching
     * EventTime from eventTimeMapping into a new SparseArray.
     */
    public TextLayoutProcessor(FlagHolder breadcrumbedLoad, SparseArray eventTimeMapping) {
        this.kind = 3;
        Object obj;
        this.primary = breadcrumbedLoad;
        SparseBooleanArray sparseBooleanArray = breadcrumbedLoad.flags;
        SparseArray sparseArray = new SparseArray(sparseBooleanArray.size());
        for (int i2 = 0; i2 < sparseBooleanArray.size(); i2 += 1) {
            int key = breadcrumbedLoad.idAt(i2);
            obj = eventTimeMapping.get(key);
            // Every flag key must have an EventTime in the mapping; a missing one makes this null
            // check throw.
            obj.getClass();
            sparseArray.append(key, (EventTime) obj);
        }
        this.secondary = sparseArray;
    }

    /**
     * Kind 2 keeps the timeline in primary and periodMap in secondary.
     */
    public TextLayoutProcessor(MediaPeriodQueueTracker timeline, HashMap periodMap, HashMap eventTimeMapping) {
        this.kind = 2;
        this.primary = timeline;
        this.secondary = periodMap;
    }

    /**
     * Kind 4 is the metadata loader used by buildPlan, readFrom and the load and fetch methods.
     * primary is the table of extension keys, and secondary is a BillingItemHolder built from
     * module and classLookup that turns each stored entry into a result. The getClass() calls
     * reject a null module or table.
     */
    public TextLayoutProcessor(ModuleInfo module, ClassLookup classLookup, PropertyTable table) {
        this.kind = 4;
        module.getClass();
        table.getClass();
        this.primary = table;
        this.secondary = new BillingItemHolder(module, classLookup);
    }

    public TextLayoutProcessor(QuasaliaDatabase database) {
        this.kind = 0;
        this.primary = database;
        this.secondary = new StateHolder(1);
    }

    /**
     * secondary starts as the shared no-op store; the session constructor below may replace it.
     */
    public TextLayoutProcessor(CrashlyticsFileStore fileStore) {
        this.kind = 1;
        this.primary = fileStore;
        this.secondary = NOOP_LOG_STORE;
    }

    /**
     * An empty list is the fallback that getBundleValue returns while the bundle has no entry
     * under the property's name.
     */
    public TextLayoutProcessor(CrossSearchResultActivity activity) {
        this.kind = 20;
        this.secondary = activity;
        this.primary = EmptyList.INSTANCE;
    }

    /**
     * primary holds the fallback query that getBundleValue returns while the activity bundle has
     * no "query" key.
     */
    public TextLayoutProcessor(CrossSearchUserActivity activity) {
        this.kind = 21;
        this.secondary = activity;
        this.primary = "";
    }

    /**
     * Posts an initial CameraStateEvent, so observers of the live data get a value before the
     * source reports anything; postValue hands the value to the main thread.
     */
    public TextLayoutProcessor(CameraStateSource source) {
        this.kind = 14;
        this.primary = source;
        MutableLiveData liveValue = new MutableLiveData();
        this.secondary = liveValue;
        liveValue.postValue(new CameraStateEvent(5, null));
    }

    /**
     * Starts from the no-op store, closes it, then opens a file-backed store on the session's
     * "userlog" file when a session id is given. With a null id the closed no-op store stays in
     * secondary.
     */
    public TextLayoutProcessor(CrashlyticsFileStore fileStore, String sessionId) {
        this(fileStore);
        LogStore noopStore = TextLayoutProcessor.NOOP_LOG_STORE;
        noopStore.close();
        this.secondary = noopStore;
        if (sessionId != null) {
            File file = fileStore.getSessionFile(sessionId, "userlog");
            this.secondary = new QueueFileLogStore(file);
        }
    }

    /**
     * Kind 15: primary builds a serializer for a class, and secondary caches the results per Java
     * class (see resolveCached).
     */
    public TextLayoutProcessor(Function1 factory) {
        this.kind = 15;
        this.primary = factory;
        this.secondary = new SoftValueCache();
    }

    /**
     * Kind 6 keeps the EditText. secondary is the helper that wrapKeyListener, wrapInputConnection
     * and setCompatEnabled reach through.
     */
    public TextLayoutProcessor(EditText editText) {
        this.kind = 6;
        this.primary = editText;
        this.secondary = new PurchaseObserver(editText);
    }

    /**
     * Kind 7 hands the actual open to another opener kept in primary, and uses databaseConfig for
     * locking and callbacks in open. The getClass() call rejects a null opener.
     */
    public TextLayoutProcessor(DatabaseConfig databaseConfig, DatabaseOpener opener) {
        this.kind = 7;
        opener.getClass();
        this.secondary = databaseConfig;
        this.primary = opener;
    }

    /**
     * Kind 26: results and failures are posted again, as runnables, to the cancel handle's
     * executor; callback is kept in primary.
     */
    public TextLayoutProcessor(CancelHandle cancelHandle, ResponseCallback callback) {
        this.kind = 26;
        this.secondary = cancelHandle;
        this.primary = callback;
    }

    /**
     * Kind 17: primary builds a serializer from a class and its type arguments, and secondary maps
     * each Java class to the registry that onResult fills.
     */
    public TextLayoutProcessor(Function2 factory) {
        this.kind = 17;
        this.primary = factory;
        this.secondary = new ConcurrentHashMap<>();
    }

    /**
     * Leaves primary and secondary null; the boolean only selects this overload.
     */
    public TextLayoutProcessor(int i2, boolean z) {
        this.kind = i2;
    }

    /**
     * Kind 13 reads states and the timestamp from the CaptureResult in secondary.
     */
    public TextLayoutProcessor(CaptureSource source) {
        this.kind = 13;
        this.secondary = source;
        this.primary = null;
    }

    /**
     * Releasing the session reloads the fragment's ranking list.
     */
    @Override
    public void releaseSession() {
        SuperfanListFragment fragment = (SuperfanListFragment) this.secondary;
        FragmentCompanion companion = SuperfanListFragment.companion;
        fragment.loadRanking();
    }

    /**
     * Lists the component registrars declared in the manifest meta-data of the service class held
     * in the MultiTypeHolder. A meta-data entry counts when its value is the registrar marker
     * string and its key starts with the components prefix; its name is the key without that
     * prefix, and each name becomes a ComponentInfo. A missing PackageManager, service info or
     * package name gives an empty list and a warning instead of an exception.
     */
    public ArrayList discoverComponentRegistrars() {
        ArrayList arrayList = new ArrayList();
        MultiTypeHolder componentContainer = (MultiTypeHolder) this.secondary;
        Context applicationContext = (Context) this.primary;
        Class cls = (Class) componentContainer.payload;
        List registrarNames;
        ArrayList arrayList2;
        Bundle metadata = null;
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            if (packageManager == null) {
                Log.w("ComponentDiscovery", "Context has no PackageManager.");
            } else {
                ComponentName componentName = new ComponentName(applicationContext, cls);
                // Flag 128 asks for the service's meta-data bundle; without it metaData would be
                // null.
                ServiceInfo service = packageManager.getServiceInfo(componentName, 128);
                if (service == null) {
                    Log.w("ComponentDiscovery", cls + " has no service info.");
                } else {
                    metadata = service.metaData;
                }
            }
        } catch (PackageManager.NameNotFoundException unused) {
            Log.w("ComponentDiscovery", "Application info not found.");
        }
        if (metadata == null) {
            Log.w("ComponentDiscovery", "Could not retrieve metadata, returning empty list of registrars.");
            registrarNames = Collections.emptyList();
        } else {
            arrayList2 = new ArrayList();
            registrarNames = arrayList2;
            for (String s : metadata.keySet()) {
                Object value = metadata.get(s);
                if ("com.google.firebase.components.ComponentRegistrar".equals(value) && s.startsWith("com.google.firebase.components:")) {
                    // 31 is the length of the prefix, so a key
                    // "com.google.firebase.components:com.example.MyRegistrar" yields
                    // "com.example.MyRegistrar".
                    arrayList2.add(s.substring(31));
                }
            }
        }
        for (Object obj : registrarNames) {
            ComponentInfo info = new ComponentInfo((String) obj, 0);
            arrayList.add(info);
        }
        return arrayList;
    }

    /**
     * Creates an empty file, named by primary, inside the file store's directory. If the file
     * already exists it is left as is, because createNewFile then returns false. An IOException is
     * logged and not thrown, so the caller cannot tell whether the marker now exists.
     */
    public void createMarkerFile() {
        String filename = (String) this.primary;
        try {
            CrashlyticsFileStore fileStore = (CrashlyticsFileStore) this.secondary;
            fileStore.getClass();
            File markerFile = new File((File) fileStore.crashlyticsDir, filename);
            markerFile.createNewFile();
        } catch (IOException e2) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(filename), e2);
        }
    }

    /**
     * Reads the class's stored annotation list under the table's classProps key, treats a missing
     * list as empty, and deserializes each entry with the descriptor's name table, keeping the
     * source order.
     */
    @Override
    public ArrayList buildPlan(DeserializedClassDescriptor2 descriptor) {
        descriptor.getClass();
        Iterable obj = (List) descriptor.proto.getExtension(((PropertyTable) this.primary).classProps);
        if (obj == null) {
            obj = EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(obj, 10));
        for (TypeArgument next : (Iterable<TypeArgument>) obj) {
            result.add(((BillingItemHolder) this.secondary).deserialize(next, (NameTable) descriptor.context));
        }
        return result;
    }

    /**
     * Only checks the argument for null.
     */
    @Override
    public void onRankingUpdated(MonthRankingUser monthRankingUser) {
        monthRankingUser.getClass();
    }

    /**
     * Wraps the call, the response body and the exception into one ApiError for the callback. Call
     * and body are null when the request failed before any response arrived.
     */
    public void notifyFailure(HttpCall httpCall, ApiErrorBody apiErrorBody, IOException e) {
        ((RemoteFileUtils$getFileSize$2$1) this.primary).onError(new ApiError(httpCall, apiErrorBody, e));
    }

    /**
     * Returns a NumberKeyListener or an already wrapped listener unchanged and returns null for
     * null. Any other listener is wrapped once in MetaKeyDelegatingKeyListener, so calling this
     * again on the result does not stack wrappers.
     */
    public KeyListener wrapKeyListener(KeyListener keyListener) {
        if (!(keyListener instanceof NumberKeyListener)) {
            BillingItemHolder billingItemHolder = (BillingItemHolder) ((PurchaseObserver) this.secondary).editText;
            billingItemHolder.getClass();
            if (!(keyListener instanceof MetaKeyDelegatingKeyListener)) {
                if (keyListener != null) {
                    if (!(keyListener instanceof NumberKeyListener)) {
                        KeyListener metaKeyDelegatingKeyListener = new MetaKeyDelegatingKeyListener(keyListener);
                        return metaKeyDelegatingKeyListener;
                    }
                } else {
                    return null;
                }
            }
        }
        return keyListener;
    }

    /**
     * Delegated-property read backed by the host activity's bundle. Kind 20 looks up the
     * property's own name and falls back to primary; kind 21 and the default role use the fixed
     * keys "query" and "preset_message". For example, kind 21 with no "query" extra returns the
     * value its constructor put in primary. The default role throws when neither the bundle nor an
     * earlier setBundleValue supplied a value.
     */
    public Object getBundleValue(Object obj, KProperty property) {
        int kind = this.kind;
        property.getClass();
        switch (kind) {
            case 20:
                CrossSearchResultActivity crossSearchResultActivity = (CrossSearchResultActivity) this.secondary;
                Bundle bundle2 = crossSearchResultActivity.bundler.getBundle();
                Object list = bundle2.get(property.getName());
                return (List) (list != null ? list : (Serializable) this.primary);
            case 21:
                CrossSearchUserActivity crossSearchUserActivity2 = (CrossSearchUserActivity) this.secondary;
                Bundle bundle3 = crossSearchUserActivity2.bundler.getBundle();
                Object value = bundle3.get("query");
                return (String) (value != null ? value : this.primary);
            default:
                FanclubChatActivity fanclubChatActivity2 = (FanclubChatActivity) this.secondary;
                Bundle bundle4 = fanclubChatActivity2.bundler.getBundle();
                Object value2 = bundle4.get("preset_message");
                if (value2 == null) {
                    value2 = this.primary;
                    if (value2 == null) {
                        NullChecks.throwUninitializedProperty("value");
                        throw null;
                    }
                }
                return (String) value2;
        }
    }

    /**
     * Hands delivery of the failure to the cancel handle's executor instead of running it on the
     * calling thread.
     */
    @Override
    public void onFailure(Throwable th) {
        ((CancelHandle) this.secondary).executor.execute(new DispatchRunnable3(this, th, false, 17));
    }

    /**
     * Sets the transport error as the cause of a new IOException whose message names the target,
     * and reports it with no call and no response.
     */
    @Override
    public void onFailure(HttpCall call, IOException iOException) {
        IOException newError = buildIOException("HEAD request failed");
        newError.initCause(iOException);
        notifyFailure(null, null, newError);
    }

    /**
     * Builds the message from str, the literal " (url=", the string held in secondary and a
     * closing parenthesis, so every reported error names its target.
     */
    public IOException buildIOException(String str) {
        return new IOException(ApiUrlBuilder.finish(StringBuilderUtils.create(str, " (url="), (String) this.secondary, ")"));
    }

    /**
     * Checks a HEAD response in order: an unsuccessful status, then a missing, unparsable or
     * negative Content-Length, each end in notifyFailure. Only a length of zero or more reaches
     * onSuccess. For example, "-5" parses and is reported as "Negative Content-Length: -5", while
     * "12x" fails parseLong and becomes "Invalid Content-Length: 12x" with the
     * NumberFormatException as its cause. The finally block closes the response on every path,
     * early returns included.
     */
    @Override
    public void onResponse(HttpCall call, ApiErrorBody resp) {
        try {
            if (!resp.isSuccessful()) {
                notifyFailure(call, resp, buildIOException("HTTP " + resp.code));
                return;
            }
            String contentLength = ApiErrorBody.header(resp, "Content-Length");
            if (contentLength == null) {
                IOException error = buildIOException("Missing Content-Length");
                notifyFailure(call, resp, error);
                return;
            }
            long parsedLength;
            try {
                parsedLength = Long.parseLong(contentLength);
            } catch (NumberFormatException e2) {
                IOException error2 = buildIOException("Invalid Content-Length: " + contentLength);
                error2.initCause(e2);
                notifyFailure(call, resp, error2);
                return;
            }
            if (parsedLength < 0) {
                notifyFailure(call, resp, buildIOException("Negative Content-Length: " + parsedLength));
                return;
            }
            ((RemoteFileUtils$getFileSize$2$1) this.primary).onSuccess(parsedLength);
        } finally {
            resp.close();
        }
    }

    /**
     * Reads the compat switch from the view's styled attributes and treats an absent attribute as
     * enabled. The TypedArray is recycled even if reading fails, and the result is then applied
     * through setCompatEnabled.
     */
    public void applyStyledAttributes(AttributeSet attributeSet, int i) {
        EditText editText = (EditText) this.primary;
        Context context = editText.getContext();
        TypedArray styledAttrs = context.obtainStyledAttributes(attributeSet, ImageUtils2.TEXT_VIEW_STYLEABLE, i, 0);
        boolean enabled = true;
        try {
            // Attribute index 14 carries the compat switch.
            if (styledAttrs.hasValue(14)) {
                enabled = styledAttrs.getBoolean(14, true);
            }
        } finally {
            styledAttrs.recycle();
        }
        setCompatEnabled(enabled);
    }

    /**
     * Below API 29 this returns null. From API 29 on it builds an id from the host view's autofill
     * id and j2 within the content capture session in primary.
     */
    public AutofillId createAutofillId(long j2) {
        AutofillId ak;
        if (Build.VERSION.SDK_INT >= 29) {
            AutofillId autofillId = ((View) this.secondary).getAutofillId();
            ak = AutofillIds.create((ContentCaptureSession) this.primary, autofillId, j2);
            return ak;
        }
        ak = null;
        return ak;
    }

    /**
     * Returns null for a null connection. A connection that is already an
     * EmojiCompatInputConnection is returned as is, so it is never wrapped twice; any other
     * connection is wrapped with the editor info and the EditText.
     */
    public EmojiCompatInputConnection wrapInputConnection(InputConnection inputConnection, EditorInfo info) {
        InputConnection wrappedConnection;
        PurchaseObserver callback = (PurchaseObserver) this.secondary;
        if (inputConnection == null) {
            callback.getClass();
            return null;
        } else {
            BillingItemHolder factory = (BillingItemHolder) callback.editText;
            factory.getClass();
            if (!(inputConnection instanceof EmojiCompatInputConnection)) {
                wrappedConnection = new EmojiCompatInputConnection(info, inputConnection, (EditText) factory.editText);
            } else {
                wrappedConnection = inputConnection;
            }
            return (EmojiCompatInputConnection) wrappedConnection;
        }
    }

    /**
     * Clears the in-flight task, copies the pending set and empties it before ending each copied
     * task. Because the loop walks the copy, a finish callback that enqueues again only changes
     * the emptied set and is not ended by this loop.
     */
    public void finishAllRequests(boolean z, Exception exc) {
        this.secondary = null;
        HashSet hashSet = (HashSet) this.primary;
        ImmutableList from = ImmutableList.copyOf(hashSet);
        hashSet.clear();
        ListIterator listIterator = from.listIterator(0);
        while (listIterator.hasNext()) {
            ProvisionTask provisionTask = (ProvisionTask) listIterator.next();
            // Each task gets status 1 when z is true and 3 otherwise, and every task gets the same
            // exception.
            int i = 1;
            if (!z) {
                i = 3;
            }
            provisionTask.getClass();
            provisionTask.finish(i, exc);
        }
    }

    /**
     * Returns null for every property; only the null check on property has an effect.
     */
    @Override
    public Object writeTo(ResultWrapper resultWrapper, PropertyMessage property, ReaderContext expectedType) {
        property.getClass();
        return null;
    }

    /**
     * Adds the task to the pending set. Only when no task is in flight does it become the current
     * one: it fetches its provisioning request from the session and posts message 1 to its
     * handler, with a new load id and the current elapsed time. Tasks added later wait in the set
     * until finishAllRequests ends them all together.
     */
    public void enqueueRequest(ProvisionTask provisionTask) {
        ((HashSet) this.primary).add(provisionTask);
        if (((ProvisionTask) this.secondary) != null) {
            return;
        }
        this.secondary = provisionTask;
        KeyedBytes obj = provisionTask.session.getProvisionRequest();
        provisionTask.provisionRequest = obj;
        Handler handler = provisionTask.handler;
        int sdkInt = PlatformUtil.sdkInt;
        obj.getClass();
        handler.getClass();
        handler.obtainMessage(1, new ProvisionMessage(LoadEventInfo.getNewId(), true, SystemClock.elapsedRealtime(), obj))
                .sendToTarget();
    }

    /**
     * Does nothing when the state is unchanged. Otherwise a registered init callback is removed
     * from the helper's callback list while the helper's write lock is held, the new flag is
     * stored, and enabling applies the helper's current config options to the target again.
     */
    public void setCompatEnabled(boolean z) {
        SettingsHolder holder = (SettingsHolder) ((BillingItemHolder) ((PurchaseObserver) this.secondary).editText).settings;
        if (holder.enabled != z) {
            if (holder.initCallback != null) {
                EmojiCompatHelper e = EmojiCompatHelper.getInstance();
                InitCallback compatInitializationCallback = holder.initCallback;
                e.getClass();
                StageStatus.checkNotNull(compatInitializationCallback, "initCallback cannot be null");
                ReentrantReadWriteLock cacheData = e.lock;
                ((ReadWriteLock) cacheData).writeLock().lock();
                try {
                    e.initCallbacks.remove(compatInitializationCallback);
                } finally {
                    ((ReadWriteLock) cacheData).writeLock().unlock();
                }
            }
            holder.enabled = z;
            if (z) {
                SettingsHolder.applySettings(holder.target, EmojiCompatHelper.getInstance().getConfigOptions());
            }
        }
    }

    /**
     * Stores the value in primary, so a later read without a bundle entry returns it, then puts it
     * into the activity bundle with the first typed putter that matches. The key is the property
     * name for kind 20 and "preset_message" otherwise. Order matters: String is tried before
     * CharSequence and Binder before Parcelable. A value matching none of the checks, such as a
     * Double, is cast to Serializable and stored with putSerializable.
     */
    public void setBundleValue(Object obj, KProperty property, Object obj2) {
        int kind = this.kind;
        property.getClass();
        switch (kind) {
            case 20:
                this.primary = (Serializable) obj2;
                String name = property.getName();
                name.getClass();
                CrossSearchResultActivity crossSearchResultActivity = (CrossSearchResultActivity) this.secondary;
                ActivityBundler resultBundler = crossSearchResultActivity.bundler;
                if (obj2 instanceof String) {
                    resultBundler.getBundle().putString(name, (String) obj2);
                } else {
                    if (obj2 instanceof Integer) {
                        resultBundler.getBundle().putInt(name, ((Number) obj2).intValue());
                    } else {
                        if (obj2 instanceof Short) {
                            resultBundler.getBundle().putShort(name, ((Number) obj2).shortValue());
                        } else {
                            if (obj2 instanceof Long) {
                                resultBundler.getBundle().putLong(name, ((Number) obj2).longValue());
                            } else {
                                if (obj2 instanceof Byte) {
                                    resultBundler.getBundle().putByte(name, ((Number) obj2).byteValue());
                                } else {
                                    if (obj2 instanceof byte[]) {
                                        resultBundler.getBundle().putByteArray(name, (byte[]) obj2);
                                    } else {
                                        if (obj2 instanceof Character) {
                                            resultBundler.getBundle().putChar(name, ((Character) obj2).charValue());
                                        } else {
                                            if (obj2 instanceof char[]) {
                                                resultBundler.getBundle().putCharArray(name, (char[]) obj2);
                                            } else {
                                                if (obj2 instanceof CharSequence) {
                                                    resultBundler.getBundle().putCharSequence(name, (CharSequence) obj2);
                                                } else {
                                                    if (obj2 instanceof Float) {
                                                        resultBundler.getBundle().putFloat(name, ((Number) obj2).floatValue());
                                                    } else {
                                                        if (obj2 instanceof Boolean) {
                                                            resultBundler.getBundle().putBoolean(name, ((Boolean) obj2).booleanValue());
                                                        } else {
                                                            if (obj2 instanceof Bundle) {
                                                                resultBundler.getBundle().putBundle(name, (Bundle) obj2);
                                                            } else {
                                                                if (obj2 instanceof Binder) {
                                                                    resultBundler.getBundle().putBinder(name, (IBinder) obj2);
                                                                } else {
                                                                    if (obj2 instanceof Parcelable) {
                                                                        resultBundler.getBundle().putParcelable(name, (Parcelable) obj2);
                                                                    } else {
                                                                        // Only Parcelable elements are kept, so a list
                                                                        // [text, parcelableA] is stored as a parcelable list
                                                                        // holding just parcelableA.
                                                                        if (obj2 instanceof ArrayList) {
                                                                            Bundle bundle = resultBundler.getBundle();
                                                                            Iterable iterable = (Iterable) obj2;
                                                                            ArrayList parcelables = new ArrayList();
                                                                            for (Object next : iterable) {
                                                                                if (next instanceof Parcelable) {
                                                                                    parcelables.add(next);
                                                                                }
                                                                            }
                                                                            bundle.putParcelableArrayList(name, new ArrayList(parcelables));
                                                                        } else {
                                                                            resultBundler.getBundle().putSerializable(name, (Serializable) obj2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            default:
                this.primary = obj2;
                FanclubChatActivity fanclubChatActivity2 = (FanclubChatActivity) this.secondary;
                ActivityBundler bundler = fanclubChatActivity2.bundler;
                if (obj2 instanceof String) {
                    bundler.getBundle().putString("preset_message", (String) obj2);
                } else {
                    if (obj2 instanceof Integer) {
                        bundler.getBundle().putInt("preset_message", ((Number) obj2).intValue());
                    } else {
                        if (obj2 instanceof Short) {
                            bundler.getBundle().putShort("preset_message", ((Number) obj2).shortValue());
                        } else {
                            if (obj2 instanceof Long) {
                                bundler.getBundle().putLong("preset_message", ((Number) obj2).longValue());
                            } else {
                                if (obj2 instanceof Byte) {
                                    bundler.getBundle().putByte("preset_message", ((Number) obj2).byteValue());
                                } else {
                                    if (obj2 instanceof byte[]) {
                                        bundler.getBundle().putByteArray("preset_message", (byte[]) obj2);
                                    } else {
                                        if (obj2 instanceof Character) {
                                            bundler.getBundle().putChar("preset_message", ((Character) obj2).charValue());
                                        } else {
                                            if (obj2 instanceof char[]) {
                                                bundler.getBundle().putCharArray("preset_message", (char[]) obj2);
                                            } else {
                                                if (obj2 instanceof CharSequence) {
                                                    bundler.getBundle().putCharSequence("preset_message", (CharSequence) obj2);
                                                } else {
                                                    if (obj2 instanceof Float) {
                                                        bundler.getBundle().putFloat("preset_message", ((Number) obj2).floatValue());
                                                    } else {
                                                        if (obj2 instanceof Boolean) {
                                                            bundler.getBundle().putBoolean("preset_message", ((Boolean) obj2).booleanValue());
                                                        } else {
                                                            if (obj2 instanceof Bundle) {
                                                                bundler.getBundle().putBundle("preset_message", (Bundle) obj2);
                                                            } else {
                                                                if (obj2 instanceof Binder) {
                                                                    bundler.getBundle().putBinder("preset_message", (IBinder) obj2);
                                                                } else {
                                                                    if (obj2 instanceof Parcelable) {
                                                                        bundler.getBundle().putParcelable("preset_message", (Parcelable) obj2);
                                                                    } else {
                                                                        // Same filtering as the kind 20 branch: elements
                                                                        // that are not Parcelable are dropped before
                                                                        // storing.
                                                                        if (obj2 instanceof ArrayList) {
                                                                            Bundle bundle = bundler.getBundle();
                                                                            Iterable iterable = (Iterable) obj2;
                                                                            ArrayList parcelables = new ArrayList();
                                                                            for (Object next : iterable) {
                                                                                if (next instanceof Parcelable) {
                                                                                    parcelables.add(next);
                                                                                }
                                                                            }
                                                                            bundle.putParcelableArrayList("preset_message", new ArrayList(parcelables));
                                                                        } else {
                                                                            bundler.getBundle().putSerializable("preset_message", (Serializable) obj2);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Like onFailure, hands the result to a runnable on the cancel handle's executor.
     */
    @Override
    public void dispatchResult(Provider2 multiSelectItem) {
        ((CancelHandle) this.secondary).executor.execute(new DispatchRunnable4(this, multiSelectItem, false, 18));
    }

    /**
     * Returns the serializer cached for the class, building it with the factory in primary when
     * the entry's soft reference is empty or has been cleared. The entry returned for the class
     * must be non-null. Under memory pressure the collector may clear the reference, and the next
     * call builds the serializer again.
     */
    @Override
    public PayloadSerializer resolveCached(KClass kClass) {
        Class cls = kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
        Object hashMap = ((SoftValueCache) this.secondary).get(cls);
        hashMap.getClass();
        CacheEntry registryEntry = (CacheEntry) hashMap;
        Object element = registryEntry.ref.get();
        if (element == null) {
            // Checking again inside the lock on the entry means that, of several threads that
            // found the reference empty, only the first calls the factory; the others reuse its
            // value.
            synchronized (registryEntry) {
                element = registryEntry.ref.get();
                if (element == null) {
                    element = new CacheValue((PayloadSerializer) ((Function1) this.primary).invoke(kClass));
                    registryEntry.ref = new SoftReference(element);
                }
            }
        }
        return ((CacheValue) element).value;
    }

    /**
     * Appends e to the list and writes f2 at the same index in the float array, growing the array
     * to size + 2 when it is too short. Example: the sixth call finds length 5 < 6, copies to
     * length 8 and writes f2 at index 5; slots 6 and 7 start at 0, not NaN.
     */
    public void addEnumFloat(Enum e, float f2) {
        ArrayList arrayList = (ArrayList) this.primary;
        arrayList.add(e);
        if (((float[]) this.secondary).length < arrayList.size()) {
            this.secondary = Arrays.copyOf((float[]) this.secondary, arrayList.size() + 2);
        }
        ((float[]) this.secondary)[arrayList.size() - 1] = f2;
    }

    /**
     * Returns 2 whatever the options are.
     */
    @Override
    public int roundToPx(Density options) {
        return 2;
    }

    /**
     * Opens the named database through the wrapped opener while holding a lock for its path. Names
     * other than ":memory:" are first resolved to absolute paths in the context's database
     * directory; ":memory:" is used as is and never gets a file lock. The in-process lock is
     * always taken. The file lock is requested only when callbacks are not skipped, no
     * initialization is running and the database is not in memory.
     */
    @Override
    public SupportDatabase open(String str) {
        try {
            str.getClass();
            DatabaseConfig databaseConfig = (DatabaseConfig) this.secondary;
            if (!str.equals(":memory:")) {
                String absolutePath = ((DatabaseInfo) databaseConfig.config).context.getDatabasePath(str).getAbsolutePath();
                absolutePath.getClass();
                str = absolutePath;
            }
            ExclusiveLock lockCfg = new ExclusiveLock(str,
                    !databaseConfig.skipCallbacks && !databaseConfig.initializing && !str.equals(":memory:"));
            ReentrantLock lockCfg2 = lockCfg.lock;
            lockCfg2.lock();
            try {
                FanclubSelection channelInfo = lockCfg.selection;
                if (channelInfo != null) {
                    try {
                        channelInfo.acquire();
                    } catch (Throwable th) {
                        // A failed file lock becomes an IllegalStateException that names the path
                        // and keeps the original error as its cause.
                        throw new IllegalStateException("Unable to open database '" + str
                                + "'. Was a proper path / name used in Room's database builder?", th);
                    }
                }
                SupportDatabase supportSQLiteDatabase;
                try {
                    // The flag is set only while onCreate runs, so this rejects a callback that
                    // opens the database again during its own initialization.
                    if (databaseConfig.initializing) {
                        throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                    }
                    supportSQLiteDatabase = ((DatabaseOpener) this.primary).open(str);
                    if (!databaseConfig.skipCallbacks) {
                        try {
                            databaseConfig.initializing = true;
                            DatabaseConfig.onCreate(databaseConfig, supportSQLiteDatabase);
                        } finally {
                            databaseConfig.initializing = false;
                        }
                    } else {
                        if (((DatabaseInfo) databaseConfig.config).journalMode == JournalMode.WRITE_AHEAD_LOGGING) {
                            FocusUtils.execute(supportSQLiteDatabase, "PRAGMA synchronous = NORMAL");
                        } else {
                            FocusUtils.execute(supportSQLiteDatabase, "PRAGMA synchronous = FULL");
                        }
                        DatabaseConfig.onConfigure(supportSQLiteDatabase);
                        ((CallbackHolder) databaseConfig.callback).onOpen(supportSQLiteDatabase);
                    }
                } finally {
                    // The file lock is released whether or not opening succeeded.
                    if (channelInfo != null) {
                        FileChannel channel = (FileChannel) channelInfo.channel;
                        if (channel != null) {
                            try {
                                channel.close();
                            } finally {
                                // The channel is cleared even if close throws, so the selection
                                // never keeps a channel that was already closed.
                                channelInfo.channel = null;
                            }
                        }
                    }
                }
                return supportSQLiteDatabase;
            } finally {
                lockCfg2.unlock();
            }
        } catch (Throwable undeclared) {
            // Rethrows the same throwable, so callers see errors from the opener or the callbacks
            // unchanged and unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Maps the raw CONTROL_AWB_STATE value: null gives UNKNOWN, and 0 to 3 map to their states one
     * to one. Any other value is logged and also gives UNKNOWN.
     */
    @Override
    public AutoWhiteBalanceState getAutoWhiteBalanceState() {
        Integer state2 = ((CaptureResult) this.secondary).get(CaptureResult.CONTROL_AWB_STATE);
        AutoWhiteBalanceState state = AutoWhiteBalanceState.UNKNOWN;
        if (state2 == null) {
            return state;
        } else {
            switch (state2) {
                case 0:
                    return AutoWhiteBalanceState.INACTIVE;
                case 1:
                    return AutoWhiteBalanceState.METERING;
                case 2:
                    return AutoWhiteBalanceState.CONVERGED;
                case 3:
                    return AutoWhiteBalanceState.LOCKED;
                default:
                    Logs.warn("C2CameraCaptureResult", new StringBuilder().append("Undefined awb state: ").append(state2).toString());
                    return state;
            }
        }
    }

    /**
     * Both 1 and the precapture value 5 report SEARCHING, so precapture metering cannot be told
     * apart from normal searching; 4 reports FLASH_REQUIRED. Null or an unlisted value gives
     * UNKNOWN, and only the unlisted value is logged.
     */
    @Override
    public AutoExposureState getAutoExposureState() {
        Integer state2 = ((CaptureResult) this.secondary).get(CaptureResult.CONTROL_AE_STATE);
        AutoExposureState state = AutoExposureState.UNKNOWN;
        if (state2 == null) {
            return state;
        } else {
            switch (state2) {
                case 0:
                    return AutoExposureState.INACTIVE;
                case 1:
                case 5:
                    return AutoExposureState.SEARCHING;
                case 2:
                    return AutoExposureState.CONVERGED;
                case 3:
                    return AutoExposureState.LOCKED;
                case 4:
                    return AutoExposureState.FLASH_REQUIRED;
                default:
                    Logs.warn("C2CameraCaptureResult", new StringBuilder().append("Undefined ae state: ").append(state2).toString());
                    return state;
            }
        }
    }

    /**
     * 1 and 3, the passive and active scan values, both report SCANNING; 2 and 6 are the passive
     * results, and 4 and 5 the locked results. Null or an unlisted value gives UNKNOWN.
     */
    @Override
    public AutoFocusState getAutoFocusState() {
        Integer state2 = ((CaptureResult) this.secondary).get(CaptureResult.CONTROL_AF_STATE);
        AutoFocusState state = AutoFocusState.UNKNOWN;
        if (state2 == null) {
            return state;
        } else {
            switch (state2) {
                case 0:
                    return AutoFocusState.INACTIVE;
                case 1:
                case 3:
                    return AutoFocusState.SCANNING;
                case 2:
                    return AutoFocusState.PASSIVE_FOCUSED;
                case 4:
                    return AutoFocusState.LOCKED_FOCUSED;
                case 5:
                    return AutoFocusState.LOCKED_NOT_FOCUSED;
                case 6:
                    return AutoFocusState.PASSIVE_NOT_FOCUSED;
                default:
                    Logs.warn("C2CameraCaptureResult", new StringBuilder().append("Undefined af state: ").append(state2).toString());
                    return state;
            }
        }
    }

    /**
     * Takes the bitmap from the resource, which must hold a BitmapDrawable, wraps it with the
     * bitmap pool in primary, and returns whatever the encoder in secondary reports for writing it
     * to file.
     */
    @Override
    public boolean validate(Object resourceRecycler, File file, Density options) {
        Bitmap bitmap = ((BitmapDrawable) ((DrawableRef) resourceRecycler).get()).getBitmap();
        return ((FileEncoder) this.secondary).encode(new PooledBitmap((BitmapPool) this.primary, bitmap), file, options);
    }

    /**
     * Applies each command to the editing buffer in order. It then copies text, selection and
     * composition into a new AnnotatedText, which also becomes primary, the state the next batch
     * checks for a reversed selection.
     */
    public AnnotatedText applyEditBatch(List list) {
        TextRange selectionRange = null;
        EditCommand object = null;
        try {
            int size = list.size();
            object = null;
            for (int i = 0; i < size; i++) {
                // object keeps the command being applied, so the error message can point at the
                // one that failed.
                object = (EditCommand) list.get(i);
                object.applyTo((EditingBuffer) this.secondary);
            }
        } catch (Exception e) {
            StringBuilder sb = new StringBuilder();
            int ac = ((BufferedAnnotatedString) ((EditingBuffer) this.secondary).buffer).getLength();
            String composition = String.valueOf(((EditingBuffer) this.secondary).getComposition());
            EditingBuffer editingBuffer = (EditingBuffer) this.secondary;
            sb.append("Error while applying EditCommand batch to buffer (length=" + ac + ", composition=" + composition
                    + ", selection=" + TextRange.format(ActivityHelper.pack(editingBuffer.selectionStart, editingBuffer.selectionEnd)) + "):");
            sb.append('\n');
            CategoryUtils.appendTo(list, sb, "\n", null, null, new BonusMapper(object, this), 60);
            throw new RuntimeException(sb.toString(), e);
        }
        EditingBuffer buffer = (EditingBuffer) this.secondary;
        buffer.getClass();
        AnnotatedString result = new AnnotatedString(((BufferedAnnotatedString) buffer.buffer).toString());
        EditingBuffer buffer2 = (EditingBuffer) this.secondary;
        long packed = ActivityHelper.pack(buffer2.selectionStart, buffer2.selectionEnd);
        TextRange mask = new TextRange(packed);
        // A reversed previous selection keeps the new selection reversed as well.
        if (!TextRange.isReversed(((AnnotatedText) this.primary).selection)) {
            selectionRange = mask;
        }
        // Example: the previous selection was reversed and the buffer now has start 2 and end 5.
        // selectionRange stays null, so max 5 and min 2 are packed in that order, which gives the
        // reversed range 5..2.
        long so = selectionRange != null
                ? selectionRange.packedValue
                : ActivityHelper.pack(TextRange.getMax(packed), TextRange.getMin(packed));
        TextRange composition = ((EditingBuffer) this.secondary).getComposition();
        AnnotatedText updated = new AnnotatedText(result, so, composition);
        this.primary = updated;
        return updated;
    }

    /**
     * Sensor timestamp of the frame, or -1 when the result carries none.
     */
    @Override
    public long getTimestamp() {
        Long nonNull = (Long) ((CaptureResult) this.secondary).get(CaptureResult.SENSOR_TIMESTAMP);
        long timestamp;
        if (nonNull == null) {
            timestamp = -1;
        } else {
            timestamp = nonNull;
        }
        return timestamp;
    }

    @Override
    public CaptureResult getCaptureResult() {
        return (CaptureResult) this.secondary;
    }

    /**
     * Two-level cache: a registry per Java class, then a stored result per list of wrapped type
     * arguments. Both levels use putIfAbsent, so when threads race, the first value stored wins
     * and every caller returns it. A throwing factory is stored as a Kotlin Result failure and
     * returned in place of a serializer, so the same arguments do not call the factory again
     * later.
     */
    @Override
    public Object onResult(KClass kClass, ArrayList arrayList) {
        Object put;
        ConcurrentHashMap registries = (ConcurrentHashMap) this.secondary;
        Class key = kotlin.jvm.JvmClassMappingKt.getJavaClass(kClass);
        Object found = registries.get(key);
        if (found == null) {
            found = new ConcurrentRegistry();
            put = registries.putIfAbsent(key, found);
            if (put != null) {
                found = put;
            }
        }
        ConcurrentRegistry registry = (ConcurrentRegistry) found;
        ArrayList grouping = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (KTypeRef type : (ArrayList<KTypeRef>) arrayList) {
            grouping.add(new KTypeWrapper(type));
        }
        ConcurrentHashMap cache = registry.cache;
        Object cached = cache.get(grouping);
        if (cached == null) {
            Object computed;
            try {
                computed = (PayloadSerializer) ((Function2) this.primary).invoke(kClass, arrayList);
            } catch (Throwable throwable2) {
                computed = ResultKt.createFailure(throwable2);
            }
            ResultExtensions wrapped = new ResultExtensions(computed);
            cached = cache.putIfAbsent(grouping, wrapped);
            if (cached == null) {
                cached = wrapped;
            }
        }
        return ((ResultExtensions) cached).value;
    }

    /**
     * Returns the constant stored under annotationProps for the property, deserialized to
     * expectedType with the wrapper's name table, or null when the property has none.
     */
    @Override
    public Object readFrom(ResultWrapper wrapper, PropertyMessage property, ReaderContext expectedType) {
        property.getClass();
        ConstantValue annotationTable = (ConstantValue) ValueHolder.findByKey(property, ((PropertyTable) this.primary).annotationProps);
        if (annotationTable == null) {
            return null;
        }
        return ((BillingItemHolder) this.secondary).deserializeValue(expectedType, annotationTable, (NameTable) wrapper.context);
    }

    /**
     * Same pattern as buildPlan, but reads the delegateProps list from the source and uses the
     * wrapper's name table.
     */
    @Override
    public List loadSegments(ResultWrapper wrapper, SegmentSource source) {
        wrapper.getClass();
        Iterable obj = ((List) source.getExtension(((PropertyTable) this.primary).delegateProps));
        if (obj == null) {
            obj = EmptyList.INSTANCE;
        }
        ArrayList temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(obj, 10));
        for (TypeArgument next : (Iterable<TypeArgument>) obj) {
            Object obj2 = ((BillingItemHolder) this.secondary).deserialize(next, (NameTable) wrapper.context);
            temp.add(obj2);
        }
        return temp;
    }

    /**
     * Always returns a new empty list; the property is only checked for null.
     */
    @Override
    public List loadAssets(ResultWrapper wrapper, PropertyMessage property) {
        property.getClass();
        ((PropertyTable) this.primary).getClass();
        return new ArrayList(CollectionsKt.collectionSizeOrDefault(EmptyList.INSTANCE, 10));
    }

    /**
     * Chooses the extension key from the message type: constructorProps for functions,
     * receiverProps for receivers, and for properties one of three keys picked by the mapped kind
     * 1, 2 or 3. Another mapped kind or an unknown message type goes to the error helpers instead
     * of producing a list, and a kind of 0 throws a NullPointerException. The chosen list, or an
     * empty one when it is missing, is deserialized entry by entry.
     */
    @Override
    public List fetchPage(ResultWrapper wrapper, MessageKind messageKind, int kind) {
        Iterable obj;
        PropertyTable table = (PropertyTable) this.primary;
        messageKind.getClass();
        if (kind != 0) {
            if (messageKind instanceof FunctionMessage) {
                obj = ((List) ((FunctionMessage) messageKind).getExtension(table.constructorProps));
            } else if (messageKind instanceof ReceiverMessage) {
                obj = ((List) ((ReceiverMessage) messageKind).getExtension(table.receiverProps));
            } else if (messageKind instanceof PropertyMessage) {
                int kind2 = AttributeTypes.toKind(kind);
                switch (kind2) {
                    case 1:
                        obj = ((List) ((PropertyMessage) messageKind).getExtension(table.propertyProps));
                        break;
                    case 2:
                        obj = ((List) ((PropertyMessage) messageKind).getExtension(table.propertyGetterProps));
                        break;
                    case 3:
                        obj = ((List) ((PropertyMessage) messageKind).getExtension(table.propertySetterProps));
                        break;
                    default:
                        ConfigurableDispatcher.throwIllegalState("Unsupported callable kind with property proto");
                        return null;
                }
            } else {
                ErrorReporter.report(messageKind, "Unknown message: ");
                return null;
            }
            if (obj == null) {
                obj = EmptyList.INSTANCE;
            }
            ArrayList temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(obj, 10));
            for (TypeArgument next : (Iterable<TypeArgument>) obj) {
                Object obj2 = ((BillingItemHolder) this.secondary).deserialize(next, (NameTable) wrapper.context);
                temp.add(obj2);
            }
            return temp;
        } else {
            throw null;
        }
    }

    /**
     * Reads the extensionProps list from spec and deserializes each entry with the wrapper's name
     * table; i equal to 0 throws a NullPointerException.
     */
    @Override
    public List fetchPageRange(ResultWrapper wrapper, MessageKind messageKind, int i, int li, PageRangeSpec spec) {
        messageKind.getClass();
        if (i != 0) {
            Iterable obj = ((List) spec.getExtension(((PropertyTable) this.primary).extensionProps));
            if (obj == null) {
                obj = EmptyList.INSTANCE;
            }
            ArrayList temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(obj, 10));
            for (TypeArgument next : (Iterable<TypeArgument>) obj) {
                Object obj2 = ((BillingItemHolder) this.secondary).deserialize(next, (NameTable) wrapper.context);
                temp.add(obj2);
            }
            return temp;
        } else {
            throw null;
        }
    }

    /**
     * Returns a new empty list for receivers, and for properties whose mapped kind is 1, 2 or 3.
     * Other property kinds throw an IllegalStateException whose text names the raw kind: 1
     * FUNCTION, 2 PROPERTY, 3 PROPERTY_GETTER, 4 PROPERTY_SETTER, anything else "null". Unknown
     * messages are reported and give null, and a kind of 0 throws.
     */
    @Override
    public List fetchFromCursor(ResultWrapper wrapper, MessageKind messageKind, int kind) {
        PropertyTable table = (PropertyTable) this.primary;
        messageKind.getClass();
        if (kind != 0) {
            if (messageKind instanceof ReceiverMessage) {
                table.getClass();
            } else if (messageKind instanceof PropertyMessage) {
                int kind2 = AttributeTypes.toKind(kind);
                if (kind2 == 1 || kind2 == 2 || kind2 == 3) {
                    table.getClass();
                } else {
                    String str;
                    switch (kind) {
                        case 1:
                            str = "FUNCTION";
                            break;
                        case 2:
                            str = "PROPERTY";
                            break;
                        case 3:
                            str = "PROPERTY_GETTER";
                            break;
                        case 4:
                            str = "PROPERTY_SETTER";
                            break;
                        default:
                            str = "null";
                            break;
                    }
                    throw new IllegalStateException("Unsupported callable kind with property proto for receiver annotations: ".concat(str).toString());
                }
            } else {
                ErrorReporter.report(messageKind, "Unknown message: ");
                return null;
            }
            return (List) new ArrayList(CollectionsKt.collectionSizeOrDefault(EmptyList.INSTANCE, 10));
        } else {
            throw null;
        }
    }

    /**
     * Always returns a new empty list; only the arguments are checked for null.
     */
    @Override
    public List loadSegmentsFor(ResultWrapper wrapper, PropertyMessage property) {
        List temp;
        property.getClass();
        ((PropertyTable) this.primary).getClass();
        temp = new ArrayList(CollectionsKt.collectionSizeOrDefault(EmptyList.INSTANCE, 10));
        return temp;
    }

    /**
     * Deserializes the annotations stored on the type under typeProps with the given name table,
     * in stored order; a missing list gives an empty result.
     */
    @Override
    public ArrayList loadTypeAnnotations(TypeMessage type, NameTable nameTable) {
        type.getClass();
        nameTable.getClass();
        Iterable annotations = (List) type.getExtension(((PropertyTable) this.primary).typeProps);
        if (annotations == null) {
            annotations = EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (TypeArgument annotation : (Iterable<TypeArgument>) annotations) {
            result.add(((BillingItemHolder) this.secondary).deserialize(annotation, nameTable));
        }
        return result;
    }

    /**
     * Same as loadTypeAnnotations, but reads the typeParameterProps list from the type parameter.
     */
    @Override
    public ArrayList loadTypeParameterAnnotations(TypeParameterMessage typeParameter, NameTable nameTable) {
        typeParameter.getClass();
        nameTable.getClass();
        Iterable annotations = (List) typeParameter.getExtension(((PropertyTable) this.primary).typeParameterProps);
        if (annotations == null) {
            annotations = EmptyList.INSTANCE;
        }
        ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(annotations, 10));
        for (TypeArgument annotation : (Iterable<TypeArgument>) annotations) {
            result.add(((BillingItemHolder) this.secondary).deserialize(annotation, nameTable));
        }
        return result;
    }

    @Override
    public TagBundle getTagBundle() {
        return (TagBundle) this.primary;
    }

    /**
     * Checks the user for null, then passes it to the forwarder held in primary.
     */
    @Override
    public void forwardRankingUser(MonthRankingUser monthRankingUser) {
        monthRankingUser.getClass();
        RankingForwarder worker = (RankingForwarder) this.primary;
        worker.forwardRankingUser(monthRankingUser);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unwrapped. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) where the compiler needs a throw.
        throw (T) thrown;
    }
}
