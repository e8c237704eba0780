/*
 * Packs many unrelated deferred actions into one Function0: invoke switches on kind, casts target
 * to the type that branch needs, and returns that branch's value, or Unit for pure side effects.
 * The branches look up parent fragments and view models, update UI state, finish an activity, run
 * lazy initializers, build serialization descriptors and view-model factories, and save Compose
 * and saved-state values. One branch collects classpath roots as pairs of a file system and a
 * path. Kind and target are fixed at construction, so a mismatched pair fails with
 * ClassCastException only when invoked. Every Throwable, checked ones included, leaves invoke
 * unchanged through rethrowUnchecked.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Objects;

import tv.quasalia.App;
import tv.quasalia.android.HomeFragment;
import tv.quasalia.android.NotificationDetailActivity;
import tv.quasalia.android.PaidStreamingTicketsActivity;
import tv.quasalia.android.ParticipatedEventsActivity;
import tv.quasalia.android.mypage.MyPageCoinFragment;
import tv.quasalia.android.mypage.MyPageFavMovieFragment;
import tv.quasalia.android.mypage.MyPageFollowFragment;
import tv.quasalia.android.mypage.MyPageFollowersFragment;
import tv.quasalia.android.mypage.MyPageMedalFragment;
import tv.quasalia.android.mypage.MyPagePaidTicketFragment;
import tv.quasalia.android.mypage.MyPagePostMovieFragment;
import tv.quasalia.android.mypage.MyPageSubscribedFanClubFragment;
import tv.quasalia.android.official.OfficialPlayerActivity;
import tv.quasalia.android.osslicense.OssLicensesListActivity;
import tv.quasalia.media.broadcast.RadioVideoProducer;
import tv.quasalia.media.official.OfficialPlayerService;
import tv.quasalia.service.data.groupchat.network.NetworkGroupchatMessages;
import tv.quasalia.widget.NetworkRefreshLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.core.os.BundleKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryController;
import androidx.savedstate.SavedStateRegistryOwner;
import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.descriptors.ContextAwareKt;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import okio.FileHandle;
import okio.FileSystem;
import okio.Path;
import okio.RealBufferedSource;
import okio.Source;
import okio.ZipFileSystem;
import okio.internal.ZipEntry;
import okio.internal.ZipFilesKt;
import androidx.lifecycle.ViewModelKt;

public final class DeferredInvoker implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own case and any other value falls
     * to the default.
     */
    public final int kind;
    /**
     * Receiver for the selected branch; the type it must have differs per kind.
     */
    public final Object target;

    public DeferredInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            int kind = this.kind;
            Unit unit = Unit.INSTANCE;
            Object target = this.target;
            switch (kind) {
                // Kinds 0 to 7 return the parent of a nested fragment; requireParentFragment
                // throws IllegalStateException when the fragment is not a child of another
                // fragment.
                case 0:
                    {
                        Fragment fragment = ((MyPageCoinFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 1:
                    {
                        Fragment fragment = ((MyPageFavMovieFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 2:
                    {
                        Fragment fragment = ((MyPageFollowFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 3:
                    {
                        Fragment fragment = ((MyPageFollowersFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 4:
                    {
                        Fragment fragment = ((MyPageMedalFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 5:
                    {
                        Fragment fragment = ((MyPagePaidTicketFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 6:
                    {
                        Fragment fragment = ((MyPagePostMovieFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 7:
                    {
                        Fragment fragment = ((MyPageSubscribedFanClubFragment) target).requireParentFragment();
                        return fragment;
                    }
                case 8:
                    {
                        // requireActivity throws IllegalStateException when the fragment is not
                        // attached; the view model comes from a provider built on the activity,
                        // not on the fragment.
                        FragmentActivity activity = ((HomeFragment) target).requireActivity();
                        return (HomeFragment.HomeViewModel) AppUtils.viewModelProvider(activity, null)
                                .get(HomeFragment.HomeViewModel.class);
                    }
                case 9:
                    {
                        ViewModelHost host = (ViewModelHost) target;
                        HostViewModel viewModel = host.getViewModel();
                        MutableStateFlow uiState = viewModel.uiState;
                        // compareAndSet fails if another writer changed the state between read and
                        // write, so the loop rereads and retries until its copy lands. In
                        // copy$default, mask 15 marks the first four arguments as defaults, which
                        // keeps their current values, so only the fifth field is replaced, with 0.
                        Object value;
                        // Atomic update of the current state.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                HostUiState.copy$default((HostUiState) value, null, null, null, null, 0, 15))) {}
                        // The state reset is published before the HostViewModelTask is passed,
                        // with the view model's scope, to pt7.P.
                        pt7.P(ViewModelKt.getViewModelScope(viewModel), null, null, new HostViewModelTask(viewModel, null, 4), 3);
                        return unit;
                    }
                case 10:
                    // Kinds 10, 13 and 21 delegate to each class's own initLazyValue.
                    return NetworkGroupchatMessages.initLazyValue((NetworkGroupchatMessages) target);
                case 11:
                    {
                        Activity activity = (NotificationDetailActivity) target;
                        // Returns 0 when the intent has no notification_type extra; the int is
                        // boxed for the Object return.
                        return activity.getIntent().getIntExtra("notification_type", 0);
                    }
                case 12:
                    {
                        OfficialPlayerActivity activity = (OfficialPlayerActivity) target;
                        return (MutableStateViewModel) AppUtils.viewModelProvider(activity, null)
                                .get(MutableStateViewModel.class);
                    }
                case 13:
                    return OfficialPlayerService.initLazyValue((OfficialPlayerService) target);
                case 14:
                    {
                        Activity activity = (OssLicensesListActivity) target;
                        activity.finish();
                        return unit;
                    }
                case 15:
                    {
                        RefreshLayoutHolder holder = (RefreshLayoutHolder) target;
                        androidx.viewbinding.ViewBinding binding = holder.binding;
                        // Returns null instead of failing when the binding or its root view is
                        // absent.
                        if (binding != null) {
                            View root = binding.getRoot();
                            if (root != null) {
                                // The view id comes from the holder's first delegated property.
                                return (NetworkRefreshLayout) root.findViewById(((Number) holder.refreshLayoutId
                                        .getValue(holder, RefreshLayoutHolder.$$delegatedProperties[0])).intValue());
                            }
                        }
                        return null;
                    }
                case 16:
                    {
                        PaidStreamingTicketsActivity activity = (PaidStreamingTicketsActivity) target;
                        return (PaidTicketsViewModel) AppUtils.viewModelProvider(activity, null)
                                .get(PaidTicketsViewModel.class);
                    }
                case 17:
                    {
                        Activity activity = (ParticipatedEventsActivity) target;
                        Application application = activity.getApplication();
                        // requireNonNull throws NullPointerException when the activity has no
                        // application yet. Calling create on the factory directly builds a new
                        // instance on every invoke rather than reusing one from a ViewModelStore.
                        return (ScoringEventsViewModel) new ViewModelProvider.AndroidViewModelFactory(Objects.requireNonNull(application))
                                .create(ScoringEventsViewModel.class);
                    }
                case 18:
                    ((ScoringEventsViewModel) target).hasMore = false;
                    return unit;
                case 19:
                    {
                        PolymorphicSerializer serializer = (PolymorphicSerializer) target;
                        // The descriptor is named kotlinx.serialization.Polymorphic, has open
                        // polymorphic kind and no type parameters, and gets its elements from the
                        // builder block; withContext then tags it with the serializer's base
                        // class.
                        SerialDescriptor descriptor = SerialDescriptorsKt.buildSerialDescriptor("kotlinx.serialization.Polymorphic", PolymorphicKind.OPEN.INSTANCE, new SerialDescriptor[0], new mt8(serializer, 14));
                        KClass baseClass = serializer.getBaseClass();
                        return ContextAwareKt.withContext(descriptor, baseClass);
                    }
                case 20:
                    // A provider value of at least 1.0 gives 1.0 and anything lower gives 0.3,
                    // e.g. 0.99 gives 0.3. NaN also gives 0.3 because the comparison is false.
                    return !(((FloatProvider) target).invoke() >= 1.0F) ? 0.3F : 1.0F;
                case 21:
                    return RadioVideoProducer.initLazyValue((RadioVideoProducer) target);
                case 22:
                    ((ActionTrigger) target).action.perform();
                    return unit;
                case 23:
                    {
                        // Builds a factory with one initializer that creates IdViewModel for this
                        // owner's id, backed by an AppDataSource over the application that
                        // AppUtils.requireApp supplies; build returns it as a
                        // ViewModelProvider.Factory.
                        long id = ((IdViewModelOwner) target).id;
                        App app = AppUtils.requireApp();
                        AppDataSource dataSource = new AppDataSource(app);
                        DataSourceFunction dataSourceFunction = new DataSourceFunction(dataSource, 5);
                        InitializerViewModelFactoryBuilder factoryBuilder = new InitializerViewModelFactoryBuilder();
                        IdViewModelInitializer initializer = new IdViewModelInitializer(id, dataSourceFunction, 12);
                        factoryBuilder.addInitializer(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(IdViewModel.class), initializer);
                        return factoryBuilder.build();
                    }
                case 24:
                    {
                        SnapshotStateList list = (SnapshotStateList) target;
                        // Drops the head item; an empty list is left as it is instead of throwing
                        // IndexOutOfBoundsException.
                        if (!list.isEmpty()) {
                            list.remove(0);
                        }
                        return unit;
                    }
                case 25:
                    {
                        qpa resourceFileSystem = (qpa) target;
                        ClassLoader classLoader = resourceFileSystem.b;
                        FileSystem systemFileSystem = resourceFileSystem.c;
                        // Directory roots: getResources with an empty name lists the classpath
                        // roots. Only file URLs become pairs of the system file system and the
                        // directory path; other protocols are skipped in this loop.
                        Enumeration<URL> resources = classLoader.getResources("");
                        Iterable resourceUrls = Collections.list(resources);
                        ArrayList fileRoots = new ArrayList<>();
                        for (URL url : (Iterable<URL>) resourceUrls) {
                            Pair root;
                            if (!Intrinsics.areEqual(url.getProtocol(), "file")) {
                                root = null;
                            } else {
                                // toURI can throw URISyntaxException, which invoke rethrows as it
                                // is.
                                URI uri = url.toURI();
                                Path path = Path.get(new File(uri));
                                root = new Pair(systemFileSystem, path);
                            }
                            if (root != null) {
                                fileRoots.add(root);
                            }
                        }
                        // Archive roots are found through their manifests; a URL such as
                        // jar:file:/lib/app.jar!/META-INF/MANIFEST.MF names the archive before the
                        // last '!'.
                        Enumeration<URL> manifests = classLoader.getResources("META-INF/MANIFEST.MF");
                        Iterable manifestUrls = Collections.list(manifests);
                        ArrayList jarRoots = new ArrayList<>();
                        for (URL url : (Iterable<URL>) manifestUrls) {
                            String urlString = url.toString();
                            Pair root;
                            resolve: {
                                if (xvb.n0(urlString, "jar:file:", false)) {
                                    int separatorIndex = urlString.lastIndexOf("!");
                                    if (separatorIndex != -1) {
                                        // substring(4, separatorIndex) drops the four-character
                                        // jar: prefix and everything from the '!' on, so the
                                        // example becomes file:/lib/app.jar.
                                        URI uri = URI.create(urlString.substring(4, separatorIndex));
                                        Path zipPath = Path.get(new File(uri));
                                        // The handle is closed on both paths: on success after the
                                        // zip file system is built, on failure before the error is
                                        // rethrown.
                                        FileHandle fileHandle = systemFileSystem.openReadOnly(zipPath);
                                        Throwable failure;
                                        openZip: {
                                            RealBufferedSource eocdSource;
                                            Throwable readFailure;
                                            readEocd: {
                                                long eocdOffset;
                                                long entryIndex;
                                                int diskNumber;
                                                int centralDirDisk;
                                                long entryCount;
                                                long totalEntryCount;
                                                findEocd: {
                                                    try {
                                                        long size = fileHandle.size();
                                                        // The end-of-central-directory record takes at least
                                                        // 22 bytes, so a shorter file is rejected at once.
                                                        eocdOffset = size - 22L;
                                                        if (eocdOffset < 0L) {
                                                            String message = "not a zip: size=" + fileHandle.size();
                                                            throw new IOException(message);
                                                        }
                                                        // The record may be followed by a comment of up to 65535 bytes.
                                                        long scanLimit = Math.max(size - 65558L, 0L);
                                                        // Scans backward one byte at a time from size minus
                                                        // 22 down to scanLimit, which is clamped at 0; e.g.
                                                        // a 100-byte file is probed at offsets 78, 77 and so
                                                        // on down to 0. Each probe opens a fresh buffered
                                                        // source at that offset.
                                                        do {
                                                            Source source = fileHandle.source(eocdOffset);
                                                            entryIndex = 0L;
                                                            eocdSource = new RealBufferedSource(source);
                                                            try {
                                                                // End of central directory signature.
                                                                if (eocdSource.readIntLe() == 101010256) {
                                                                    // The four 16-bit fields are masked with 0xffff so
                                                                    // they read unsigned, e.g. 0xFFFF becomes 65535
                                                                    // rather than -1.
                                                                    diskNumber = eocdSource.readShortLe() & 0xffff;
                                                                    centralDirDisk = eocdSource.readShortLe() & 0xffff;
                                                                    entryCount = eocdSource.readShortLe() & 0xffff;
                                                                    totalEntryCount = eocdSource.readShortLe() & 0xffff;
                                                                    break findEocd;
                                                                }
                                                            } catch (Throwable e) {
                                                                // A read error here, such as running out of bytes,
                                                                // leaves readEocd, where the probe source is closed
                                                                // and the error rethrown.
                                                                readFailure = e;
                                                                break readEocd;
                                                            }
                                                            // Each probe that misses closes its source before
                                                            // stepping one byte back.
                                                            eocdSource.close();
                                                            eocdOffset += -1L;
                                                        } while (eocdOffset >= scanLimit);
                                                        // Reached only when no offset down to scanLimit
                                                        // holds the signature; this and the size check are
                                                        // caught just below and handled like any other
                                                        // failure.
                                                        throw new IOException("not a zip: end of central directory signature not found");
                                                    } catch (Throwable e) {
                                                        failure = e;
                                                        break openZip;
                                                    }
                                                }
                                                int commentLength;
                                                zt0 record;
                                                try {
                                                    // Multi-disk archives are rejected: the entry counts
                                                    // for this disk and in total must match, and both
                                                    // disk numbers must be 0.
                                                    if (entryCount != totalEntryCount || diskNumber != 0 || centralDirDisk != 0) {
                                                        throw new IOException("unsupported zip: spanned");
                                                    }
                                                    // Skips the 4-byte central directory size, then
                                                    // reads the 32-bit directory offset unsigned through
                                                    // the 0xffffffffL mask, so a stored 0xFFFFFFFF
                                                    // becomes 4294967295 rather than -1.
                                                    eocdSource.skip(4L);
                                                    long centralDirOffset = eocdSource.readIntLe() & 0xffffffffL;
                                                    commentLength = eocdSource.readShortLe() & 0xffff;
                                                    record = new zt0(entryCount, centralDirOffset, commentLength);
                                                    // Consumes the archive comment; its text is
                                                    // discarded and only its length is kept in record.
                                                    eocdSource.readUtf8(commentLength);
                                                } catch (Throwable e) {
                                                    readFailure = e;
                                                    break readEocd;
                                                }
                                                ZipFileSystem zipFileSystem;
                                                try {
                                                    eocdSource.close();
                                                    // A Zip64 locator, if present, fills the 20 bytes
                                                    // just before the end record; it is probed only when
                                                    // that position is past 0.
                                                    long locatorOffset = eocdOffset - 20L;
                                                    if (locatorOffset > 0L) {
                                                        Source locator = fileHandle.source(locatorOffset);
                                                        RealBufferedSource locatorSource = new RealBufferedSource(locator);
                                                        Throwable locatorFailure;
                                                        readLocator: {
                                                            try {
                                                                // Zip64 end of central directory locator signature.
                                                                if (locatorSource.readIntLe() == 117853008) {
                                                                    // Locator layout: the disk holding the Zip64 record,
                                                                    // that record's 64-bit offset, then the total disk
                                                                    // count, which must be 1.
                                                                    int zip64Disk = locatorSource.readIntLe();
                                                                    long zip64EocdOffset = locatorSource.readLongLe();
                                                                    if (locatorSource.readIntLe() != 1 || zip64Disk != 0) {
                                                                        throw new IOException("unsupported zip: spanned");
                                                                    }
                                                                    Source zip64Eocd = fileHandle.source(zip64EocdOffset);
                                                                    RealBufferedSource zip64Source = new RealBufferedSource(zip64Eocd);
                                                                    Throwable zip64Failure;
                                                                    readZip64: {
                                                                        zt0 zip64Record;
                                                                        try {
                                                                            int signature = zip64Source.readIntLe();
                                                                            // Zip64 end of central directory record signature.
                                                                            if (signature != 101075792) {
                                                                                String message = "bad zip: expected "
                                                                                        + "0x" + Integer.toHexString(101075792) + " but was "
                                                                                        + "0x" + Integer.toHexString(signature);
                                                                                throw new IOException(message);
                                                                            }
                                                                            // Skips the 8-byte record size and the two 2-byte
                                                                            // version fields to reach the disk numbers.
                                                                            zip64Source.skip(12L);
                                                                            int zip64DiskNumber = zip64Source.readIntLe();
                                                                            int zip64CentralDirDisk = zip64Source.readIntLe();
                                                                            long zip64EntryCount = zip64Source.readLongLe();
                                                                            // The Zip64 record must also describe a single disk
                                                                            // with matching entry counts.
                                                                            if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 || zip64CentralDirDisk != 0) {
                                                                                throw new IOException("unsupported zip: spanned");
                                                                            }
                                                                            // Skips the 8-byte directory size to reach the
                                                                            // 64-bit directory offset.
                                                                            zip64Source.skip(8L);
                                                                            long zip64CentralDirOffset = zip64Source.readLongLe();
                                                                            // The Zip64 values replace the classic ones but keep
                                                                            // the comment length read earlier.
                                                                            zip64Record = new zt0(zip64EntryCount, zip64CentralDirOffset, commentLength);
                                                                        } catch (Throwable e) {
                                                                            // On failure the source is still closed, and any
                                                                            // close error is attached as suppressed so the first
                                                                            // error is the one thrown; the locator and central
                                                                            // directory sources are guarded the same way.
                                                                            try {
                                                                                zip64Source.close();
                                                                            } catch (Throwable closeFailure) {
                                                                                ExceptionsKt.addSuppressed(e, closeFailure);
                                                                            }
                                                                            zip64Failure = e;
                                                                            break readZip64;
                                                                        }
                                                                        try {
                                                                            zip64Source.close();
                                                                            zip64Failure = null;
                                                                        } catch (Throwable e) {
                                                                            zip64Failure = e;
                                                                        }
                                                                        record = zip64Record;
                                                                    }
                                                                    if (zip64Failure != null) {
                                                                        throw zip64Failure;
                                                                    }
                                                                }
                                                            } catch (Throwable e) {
                                                                try {
                                                                    locatorSource.close();
                                                                } catch (Throwable closeFailure) {
                                                                    ExceptionsKt.addSuppressed(e, closeFailure);
                                                                }
                                                                locatorFailure = e;
                                                                break readLocator;
                                                            }
                                                            try {
                                                                locatorSource.close();
                                                                locatorFailure = null;
                                                            } catch (Throwable e) {
                                                                locatorFailure = e;
                                                            }
                                                        }
                                                        if (locatorFailure != null) {
                                                            throw locatorFailure;
                                                        }
                                                    }
                                                    ArrayList entries = new ArrayList<>();
                                                    Source centralDir = fileHandle.source(record.b);
                                                    RealBufferedSource centralDirSource = new RealBufferedSource(centralDir);
                                                    Throwable centralDirFailure;
                                                    readCentralDir: {
                                                        try {
                                                            long recordEntryCount = record.a;
                                                            // entryIndex was reset to 0 by the probe that
                                                            // matched and now counts entries. An entry whose
                                                            // local header offset is at or past the central
                                                            // directory start is rejected, and only entries that
                                                            // keepPath accepts are kept.
                                                            for (; entryIndex < recordEntryCount; entryIndex += 1L) {
                                                                ZipEntry entry = ZipFilesKt.readCentralDirectoryZipEntry(centralDirSource);
                                                                if (entry.getOffset() >= record.b) {
                                                                    throw new IOException("bad zip: local file header offset >= central directory offset");
                                                                }
                                                                if (qpa.keepPath(entry.getCanonicalPath())) {
                                                                    entries.add(entry);
                                                                }
                                                            }
                                                        } catch (Throwable e) {
                                                            Throwable entryFailure = e;
                                                            try {
                                                                centralDirSource.close();
                                                            } catch (Throwable closeFailure) {
                                                                ExceptionsKt.addSuppressed(entryFailure, closeFailure);
                                                            }
                                                            centralDirFailure = entryFailure;
                                                            break readCentralDir;
                                                        }
                                                        try {
                                                            centralDirSource.close();
                                                            centralDirFailure = null;
                                                        } catch (Throwable e) {
                                                            centralDirFailure = e;
                                                        }
                                                    }
                                                    if (centralDirFailure != null) {
                                                        throw centralDirFailure;
                                                    }
                                                    // The kept entries are indexed by buildIndex and
                                                    // served through a ZipFileSystem over the archive
                                                    // path on the system file system.
                                                    LinkedHashMap index = qpa.buildIndex(entries);
                                                    zipFileSystem = new ZipFileSystem(zipPath, systemFileSystem, index, null);
                                                } catch (Throwable e) {
                                                    failure = e;
                                                    break openZip;
                                                }
                                                try {
                                                    // On success a close error is ignored, so an archive
                                                    // that was read in full still yields a root.
                                                    fileHandle.close();
                                                } catch (Throwable e) {}
                                                Path rootPath = qpa.e;
                                                root = new Pair(zipFileSystem, rootPath);
                                                break resolve;
                                            }
                                            // Closes the probe source and rethrows readFailure;
                                            // the catch stores that error, or a close error in its
                                            // place, as failure.
                                            try {
                                                eocdSource.close();
                                                throw readFailure;
                                            } catch (Throwable e) {
                                                failure = e;
                                            }
                                        }
                                        // Closes the handle with any close error suppressed into
                                        // failure, then rethrows, so one unreadable archive aborts
                                        // the whole scan.
                                        if (fileHandle != null) {
                                            try {
                                                fileHandle.close();
                                            } catch (Throwable closeFailure) {
                                                ExceptionsKt.addSuppressed(failure, closeFailure);
                                            }
                                        }
                                        throw failure;
                                    }
                                }
                                // URLs rejected by the xvb.n0 check, or lacking a '!', give no
                                // root.
                                root = null;
                            }
                            if (root != null) {
                                jarRoots.add(root);
                            }
                        }
                        // Archive roots and directory roots are both passed to vt1.a1, archive
                        // roots first.
                        return vt1.a1(jarRoots, fileRoots);
                    }
                case 26:
                    {
                        lwa holder = (lwa) target;
                        Saver saver = holder.a;
                        Object value = holder.d;
                        Object saved;
                        // The holder itself is passed to save as its scope; a null value goes to
                        // os7.m instead, and the branch returns null if that call returns.
                        if (value != null) {
                            saved = saver.save(holder, value);
                        } else {
                            os7.m("Value should be initialized");
                            saved = null;
                        }
                        return saved;
                    }
                case 27:
                    {
                        SavedStateRegistryController registry = ((twa) target).c;
                        if (registry != null) {
                            // bundleOf with no pairs gives an empty Bundle for performSave to
                            // fill; an empty result is returned as null, as is a missing
                            // controller.
                            Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
                            registry.performSave(bundle);
                            if (!bundle.isEmpty()) {
                                return bundle;
                            }
                        }
                        return null;
                    }
                case 28:
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) target);
                default:
                    {
                        // Any kind outside 0 to 28 lands here and attaches a Recreator to the
                        // owner's lifecycle.
                        LifecycleOwner owner = (SavedStateRegistryOwner) target;
                        owner.getLifecycle().addObserver(new Recreator((SavedStateRegistryOwner) owner));
                        return unit;
                    }
            }
        } catch (Throwable th) {
            // Rethrows the original Throwable without wrapping, checked exceptions such as
            // IOException included.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * T is erased, so the cast is unchecked and the compiler lets a checked Throwable through
     * undeclared. The method never returns; its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
