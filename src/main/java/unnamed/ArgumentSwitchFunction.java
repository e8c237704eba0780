/*
 * Bundles many small one-argument lambdas into one Function1 class. invoke picks the lambda by the
 * switchIndex fixed at construction. The twelve shared instances cover indexes 0 to 11, and higher
 * indexes come only from the constructors. Each branch casts its argument to the type it expects,
 * so an argument of another type throws ClassCastException. The branches cover view lookups
 * (parent, back-dispatcher owner tag), checks on type declarations, identity and constant returns,
 * and setup of an ArgumentBuilder.
 */
package unnamed;
import androidx.compose.ui.Modifier;

import android.view.View;

import com.tencent.qcloud.ugckit.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArgumentSwitchFunction extends LambdaBase implements Function1 {
    /**
     * Chooses the branch of invoke; it is final, so an instance always runs the same lambda.
     */
    public final int switchIndex;
    /**
     * Shared instances for indexes 0 through 11, all with arity 1; indexes 12 and above have no
     * shared instance here.
     */
    public static final ArgumentSwitchFunction action0 = new ArgumentSwitchFunction(1, 0);
    public static final ArgumentSwitchFunction action1 = new ArgumentSwitchFunction(1, 1);
    public static final ArgumentSwitchFunction action2 = new ArgumentSwitchFunction(1, 2);
    public static final ArgumentSwitchFunction action3 = new ArgumentSwitchFunction(1, 3);
    public static final ArgumentSwitchFunction action4 = new ArgumentSwitchFunction(1, 4);
    public static final ArgumentSwitchFunction action5 = new ArgumentSwitchFunction(1, 5);
    public static final ArgumentSwitchFunction action6 = new ArgumentSwitchFunction(1, 6);
    public static final ArgumentSwitchFunction action7 = new ArgumentSwitchFunction(1, 7);
    public static final ArgumentSwitchFunction action8 = new ArgumentSwitchFunction(1, 8);
    public static final ArgumentSwitchFunction action9 = new ArgumentSwitchFunction(1, 9);
    public static final ArgumentSwitchFunction action10 = new ArgumentSwitchFunction(1, 10);
    public static final ArgumentSwitchFunction action11 = new ArgumentSwitchFunction(1, 11);

    /**
     * The target argument is neither stored nor read, and the arity passed to the superclass is
     * always 1.
     */
    public ArgumentSwitchFunction(Object target, int index) {
        super(1);
        this.switchIndex = index;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object arg) {
        // Any index outside 0 to 16 falls to the default branch, which expects an ArgumentBuilder.
        switch (this.switchIndex) {
            case 0: {
                int value = ((IntValueHolder) arg).value;
                // Returns Unit whatever the holder's value is.
                return Unit.INSTANCE;
            }
            // Returns the item count, boxed as an Integer.
            case 1: return ((ItemGroup) arg).items.size();
            // Indexes 2, 3 and 4 are identity functions that return their argument unchanged.
            case 2: return arg;
            case 3: return arg;
            case 4: return arg;
            // Indexes 5 and 6 are type tests returning a boxed Boolean; because 6 negates its
            // test, a null argument gives false for 5 but true for 6.
            case 5: return arg instanceof TypeParameterHolder;
            case 6: return !(arg instanceof GroupNode);
            case 7: return new ListWrapper(((TypeParameterHolder) arg).getTypeParameters(), 1);
            case 8: {
                // True only for a type parameter whose containing node is a Modifier.Node.
                ComposeNode declaration = ((PendingResult) arg).getTypeConstructor().getDeclaration();
                if (declaration instanceof TypeParameterDescriptor) {
                    if (((TypeParameterDescriptor) declaration).getContainingNode() instanceof Modifier.Node) {
                        return true;
                    }
                }

                return false;
            }
            case 9: {
                ComposeNode declaration = ((PendingResult) arg).getTypeConstructor().getDeclaration();
                // Unlike index 8, this is true for any type parameter whatever its container, and
                // also for a declaration that is itself a Modifier.Node.
                return declaration instanceof Modifier.Node || ((Object) declaration) instanceof TypeParameterDescriptor;
            }
            case 10: {
                View view = (View) arg;
                Object parent = view.getParent();
                // Only a parent that is itself a View is returned; a top-level view whose parent
                // is a plain ViewParent gives null.
                return parent instanceof View ? (View) parent : null;
            }
            case 11: {
                Object tag = ((View) arg).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                // A missing tag, or a tag of another type, gives null rather than throwing.
                return tag instanceof BackDispatcherOwner ? (BackDispatcherOwner) tag : null;
            }
            // Indexes 12 to 14 ignore their argument and return fixed values.
            case 12: return null;
            case 13: return TransitionDefaults.DEFAULT_SPEC;
            case 14: return Boolean.TRUE;
            case 15: {
                ViewModelHolder5 holder = (ViewModelHolder5) arg;
                // Only kind 1 is checked, and its container must then be a ClassDescriptorNode;
                // the result is true when that class's qualified name is a key of
                // TypeMappings.mappedClasses, and every other kind gives false.
                if (holder.getKind() == 1) {
                    ClassDescriptorNode descriptor = (ClassDescriptorNode) holder.getContainer();
                    String label = TypeMappings.label;
                    if (TypeMappings.mappedClasses.containsKey(NodeUtils.qualifiedNameOf(descriptor))) {
                        return true;
                    }
                }
                return false;
            }
            case 16: {
                LayerPropertyScope scope = (LayerPropertyScope) arg;
                scope.getClass();
                float defaultScale = 1.0f;
                if (!Float.isNaN(Float.NaN) || !Float.isNaN(Float.NaN)) {
                    float defaultPivot = 0.5f;
                    scope.setTransformOrigin(ColorResolver.pivotOf((Float.isNaN(Float.NaN) ? 0.5f : Float.NaN), (Float.isNaN(Float.NaN) ? defaultPivot : Float.NaN)));
                }
                if (!Float.isNaN(Float.NaN)) {
                    scope.setTranslationX(Float.NaN);
                }
                if (!Float.isNaN(Float.NaN)) {
                    scope.setTranslationY(Float.NaN);
                }
                if (!Float.isNaN(Float.NaN)) {
                    scope.setElevation(Float.NaN);
                }
                if (!Float.isNaN(Float.NaN)) {
                    scope.setRotationX(Float.NaN);
                }
                if (!Float.isNaN(Float.NaN)) {
                    scope.setRotationY(Float.NaN);
                }
                if (!Float.isNaN(Float.NaN)) {
                    scope.setRotationZ(Float.NaN);
                }
                if (!Float.isNaN(Float.NaN) || !Float.isNaN(Float.NaN)) {
                    scope.setScaleX((Float.isNaN(Float.NaN) ? defaultScale : Float.NaN));
                    scope.setScaleY((Float.isNaN(Float.NaN) ? defaultScale : Float.NaN));
                }
                if (!Float.isNaN(Float.NaN)) {
                    scope.setCameraDistance(Float.NaN);
                }
                return Unit.INSTANCE;
            }
            default: {
                ((ArgumentBuilder) arg).setEntries("java/util/".concat("Spliterator"), new EntryValue[]{EntryValues.DEFAULT, EntryValues.DEFAULT});
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Main constructor: arity goes to the superclass, and index selects the invoke branch.
     */
    public ArgumentSwitchFunction(int arity, int index) {
        super(arity);
        this.switchIndex = index;
    }
}
