/*
 * A two-argument Compose content lambda whose body is chosen by the arity field, which only the
 * constructors set: the first gives 0, the second gives 1, and invoke switches on it. Both
 * branches read Compose's change flags from the int argument and call skipToGroupEnd when the
 * composer says nothing has to run. Branch 0 draws an optional leading slot and then a main slot,
 * each wrapped with a color picked from the style by the enabled flag; branch 1 hands all stored
 * fields to gd4.q.b. Fields are typed Object and cast back in invoke, so each constructor's
 * argument types must match its branch.
 */
package unnamed;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda2 implements Function2 {

    /**
     * Set to 0 or 1 by the constructors; invoke treats any value other than 0 as the second
     * branch.
     */
    public final int arity;
    public final Object content;
    public final Object style;
    public final boolean enabled;
    public final Object shape;

    public ComposableContentLambda2(Function2 content, ba8 style, boolean enabled, ComposableLambda composableLambda) {
        this.arity = 0;
        this.content = content;
        this.style = style;
        this.enabled = enabled;
        this.shape = composableLambda;
    }

    public ComposableContentLambda2(boolean enabled, hr8 content, w9c style, lbb shape) {
        this.arity = 1;
        this.enabled = enabled;
        this.content = content;
        this.style = style;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0: {
                Composer composer = (Composer) obj;
                int num = ((Number) obj2).intValue();
                ba8 style = (ba8) this.style;
                Function2 content = (Function2) this.content;
                // Low two bits equal to 2 mean the inputs are unchanged, so shouldExecute may
                // skip; bit 0 is passed on as its second argument.
                boolean changed = (num & 3) != 2;
                int mask = num & 1;
                ComposerImpl composer2 = (ComposerImpl) composer;
                if (composer2.shouldExecute(changed, mask)) {
                    boolean b = this.enabled;
                    // With no content the branch still opens and closes an empty group under its
                    // own key, so the group structure is present in either case.
                    if (content != null) {
                        composer2.startReplaceGroup(-864613220);
                        c22 local = j72.a;
                        // The leading slot uses style.b when enabled and style.e when disabled.
                        long color = b ? style.b : style.e;
                        gq8.e(local.a(new cu1(color)), vb9.Z(1241781204, new xg(2, content), composer2), composer2, 56);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-864293207);
                        composer2.endReplaceGroup();
                    }
                    c22 local2 = j72.a;
                    // The main slot likewise takes style.a when enabled and style.d when disabled.
                    long color2 = b ? style.a : style.d;
                    gq8.e(local2.a(new cu1(color2)), vb9.Z(-893579015, new ah(content, (ComposableLambda) this.shape, 2), composer2), composer2, 56);
                    composer2.startReplaceGroup(-863072055);
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) obj;
                int num3 = ((Number) obj2).intValue();
                boolean changed3 = (num3 & 3) != 2;
                int mask3 = num3 & 1;
                ComposerImpl composer6 = (ComposerImpl) composer3;
                if (composer6.shouldExecute(changed3, mask3)) {
                    gd4 instance = gd4.q;
                    hr8 content3 = (hr8) this.content;
                    w9c style2 = (w9c) this.style;
                    lbb style3 = (lbb) this.shape;
                    instance.b(this.enabled, content3, Modifier.Companion, style2, style3, composer6, 114822144);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
