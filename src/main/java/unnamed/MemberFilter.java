/*
 * Packs thirty unrelated one-argument functions into a single Function1 class, where the kind
 * field picks the branch that invoke runs. One of the branches reads descriptors and returns class
 * ids or rendered signatures. Another kind returns null for a valid declaration and an error
 * message for an invalid one. A third kind invalidates UI nodes or trackers, but only when they
 * are attached, and returns Unit. The FILTER_n singletons cover every kind, and no branch keeps
 * state between calls, so one instance can be shared.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MemberFilter extends LambdaBase implements Function1 {
    /**
     * Every singleton passes 1 to LambdaBase and its own index as kind; FILTER_29 has no case of
     * its own and runs the default branch.
     */
    public static final MemberFilter FILTER_0 = new MemberFilter(1, 0);
    public static final MemberFilter FILTER_1 = new MemberFilter(1, 1);
    public static final MemberFilter FILTER_2 = new MemberFilter(1, 2);
    public static final MemberFilter FILTER_3 = new MemberFilter(1, 3);
    public static final MemberFilter FILTER_4 = new MemberFilter(1, 4);
    public static final MemberFilter FILTER_5 = new MemberFilter(1, 5);
    public static final MemberFilter FILTER_6 = new MemberFilter(1, 6);
    public static final MemberFilter FILTER_7 = new MemberFilter(1, 7);
    public static final MemberFilter FILTER_8 = new MemberFilter(1, 8);
    public static final MemberFilter FILTER_9 = new MemberFilter(1, 9);
    public static final MemberFilter FILTER_10 = new MemberFilter(1, 10);
    public static final MemberFilter FILTER_11 = new MemberFilter(1, 11);
    public static final MemberFilter FILTER_12 = new MemberFilter(1, 12);
    public static final MemberFilter FILTER_13 = new MemberFilter(1, 13);
    public static final MemberFilter FILTER_14 = new MemberFilter(1, 14);
    public static final MemberFilter FILTER_15 = new MemberFilter(1, 15);
    public static final MemberFilter FILTER_16 = new MemberFilter(1, 16);
    public static final MemberFilter FILTER_17 = new MemberFilter(1, 17);
    public static final MemberFilter FILTER_18 = new MemberFilter(1, 18);
    public static final MemberFilter FILTER_19 = new MemberFilter(1, 19);
    public static final MemberFilter FILTER_20 = new MemberFilter(1, 20);
    public static final MemberFilter FILTER_21 = new MemberFilter(1, 21);
    public static final MemberFilter FILTER_22 = new MemberFilter(1, 22);
    public static final MemberFilter FILTER_23 = new MemberFilter(1, 23);
    public static final MemberFilter FILTER_24 = new MemberFilter(1, 24);
    public static final MemberFilter FILTER_25 = new MemberFilter(1, 25);
    public static final MemberFilter FILTER_26 = new MemberFilter(1, 26);
    public static final MemberFilter FILTER_27 = new MemberFilter(1, 27);
    public static final MemberFilter FILTER_28 = new MemberFilter(1, 28);
    public static final MemberFilter FILTER_29 = new MemberFilter(1, 29);
    /**
     * Selects the switch branch in invoke; values 0 to 28 have their own cases, and anything else
     * falls to default.
     */
    public final int kind;

    public MemberFilter(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override // unnamed.SingleArgFunction
    public final Object invoke(Object obj) {
        String text;
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Starts true and is only changed in cases 17 and 18, where it records the outcome of the
        // type checks.
        boolean z = true;
        // Used only by case 18 to hold the symbol found for the receiver's class id.
        Object resolved = null;
        switch (i) {
            case 0:
                TrackRegistry trackRegistry = (TrackRegistry) obj;
                // getClass() here only makes a null argument fail at once with a
                // NullPointerException; the same pattern recurs in later branches.
                trackRegistry.getClass();
                // Reads the list stored under TrackKeys.FUNCTIONS through the first entry of
                // TrackPropertyHolder.properties.
                Iterable entries = (List) AnalyticsLogger.readProperty(trackRegistry.lookup(TrackKeys.FUNCTIONS).value, TrackPropertyHolder.properties[0]);
                ArrayList functions = new ArrayList();
                // Keeps only the FunctionEntry items, so entries of other types in the list are
                // ignored.
                for (Object item : entries) {
                    if (item instanceof FunctionEntry) {
                        functions.add(item);
                    }
                }
                // Returns null when the list has no FunctionEntry at all.
                return (FunctionEntry) ListUtils.firstOrNull(functions);
            case 1:
                Method method = (Method) obj;
                Class<?> returnType = method.getReturnType();
                returnType.getClass();
                // Maps the method's return type to a class id, so a method returning String yields
                // the id of String.
                return ClassIdFactory.fromClass(returnType);
            case 2:
                Class cls = (Class) obj;
                cls.getClass();
                return ClassIdFactory.fromClass(cls);
            case 3:
                LeafNode leafNode = (LeafNode) obj;
                leafNode.getClass();
                RendererHolder rendererHolder = RendererHolder.FOR_DESCRIPTORS;
                // Produces text of the form "rendered descriptor | signature", with the function
                // signature in string form after the separator.
                return rendererHolder.render(leafNode) + " | " + DescriptorRendererFactory.functionSignature(leafNode).asString();
            case 4:
                ItemNode itemNode = (ItemNode) obj;
                itemNode.getClass();
                RendererHolder rendererHolder2 = RendererHolder.FOR_DESCRIPTORS;
                // Same layout as case 3, but uses the property signature in its text form.
                return rendererHolder2.render(itemNode) + " | " + DescriptorRendererFactory.propertySignature(itemNode).toText();
            case 5:
                MemberWrapper memberWrapper = (MemberWrapper) obj;
                memberWrapper.getClass();
                // Case 5 and case 7 are exact complements: this returns true for instance members
                // and case 7 returns true for static ones.
                return Boolean.valueOf(!Modifier.isStatic(memberWrapper.member().getModifiers()));
            case 6:
                ValueWrapper valueWrapper = (ValueWrapper) obj;
                valueWrapper.getClass();
                // Identity function apart from the null check.
                return valueWrapper;
            case 7:
                MemberWrapper memberWrapper2 = (MemberWrapper) obj;
                memberWrapper2.getClass();
                return Boolean.valueOf(Modifier.isStatic(memberWrapper2.member().getModifiers()));
            case 8:
                CollectionHolder collectionHolder = (CollectionHolder) obj;
                collectionHolder.getClass();
                return (Collection) collectionHolder.items();
            case 9:
                // Yields the type constructor's ClassSymbol, or null when that constructor
                // describes something else, such as a type parameter.
                TypeSymbol symbol = ((TypeDescriptor) obj).typeConstructor().descriptor();
                if (symbol instanceof ClassSymbol) {
                    return (ClassSymbol) symbol;
                }
                return null;
            case 10:
                ScopedState scopedState = (ScopedState) obj;
                // Does nothing unless the state is attached and its tracker has not been disposed.
                if (scopedState.isAttached()) {
                    ObservationTracker tracker = scopedState.tracker;
                    if (!tracker.disposed) {
                        Function1 callback = scopedState.owner.currentCallback();
                        ArrayMap2 arrayMap2 = tracker.pendingScopes;
                        // When the owner supplies a callback, the tracker starts observing this
                        // state and keeps the callback as onChanged. Otherwise every pending scope
                        // record is released and the map is cleared.
                        if (callback != null) {
                            tracker.observe(scopedState, 9223372034707292159L, 0L);
                            tracker.onChanged = callback;
                        } else if (arrayMap2 != null) {
                            Object[] objArr = arrayMap2.values;
                            long[] jArr = arrayMap2.metadata;
                            // Index of the last metadata word that is scanned; a negative value
                            // means there are no slots and the loop is skipped.
                            int length = jArr.length - 2;
                            if (length >= 0) {
                                int i2 = 0;
                                while (true) {
                                    long j = jArr[i2];
                                    // each metadata byte below 0x80 marks an occupied slot
                                    if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                                        // Gives 8 bytes for every word before the last one and 7
                                        // for the last one. For example, with length 3, word 0
                                        // gives 8 - 0 = 8 and word 3 gives 8 - 1 = 7.
                                        int i3 = 8 - ((~(i2 - length)) >>> 31);
                                        for (int i4 = 0; i4 < i3; i4++) {
                                            if ((255 & j) < 128) {
                                                // The slot index is the word index times 8 plus the
                                                // byte position, so byte 2 of word 1 is slot 10.
                                                tracker.release((ScopeRecord) objArr[(i2 << 3) + i4]);
                                            }
                                            j >>= 8;
                                        }
                                        // Only the last word reads fewer than 8 bytes, so this
                                        // ends the scan once that word has been processed.
                                        if (i3 != 8) {
                                            break;
                                        }
                                    }
                                    if (i2 != length) {
                                        i2++;
                                    } else {
                                        break;
                                    }
                                }
                            }
                            // Clears the map only after every occupied record has been released.
                            arrayMap2.clear();
                        }
                    }
                }
                return unit;
            case 11:
                ((AnnotationOwner) obj).getClass();
                // Accepts every non-null AnnotationOwner.
                return Boolean.TRUE;
            case 12:
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                Object value = entry.getValue();
                // Byte arrays are joined element by element with ", ", and every other value is
                // converted with String.valueOf.
                if (value instanceof byte[]) {
                    text = ArrayFormat.join((byte[]) value, ", ", null, 56);
                } else {
                    text = String.valueOf(entry.getValue());
                }
                // Produces an indented "  name = value" line, with the name taken from the entry's
                // TextValue key.
                return "  " + ((TextValue) entry.getKey()).name + " = " + text;
            case 13:
                LayerHolder layerHolder = ((LayoutNodeHolder) obj).layer;
                // A holder that has no layer is left unchanged.
                if (layerHolder != null) {
                    ((LayerTransformer) layerHolder).invalidate();
                }
                return unit;
            case 14:
                LayoutNodeHolder layoutNodeHolder = (LayoutNodeHolder) obj;
                UiNode layoutNode = layoutNodeHolder.node;
                try {
                    // Updates the layer only while the holder is attached.
                    if (layoutNodeHolder.isAttached()) {
                        layoutNodeHolder.updateLayer(true);
                    }
                    return unit;
                } catch (Throwable th) {
                    // Any failure is first passed to the node's reportError, and then the branch
                    // throws.
                    layoutNode.reportError(th);
                    throw null;
                }
            case 15:
                ScrollTracker scrollState = (ScrollTracker) obj;
                // Updates the scroll target only while the tracker is attached.
                if (scrollState.isAttached()) {
                    scrollState.target.update();
                }
                return unit;
            case 16:
                LeafNode leafNode2 = (LeafNode) obj;
                leafNode2.getClass();
                List parameters = leafNode2.valueParameters();
                parameters.getClass();
                ValueParameter valueParameter = (ValueParameter) ListUtils.lastOrNull(parameters);
                // The check fails when there is no last parameter, when DescriptorChecks.isTruthy
                // accepts it, or when it has an element type. A function with no parameters
                // therefore also gets the message.
                boolean z2 = valueParameter == null || DescriptorChecks.isTruthy(valueParameter) || valueParameter.elementType != null;
                List list = ListConstants.VALUES;
                if (z2) {
                    // Returns the message for a rejected declaration and null for an accepted one;
                    // cases 17 and 18 follow the same convention.
                    return "last parameter should not have a default value or be a vararg";
                }
                return null;
            case 17:
                LeafNode leafNode3 = (LeafNode) obj;
                leafNode3.getClass();
                List list2 = ListConstants.VALUES;
                DeclarationRef container = leafNode3.containingDeclaration();
                container.getClass();
                // Members declared directly in the built-in Any class pass at once.
                if ((container instanceof ClassSymbol) && BuiltInNames.isBuiltIn((ClassSymbol) container, TypeConstants.ANY)) {
                    return null;
                }
                Collection overridden = leafNode3.overridden();
                overridden.getClass();
                Iterable iterable = (Iterable) overridden;
                // Members that override a declaration from Any also pass.
                if (!overridden.isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        DeclarationRef container2 = ((LeafNode) it.next()).containingDeclaration();
                        container2.getClass();
                        if ((container2 instanceof ClassSymbol) && BuiltInNames.isBuiltIn((ClassSymbol) container2, TypeConstants.ANY)) {
                            return null;
                        }
                    }
                }
                DeclarationRef container3 = leafNode3.containingDeclaration();
                ClassSymbol classSymbol = container3 instanceof ClassSymbol ? (ClassSymbol) container3 : null;
                if (classSymbol != null) {
                    // Only inline classes, or classes whose representation is a
                    // SpecialRepresentation, can satisfy the rule with a typed equals.
                    ClassSymbol classSymbol2 = InlineClassUtils.isInline(classSymbol) || (classSymbol.representation() instanceof SpecialRepresentation) ? classSymbol : null;
                    if (classSymbol2 != null) {
                        BaseType defaultType = classSymbol2.defaultType();
                        // A missing default type turns z false, which skips the typed-equals check
                        // and leads to the error message.
                        if (defaultType == null) {
                            z = false;
                        }
                        if (z) {
                            defaultType.getClass();
                            TypeRef normalized = ComposeState.normalize(defaultType);
                            if (normalized == null) {
                                // Reuses obj to hold the normalized default type that the
                                // parameter type is compared with.
                                obj = null;
                            } else {
                                obj = normalized;
                            }
                            if (obj != null) {
                                TypeDescriptor returnType2 = leafNode3.getReturnType();
                                // The member must be named equals and must return Boolean or a
                                // Boolean-like type.
                                if (returnType2 != null && SharedUtils.areEqual(((NamedDescriptor) leafNode3).getName(), NameConstants.EQUALS) && (BuiltInNames.isTypeNamed(returnType2, TypeConstants.BOOLEAN) || BuiltInNames.isBooleanLike(returnType2))) {
                                    if (leafNode3.valueParameters().size() == 1) {
                                        TypeDescriptor type = ((ValueParameter) leafNode3.valueParameters().get(0)).getType();
                                        type.getClass();
                                        // Accepts the member only when its single parameter
                                        // normalizes to the class's own type and it has no type
                                        // parameters and no extension receiver.
                                        if (SharedUtils.areEqual(ComposeState.normalize(type), obj) && leafNode3.typeParameters().isEmpty() && leafNode3.extensionReceiver() == null) {
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                StringBuilder sb = new StringBuilder("must override ''equals()'' in Any");
                DeclarationRef container4 = leafNode3.containingDeclaration();
                container4.getClass();
                // For inline or special-representation classes the message also suggests a typed
                // equals, rendered with the class's normalized default type.
                if (InlineClassUtils.isInline(container4) || (container4 instanceof ClassSymbol) && (((ClassSymbol) container4).representation() instanceof SpecialRepresentation)) {
                    RendererHolder rendererHolder3 = RendererHolder.FOR_TYPES;
                    DeclarationRef container5 = leafNode3.containingDeclaration();
                    container5.getClass();
                    BaseType defaultType2 = ((ClassSymbol) container5).defaultType();
                    defaultType2.getClass();
                    sb.append(" or define ''equals(other: " + rendererHolder3.renderType(ComposeState.normalize(defaultType2)) + "): Boolean''");
                }
                return sb.toString();
            case 18:
                LeafNode leafNode4 = (LeafNode) obj;
                leafNode4.getClass();
                PropertyAccessor receiver = leafNode4.dispatchReceiver();
                // Falls back to the extension receiver when there is no dispatch receiver; if both
                // are absent, the message is returned.
                if (receiver == null) {
                    receiver = leafNode4.extensionReceiver();
                }
                List list3 = ListConstants.VALUES;
                if (receiver != null) {
                    TypeDescriptor returnType3 = leafNode4.getReturnType();
                    boolean z3 = false;
                    // The declaration passes at once when its return type is a subtype of the
                    // receiver's type.
                    if (returnType3 == null ? false : Defaults.instance.isSubtypeOf(returnType3, receiver.getType())) {
                        z = false;
                    } else {
                        TypeFactory receiverValue = receiver.receiverValue();
                        receiverValue.getClass();
                        // Otherwise it can still pass through the receiver's class. The class must
                        // be resolvable, have a class id, and map to a ResolvedSymbol in its
                        // module whose underlying type is a supertype of the return type.
                        if (receiverValue instanceof ClassTypeWrapper) {
                            ClassSymbol classSymbol3 = ((ClassTypeWrapper) receiverValue).classSymbol;
                            if (classSymbol3.canResolve()) {
                                ClassIdOwner classId = DescriptorChecks.classIdOf(classSymbol3);
                                if (classId == null) {
                                    z = false;
                                } else {
                                    TrackRegistry module = NodeUtils.moduleOf(classSymbol3);
                                    module.getClass();
                                    TypeSymbol found = Compare.findSymbol(module, classId);
                                    if (found instanceof ResolvedSymbol) {
                                        resolved = (ResolvedSymbol) found;
                                    }
                                    if (resolved == null) {
                                        z = false;
                                    } else {
                                        TypeDescriptor returnType4 = leafNode4.getReturnType();
                                        if (returnType4 == null) {
                                            z = false;
                                        } else {
                                            z = Defaults.instance.isSubtypeOf(returnType4, ((ResolvedSymbol) resolved).underlyingType());
                                        }
                                    }
                                }
                                if (z) {
                                    z3 = true;
                                }
                            }
                        }
                        // z3 marks that this second route passed, so z ends false and null is
                        // returned; in every other outcome z ends true and the message is
                        // returned.
                        if (z3) {
                            z = false;
                        } else {
                            z = true;
                        }
                    }
                    if (!z) {
                        return null;
                    }
                    return "receiver must be a supertype of the return type";
                }
                return "receiver must be a supertype of the return type";
            case 19:
                UiNode layoutNode2 = (UiNode) obj;
                if (layoutNode2.isAttached()) {
                    // Cases 19 and 20 are identical: each invalidates measurement of an attached
                    // node with false.
                    layoutNode2.invalidateMeasure(false);
                }
                return unit;
            case 20:
                UiNode layoutNode3 = (UiNode) obj;
                if (layoutNode3.isAttached()) {
                    layoutNode3.invalidateMeasure(false);
                }
                return unit;
            case 21:
                UiNode layoutNode4 = (UiNode) obj;
                if (layoutNode4.isAttached()) {
                    // Cases 21 and 22 are identical: each invalidates layout with false.
                    layoutNode4.invalidateLayout(false);
                }
                return unit;
            case 22:
                UiNode layoutNode5 = (UiNode) obj;
                if (layoutNode5.isAttached()) {
                    layoutNode5.invalidateLayout(false);
                }
                return unit;
            case 23:
                UiNode layoutNode6 = (UiNode) obj;
                if (layoutNode6.isAttached()) {
                    // Uses the static deferred form with the arguments false and 7; case 24 does
                    // the same for layout.
                    UiNode.invalidateMeasureDeferred(layoutNode6, false, 7);
                }
                return unit;
            case 24:
                UiNode layoutNode7 = (UiNode) obj;
                if (layoutNode7.isAttached()) {
                    UiNode.invalidateLayoutDeferred(layoutNode7, false, 7);
                }
                return unit;
            case 25:
                UiNode layoutNode8 = (UiNode) obj;
                if (layoutNode8.isAttached()) {
                    // Invalidates semantics only for an attached node.
                    layoutNode8.invalidateSemantics();
                }
                return unit;
            case 26:
                StateHandle stateHandle = (StateHandle) obj;
                stateHandle.getClass();
                // Assumes the handle is a StateRecordHolder and returns the value it stores.
                return ((StateRecordHolder) stateHandle).value;
            case 27:
                // No-op that accepts any argument, including null.
                return unit;
            case 28:
                ScrollableNode scrollableNode = (ScrollableNode) obj;
                // This branch tests attachment to a window, not node attachment as the branches
                // above do.
                if (scrollableNode.isAttachedToWindow()) {
                    scrollableNode.refresh();
                }
                return unit;
            default:
                ((Context) obj).getClass();
                // Also reached by FILTER_29; after the null check on the Context it always returns
                // NoResult.INSTANCE.
                return NoResult.INSTANCE;
        }
    }
}
