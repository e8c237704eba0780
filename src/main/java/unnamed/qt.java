package unnamed;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;
import kotlin.jvm.functions.Function3;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public abstract class qt {
    public static final Pair a;

    static {
        List a1;
        a = new Pair(a1 = CollectionsKt.emptyList(), a1);
    }

    /**
     * Bits in i carry the known change state of mt1 (mask 6) and of list (mask 0x30). Where they
     * are clear, that state is worked out here.
     */
    public static final void a(mt mt1, List list, Composer p, int i) {
        ComposerImpl w = (ComposerImpl) p;
        w.startRestartGroup(-1794596951);
        int i1;
        // mt1 is marked with 4 when w.f reports it, otherwise with 2.
        if ((i & 6) == 0) {
            i1 = (w.changed(mt1) ? 4 : 2) | i;
        } else {
            i1 = i;
        }
        // list is marked with 32 when w.h reports it, otherwise with 16.
        if ((i & 0x30) == 0) {
            i1 |= w.changedInstance(list) ? 32 : 16;
        }
        // 0x13 keeps bits 0, 1 and 4. The result is 18 only when bit 0 is clear and both arguments
        // carry the 2 and 16 marks. In that case w.O gets false, and w.skipToGroupEnd() runs in place of the
        // loop.
        if (w.shouldExecute((i1 & 0x13) != 18, i1 & 1)) {
            // The size is read once, so the list must not shrink while the loop runs.
            int size = list.size();
            for (int i2 = 0; i2 < size; i2++) {
                lt lt1 = (lt) list.get(i2);
                Function3 a = (Function3) lt1.a;
                int b = lt1.b;
                int c = lt1.c;
                // When w.rememberedValue() returns the Composer.Companion.getEmpty() marker, ym.d is stored with h0, and later passes
                // get it back from L().
                Object o = w.rememberedValue();
                if (o == Composer.Companion.getEmpty()) {
                    o = ym.d;
                    w.updateRememberedValue(o);
                }
                MeasurePolicy dx = (MeasurePolicy) o;
                int hashCode = Long.hashCode(w.getCompositeKeyHashCode());
                CompositionLocalMap up = w.getCurrentCompositionLocalMap();
                Modifier aj = FetchHandler.materialize(w, Modifier.Companion);
                ComposeUiNode.Companion.getClass();
                Function0 b1 = ComposeNodeKeys.b;
                w.startReusableNode();
                if (w.getInserting()) {
                    w.createNode(b1);
                } else {
                    w.useNode();
                }
                ImageResourceLoader.set(w, ComposeNodeKeys.g, dx);
                ImageResourceLoader.set(w, ComposeNodeKeys.f, up);
                ImageResourceLoader.set(w, hashCode, ComposeNodeKeys.j);
                ImageResourceLoader.reconcile(w, ComposeNodeKeys.k);
                ImageResourceLoader.set(w, ComposeNodeKeys.d, aj);
                a.invoke(mt1.subSequence(b, c).b, w, 0);
                w.endNode();
            }
        } else {
            w.skipToGroupEnd();
        }
        // When w.endRestartGroup() returns a holder, it keeps an ot built from the same mt1, list and i.
        ScopeUpdateScope vfa1 = w.endRestartGroup();
        if (vfa1 != null) {
            vfa1.updateScope(new ot(mt1, list, i, 0));
        }
    }
}
