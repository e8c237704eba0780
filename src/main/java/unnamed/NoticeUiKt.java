/*
 * Gathers unrelated static helpers: Jetpack Compose UI for a paged notice screen and its category
 * chips, SavedStateHandle creation from ViewModel CreationExtras, SQLite column lookup, a
 * recursive mapping from Kotlin type models to JVM type objects, packed text-unit checks,
 * lazy-layout index helpers and a parser for path-data strings. The composables share one pattern.
 * Each opens a restart group, folds parameter changes into a dirty bitmask, skips its body when
 * nothing changed, and registers a restart lambda that calls it again with the same arguments.
 * NoticeScreen chooses between LoadingIndicator, ErrorContent and RefreshableNoticeList, which
 * wraps NoticeList in pull-to-refresh. The category composables pass a node list, a count map and
 * a selection callback down to access$NoticeCategoryItem chips. enableSavedStateHandles must run
 * on an owner before access$createSavedStateHandle, which caches handles per key in a
 * SavedStateHandlesVM.
 */
package unnamed;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.BoxScopeInstance;
import kotlin.jvm.internal.Reflection;
import kotlin.collections.EmptyList;
import kotlin.collections.builders.MapBuilder;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.SavedStateRegistry.SavedStateProvider;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.foundation.layout.RowMeasurePolicy;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import tv.quasalia.broadcastreceiver.ShareSheetBroadcastReceiver;
import tv.quasalia.service.data.notice.NoticeCategoryNode;
import tv.quasalia.util.compose.ComposeUtilKt;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import kotlin.Pair;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.foundation.lazy.LazyDslKt;

/**
 * Holds only static members; the public constructor just calls super, and the class declares no
 * instance fields.
 */
public abstract class NoticeUiKt {
    public static FanclubSelection fanclubSelection;
    public static boolean initialized;
    public static Method cachedMethod;
    /**
     * Composable lambda instance built in the static initializer from LambdaKey(0), under group
     * key 636288403 with tracking off; it is created once per class load and shared by every
     * caller.
     */
    public static final ComposableLambda crcTableA;
    /**
     * The same kind of shared composable lambda as crcTableA, built from LambdaKey(1) under key
     * -1357803046.
     */
    public static final ComposableLambda crcTableB;
    /**
     * A four-byte constant; final fixes only the reference, so any code that reaches the array can
     * still change its contents.
     */
    public static final byte[] zipLocalHeaderSignature;
    /**
     * CreationExtras key under which access$createSavedStateHandle expects the
     * SavedStateRegistryOwner; a missing entry there is reported as an illegal argument.
     */
    public static final ImageLoadHelper savedStateRegistryKey;
    /**
     * Key for the ViewModelStoreOwner entry that access$createSavedStateHandle requires in
     * CreationExtras.
     */
    public static final KeyHolder viewModelStoreOwnerKey;
    /**
     * Key for the default-arguments Bundle; unlike the other two keys, a missing value here is
     * allowed and yields an empty or restored handle.
     */
    public static final FanclubLogger savedStateBundleKey;

    static {
        // Runs once when the class is initialized, so every final static field is assigned here
        // before any static method can read it.
        LambdaKey lambdaKey = new LambdaKey(0);
        crcTableA = ComposableLambdaKt.composableLambdaInstance(636288403, false, lambdaKey);
        LambdaKey lambdaKey1 = new LambdaKey(1);
        crcTableB = ComposableLambdaKt.composableLambdaInstance(-1357803046, false, lambdaKey1);
        zipLocalHeaderSignature = new byte[]{80, 75, 3, 4};
        savedStateRegistryKey = new ImageLoadHelper(26);
        viewModelStoreOwnerKey = new KeyHolder(26);
        savedStateBundleKey = new FanclubLogger(26);
    }

    public NoticeUiKt() {
        super();
    }

    /**
     * Request code 0 means every call with an equal intent resolves to the same PendingIntent, and
     * FLAG_UPDATE_CURRENT replaces that one's extras with those in shareSheetInfo instead of
     * creating a second one.
     */
    public static PendingIntent access$createBroadcastIntent(Context ctx, Intent shareSheetInfo) {
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT from API 31, FLAG_UPDATE_CURRENT before
        PendingIntent broadcast = PendingIntent.getBroadcast(ctx, 0, shareSheetInfo,
                Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
        return broadcast;
    }

    /**
     * Explicit intent aimed at ShareSheetBroadcastReceiver, carrying no action or extras of its
     * own; it is the kind of intent access$createBroadcastIntent wraps.
     */
    public static Intent createShareSheetIntent(Context context) {
        return new Intent(context, ShareSheetBroadcastReceiver.class);
    }

    /**
     * Returns the SavedStateHandle for the view model key in extras. That is either the one
     * already cached for that key in the owner's SavedStateHandlesVM, or a new one seeded from
     * state restored for that key, else from the default-args Bundle, else empty. It requires the
     * registry owner, the store owner and the view model key in extras, and it requires
     * enableSavedStateHandles to have registered its provider on that registry first.
     */
    public static final SavedStateHandle access$createSavedStateHandle(CreationExtras extras) {
        SavedStateRegistryOwner registryOwner = (SavedStateRegistryOwner) extras.get(savedStateRegistryKey);
        if (registryOwner == null) {
            // Reported via Failures.illegalArgument; the null return after it is reached only if
            // that call returns. The same pattern guards the next two lookups.
            Failures.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
            return null;
        }

        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) extras.get(viewModelStoreOwnerKey);
        if (storeOwner == null) {
            Failures.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }

        // This lookup is optional: null just means there are no default arguments.
        Bundle defaultArgs = (Bundle) extras.get(savedStateBundleKey);
        String key = (String) extras.get(ViewModelStoreProvider.viewModelKey);
        if (key == null) {
            Failures.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
            return null;
        }

        // Looks up the provider that enableSavedStateHandles registers under this same key string;
        // a provider of any other type, or none at all, is rejected below.
        SavedStateProvider provider = registryOwner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
        SavedStateHandlesHolder holder = provider instanceof SavedStateHandlesHolder ? (SavedStateHandlesHolder) provider : null;
        if (holder == null) {
            Failures.illegalState("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
            return null;
        }

        // The handles map lives in a view model of storeOwner, so every call for the same store
        // shares it.
        LinkedHashMap handles = access$getSavedStateHandlesVM(storeOwner).handles;
        SavedStateHandle existing = (SavedStateHandle) handles.get(key);
        // Returning the cached handle keeps one handle per key; a second call for the same key
        // never rereads restored state or default args.
        if (existing != null) {
            return existing;
        }

        // Restores first, so that restoredState holds the saved bundles before this key is looked
        // up in it.
        holder.performRestore();
        Bundle restoredState = holder.restoredState;
        Bundle restored = null;
        // The entry for this key is removed from restoredState once used, and the holder drops the
        // whole bundle when its last entry is gone, so restored state is consumed at most once per
        // key.
        if (restoredState != null && restoredState.containsKey(key)) {
            restored = restoredState.getBundle(key);
            // A key that is present with a null value still counts as restored. It becomes an
            // empty bundle, which then overrides defaultArgs, so the handle starts empty instead
            // of with the defaults.
            if (restored == null) {
                restored = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(new Pair[0], 0));
            }
            restoredState.remove(key);
            if (restoredState.isEmpty()) {
                holder.restoredState = null;
            }
        }
        // Restored state wins over the defaults: with defaults {a=1} and restored {b=2}, the
        // handle starts with only b=2.
        if (restored != null) {
            defaultArgs = restored;
        }

        SavedStateHandle handle;
        if (defaultArgs == null) {
            handle = new SavedStateHandle();
        } else {
            // Setting SavedStateHandle's class loader before any values are read lets Parcelable
            // entries be unparcelled with classes that loader can see.
            ClassLoader classLoader = SavedStateHandle.class.getClassLoader();
            defaultArgs.setClassLoader(classLoader);
            int size = defaultArgs.size();
            // Copies each bundle entry into a map sized to the bundle; a null value is copied as a
            // null entry.
            MapBuilder builder = new MapBuilder(size);
            for (String name : defaultArgs.keySet()) {
                builder.put(name, defaultArgs.get(name));
            }
            Map state = builder.build();
            handle = new SavedStateHandle(state);
        }
        // Stored before returning, so that later calls for the same key hit the cache above.
        handles.put(key, handle);
        return handle;
    }

    /**
     * Registers one SavedStateHandlesHolder on the owner's registry so that
     * access$createSavedStateHandle can find it. It must be called while the lifecycle is
     * INITIALIZED or CREATED; any later state is reported as an illegal argument. The owner must
     * also be a ViewModelStoreOwner, because it is cast to one below.
     */
    public static final void enableSavedStateHandles(SavedStateRegistryOwner owner) {
        Lifecycle.State state = owner.getLifecycle().getCurrentState();
        if (state != Lifecycle.State.INITIALIZED && state != Lifecycle.State.CREATED) {
            Failures.illegalArgument("Failed requirement.");
            return;
        }
        // Registering only when no provider exists under the key makes repeated calls harmless; a
        // second registration under the same key is never attempted.
        if (owner.getSavedStateRegistry().getSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            SavedStateHandlesHolder holder = new SavedStateHandlesHolder(owner.getSavedStateRegistry(), (ViewModelStoreOwner) owner);
            owner.getSavedStateRegistry().registerSavedStateProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", holder);
            // The holder is also attached as a lifecycle observer through ProviderObserver, so it
            // follows the owner's lifecycle from this point on.
            owner.getLifecycle().addObserver(new ProviderObserver(holder, 4));
        }
    }

    /**
     * Thin wrapper that turns an enum's values array into the library's EnumEntries list.
     */
    public static final EnumEntries enumEntries(Enum[] entries) {
        return EnumEntriesKt.enumEntries(entries);
    }

    /**
     * Resolves a column through getColumnIndex, which also accepts the backtick-quoted form; on a
     * miss it collects every column name of the statement into the failure message.
     */
    public static final int getColumnIndexOrThrow(SQLiteStatement statement, String name) {
        int index = getColumnIndex(statement, name);
        if (index >= 0) {
            return index;
        }
        // Names are gathered only on the failure path, so a successful lookup costs just the scan
        // inside getColumnIndex.
        int columnCount = statement.getColumnCount();
        ArrayList columns = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            columns.add(statement.getColumnName(i));
        }
        MessageErrors.failWithParts(93, "Column '", name, "' does not exist. Available columns: [",
                CollectionUtils.joinToString(columns, null, null, null, null, 63));
        // This 0 is not a found index; it is reached only if the failure call returns.
        return 0;
    }

    /**
     * Gets the SavedStateHandlesVM from the owner's ViewModelStore, creating it with
     * SavedStateHandlesVMFactory the first time. The fixed key string gives one instance per
     * store, which is what lets access$createSavedStateHandle share its handles map across calls.
     */
    public static final SavedStateHandlesVM access$getSavedStateHandlesVM(ViewModelStoreOwner owner) {
        SavedStateHandlesVMFactory factory = new SavedStateHandlesVMFactory();
        CreationExtras extras;
        // Owners that supply default creation extras pass them to the factory; all other owners
        // get CreationExtras.Empty.
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return (SavedStateHandlesVM) new AsyncResultFetcher(viewModelStore, factory, extras)
                .getOrCreate(Reflection.getOrCreateKotlinClass(SavedStateHandlesVM.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Narrows to float first, so any precision beyond float is lost: 0.1 becomes the float nearest
     * 0.1 before packing.
     */
    public static final long doubleToLong(double value) {
        return access$packFloatBits((float) value, 4294967296L);
    }

    /**
     * The int is widened to float, which is exact only up to 2^24 in magnitude; 16777217 packs as
     * 16777216.
     */
    public static final long access$intToLong(int v) {
        return access$packFloatBits(v, 4294967296L);
    }

    /**
     * Appends one LayoutElement built from the three arguments after whatever the modifier already
     * holds, so it comes after the earlier elements in the chain.
     */
    public static final Modifier withLayoutElement(Modifier modifier, LayoutSource source, LayoutState state, LayoutOrientation orientation) {
        return modifier.then(new LayoutElement(source, state, orientation));
    }

    /**
     * Computes the payload length left after padding. When flag bit 8 is set, one byte of the
     * length is taken by the padding-length field itself. Example: length 10, flags 8 and padding
     * 4 give 9 - 4 = 5; padding 10 with the same input exceeds 9 and is reported as an I/O
     * failure.
     */
    public static int access$readPaddingLength(int length, int flags, int padding) {
        if ((flags & 8) != 0) {
            length--;
        }
        if (padding <= length) {
            return length - padding;
        }
        ProtocolErrors.ioFailure(StringConcat.joinNumbers(padding, length, "PROTOCOL_ERROR padding ", " > remaining length "));
        // 0 is returned only if the failure call returns.
        return 0;
    }

    /**
     * Maps a Kotlin type model to a JVM type object, recursing for suspend function types,
     * intersection alternatives, inline classes, array elements, type parameters and aliases.
     * Built-in and class results are passed to writeGenericType together with the type and mode;
     * for type parameters that callback is swapped for a no-op. mode decides boxing,
     * annotation-parameter handling, collection mapping and the modes used for array element
     * types.
     */
    public static final Object access$mapToJvmSignature(ReflectType type, MappingMode mode, TypeMappedCallback writeGenericType) {
        MappingMode originalMode = mode;
        MappingConfig config = MappingConfig.DEFAULT;
        boolean forAnnotation = mode.forAnnotationParameter;
        // A suspend function type is rewritten into a plain function type with one extra last
        // parameter, a FakeContinuation of the old return type, and a nullable Any return; that
        // type is then mapped instead. So suspend (Int) -> String is treated like (Int,
        // FakeContinuation<String>) -> Any?.
        if (CommonFunctions.isSuspendFunctionType(type)) {
            ClassDescriptorStub continuation = FakeContinuation.DESCRIPTOR;
            CommonFunctions.isSuspendFunctionType(type);
            BuiltInTypes builtIns = TypeHelpers.builtInsOf(type);
            AnnotationSet annotations = type.getAnnotations();
            ReflectType receiverType = CommonFunctions.receiverTypeOf(type);
            List contextReceivers = CommonFunctions.contextReceiversOf(type);
            Iterable parameters = CommonFunctions.parameterArgumentsOf(type);
            ArrayList parameterTypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
            for (TypeArgument argument : (Iterable<TypeArgument>) parameters) {
                parameterTypes.add(argument.getType());
            }
            TypeAttributesSet attributes = TypeAttributesSet.EMPTY;
            TypeConstructorModel continuationConstructor = FakeContinuation.DESCRIPTOR.getTypeConstructor();
            CommonFunctions.checkFunctionType(type);
            // The last type argument of a function type is its return type; checkFunctionType runs
            // on the same type first.
            ReflectType returnType = ((TypeArgument) CollectionUtils.last(type.getArguments())).getType();
            // the return type becomes a trailing continuation parameter
            ArrayList allParameters = CollectionUtils.plus(parameterTypes, CommonFactories.simpleType(attributes,
                    continuationConstructor, CollectionsKt.listOf(new ProjectedType(1, returnType)), false));
            // Nullable Any is used so the rewritten function returns Any? whatever the original
            // return type was.
            SimpleReflectType nullableAny = TypeHelpers.builtInsOf(type).getNullableAnyType();
            return access$mapToJvmSignature(CommonFunctions.createFunctionType(builtIns, annotations, receiverType,
                    contextReceivers, allParameters, nullableAny, false).withNullability(type.isMarkedNullable()), mode,
                    writeGenericType);
        }

        // Built-in mapping works on a simple type: a flexible type is reduced to its lower bound,
        // and any other type keeps whatever asSimpleType returns.
        SimpleReflectType simpleType = CommonOps.asSimpleType(type);
        if (simpleType == null) {
            FlexibleTypeModel flexible = CommonOps.asFlexibleType(type);
            if (flexible != null) {
                simpleType = CommonOps.lowerBound(flexible);
                if (simpleType == null) {
                    simpleType = CommonOps.asSimpleType(type);
                }
            } else {
                simpleType = CommonOps.asSimpleType(type);
            }
        }

        TypeConstructorModel constructor = CommonOps.typeConstructor(simpleType);
        Object mapped;
        // This labeled block sets mapped to a JVM form for primitives, primitive arrays and mapped
        // Kotlin-package classes, or to null so that the general rules below handle the type.
        builtIn: {
            if (CommonOps.isClassConstructor(constructor)) {
                PrimitiveKind primitive;
                // Each of these ClassicTypeSystemContext checks needs a TypeConstructorModel;
                // anything else is reported and treated as not matching.
                if (constructor instanceof TypeConstructorModel) {
                    ClassifierModel classifier = constructor.getDeclarationDescriptor();
                    primitive = BuiltInTypes.getPrimitiveType((ClassModel) classifier);
                } else {
                    StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor)
                            .append(", ");
                    Class constructorClass = constructor.getClass();
                    Failures.error(SharedFunctions.appendClassName(KotlinClassLookup.INSTANCE, constructorClass, builder));
                    primitive = null;
                }
                if (primitive != null) {
                    PrimitiveJvmType jvmPrimitiveType;
                    // Relies on PrimitiveKind's declaration order matching this switch, with
                    // ordinal 0 for BOOLEAN through ordinal 7 for DOUBLE; reordering that enum
                    // would map to the wrong JVM type.
                    switch (primitive.ordinal()) {
                        case 0:
                            jvmPrimitiveType = JvmTypeModel.BOOLEAN;
                            break;
                        case 1:
                            jvmPrimitiveType = JvmTypeModel.CHAR;
                            break;
                        case 2:
                            jvmPrimitiveType = JvmTypeModel.BYTE;
                            break;
                        case 3:
                            jvmPrimitiveType = JvmTypeModel.SHORT;
                            break;
                        case 4:
                            jvmPrimitiveType = JvmTypeModel.INT;
                            break;
                        case 5:
                            jvmPrimitiveType = JvmTypeModel.FLOAT;
                            break;
                        case 6:
                            jvmPrimitiveType = JvmTypeModel.LONG;
                            break;
                        case 7:
                            jvmPrimitiveType = JvmTypeModel.DOUBLE;
                            break;
                        default:
                            Failures.noWhenBranchMatched();
                            return null;
                    }
                    boolean nullable;
                    // A primitive is boxed when the type is nullable or carries the
                    // enhanced-nullability annotation: Int? becomes the boxed form, while plain
                    // Int stays primitive.
                    if (!CommonOps.isNullable(type)) {
                        QualifiedName enhancedNullability = AnnotationNames.ENHANCED_NULLABILITY;
                        nullable = CommonOps.hasAnnotation(type, enhancedNullability);
                    } else {
                        nullable = true;
                    }
                    mapped = CommonFactories.boxIfNeeded(jvmPrimitiveType, nullable);
                } else {
                    PrimitiveKind arrayPrimitive;
                    if (constructor instanceof TypeConstructorModel) {
                        ClassifierModel classifier = constructor.getDeclarationDescriptor();
                        arrayPrimitive = BuiltInTypes.getPrimitiveArrayType((ClassModel) classifier);
                    } else {
                        StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                .append(constructor).append(", ");
                        Class constructorClass = constructor.getClass();
                        Failures.error(SharedFunctions.appendClassName(KotlinClassLookup.INSTANCE, constructorClass, builder));
                        arrayPrimitive = null;
                    }
                    // Primitive arrays map directly to '[' followed by the element's primitive
                    // descriptor; a missing table entry goes to reportNull.
                    if (arrayPrimitive != null) {
                        JvmPrimitive jvmPrimitive = (JvmPrimitive) JvmPrimitive.BY_PRIMITIVE.get(arrayPrimitive);
                        if (jvmPrimitive == null) {
                            JvmPrimitive.reportNull(4);
                            throw null;
                        }
                        mapped = JvmDescriptors.parse("[".concat(jvmPrimitive.descriptor));
                    } else {
                        boolean underKotlinPackage;
                        if (constructor instanceof TypeConstructorModel) {
                            ClassifierModel classifier = constructor.getDeclarationDescriptor();
                            underKotlinPackage = classifier != null && BuiltInTypes.isUnderKotlinPackage(classifier);
                        } else {
                            StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                    .append(constructor).append(", ");
                            Class constructorClass = constructor.getClass();
                            Failures.error(SharedFunctions.appendClassName(KotlinClassLookup.INSTANCE, constructorClass, builder));
                            underKotlinPackage = false;
                        }
                        // Only classes under the Kotlin package go through ClassMapping, which
                        // returns a Java class id, or null when no Java counterpart is mapped.
                        if (underKotlinPackage) {
                            NameModel fqName;
                            if (constructor instanceof TypeConstructorModel) {
                                ClassifierModel classifier = constructor.getDeclarationDescriptor();
                                ClassModel classModel = (ClassModel) classifier;
                                int marker = DescriptorNames.MARKER;
                                fqName = FqNames.fqNameOf(classModel);
                            } else {
                                StringBuilder builder = new StringBuilder("ClassicTypeSystemContext couldn't handle: ")
                                        .append(constructor).append(", ");
                                Class constructorClass = constructor.getClass();
                                Failures.error(SharedFunctions.appendClassName(KotlinClassLookup.INSTANCE, constructorClass, builder));
                                fqName = null;
                            }
                            String packageName = ClassMapping.PACKAGE;
                            ClassIdModel javaClassId = ClassMapping.mapKotlinToJava(fqName);
                            if (javaClassId != null) {
                                mutable: {
                                    // Without mapCollectionsToJava, a Java class that appears in
                                    // mutabilityMappings is left unmapped (mapped = null), so the
                                    // class path below keeps the Kotlin class. Classes not in that
                                    // list still map to their Java name.
                                    if (!mode.mapCollectionsToJava) {
                                        List mappings = ClassMapping.mutabilityMappings;
                                        if (mappings == null || !mappings.isEmpty()) {
                                            Iterator iterator = mappings.iterator();
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break mutable;
                                                }
                                            } while (!((MutabilityMapping) iterator.next()).javaClass.equals(javaClassId));
                                            mapped = null;
                                            break builtIn;
                                        }
                                    }
                                }
                                // Reached when the mapping is allowed: the JVM internal name of
                                // the Java class becomes the result.
                                String internalName = JvmNames.byClassId(javaClassId).getInternalName();
                                mapped = new ObjectJvmType(internalName);
                            } else {
                                mapped = null;
                            }
                        } else {
                            mapped = null;
                        }
                    }
                }
            } else {
                mapped = null;
            }
        }

        // The value is boxed only when mode.boxPrimitives asks for it, and the callback sees the
        // final, possibly boxed, value.
        if (mapped != null) {
            Object boxed = CommonFactories.boxIfNeeded(mapped, mode.boxPrimitives);
            writeGenericType.invoke(type, boxed, mode);
            return boxed;
        }

        TypeConstructorModel typeConstructor = type.getConstructor();
        // An intersection type maps through its normalized alternative when it has one; without
        // one it is reported as an assertion failure that lists its supertypes.
        if (typeConstructor instanceof IntersectionType) {
            IntersectionType intersection = (IntersectionType) typeConstructor;
            ReflectType alternativeType = intersection.alternative;
            if (alternativeType != null) {
                return access$mapToJvmSignature(TypeHelpers.normalized(alternativeType), mode, writeGenericType);
            }
            LinkedHashSet supertypes = intersection.supertypes;
            Failures.assertionFailed("There should be no intersection type in existing descriptors, but found: "
                    .concat(CollectionUtils.joinToString(supertypes, null, null, null, null, 63)));
            return null;
        }

        // A type constructor with no descriptor cannot be given a JVM name, so it is reported.
        ClassifierModel typeDescriptor = typeConstructor.getDeclarationDescriptor();
        if (typeDescriptor == null) {
            ErrorReporter.failWithType(type, "no descriptor for type constructor of ");
            return null;
        }

        // Error classes map to a fixed placeholder name and return without invoking the callback,
        // so unresolved types still produce a signature.
        if (ErrorTypes.isErrorClass(typeDescriptor)) {
            ObjectJvmType errorType = new ObjectJvmType("error/NonExistentClass");
            ClassModel errorClass = (ClassModel) typeDescriptor;
            return errorType;
        }

        boolean isClass = typeDescriptor instanceof ClassModel;
        // Arrays need exactly one type argument; the element type is mapped recursively and
        // prefixed with '['. Example: Array<String> maps String to java/lang/String, giving
        // [Ljava/lang/String;.
        if (isClass && BuiltInTypes.isArray(type)) {
            if (type.getArguments().size() != 1) {
                Throwers.unsupportedOperation("arrays must have one type argument");
                return null;
            }
            TypeArgument typeProjection = (TypeArgument) type.getArguments().get(0);
            ReflectType elementType = typeProjection.getType();
            Object elementJvmType;
            // Projection kind 2 maps the element to java/lang/Object without looking at the
            // element type; projection kind 0 ends in a NullPointerException from throw null.
            if (typeProjection.getProjectionKind() == 2) {
                elementJvmType = new ObjectJvmType("java/lang/Object");
            } else {
                int projectionKind = typeProjection.getProjectionKind();
                if (projectionKind == 0) {
                    throw null;
                }
                MappingMode argumentMode;
                // Outside annotation mode, the projection's variance ordinal picks the element
                // mode: 0 uses invariantArgumentMode, 1 uses contravariantArgumentMode and others
                // use genericArgumentMode, each falling back to the caller's mode when unset. In
                // annotation mode the caller's mode is kept.
                if (!forAnnotation) {
                    int variance = Variances.ordinalOf(projectionKind);
                    if (variance != 0) {
                        if (variance != 1) {
                            argumentMode = mode.genericArgumentMode;
                            if (argumentMode == null) {
                                argumentMode = originalMode;
                            }
                        } else {
                            argumentMode = mode.contravariantArgumentMode;
                            if (argumentMode == null) {
                                argumentMode = originalMode;
                            }
                        }
                    } else {
                        argumentMode = mode.invariantArgumentMode;
                        if (argumentMode == null) {
                            argumentMode = originalMode;
                        }
                    }
                } else {
                    argumentMode = originalMode;
                }
                elementJvmType = access$mapToJvmSignature(elementType, argumentMode, writeGenericType);
            }
            return JvmDescriptors.parse("[".concat(JvmDescriptors.describe((JvmTypeModel) elementJvmType)));
        }

        if (isClass) {
            // Inline classes are replaced by their underlying type unless mode.inlineClassWrapping
            // is set, and the recursive call gets a copy of mode whose second flag is true. If no
            // underlying type is found, the class itself is mapped below.
            if (InlineClasses.isInline(typeDescriptor) && !mode.inlineClassWrapping) {
                ReflectType underlying = (ReflectType) CommonModifiers.underlyingType(type, new HashSet<>());
                if (underlying != null) {
                    return access$mapToJvmSignature(underlying,
                            new MappingMode(mode.boxPrimitives, true, mode.forAnnotationParameter,
                                    mode.skipDeclarationSiteWildcards, mode.skipDeclarationSiteWildcardsIfPossible,
                                    mode.genericArgumentMode, mode.mapCollectionsToJava, mode.contravariantArgumentMode,
                                    mode.invariantArgumentMode, 512),
                            writeGenericType);
                }
            }
            ObjectJvmType classType;
            // In annotation-parameter mode, a KClass type becomes java/lang/Class.
            if (forAnnotation && BuiltInTypes.isClassOf((ClassModel) typeDescriptor, KnownClassNames.KCLASS)) {
                classType = new ObjectJvmType("java/lang/Class");
            } else {
                ClassModel classModel = (ClassModel) typeDescriptor;
                // For class kind 4, the containing declaration is named instead of the class
                // itself.
                if (classModel.getKind() == 4) {
                    DeclarationModel container = classModel.getContainingDeclaration();
                    classModel = (ClassModel) container;
                }
                // The name is built by access$getJvmClassName from getOriginal() of the class, not
                // from this descriptor directly.
                ClassModel original = classModel.getOriginal();
                String jvmClassName = access$getJvmClassName(original, config);
                classType = new ObjectJvmType(jvmClassName);
            }
            writeGenericType.invoke(type, classType, mode);
            return classType;
        }

        // A type parameter maps to its representative upper bound, made nullable when the use site
        // is marked nullable; DO_NOTHING replaces the callback, so nothing is written for the
        // bound.
        if (typeDescriptor instanceof TypeParameterModel) {
            ReflectType upperBound = TypeHelpers.representativeUpperBound((TypeParameterModel) typeDescriptor);
            return access$mapToJvmSignature(type.isMarkedNullable() ? Nullability.makeNullable(upperBound, true) : upperBound,
                    mode, TypeCallbacks.DO_NOTHING);
        }

        // Type aliases are expanded only when mode.mapTypeAliases is set; otherwise they fall
        // through to the unknown-type failure.
        if (typeDescriptor instanceof TypeAliasModel && mode.mapTypeAliases) {
            return access$mapToJvmSignature(((TypeAliasModel) typeDescriptor).getExpandedType(), mode, writeGenericType);
        }

        ErrorReporter.failWithType(type, "Unknown type ");
        return null;
    }

    /**
     * Packs a float's raw bits into the low 32 bits and ORs typeBits above them. The 0xffffffffL
     * mask is needed because a negative float's bits form a negative int: -1.0f is 0xBF800000,
     * which would widen to 0xFFFFFFFFBF800000 and wipe the type bits. Masked, it gives 0x1BF800000
     * with typeBits 2^32.
     */
    public static final long access$packFloatBits(float f, long typeBits) {
        long packed = typeBits | Float.floatToRawIntBits(f) & 0xffffffffL;
        TextUnitType[] types = TextUnit.TYPES;
        return packed;
    }

    /**
     * Reads Resources from the composition's LocalResources, so the lookup runs again when that
     * local changes. quantity only selects the plural form and is not inserted as a format
     * argument.
     */
    public static final String quantityString(int id, Composer composer, int quantity) {
        ProvidableCompositionLocal resourcesLocal = AndroidCompositionLocals_androidKt.getLocalResources();
        return ((Resources) ((ComposerImpl) composer).consume(resourcesLocal)).getQuantityString(id, quantity);
    }

    /**
     * Binds state's onPull and onRelease into a PullRefreshConnection and installs it as a
     * nested-scroll connection on modifier, with no dispatcher.
     */
    public static Modifier pullRefresh(Modifier modifier, PullRefreshStateModel state) {
        FloatFunctionRef onPull = new FloatFunctionRef(1, state, PullRefreshStateModel.class, "onPull", "onPull$material(F)F", 0, 27);
        SuspendFunctionRef onRelease = new SuspendFunctionRef(2, state, PullRefreshStateModel.class, "onRelease", "onRelease$material(F)F", 4, 3);
        return NestedScrolls.nestedScroll(modifier, new PullRefreshConnection(onPull, onRelease), null);
    }

    /**
     * Structural equality of two simple types. Argument count, nullability mark,
     * definitely-not-null wrapping and type constructor must all match before any argument is
     * compared. identicalArguments is a shortcut; otherwise each pair must agree on being a star
     * projection and, when not stars, on variance and, recursively, on type.
     */
    public static boolean access$areTypesEqual(TypeSystemContext context, SimpleTypeRef a, SimpleTypeRef b) {
        if (context.argumentsCount(a) == context.argumentsCount(b) && context.isMarkedNullable(a) == context.isMarkedNullable(b)
                && (context.asDefinitelyNotNull(a) == null ? 1 : 0) == (context.asDefinitelyNotNull(b) == null ? 1 : 0)
                && context.areEqualTypeConstructors(context.typeConstructor(a), context.typeConstructor(b))) {
            if (!context.identicalArguments(a, b)) {
                int count = context.argumentsCount(a);
                for (int i = 0; i < count; i++) {
                    TypeArgument aArg = context.getArgument(a, i);
                    TypeArgument bArg = context.getArgument(b, i);
                    if (context.isStarProjection(aArg) != context.isStarProjection(bArg)
                            || !context.isStarProjection(aArg) && (context.getVariance(aArg) != context.getVariance(bArg)
                                    || !access$areTypesEqualRecursive(context, context.getType(aArg), context.getType(bArg)))) {
                        return false;
                    }
                }
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * The same reference is equal at once. Two simple types are compared through
     * access$areTypesEqual, and two flexible types must match on both their lower and upper
     * bounds; a simple type against a flexible one is never equal.
     */
    public static boolean access$areTypesEqualRecursive(TypeSystemContext context, TypeRef a, TypeRef b) {
        if (a != b) {
            SimpleReflectType simpleA = context.asSimpleType(a);
            SimpleReflectType simpleB = context.asSimpleType(b);
            if (simpleA != null && simpleB != null) {
                return access$areTypesEqual(context, simpleA, simpleB);
            }
            FlexibleTypeModel flexibleA = context.asFlexibleType(a);
            FlexibleTypeModel flexibleB = context.asFlexibleType(b);
            if (flexibleA == null || flexibleB == null
                    || !access$areTypesEqual(context, context.lowerBound(flexibleA), context.lowerBound(flexibleB))
                    || !access$areTypesEqual(context, context.upperBound(flexibleA), context.upperBound(flexibleB))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The same LocalResources lookup as quantityString, for a plain string.
     */
    public static final String stringResource(int id, Composer composer) {
        ProvidableCompositionLocal resourcesLocal = AndroidCompositionLocals_androidKt.getLocalResources();
        return ((Resources) ((ComposerImpl) composer).consume(resourcesLocal)).getString(id);
    }

    /**
     * Copies formatArgs into a fresh array before passing them as the format varargs.
     */
    public static final String access$getFormattedString(int id, Object[] formatArgs, Composer composer) {
        ProvidableCompositionLocal resourcesLocal = AndroidCompositionLocals_androidKt.getLocalResources();
        return ((Resources) ((ComposerImpl) composer).consume(resourcesLocal)).getString(id, Arrays.copyOf(formatArgs, formatArgs.length));
    }

    /**
     * Renders the category path as a row: for each node, a selected chip with its count, followed
     * by a small tinted icon. Counts come from map by node id, with 0 for a missing id.
     */
    public static final void NoticeCategoryBreadcrumb(List list, Map map, ValueCallback onSelect, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(4033435);
        // Each parameter has a 3-bit slot in dirty: a changed instance sets 4, 32 or 256, and an
        // unchanged one sets 2, 16 or 128. 0xc00 marks the modifier slot as static, so it never
        // forces the body to run.
        int dirty = changed | (impl.changedInstance(list) ? 4 : 2) | (impl.changedInstance(map) ? 32 : 16)
                | (impl.changedInstance(onSelect) ? 256 : 128) | 0xc00;
        Modifier resultModifier;
        // 0x493 picks the 'same' bit of each of the first four slots plus force bit 0. The result
        // equals 1170 (0x492) only when all four report 'same' and bit 0 is clear, the one case in
        // which the body may be skipped.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy measurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier empty = Modifier.Companion;
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, empty);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            // Emits the row's layout node: a new one is created while inserting, otherwise the
            // existing one is reused, and then the setters run in this order on every composition.
            // The same sequence appears for each layout node this file emits.
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // A replace group around the loop lets the number of nodes change between compositions
            // without shifting the slots that follow it.
            impl.startReplaceGroup(-1320746721);
            for (NoticeCategoryNode node : (List<NoticeCategoryNode>) list) {
                String name = node.getName();
                Integer integer = (Integer) map.get(node.getId());
                int count = integer != null ? integer.intValue() : 0;
                // Remembered click lambdas are positional: iteration n uses the n-th slot. A
                // lambda is rebuilt when onSelect's slot reads as changed (bits 0x380 == 256) or
                // when the node at that position differs.
                boolean invalid = (dirty & 0x380) == 256 | impl.changed(node);
                Object onClick = impl.rememberedValue();
                if (invalid || onClick == ComposeDefaults.EMPTY) {
                    onClick = new CategoryClickLambda(onSelect, node, 0);
                    impl.updateRememberedValue(onClick);
                }
                // Every chip in the path is drawn as selected; 384 (0x180) marks the selected slot
                // as static, so it is not compared.
                access$NoticeCategoryItem(count, 384, impl, (Action) onClick, null, name, true);
                // A tinted icon follows every chip, the last one included.
                Painter painter = ImageResourceLoader.painterResource(2131231424, impl, 6);
                Modifier iconModifier = Sizes.dimensions(UiBuilders.paddingSymmetric(empty, 5.0F, 0.0F, 2), 8.0F, 10.0F);
                long tint = ColorResolver.colorResource(2131100628, impl);
                CommonFunctions.image(painter, null, iconModifier, null, null, 0.0F, new TintFilter(tint, 5), impl, 440, 56);
            }
            impl.endReplaceGroup();
            // endNode closes the node opened by startReusableNode above, and the two must stay
            // paired.
            impl.endNode();
            resultModifier = empty;
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier;
        }
        // A non-null scope means the body read state; the lambda lets the runtime call this
        // function again with the same arguments and the original changed flags.
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ListRestartLambda(list, map, onSelect, resultModifier, changed, 24));
        }
    }

    /**
     * Lays out the nodes of list in a flow row that wraps onto new lines, spaced 5 apart in the
     * first arrangement and 4 in the second; FlowContentLambda receives list, map, node and
     * onSelect to draw the chips.
     */
    public static final void NoticeCategoryFlow(List list, Map map, NoticeCategoryNode node, ValueCallback onSelect, Modifier modifier,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(529723913);
        int dirty = changed | (impl.changedInstance(list) ? 4 : 2) | (impl.changedInstance(map) ? 32 : 16)
                | (impl.changed(node) ? 256 : 128) | (impl.changedInstance(onSelect) ? 2048 : 1024)
                | (impl.changed(modifier) ? 16384 : 8192);
        // Five slots are checked here; 9362 is 0x2492, meaning all five report 'same' and bit 0 is
        // clear.
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            // dirty >> 12 & 0xe moves the modifier's slot (bits 13-15) into the first slot of the
            // flow call, where modifier is the first argument.
            CommonOps.flowRow(modifier, new SpacedArrangement(5.0F, true, new SpacingAlignment(0)),
                    new SpacedArrangement(4.0F, true, new SpacingAlignment(0)), null, 0, 0,
                    ComposeHelpers.rememberLambda(-778391442, new FlowContentLambda(4, list, map, node, onSelect), impl), impl,
                    dirty >> 12 & 0xe | 0x1801b0, 56);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new FlowRestartLambda(list, map, node, onSelect, modifier, changed));
        }
    }

    /**
     * Round button on a circle filled with black at 20 percent alpha, with a white content color;
     * only onClick is compared, and the modifier slot comes from changed as given.
     */
    public static final void OverlayButton(int changed, Composer composer, Action onClick, Modifier modifier) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-39698881);
        int dirty = (impl.changedInstance(onClick) ? 4 : 2) | changed;
        // 0x13 checks the 'same' bits of onClick and modifier plus bit 0; 18 (0x12) is the skip
        // case.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            ComposeSupport.roundButton(onClick, 10.0F, new PaddingSpec(5.0F, 5.0F, 5.0F, 5.0F),
                    Backgrounds.background(modifier, ColorValue.withAlpha(0.2F, ColorValue.BLACK), Shapes.CIRCLE), ColorValue.WHITE, impl,
                    dirty & 0xe | 0x61b0, 0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ButtonRestartLambda(onClick, modifier, changed, 11));
        }
    }

    /**
     * Full-width row, centered in both directions, holding the first action, a 15-wide spacer and
     * the second action.
     */
    public static final void ActionButtonsRow(int changed, Composer composer, Action onFirst, Action onSecond, Modifier modifier) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1496838435);
        // 6 marks the first slot as static, while onFirst and onSecond take the second and third
        // slots.
        int dirty = changed | 6 | (impl.changedInstance(onFirst) ? 32 : 16) | (impl.changedInstance(onSecond) ? 256 : 128);
        Modifier resultModifier;
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            Modifier empty = Modifier.Companion;
            Modifier rowModifier = SizeKt.fillMaxWidth(empty, 1.0F);
            MeasurePolicy measurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.CENTER, Alignments.CENTER_VERTICALLY, impl, 54);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, rowModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // dirty & 0x70 hands onFirst's slot to the callee's second slot unchanged.
            PrimaryAction.show(dirty & 0x70, impl, onFirst, null);
            Spacers.spacer(impl, Sizes.width(empty, 15.0F));
            // dirty >> 3 & 0x70 moves onSecond's third slot down into the second slot for this
            // call.
            CommonFactories.secondaryAction(dirty >> 3 & 0x70, impl, onSecond, null);
            impl.endNode();
            resultModifier = empty;
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ActionsRestartLambda(resultModifier, onFirst, onSecond, changed, 0));
        }
    }

    /**
     * Each call creates a new DefaultHandlerState, so two registrations never share handler state.
     */
    public static Registration createRegistration(int id, RegistrationHandler handler) {
        return new Registration(id, handler, new DefaultHandlerState());
    }

    /**
     * Fills the available space and centers a circular progress indicator 48 high.
     */
    public static final void LoadingIndicator(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1773774861);
        // The function has no parameters, so any non-zero changed value makes the body run; the
        // call site in this file passes 0.
        if (impl.shouldExecute(changed != 0, changed & 1)) {
            Modifier empty = Modifier.Companion;
            Modifier boxModifier = SizeKt.fillMaxSize(empty, 1.0F);
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxCenter, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, boxModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            long color = ColorResolver.colorResource(2131099941, impl);
            ProgressIndicators.circular(Sizes.height(empty, 48.0F), color, 0.0F, 0L, 0, 0.0F, impl, 6, 60);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new IntRestartLambda(changed, 8));
        }
    }

    /**
     * A row 13 high with a tinted 13-square icon with one-sided padding 5, followed by the count
     * inside animated content, so a new count transitions instead of being swapped instantly.
     */
    public static final void CountLabel(long count, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1020072187);
        int dirty = changed | (impl.changed(count) ? 4 : 2);
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Alignment.Vertical centerVertically = Alignments.CENTER_VERTICALLY;
            Modifier rowModifier = Sizes.height(modifier, 13.0F);
            MeasurePolicy measurePolicy = ComposeHelpers.rowMeasurePolicy(Arrangements.START, centerVertically, impl, 48);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, rowModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            Painter painter = ImageResourceLoader.painterResource(2131231892, impl, 6);
            Modifier iconModifier = Sizes.size(UiBuilders.paddingSides(Modifier.Companion, 0.0F, 0.0F, 5.0F, 0.0F, 11), 13.0F);
            long tint = ColorResolver.colorResource(2131099921, impl);
            CommonFunctions.image(painter, null, iconModifier, null, null, 0.0F, new TintFilter(tint, 5), impl, 440, 56);
            Long boxedCount = count;
            int countBits = dirty & 0xe;
            // The transition lambda is recreated only when count's slot reads as changed (value
            // 4).
            boolean invalid = countBits == 4;
            Object transition = impl.rememberedValue();
            if (invalid || transition == ComposeDefaults.EMPTY) {
                transition = new LongLambda(count, 9);
                impl.updateRememberedValue(transition);
            }
            // countBits goes in as the first slot because boxedCount is the first argument of
            // animatedContent.
            AnimatedContents.animatedContent(boxedCount, null, null, (ValueCallback) transition, 0.0F, false,
                    ComposeHelpers.rememberLambda(856014298, new CountContentLambda(count, 1), impl), impl, countBits | 0x180000, 54);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new LongRestartLambda(count, modifier, changed, 9));
        }
    }

    /**
     * Shows an Android view sized to rect.bounds when rect is present with a non-zero scale;
     * otherwise it shows an empty box with the same modifier. The view holder and the Matrix are
     * remembered once and kept across recompositions. The nullable state is recreated whenever
     * rect changes, so values from an old rect don't carry over.
     */
    public static final void ScaledAndroidView(LiveRect rect, Action onClick, Modifier modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(382909894);
        // Each remembered object sits in its own replaceable group, so its slot position stays
        // fixed.
        impl.startReplaceableGroup(185152185);
        Object holderValue = impl.rememberedValue();
        Object empty = ComposeDefaults.EMPTY;
        if (holderValue == empty) {
            holderValue = new ViewHolderRef();
            impl.updateRememberedValue(holderValue);
        }
        ViewHolderRef viewHolder = (ViewHolderRef) holderValue;
        impl.endReplaceGroup();
        impl.startReplaceableGroup(185152232);
        Object matrixValue = impl.rememberedValue();
        if (matrixValue == empty) {
            matrixValue = new Matrix();
            impl.updateRememberedValue(matrixValue);
        }
        Matrix matrix = (Matrix) matrixValue;
        impl.endReplaceGroup();
        impl.startReplaceableGroup(185152312);
        boolean rectChanged = impl.changed(rect);
        Object stateValue = impl.rememberedValue();
        if (rectChanged || stateValue == empty) {
            stateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
            impl.updateRememberedValue(stateValue);
        }
        MutableState state = (MutableState) stateValue;
        impl.endReplaceGroup();
        impl.startReplaceableGroup(185152364);
        // A null rect or a scale of 0 takes the empty branch; the group opened just above must be
        // ended in both branches before the restart group ends.
        if (rect != null && rect.getScale() != 0.0F) {
            impl.endReplaceGroup();
            Rect bounds = rect.bounds;
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            int width = bounds.width();
            int height = bounds.height();
            // FixedSizeElement pins the layout to the bounds' width and height, so a 300 by 200
            // rect lays out as 300 by 200.
            AndroidViews.androidView(modifier.then(new FixedSizeElement(width, height)),
                    new PreviewViewFactory(bounds, matrix, viewHolder, rect, context, onClick, state), impl, 0);
            ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(new PreviewRestartLambda(rect, onClick, modifier, changed, 1));
                return;
            }
        } else {
            // The empty branch still applies modifier, so the caller's size and placement hold
            // while there is nothing to show.
            Boxes.box(modifier, impl, 0);
            impl.endReplaceGroup();
            ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
            if (scopeUpdate != null) {
                scopeUpdate.updateScope(new PreviewRestartLambda(rect, onClick, modifier, changed, 0));
            }
        }
    }

    /**
     * A custom switch: a rounded track whose color animates with checked and enabled, and a
     * circular thumb whose offset animates between the two ends of the track.
     */
    public static final void ToggleSwitch(boolean checked, ValueCallback onCheckedChange, float width, float height, Modifier modifier,
            boolean enabled, long checkedTrackColor, long uncheckedTrackColor, long thumbColor, long disabledCheckedTrackColor,
            long disabledUncheckedTrackColor, long disabledThumbColor, float thumbPadding, Composer composer, int changed, int defaults) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-239002943);
        int dirty;
        // Each slot is compared only when the caller left it unset in changed; a caller that
        // already knows a slot's state saves the comparison.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(checked) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onCheckedChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(width) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(height) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(modifier) ? 16384 : 8192;
        }
        // Bit 0x20 of defaults means enabled was not supplied; its slot is then marked static, and
        // the default true is applied below.
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= impl.changed(enabled) ? 131072 : 65536;
        }
        // The remaining slots are not compared here: each is marked 'same' or static outright.
        if ((0x180000 & changed) == 0) {
            dirty |= 0x80000;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= 0x400000;
        }
        int dirty1 = 0x6000000 | dirty;
        if ((0x30000000 & changed) == 0) {
            dirty1 = 0x16000000 | dirty;
        }
        // 0x12492493 covers bit 0 and the 'same' bit of ten slots; 306783378 is 0x12492492,
        // meaning all ten report 'same' and bit 0 is clear.
        if (impl.shouldExecute((0x12492493 & dirty1) != 306783378, dirty1 & 1)) {
            impl.startDefaults();
            // The default block is skipped only when bit 0 of changed is set and the runtime
            // reports defaults as still valid; otherwise it runs.
            if ((changed & 1) != 0 && !impl.getDefaultsInvalid()) {
                impl.skipToGroupEnd();
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                checkedTrackColor = ColorResolver.colorResource(2131100524, impl);
                uncheckedTrackColor = ColorResolver.colorResource(2131100628, impl);
                thumbColor = ColorValue.WHITE;
                disabledCheckedTrackColor = ColorResolver.colorResource(2131100628, impl);
                disabledUncheckedTrackColor = ColorResolver.colorResource(2131100628, impl);
                disabledThumbColor = ColorResolver.colorResource(2131099739, impl);
                thumbPadding = 2.0F;
            }
            impl.endDefaults();
            // The thumb fits inside the track with thumbPadding on each side: height 24 and
            // padding 2 give a thumb of 20.
            float thumbSize = height - 2.0F * thumbPadding;
            float toPx_8Feqmps = ComposeUtilKt.toPx_8Feqmps(thumbPadding, impl, 6);
            // The thumb travels from thumbPadding when unchecked to width - height + thumbPadding
            // when checked, both converted to pixels. Width 44, height 24 and padding 2 give 2 and
            // 22, so the 20-wide thumb ends 2 short of the right edge.
            float toPx_8Feqmps1 = ComposeUtilKt.toPx_8Feqmps(width - height + thumbPadding, impl, 0);
            State thumbOffset = Animations.animateFloat(checked ? toPx_8Feqmps1 : toPx_8Feqmps, null, null, impl, 0, 30);
            long trackColor;
            // There are four track colors: checked or unchecked, each with an enabled and a
            // disabled variant.
            if (enabled) {
                trackColor = checked ? checkedTrackColor : uncheckedTrackColor;
            } else {
                trackColor = checked ? disabledCheckedTrackColor : disabledUncheckedTrackColor;
            }
            State trackColorState = ColorAnimations.animateColor(trackColor, null, impl, 14);
            State thumbColorState = ColorAnimations.animateColor(enabled ? thumbColor : disabledThumbColor, null, impl, 14);
            Object empty = ComposeDefaults.EMPTY;
            Modifier emptyModifier = Modifier.Companion;
            Modifier toggleModifier;
            // Only a non-null onCheckedChange makes the track toggleable, with a switch role and
            // touch-target sizing; null leaves it without click handling. The empty replace group
            // keeps the group structure alike in both cases.
            if (onCheckedChange != null) {
                impl.startReplaceGroup(920526741);
                Modifier sized = Sizes.wrapContent(Sizes.dimensions(emptyModifier, width, height), null, 1);
                IndicationModel indication = Indications.DEFAULT;
                Modifier touchTarget = sized.then(TouchTargetElement.INSTANCE);
                Object interactionSource = impl.rememberedValue();
                toggleModifier = CommonBuilders.toggleable(touchTarget, checked,
                        (InteractionSourceModel) (interactionSource == empty ? SharedFunctions.rememberInteractionSource(impl) : interactionSource),
                        enabled, new RoleValue(2), onCheckedChange);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(921037249);
                impl.endReplaceGroup();
                toggleModifier = emptyModifier;
            }
            // RoundedCornerShape(50) gives a 50 percent corner radius, which makes the track
            // pill-shaped.
            Modifier trackModifier = Backgrounds.background(Sizes.dimensions(modifier.then(toggleModifier), width, height),
                    ((ColorValue) trackColorState.getValue()).value, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(50));
            // Center-start alignment puts the thumb at the left edge, from which the offset moves
            // it.
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.CENTER_START, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, trackModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            Modifier thumbModifier = Sizes.size(emptyModifier, thumbSize);
            // The offset is supplied as a lambda that reads thumbOffset, so the animated value is
            // read when the lambda runs rather than during this composition.
            boolean offsetChanged = impl.changed(thumbOffset);
            Object offsetLambda = impl.rememberedValue();
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new OffsetLambda(thumbOffset, 6);
                impl.updateRememberedValue(offsetLambda);
            }
            Boxes.box(Backgrounds.background(CommonModifiers.offsetBy(thumbModifier, (ValueCallback) offsetLambda),
                    ((ColorValue) thumbColorState.getValue()).value, Shapes.CIRCLE), impl, 0);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            // Passes the values as they stand after defaults were applied, together with the
            // original changed and defaults.
            scopeUpdate.updateScope(new SwitchRestartLambda(checked, onCheckedChange, width, height, modifier, enabled, checkedTrackColor,
                    uncheckedTrackColor, thumbColor, disabledCheckedTrackColor, disabledUncheckedTrackColor, disabledThumbColor,
                    thumbPadding, changed, defaults));
        }
    }

    /**
     * One category chip labeled with text and count. Selected chips get the gradient background,
     * white text and a transparent border; unselected ones get a transparent background and
     * resource colors for text and border. Each branch runs in its own replace group, so the
     * remembered slots of one branch never mix with the other's.
     */
    public static final void access$NoticeCategoryItem(int count, int changed, Composer composer, Action onClick, Modifier modifier,
            String text, boolean selected) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1446722802);
        int dirty = (impl.changed(text) ? 4 : 2) | changed | (impl.changed(count) ? 32 : 16);
        // The fourth slot holds onClick, and 0x6000 marks the modifier slot as static.
        int dirty1 = ((changed & 0x180) == 0 ? dirty | (impl.changed(selected) ? 256 : 128) : dirty)
                | (impl.changedInstance(onClick) ? 2048 : 1024) | 0x6000;
        Modifier resultModifier;
        if (impl.shouldExecute((dirty1 & 0x2493) != 9362, dirty1 & 1)) {
            Brush background;
            if (selected) {
                impl.startReplaceGroup(-1268784248);
                background = Gradients.selectedGradient(impl);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1268783345);
                impl.endReplaceGroup();
                background = new SolidBrush(ColorValue.TRANSPARENT);
            }
            long textColor;
            if (selected) {
                impl.startReplaceGroup(-1268780969);
                impl.endReplaceGroup();
                textColor = ColorValue.WHITE;
            } else {
                impl.startReplaceGroup(-1268780587);
                textColor = ColorResolver.colorResource(2131100643, impl);
                impl.endReplaceGroup();
            }
            SolidBrush border;
            if (selected) {
                impl.startReplaceGroup(-1268777969);
                impl.endReplaceGroup();
                border = new SolidBrush(ColorValue.TRANSPARENT);
            } else {
                impl.startReplaceGroup(-1268776831);
                border = new SolidBrush(ColorResolver.colorResource(2131100628, impl));
                impl.endReplaceGroup();
            }
            ChipStyles chipStyles = ChipStyles.INSTANCE;
            ChipColors colors = ChipStyles.colors(background, textColor, border, null, 0L, null, 56);
            BorderWidth borderWidth = new BorderWidth(1.0F);
            PaddingSpec contentPadding = UiBuilders.paddingValues(10.0F, 0.0F, 2);
            ComposableLambda label = ComposeHelpers.rememberLambda(1622004825, new ChipLabelLambda(text, count, 0, (byte) 0), impl);
            Modifier empty = Modifier.Companion;
            // dirty1 << 9 & 0x380000 moves onClick's slot (bits 10-12) to bits 19-21, the slot of
            // the chip's seventh argument, which is onClick.
            chipStyles.chip(empty, colors, null, borderWidth, false, contentPadding, onClick, label, impl,
                    0x6c30c06 | dirty1 << 9 & 0x380000, 20);
            resultModifier = empty;
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ItemRestartLambda(text, count, selected, onClick, resultModifier, changed));
        }
    }

    /**
     * Animated category list. It remembers whether node appears in path by id, hides node from
     * list when it does, and animates between states built from node, the visible list and path.
     * Example: path [id 1, id 2], node id 2 and list [id 2, id 3] give visible [id 3]; with a null
     * node the list is shown whole.
     */
    public static final void NoticeCategoryContent(NoticeCategoryNode node, List list, List path, Map map, ValueCallback onSelect,
            Modifier modifier, Composer composer, int changed) {
        List original = list;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-359245092);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(node) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(list) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(path) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(map) ? 2048 : 1024;
        }
        // 0x30000 marks the sixth slot, the modifier, as static.
        int dirty1 = ((changed & 0x6000) == 0 ? dirty | (impl.changedInstance(onSelect) ? 16384 : 8192) : dirty) | 0x30000;
        boolean found = true;
        boolean inPath = false;
        Modifier resultModifier;
        if (impl.shouldExecute((0x12493 & dirty1) != 74898, dirty1 & 1)) {
            // The membership flag is recomputed when node's slot reads as changed (4) or when path
            // is a new instance.
            boolean invalid = (dirty1 & 0xe) == 4 | impl.changedInstance(path);
            Object remembered = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (invalid || remembered == empty) {
                // A null node keeps inPath false; an empty path, or a path with no matching id,
                // sets found to false.
                if (node != null) {
                    search: {
                        notFound: {
                            if (!path.isEmpty()) {
                                Iterator iterator = path.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        break notFound;
                                    }
                                } while (((NoticeCategoryNode) iterator.next()).getId() != node.getId());
                                break search;
                            }
                        }
                        found = false;
                    }
                    inPath = found;
                }
                // Stored as a Boolean in the slot; the next block keys its filter on this value.
                remembered = inPath;
                impl.updateRememberedValue(remembered);
            }
            boolean booleanValue = (Boolean) remembered;
            // The filtered list is rebuilt when the flag flips or when list is a new instance;
            // changing the same list object in place does not trigger a rebuild.
            boolean filterInvalid = impl.changed(booleanValue) | impl.changedInstance(list);
            Object filtered = impl.rememberedValue();
            if (filterInvalid || filtered == empty) {
                if (booleanValue) {
                    ArrayList others = new ArrayList<>();
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        NoticeCategoryNode candidate = (NoticeCategoryNode) next;
                        // Drops every entry that shares node's id, so duplicates of node vanish
                        // too.
                        if (node != null && candidate.getId() == node.getId()) {
                            continue;
                        }
                        others.add(next);
                    }
                    filtered = others;
                } else {
                    filtered = original;
                }
                impl.updateRememberedValue(filtered);
            }
            List visible = (List) filtered;
            // listOfNotNull turns a null node into an empty list.
            ListTransitionState state = new ListTransitionState(CollectionsKt.listOfNotNull(node), visible, path);
            Modifier emptyModifier = Modifier.Companion;
            // Size changes animate through animateSize with a tween of 200, and the same tween
            // spec drives the content transition.
            Transitions.animated(state, Transitions.animateSize(Sizes.fillFraction(emptyModifier, 1.0F), ComposeHelpers.tween(200, 6, null), 2),
                    ComposeHelpers.tween(200, 6, null), null,
                    ComposeHelpers.rememberLambda(-537997135, new CategoryContentLambda(6, map, node, onSelect), impl), impl, 24960, 8);
            resultModifier = emptyModifier;
        } else {
            impl.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new AnimatedListRestartLambda(node, list, path, map, onSelect, resultModifier, changed));
        }
    }

    /**
     * Pull-to-refresh list. refreshing is true while the refresh load state of items is
     * LoadingState, and the remembered pull state calls onRefresh. NoticeList is drawn first and
     * the indicator second, so the indicator sits above the list at the top center.
     */
    public static final void RefreshableNoticeList(PagedItems items, ValueCallback onItemClick, Action onRefresh, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-872544735);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed selects an instance comparison for items; without it, a plain
            // changed() check is used.
            dirty = (((changed & 8) == 0 ? impl.changed(items) : impl.changedInstance(items)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onItemClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onRefresh) ? 256 : 128;
        }
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            boolean refreshing = items.getLoadState().refresh instanceof LoadingState;
            // dirty >> 3 & 0x70 moves onRefresh's third slot into the second slot, where
            // rememberState takes onRefresh.
            PullRefreshStateModel refreshState = PullRefresh.rememberState(refreshing, onRefresh, impl, dirty >> 3 & 0x70);
            Modifier empty = Modifier.Companion;
            // pullRefresh wraps the full-size background, so the pull gesture is handled by the
            // box that holds both the list and the indicator.
            Modifier boxModifier = pullRefresh(Backgrounds.background(SizeKt.fillMaxSize(empty, 1.0F),
                    ColorResolver.colorResource(2131100896, impl), CommonOps.RECTANGLE), refreshState);
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, boxModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // The items slot is passed with bit 8 set, so NoticeList compares items by instance.
            NoticeList(items, onItemClick, impl, dirty & 0x70 | (dirty & 0xe | 8));
            long indicatorColor = ColorResolver.colorResource(2131099894, impl);
            Alignment topCenter = Alignments.TOP_CENTER;
            PullRefreshIndicators.indicator(refreshing, refreshState, BoxScopeInstance.INSTANCE.align(empty, topCenter), 0L, indicatorColor,
                    false, impl, 64, 40);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new RefreshRestartLambda(items, onItemClick, onRefresh, changed, 1));
        }
    }

    /**
     * A lazy column that fills the space, with content padding of 10 and 12, a gap of 12 between
     * items and horizontal centering; the item content is a remembered lambda over items and
     * onItemClick.
     */
    public static final void NoticeList(PagedItems items, ValueCallback onItemClick, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1919461000);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? impl.changed(items) : impl.changedInstance(items)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onItemClick) ? 32 : 16;
        }
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            Modifier listModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            PaddingSpec contentPadding = new PaddingSpec(10.0F, 12.0F, 10.0F, 12.0F);
            SpacedArrangement spacing = new SpacedArrangement(12.0F, true, new SpacingAlignment(0));
            Alignment.Horizontal centerHorizontally = Alignments.CENTER_HORIZONTALLY;
            // The content lambda is rebuilt when the items slot reads as changed (4), when bit 8
            // asks for an instance check and items is a new instance, or when the onItemClick slot
            // reads as changed (32).
            boolean invalid = ((dirty & 0xe) == 4 || ((dirty & 8) != 0 && impl.changedInstance(items))) | ((dirty & 0x70) == 32);
            Object content = impl.rememberedValue();
            if (invalid || content == ComposeDefaults.EMPTY) {
                content = new ListContentLambda(items, onItemClick, 2);
                impl.updateRememberedValue(content);
            }
            LazyDslKt.LazyColumn(listModifier, null, contentPadding, false, spacing, centerHorizontally, null, false, null,
                    (ValueCallback) content, impl, 221574, 458);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ListBodyRestartLambda(items, onItemClick, changed, 1));
        }
    }

    /**
     * A centered retry view that calls onRetry.
     */
    public static final void ErrorContent(Action onRetry, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1456259760);
        int dirty = (impl.changedInstance(onRetry) ? 4 : 2) | changed;
        // There is only one slot here: 3 masks bit 0 and its 'same' bit, and 2 is the skip case.
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Modifier boxModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            MeasurePolicy measurePolicy = ComposeHelpers.boxMeasurePolicy(Alignments.boxCenter, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, boxModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // dirty << 3 & 0x70 moves onRetry's first slot to the second, matching onRetry's
            // position in the retry call.
            ErrorViews.retry(null, onRetry, false, false, impl, dirty << 3 & 0x70, 13);
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ErrorRestartLambda(onRetry, changed, 11));
        }
    }

    /**
     * Notice screen column: a title bar with count formatted into a string and the back action,
     * then one of three bodies. A loading indicator shows while refresh is LoadingState and shown
     * is false, the retry view shows when refresh is ErrorState, and the refreshable list shows
     * otherwise.
     */
    public static final void NoticeScreen(int count, PagedItems items, ValueCallback onItemClick, Action onBack, Action onRefresh,
            Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(-1001428975);
        int dirty = changed | (impl.changed(count) ? 4 : 2) | (impl.changedInstance(items) ? 32 : 16)
                | (impl.changedInstance(onItemClick) ? 256 : 128) | (impl.changedInstance(onBack) ? 2048 : 1024)
                | (impl.changedInstance(onRefresh) ? 16384 : 8192);
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            Context context = (Context) impl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            LoadStateModel refresh = items.getLoadState().refresh;
            boolean idle = items.getLoadState().idle;
            // shown starts as false once per composition and is handed to LoadStateEffect; the
            // loading branch depends on its value.
            Object shownValue = impl.rememberedValue();
            Object empty = ComposeDefaults.EMPTY;
            if (shownValue == empty) {
                shownValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                impl.updateRememberedValue(shownValue);
            }
            MutableState shown = (MutableState) shownValue;
            // The refresh effect is rebuilt, and Effects.launched keyed on refresh restarts, each
            // time refresh is a new instance.
            boolean refreshChanged = impl.changedInstance(refresh);
            Object refreshEffect = impl.rememberedValue();
            if (refreshChanged || refreshEffect == empty) {
                refreshEffect = new LoadStateEffect(refresh, shown, null, 1);
                impl.updateRememberedValue(refreshEffect);
            }
            Effects.launched(impl, (SuspendBlock) refreshEffect, refresh);
            Boolean idleKey = idle;
            // The idle effect is keyed on idle and is rebuilt when idle or the context changes.
            boolean idleChanged = impl.changed(idle) | impl.changedInstance(context);
            Object idleEffect = impl.rememberedValue();
            if (idleChanged || idleEffect == empty) {
                idleEffect = new IdleEffect(idle, context, null, 1);
                impl.updateRememberedValue(idleEffect);
            }
            Effects.launched(impl, (SuspendBlock) idleEffect, idleKey);
            long background = ColorResolver.colorResource(2131100896, impl);
            Shape rectangle = CommonOps.RECTANGLE;
            Modifier emptyModifier = Modifier.Companion;
            Modifier columnModifier = SizeKt.fillMaxSize(Paddings.windowInsetsPadding(Backgrounds.background(emptyModifier, background, rectangle)), 1.0F);
            MeasurePolicy measurePolicy = ComposeHelpers.columnMeasurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap localMap = impl.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(impl, columnModifier);
            Function0 factory = ComposeNodeKeys.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MEASURE_POLICY, measurePolicy);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_LOCAL_MAP, localMap);
            ImageResourceLoader.setCompositeKeyHash(impl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
            ImageResourceLoader.applyDefault(impl, ComposeNodeKeys.ATTACH);
            ImageResourceLoader.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // dirty << 9 & 0x380000 moves onBack's slot (bits 10-12) to the seventh slot, matching
            // onBack's place in titleBar.
            Headers.titleBar(access$getFormattedString(2131951796, new Object[]{count}, impl),
                    Paddings.headerInsetsPadding(Backgrounds.background(emptyModifier, ColorValue.WHITE, rectangle)), null, false, false,
                    null, onBack, null, impl, dirty << 9 & 0x380000, 188);
            // Loading is checked before error, so a refresh in the LoadingState case never shows
            // the retry view.
            boolean loading = refresh instanceof LoadingState && !((Boolean) shown.getValue()).booleanValue();
            boolean failed = refresh instanceof ErrorState;
            if (loading) {
                impl.startReplaceGroup(-1502534832);
                LoadingIndicator(0, impl);
                impl.endReplaceGroup();
            } else if (failed) {
                impl.startReplaceGroup(-1502533123);
                // The retry lambda over items is rebuilt when the items slot reads as changed (32)
                // or items is a new instance.
                boolean invalid = (dirty & 0x70) == 32 || impl.changedInstance(items);
                Object retry = impl.rememberedValue();
                if (invalid || retry == empty) {
                    retry = new RetryLambda(items, 12);
                    impl.updateRememberedValue(retry);
                }
                ErrorContent((Action) retry, impl, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-1502530337);
                int shifted = dirty >> 3;
                // The slots are shifted into the callee's order. items goes to the first slot,
                // with bit 8 for instance comparison, and onItemClick goes to the second.
                // onRefresh moves from bits 13-15 down to bits 7-9 via >> 6.
                RefreshableNoticeList(items, onItemClick, onRefresh, impl, shifted & 0x70 | (shifted & 0xe | 8) | dirty >> 6 & 0x380);
                impl.endReplaceGroup();
            }
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdate = impl.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new ScreenRestartLambda(count, items, onItemClick, onBack, onRefresh, changed));
        }
    }

    /**
     * Accepts kinds 1 through 13 and returns; any other value, including 0, reaches throw null and
     * so raises a NullPointerException.
     */
    public static void requireKnownKind(int kind) {
        switch (kind) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                return;
            default:
                throw null;
        }
    }

    /**
     * Derives an offset from currentOffset, the viewport count and the content size, in one of two
     * mirrored modes chosen by z. When the viewport covers all content, the result is 0 with z set
     * and contentSize - viewport without it. Traced with z false, viewport 3 and size 10: offset 5
     * gives 5 - 3 = 2, and offset 2 gives 2.
     */
    public static final int access$clampScrollOffset(int currentOffset, int initialViewportItemsCount, int initialContentSize, boolean z) {
        if (initialViewportItemsCount >= initialContentSize) {
            if (z) {
                return 0;
            }

            return initialContentSize - initialViewportItemsCount;
        }

        // With z false: an offset at or past the viewport count returns offset - viewport; below
        // that, an offset at or past size - viewport returns 0; anything else returns the offset
        // itself.
        if (!z ? initialViewportItemsCount <= currentOffset : initialContentSize - initialViewportItemsCount > currentOffset) {
            if (!z) {
                return currentOffset - initialViewportItemsCount;
            }
        }
        else if (z ? initialViewportItemsCount > currentOffset : initialContentSize - initialViewportItemsCount <= currentOffset) {
            if (!z) {
                return 0;
            }

            return initialContentSize - initialViewportItemsCount;
        }
        else if (z) {
            // With z true: an offset below size - viewport returns the offset; otherwise an offset
            // below the viewport count returns size - viewport, and the rest return offset -
            // viewport. With viewport 3 and size 10, offset 5 gives 5, and offset 8 gives 8 - 3 =
            // 5.
            return currentOffset - initialViewportItemsCount;
        }

        return currentOffset;
    }

    /**
     * Builds an index list in two passes. First come the indices of items in itemInfos whose key
     * now resolves outside the span of the intervals in keys.vector and inside the item count,
     * then every index of that span in ascending order. The span runs from the smallest interval
     * start to the largest end, capped at itemCount - 1, so gaps between intervals are included.
     * Example: intervals 2-4 and 6-8 with 7 items give span 2-6; items now at 0 and at 10 yield
     * [0, 2, 3, 4, 5, 6].
     */
    public static final List access$computeIndices(LazyLayoutItemProvider provider, ItemCollection itemInfos, ItemKeyHolder keys) {
        IntervalVector intervals = (IntervalVector) keys.vector;
        int intervalCount = intervals.size;
        int i = 0;
        // With nothing to report, the shared empty list is returned and nothing is allocated.
        if (intervalCount == 0 && itemInfos.items.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList list0 = new ArrayList<>();
        IndexProgression checkIndex;
        if (((IntervalVector) keys.vector).size != 0) {
            Object emptyRange = IndexRange.EMPTY;
            int count = intervals.size;
            if (count == 0) {
                Throwers.noSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] content = intervals.content;
            int result = ((ContentRef) content[0]).start;
            for (int i1 = 0; i1 < count; i1++) {
                int start = ((ContentRef) content[i1]).start;
                if (start < result) {
                    result = start;
                }
            }
            // A negative smallest start is reported as an illegal argument.
            if (result < 0) {
                IndexChecks.throwIllegalArgument("negative minIndex");
            }
            int count1 = intervals.size;
            if (count1 == 0) {
                Throwers.noSuchElement("MutableVector is empty.");
                return null;
            }
            Object[] content1 = intervals.content;
            int result1 = ((ContentRef) content1[0]).end;
            for (int i1 = 0; i1 < count1; i1++) {
                int end = ((ContentRef) content1[i1]).end;
                if (end > result1) {
                    result1 = end;
                }
            }
            // Capping at itemCount - 1 can make the span empty: with 0 items, last is -1, and the
            // final loop adds nothing.
            int last = Math.min(result1, provider.getItemCount() - 1);
            checkIndex = new IndexRange(result, last, 1);
        } else {
            checkIndex = IndexRange.EMPTY;
        }

        int size = itemInfos.items.size();
        for (; i < size; i++) {
            ItemRef itemRef0 = (ItemRef) itemInfos.get(i);
            Object key = itemRef0.key;
            // Resolves by key, using the stored index as a hint, so items that moved still map to
            // their current index; negative results and indices past the count are dropped.
            int index = KeyIndexes.findIndexByKey(itemRef0.index, provider, key);
            int first = checkIndex.first;
            // Indices inside the span are skipped here because the final loop adds them, so no
            // index from this pass repeats one from the span.
            if ((index > checkIndex.last || first > index) && index >= 0 && index < provider.getItemCount()) {
                list0.add(Integer.valueOf(index));
            }
        }

        // Adds first through last inclusive; the start == end check ends the loop before start is
        // incremented past last.
        int start = checkIndex.first;
        int end = checkIndex.last;
        if (start <= end) {
            while (true) {
                list0.add(Integer.valueOf(start));
                if (start == end) {
                    return list0;
                }
                start++;
            }
        }
        return list0;
    }

    /**
     * The mismatch is reported as an illegal argument. Two parameters and three arguments give a
     * message built from "Callable expects 2 arguments, but ", then the 3 and " were provided.".
     */
    public static void checkArgumentCount(CallableModel callable, Object[] args) {
        if (callable.getParameters().size() == args.length) {
            return;
        }
        StringBuilder builder = new StringBuilder("Callable expects ").append(callable.getParameters().size()).append(" arguments, but ");
        Failures.illegalArgument(Texts.appendNumber(args.length, " were provided.", builder));
    }

    /**
     * Bits 32-39 hold the unit type that access$packFloatBits places there, and zero there means
     * unspecified. access$intToLong(5) sets bit 32 and so passes.
     */
    public static final void requireSpecified(long value) {
        TextUnitType[] types = TextUnit.TYPES;
        if (((value & 0xff00000000L) == 0L ? 1 : 0) != 0) {
            UnitChecks.throwIllegalArgument("Cannot perform operation for Unspecified type.");
        }
    }

    /**
     * Both values must carry a type, and it must be the same one; mismatched types are reported
     * with both type names.
     */
    public static final void requireSameType(long a, long b) {
        TextUnitType[] types = TextUnit.TYPES;
        if ((a & 0xff00000000L) == 0L || (0xff00000000L & b) == 0L) {
            UnitChecks.throwIllegalArgument("Cannot perform operation for Unspecified type.");
        }
        if (!TextUnitType.same(TextUnit.getType(a), TextUnit.getType(b))) {
            UnitChecks.throwIllegalArgument("Cannot perform operation for " + TextUnitType.typeName(TextUnit.getType(a)) + " and "
                    + TextUnitType.typeName(TextUnit.getType(b)));
        }
    }

    /**
     * Linear scan for the first column whose name equals name exactly; only if none matches is the
     * backtick-quoted form tried in the same way. Returns -1 when neither form is found.
     */
    public static final int getColumnIndex(SQLiteStatement statement, String name) {
        int columnCount = statement.getColumnCount();
        int quotedIndex = 0;
        int index = 0;
        while (true) {
            if (index >= columnCount) {
                index = -1;
                break;
            }
            if (name.equals(statement.getColumnName(index))) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            return index;
        }
        // retry with the backtick-quoted column name
        String quoted = Quoting.quote('`', "`", name);
        int columnCount1 = statement.getColumnCount();
        while (true) {
            if (quotedIndex >= columnCount1) {
                quotedIndex = -1;
                break;
            }
            if (quoted.equals(statement.getColumnName(quotedIndex))) {
                break;
            }
            quotedIndex++;
        }
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        return -1;
    }

    /**
     * Builds the JVM internal name: package segments joined by '/', then each enclosing class
     * joined by '$'. Example: class Inner inside Outer in package a.b gives a/b/Outer$Inner, and a
     * class in the root package gives just its own name.
     */
    public static final String access$getJvmClassName(ClassModel descriptor, MappingConfig config) {
        DeclarationModel container = descriptor.getContainingDeclaration();
        NameValue name = descriptor.getName();
        NameValue defaultName = SpecialNames.DEFAULT_NAME;
        // A null or special name is replaced by NO_NAME_PROVIDED before it is used.
        String shortName = (name == null || name.special ? SpecialNames.NO_NAME_PROVIDED : name).asString();
        if (container instanceof PackageFragment) {
            QualifiedName fqName = ((PackageFragmentImpl) (PackageFragment) container).fqName;
            if (fqName.isRoot()) {
                return shortName;
            }
            String packagePath = fqName.asString().replace('.', '/');
            return packagePath + "/" + shortName;
        }
        ClassModel outer;
        if (container instanceof ClassModel) {
            outer = (ClassModel) container;
        } else {
            outer = null;
        }
        if (outer != null) {
            return access$getJvmClassName(outer, config) + "$" + shortName;
        }
        // A container that is neither a package fragment nor a class is reported as unexpected.
        ErrorReporter.failUnexpected("Unexpected container: ", container, " for ", descriptor);
        return null;
    }

    /**
     * Copies into a new array of newLength: a shorter length truncates and a longer one pads with
     * 0.0f. Source length 5 with newLength 3 keeps three values, and newLength 7 adds two zeros. A
     * negative newLength is reported through Throwers.invalidSize.
     */
    public static float[] copyOfFloats(float[] source, int newLength) {
        if (newLength >= 0) {
            int length = source.length;
            if (length < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            int min = Math.min(newLength, length);
            float[] copy = new float[newLength];
            System.arraycopy(source, 0, copy, 0, min);
            return copy;
        }
        Throwers.invalidSize();
        return null;
    }

    /**
     * A toIndex equal to size passes because it is an exclusive end; only a larger one is
     * reported.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex <= size) {
            return;
        }
        IndexErrors.outOfBounds(SharedFunctions.formatRange(toIndex, "toIndex (", size, ") is greater than size (", ")."));
    }

    /**
     * Splits path data into PathNodes at each command letter: the first character of a segment is
     * the command, and the rest is read as floats. Example: "M10-5.5.5Z" gives M with 10, -5.5 and
     * 0.5, then Z with no values.
     */
    public static PathNode[] access$parsePathNodes(String type) {
        ArrayList nodes = new ArrayList<>();
        int num = 0;
        int i;
        // i starts at 1, so the first character always belongs to the first segment, even when it
        // is not a letter.
        for (i = 1; i < type.length(); i++) {
            // advance to the next command letter, skipping exponent markers
            for (; i < type.length(); i++) {
                char current = type.charAt(i);
                // (c - 90) * (c - 65) <= 0 holds exactly for 'A'..'Z', and the second product for
                // 'a'..'z'; e and E are excluded because they mark exponents inside numbers.
                if (((current - 90) * (current - 65) <= 0 || (current - 122) * (current - 97) <= 0) && current != 'e'
                        && current != 'E') {
                    break;
                }
            }
            // Segments that are empty after trimming are skipped.
            String trimmed = type.substring(num, i).trim();
            if (!trimmed.isEmpty()) {
                float[] values;
                // z or Z takes no values, so whatever follows it in the segment is not parsed.
                if (trimmed.charAt(0) != 'z' && trimmed.charAt(0) != 'Z') {
                    try {
                        // A segment holds at most as many numbers as characters, so this buffer is
                        // large enough; copyOfFloats then trims it to pointIndex.
                        float[] tmp = new float[trimmed.length()];
                        int length = trimmed.length();
                        int pointIndex = 0;
                        // Starts at 1 to skip the command letter.
                        int startPosition = 1;
                        while (startPosition < length) {
                            boolean previousWasExponent = false;
                            boolean seenDot = false;
                            boolean endOfNumber = false;
                            boolean keepSeparator = false;
                            int endPosition;
                            for (endPosition = startPosition; endPosition < trimmed.length(); endPosition++) {
                                char current = trimmed.charAt(endPosition);
                                // A space or a comma ends a number and is consumed.
                                if (current != ' ') {
                                    if (current != 'E' && current != 'e') {
                                        switch (current) {
                                            case ',':
                                                previousWasExponent = false;
                                                endOfNumber = true;
                                                break;
                                            case '-':
                                                // A '-' after the start of a number, and not right
                                                // after an exponent, begins the next number, and
                                                // keepSeparator keeps the '-' for it: 10-5 reads as
                                                // 10 and -5, while 1e-3 stays one number.
                                                if (endPosition != startPosition && !previousWasExponent) {
                                                    previousWasExponent = false;
                                                    endOfNumber = true;
                                                    keepSeparator = true;
                                                    break;
                                                }
                                                previousWasExponent = false;
                                                break;
                                            case '.':
                                                // A second '.' in one number also starts a new
                                                // number that keeps the dot, so 0.5.5 reads as 0.5
                                                // and .5.
                                                if (!seenDot) {
                                                    previousWasExponent = false;
                                                    seenDot = true;
                                                    break;
                                                }
                                                previousWasExponent = false;
                                                endOfNumber = true;
                                                keepSeparator = true;
                                                break;
                                            default:
                                                previousWasExponent = false;
                                                break;
                                        }
                                    } else {
                                        previousWasExponent = true;
                                    }
                                } else {
                                    previousWasExponent = false;
                                    endOfNumber = true;
                                }
                                if (endOfNumber) {
                                    break;
                                }
                            }
                            // Empty tokens, such as the gap between two separators, add no value.
                            if (startPosition < endPosition) {
                                tmp[pointIndex] = Float.parseFloat(trimmed.substring(startPosition, endPosition));
                                pointIndex++;
                            }
                            if (keepSeparator) {
                                startPosition = endPosition;
                            } else {
                                startPosition = endPosition + 1;
                            }
                        }
                        values = copyOfFloats(tmp, pointIndex);
                    } catch (NumberFormatException numberFormatException) {
                        // A malformed number fails the whole parse, with the segment quoted in the
                        // message; the null return is reached only if that call returns.
                        ParseErrors.fail(StringConcat.joinParts("error in parsing \"", trimmed, "\""), numberFormatException);
                        return null;
                    }
                } else {
                    values = new float[0];
                }
                char command = trimmed.charAt(0);
                nodes.add(new PathNode(command, values));
            }
            // The next segment starts at the letter just found.
            num = i;
        }
        // A command letter as the final character is never reached by the loop body, so it is
        // added here with no values. Examples are a trailing Z, or a string that is just "Z".
        if (i - num == 1 && num < type.length()) {
            char pathType = type.charAt(num);
            float[] values = new float[0];
            nodes.add(new PathNode(pathType, values));
        }
        return (PathNode[]) nodes.toArray(new PathNode[0]);
    }
}
