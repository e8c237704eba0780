package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The GROUPCHAT tab's ComposeView contents (GroupchatFragment): kind 0 the toggle, 1 the title, 2 the
 * liver list (GroupchatTabComposables). Their bodies are not in the tree; see GroupchatTabComposables.
 */
public final class GroupchatComposables implements Function2<Composer, Integer, Unit> {
    private final GroupchatFragment fragment;
    private final int kind;

    public GroupchatComposables(GroupchatFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        // Nothing read here changes between compositions: skip when the caller says so.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (kind) {
            case 0:
                GroupchatTabComposables.GroupchatTabToggle(fragment, composer, 0);
                break;
            case 1:
                GroupchatTabComposables.GroupchatTabTitle(composer, 0);
                break;
            default:
                GroupchatTabComposables.GroupchatTabLivers(fragment, composer, 0);
                break;
        }
        return Unit.INSTANCE;
    }
}
