/*
 * Row-content callback taking text, enabled flag, scope, content, click handler, composer and
 * flags.
 */
package unnamed;
import androidx.compose.runtime.ComposerImpl;

public abstract interface RowContentLambda
extends BaseContract {
    public abstract Object invokeContent(Object text, Boolean enabled, Object scope, Object content, Object onClick, ComposerImpl composer, Integer changed);
}
