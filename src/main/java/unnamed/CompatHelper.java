/*
 * Gathers many small interface implementations in one class whose instances differ only by a type
 * code, with most overrides returning fixed values or passing calls straight through. Static
 * helpers sit beside them: stripping g from a response, filtering hop-by-hop header names,
 * wrapping a type in a not-nullable o03, mapping a read-only collection class to its mutable
 * counterpart and building the signup intent. sendEvents relies on getVerifiedServiceIntent for a
 * resolvable, signature-checked intent, then binds, waits for a binder, sends one bundle and
 * unbinds on every path after a successful bind.
 */
package unnamed;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import tv.quasalia.android.SignupProfileActivity;
import tv.quasalia.service.data.User;

public class CompatHelper implements rt0, oh2, tg8, as9, vpa, xj4, pq0, i99, SuccessContinuation, p39, mp7, x49, c39 {
    /**
     * Set once per instance; toString tests it only against 28, a code none of the constants here
     * carry.
     */
    public final int type;
    public static final CompatHelper TYPE_ONE = new CompatHelper(1);
    public static final CompatHelper TYPE_TWO = new CompatHelper(2);
    public static final CompatHelper TYPE_THREE = new CompatHelper(3);
    public static Boolean __boolean_cache;
    public static final CompatHelper TYPE_FIVE = new CompatHelper(5);
    public static final CompatHelper TYPE_SIX = new CompatHelper(6);
    public static final CollectionsThrower THROWER_ONE;
    public static final CollectionsThrower THROWER_TWO;
    public static final CollectionsThrower THROWER_THREE;
    public static final CollectionsThrower THROWER_FOUR;
    public static final CompatHelper TYPE_EIGHT;
    public static final CompatHelper TYPE_ZERO;

    static {
        TYPE_EIGHT = new CompatHelper(8);
        TYPE_ZERO = new CompatHelper(0);
        THROWER_ONE = new CollectionsThrower(1);
        THROWER_TWO = new CollectionsThrower(2);
        THROWER_THREE = new CollectionsThrower(3);
        THROWER_FOUR = new CollectionsThrower(4);
    }

    public CompatHelper(int v) {
        super();
        this.type = v;
    }

    @Override
    public boolean b(zi8 node) {
        return false;
    }

    /**
     * Null input returns null and a response whose g is already null comes back as is; otherwise
     * the builder from j() gets g cleared and a() builds the returned response.
     */
    public static final cqa stripBody(cqa response) {
        cqa safe = response;
        if(response != null && response.g != null) {
            aqa builder = response.j();
            builder.g = null;
            safe = builder.a();
        }

        return safe;
    }

    @Override
    public int d() {
        return 8;
    }

    @Override
    public boolean h(fj8 fj, b43 fj1) {
        // Throws NullPointerException for a null fj; fj1 is never read and the answer is always
        // true.
        fj.getClass();
        return true;
    }

    @Override
    public float i(float f, long v) {
        return 0.0f;
    }

    /**
     * A null throwable makes the next line throw NullPointerException after the message is already
     * printed.
     */
    @Override
    public void k(Level level, String s, Throwable throwable) {
        System.out.println("[" + level + "] " + s);
        throwable.printStackTrace(System.out);
    }

    @Override
    public float o() {
        return 0.0f;
    }

    @Override
    public boolean n() {
        return true;
    }

    /**
     * Converts position into the outer b59's local space with X0 and forwards the hit test to its
     * f1 with b59.R and pointer type 1, so the pointerType argument is not used.
     */
    @Override
    public void q(bk6 node, long position, ze5 hitResult, int pointerType, boolean isInLayer) {
        ge nodes = node.G;
        b59 outer = (b59) nodes.e;
        fra ignored = b59.N;
        long localPosition = outer.X0(position);
        ((b59) nodes.e).f1(b59.R, localPosition, hitResult, 1, isInLayer);
    }

    @Override
    public boolean r(bk6 node) {
        h5b coordinator = node.v();
        return coordinator == null || !coordinator.d;
    }

    @Override
    public void shutdown() {
    }

    @Override
    public Task then(Object object0) {
        Void unused = (Void) object0;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public String toString() {
        String s = this.type == 28 ? "ReusedSlotId" : super.toString();
        return s;
    }

    @Override
    public float v(float f, float f1) {
        return 0.0f;
    }

    @Override
    public jpa w(jpa value, sg9 semantics) {
        return value;
    }

    @Override
    public float y(long l, float f, float f1) {
        return 0.0f;
    }

    // Hop-by-hop headers are not end-to-end.
    public static boolean isEndToEndHeader(String name) {
        // Matching ignores case, so keep-alive in lower case is rejected too; a null name passes
        // every check and returns true.
        return !"Connection".equalsIgnoreCase(name) && !"Keep-Alive".equalsIgnoreCase(name)
                && !"Proxy-Authenticate".equalsIgnoreCase(name) && !"Proxy-Authorization".equalsIgnoreCase(name)
                && !"TE".equalsIgnoreCase(name) && !"Trailers".equalsIgnoreCase(name)
                && !"Transfer-Encoding".equalsIgnoreCase(name) && !"Upgrade".equalsIgnoreCase(name);
    }

    /**
     * Returns type unchanged when it already is an o03, and null when wrapping is not allowed; a
     * null type throws NullPointerException first.
     */
    public static o03 makeNotNullable(dwc type, boolean strict) {
        type.getClass();
        if (type instanceof o03) {
            return (o03) type;
        }
        type.j0();
        boolean canWrap;
        // Only an irc constructor descriptor or an a49 type can be wrapped. A jrc descriptor with
        // m false allows it outright; otherwise strict mode with an irc descriptor defers to
        // yrc.e, and every other case wraps only when psc.L returns false.
        if (!(type.j0().b() instanceof irc) && !(type instanceof a49)) {
            canWrap = false;
        } else {
            mp1 descriptor = type.j0().b();
            jrc typeParameter;
            if (descriptor instanceof jrc) {
                typeParameter = (jrc) descriptor;
            } else {
                typeParameter = null;
            }
            canWrap = true;
            if (typeParameter == null || typeParameter.m) {
                canWrap = strict && type.j0().b() instanceof irc ? yrc.e(type)
                        : !psc.L(jg9.W(false, null, 24), lf6.U(type), mqc.t);
            }
        }
        if (canWrap) {
            if (type instanceof kj4) {
                kj4 flexibleType = (kj4) type;
                Intrinsics.areEqual(flexibleType.b.j0(), flexibleType.c.j0());
            }
            return new o03(lf6.U(type).withNullability(false), strict);
        }
        return null;
    }

    public static fj8 toMutableCollection(fj8 readOnly) {
        // A class found in p36.k under its b33.g name maps to the name stored there, resolved
        // through d33.e(readOnly).i; any other class is reported through coc.p with a message
        // naming it.
        pr4 fqName = b33.g(readOnly);
        String ignored = p36.a;
        or4 mutableName = (or4) p36.k.get(fqName);
        if (mutableName != null) {
            return d33.e(readOnly).i(mutableName);
        }
        coc.p("Given class ", readOnly, " is not a read-only collection");
        return null;
    }

    public static Intent createSignupProfileIntent(Context context, User user, int step) {
        // Only steps 2 and 3 pass since 4 is excluded; step 1 or 4 goes to os7.m, and null is
        // returned only if that call returns.
        if (2 <= step && step < 4) {
            Intent intent = new Intent(context, SignupProfileActivity.class);
            intent.putExtra("restore_user", user);
            intent.putExtra("resume_at_step", step);
            return intent;
        }
        os7.m("Failed requirement.");
        return null;
    }

    public Intent getVerifiedServiceIntent(Context context) {
        // Each candidate package must both resolve as a service and pass validateSignature, and
        // the first is tried before the second.
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    Intent intent = new Intent("ReceiverService");
                    intent.setPackage("com.facebook.katana");
                    if (packageManager.resolveService(intent, 0) != null
                            && com.facebook.internal.FacebookSignatureValidator.validateSignature(context, "com.facebook.katana")) {
                        return intent;
                    }
                    Intent intent2 = new Intent("ReceiverService");
                    intent2.setPackage("com.facebook.wakizashi");
                    if (packageManager.resolveService(intent2, 0) != null
                            && com.facebook.internal.FacebookSignatureValidator.validateSignature(context, "com.facebook.wakizashi")) {
                        return intent2;
                    }
                }
            } catch (Throwable e) {
                // Any failure is reported to CrashShieldHandler and answered with null, as are a
                // crash-flagged object and a missing package manager.
                CrashShieldHandler.handleThrowable(e, this);
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null when crash-flagged or on an unexpected throwable, SERVICE_NOT_AVAILABLE when no
     * verified intent exists or no binder arrives, OPERATION_SUCCESS once a binder is present, and
     * SERVICE_ERROR when binding fails or the wait or remote call throws.
     */
    public cma sendEvents(ama eventType, String appId, List events) {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            cma result = cma.SERVICE_NOT_AVAILABLE;
            Context context = com.facebook.FacebookSdk.getApplicationContext();
            Intent intent = getVerifiedServiceIntent(context);
            if (intent == null) {
                return result;
            }
            bma connection = new bma();
            // Flag 1 is Context.BIND_AUTO_CREATE; a false return needs no unbind and drops to
            // SERVICE_ERROR.
            if (context.bindService(intent, connection, 1)) {
                bindFailed: {
                    try {
                        try {
                            // Waits at most five seconds on connection.a; if b is still null
                            // afterwards, result stays SERVICE_NOT_AVAILABLE.
                            connection.a.await(5L, TimeUnit.SECONDS);
                            IBinder binder = connection.b;
                            if (binder != null) {
                                io5 service = ho5.X(binder);
                                Bundle bundle = zla.o(eventType, appId, events);
                                if (bundle != null) {
                                    ((go5) service).X(bundle);
                                    g06.x0(bundle, "Successfully sent events to the remote service: ");
                                }
                                // Set whenever a binder exists, including when zla.o yields no
                                // bundle and nothing is sent.
                                result = cma.OPERATION_SUCCESS;
                            }
                        } catch (InterruptedException e) {
                            com.facebook.FacebookSdk sdk = com.facebook.FacebookSdk.INSTANCE;
                            // Leaving the labelled block skips the return below, so execution
                            // unbinds at the block's end and returns SERVICE_ERROR.
                            break bindFailed;
                        } catch (RemoteException e) {
                            com.facebook.FacebookSdk sdk = com.facebook.FacebookSdk.INSTANCE;
                            break bindFailed;
                        }
                    } catch (Throwable e) {
                        // Unbinds before rethrowing; the outer catch then reports the throwable
                        // and returns null.
                        context.unbindService(connection);
                        com.facebook.FacebookSdk sdk = com.facebook.FacebookSdk.INSTANCE;
                        throw e;
                    }
                    context.unbindService(connection);
                    return result;
                }
                context.unbindService(connection);
            }
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, this);
            return null;
        }
        return cma.SERVICE_ERROR;
    }

    public void onRangeChanged(ax9 target, int from, int to) {}

    @Override
    public Object T() {
        return new ConcurrentHashMap<>();
    }

    /**
     * Maps each element of descriptor.i() through a() in order, presizing with
     * collectionSizeOrDefault and 10 as fallback; the loop's cast means i() must return an
     * ArrayList or a ClassCastException follows.
     */
    @Override
    public Iterable Y(Object o) {
        y4d descriptor = (y4d) o;
        int marker = d33.a;
        Collection collection = descriptor.i();
        ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
        for (y4d supertype : (ArrayList<y4d>) collection) {
            list.add(supertype.a());
        }
        return list;
    }

    @Override
    public void c(int i) {}

    /**
     * Bitmap.createBitmap throws IllegalArgumentException when width or height is zero or less; s
     * behaves the same.
     */
    @Override
    public Bitmap e(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    /**
     * Returns a copy of the bounds read through the Configuration's windowConfiguration field, so
     * callers can change the Rect freely. Missing field or method, access and invocation failures
     * are logged and answered by zla.boundsFallback; any other exception is rethrown.
     */
    @Override
    public Rect f(Activity activity) {
        try {
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                declaredField.setAccessible(true);
                Object windowConfiguration = declaredField.get(configuration);
                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", null).invoke(windowConfiguration, null);
                // A null bounds throws NullPointerException here, which is not one of the handled
                // reflection types and so is rethrown.
                bounds.getClass();
                Rect rect = (Rect) bounds;
                return new Rect(rect);
            } catch (Exception e) {
                if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                        && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                    throw e;
                }
                rt0.M7.getClass();
                Log.w(qt0.b, e);
                return zla.boundsFallback.f(activity);
            }
        } catch (Throwable thrown) {
            // Routing everything through sneakyThrow lets the checked exceptions rethrown above
            // leave without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void g(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public void j() {}

    @Override
    public float l() {
        return 222.0F;
    }

    @Override
    public void m(String s, Level level) {
        System.out.println("[" + level + "] " + s);
    }

    @Override
    public float p() {
        return 46.0F;
    }

    @Override
    public Bitmap s(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public long t(float f) {
        return 0L;
    }

    @Override
    public int u() {
        return 18;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the cast is unchecked and the
        // original throwable propagates unchanged; the return type only lets callers write throw
        // sneakyThrow(thrown).
        throw (T) thrown;
    }
}
