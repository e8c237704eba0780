/*
 * Two-mode Function2 whose behavior is picked by kind: mode 0 hands the integer argument and the
 * shared actions list to a runnable submitted to the FacebookSdk executor, while any other kind
 * emits one layout node per composable in the list. Both modes read the same actions list, so what
 * its elements must be depends on kind.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.List;
import kotlin.jvm.functions.Function2;

public final class ActionListLambda
   extends LambdaBase
   implements Function2 {
    /**
     * In mode 0 the list only travels into the runnable; in the other mode each element must be a
     * two-argument composable taking a composer and changed flags.
     */
    public final List actions;
    public final int kind;

    public ActionListLambda(List list, int kind) {
        super(2);
        this.kind = kind;
        this.actions = list;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        List actions = this.actions;
        switch (kind) {
            case 0: {
                String key = (String) first;
                Integer value = (Integer) second;
                SwitchRunnable3 runnable = new SwitchRunnable3(value, actions, 8);
                try {
                    com.facebook.FacebookSdk.getExecutor().execute(runnable);
                } catch (Exception exception) {
                    // scheduling failures are ignored
                }
                return unit;
            }
            default: {
                Composer composer = (Composer) first;
                int changed = ((Number) second).intValue();
                // Low two bits equal to 2 mean the caller marked the input unchanged and did not
                // force. For example, changed 2 gives shouldRun false, so the composer may skip,
                // while 0, 1 or 3 run the body.
                boolean shouldRun = (changed & 3) != 2;
                int force = changed & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(shouldRun, force)) {
                    int size = actions.size();
                    for (int i = 0; i < size; i++) {
                        Function2 content = (Function2) actions.get(i);
                        int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
                        ComposeUiNodeApi.Companion.getClass();
                        Function0 constructor = ComposeNodeKeys.CONSTRUCTOR;
                        // Each child gets its own reusable node: a new node is built with the
                        // constructor while inserting, otherwise the existing one is reused. Its
                        // composite key hash is set before the content runs inside it, and endNode
                        // closes it.
                        composerImpl.startReusableNode();
                        if (composerImpl.getInserting()) {
                            composerImpl.createNode(constructor);
                        } else {
                            composerImpl.useNode();
                        }
                        ImageResourceLoader.set(composerImpl, hashCode, ComposeNodeKeys.SET_COMPOSITE_KEY_HASH);
                        content.invoke(composerImpl, 0);
                        composerImpl.endNode();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
