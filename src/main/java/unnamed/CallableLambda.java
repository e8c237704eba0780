/*
 * Computes one of six values about the reflected callable held in a qa6; caseId chooses which one
 * each time invoke runs. Case 0 builds an argument array with one slot per parameter and zeroed
 * int mask slots. Case 1 returns s3d.d of the descriptor. Case 2 builds the ordered ic6 parameter
 * list. Case 3 finds the Java return type, unwrapping the Continuation parameter for suspend
 * callables. Case 4 pairs the descriptor's return type with a case-3 instance, and the default
 * wraps each type parameter in a kd6.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CallableLambda extends Lambda implements Function0 {
    /**
     * Values 0 to 4 have their own branches in invoke; any other value falls through to the
     * type-parameter list.
     */
    public final int caseId;
    public final qa6 callable;

    public CallableLambda(qa6 callable, int i) {
        super(0);
        this.caseId = i;
        this.callable = callable;
    }

    @Override
    public final Object invoke() {
        int i = this.caseId;
        qa6 target = this.callable;
        int i2 = 0;
        switch (i) {
            case 0:
                // One slot per parameter plus one more for a suspend callable, so three parameters
                // on a suspend callable give size 4.
                int size = target.getParameters().size() + (target.isSuspend() ? 1 : 0);
                // One mask int per 32 parameters, rounded up: 1 to 32 parameters give 1, 33 give
                // 2, and 0 parameters give 0.
                int size2 = (((List) this.callable.getParameters()).size() + 31) / 32;
                // The layout is parameter slots, then mask ints, then one trailing slot left null;
                // with three parameters on a suspend callable the length is 4 + 1 + 1 = 6.
                Object[] args = new Object[size2 + size + 1];
                for (ic6 parameter : (List<ic6>) this.callable.getParameters()) {
                    if (parameter.n()) {
                        or4 itemKey = s3d.a;
                        ch6 typeDescriptor = parameter.j().a;
                        // A parameter with n() true whose descriptor is null or fails aw5.b gets
                        // the s3d.e value and skips the o() check; otherwise o() may still fill
                        // the slot with qa6.p, and a parameter matching neither keeps null.
                        if (typeDescriptor == null || !aw5.b(typeDescriptor)) {
                            args[parameter.b] = s3d.e(a55.Z(parameter.j()));
                            continue;
                        }
                    }
                    if (parameter.o()) {
                        args[parameter.b] = qa6.p(parameter.j());
                    }
                }
                while (i2 < size2) {
                    args[size + i2] = 0;
                    i2++;
                }
                return args;
            case 1:
                return s3d.d(target.t());
            case 2:
                v51 descriptor = target.t();
                ArrayList arrayList = new ArrayList();
                // Receivers are added only when v() is false; i2 numbers the entries in order, so
                // a dispatch receiver, an extension receiver and two value parameters get indices
                // 0, 1, 2 and 3.
                if (!target.v()) {
                    xk6 receiver = s3d.g(descriptor);
                    if (receiver != null) {
                        Object companion = ic6.f;
                        arrayList.add(new ic6(target, 0, gc6.INSTANCE, new ValueGetter(receiver, 0)));
                        i2 = 1;
                    }
                    xk6 extensionReceiver = descriptor.B();
                    if (extensionReceiver != null) {
                        Object companion = ic6.f;
                        arrayList.add(new ic6(target, i2, gc6.EXTENSION_RECEIVER, new ValueGetter(extensionReceiver, 1)));
                        i2++;
                    }
                }
                int size3 = descriptor.v().size();
                for (int i3 = 0; i3 < size3; i3++) {
                    Object companion = ic6.f;
                    arrayList.add(new ic6(target, i2, gc6.VALUE, new ParameterGetter(descriptor, i3)));
                    i2++;
                }
                // Re-sorting with SortComparator(3) happens only when u() is true, the descriptor
                // is a w26 and there is more than one entry.
                if (target.u() && (descriptor instanceof w26) && arrayList.size() > 1) {
                    zt1.x0(arrayList, new SortComparator(3));
                }
                arrayList.trimToSize();
                return arrayList;
            case 3:
                Type type = null;
                // For a suspend callable, a Continuation parameter whose single type argument is a
                // wildcard gives its first lower bound; any other shape leaves type null and falls
                // back to q().getReturnType().
                if (target.isSuspend()) {
                    Object parameterType = vt1.V0(target.q().a());
                    ParameterizedType parameterizedType = parameterType instanceof ParameterizedType ? (ParameterizedType) parameterType : null;
                    if (Intrinsics.areEqual(parameterizedType != null ? parameterizedType.getRawType() : null, Continuation.class)) {
                        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                        actualTypeArguments.getClass();
                        Object argument = l20.x0(actualTypeArguments);
                        WildcardType wildcardType = argument instanceof WildcardType ? (WildcardType) argument : null;
                        if (wildcardType != null) {
                            Type[] lowerBounds = wildcardType.getLowerBounds();
                            if (lowerBounds != null) {
                                type = (Type) l20.i0(lowerBounds);
                            }
                        }
                    }
                }
                return type == null ? target.q().getReturnType() : type;
            case 4:
                Object typeCompanion = jd6.e;
                ch6 returnType = this.callable.t().getReturnType();
                returnType.getClass();
                // The case-3 instance is handed over unevaluated, so the Java return type is
                // computed only if jd6 invokes it.
                return new jd6(returnType, new CallableLambda(this.callable, 3));
            default:
                Iterable typeParameters = this.callable.t().getTypeParameters();
                typeParameters.getClass();
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(typeParameters, 10));
                Iterator iterator = typeParameters.iterator();
                while (iterator.hasNext()) {
                    irc typeParameter = (irc) iterator.next();
                    Object parameterCompanion = kd6.d;
                    typeParameter.getClass();
                    arrayList2.add(new kd6(this.callable, typeParameter));
                }
                return arrayList2;
        }
    }
}
