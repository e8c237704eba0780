/*
 * Serves as the item content of three lazy lists, chosen by the index field: 0 draws a TopicChip
 * for a GroupchatTopicItem, 1 draws a TopicCard and any other value draws a TopicItem, the last
 * two for GroupchatTopicsTemplate.Topics. Each invoke call casts its four arguments to the item
 * scope, the item position, the Composer and the caller's changed bits. It then works out from
 * those bits whether the item must be drawn again, and otherwise skips to the group's end. Only
 * branch 0 remembers a click handler; the others pass onTopicClick straight through.
 */
package unnamed;
import androidx.compose.foundation.lazy.LazyItemScopeImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.Composer;

import java.util.List;

import tv.quasalia.service.data.groupchat.GroupchatTopicsTemplate;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class GroupchatTopicsContentLambda implements Function4 {
    /**
     * Selects the branch in invoke; it is not the list position, which arrives as invoke's second
     * argument.
     */
    public final int index;
    public final Function1 onTopicClick;
    /**
     * Elements must match the branch's cast: GroupchatTopicItem for branch 0,
     * GroupchatTopicsTemplate.Topics for the others.
     */
    public final List topics;

    public GroupchatTopicsContentLambda(
            int index, Function1 onTopicClick, List topics
    ) {
        this.index = index;
        this.topics = topics;
        this.onTopicClick = onTopicClick;
    }

    @Override
    public final Object invoke(Object transitionHolder,
                          Object index,
                          Object composer,
                          Object changed) {
        switch (this.index) {
            case 0: {
                LazyItemScopeImpl obj = (LazyItemScopeImpl) transitionHolder;
                int $this$items = ((Number) index).intValue();
                Composer $composer = (Composer) composer;
                int $changed2 = ((Number) changed).intValue();
                int $dirty = $changed2;
                // When the caller gave no bits for the scope (both bits of 6 clear), the composer
                // is asked and 4 (changed) or 2 (same) is added; the position below is handled the
                // same way with 32 or 16.
                if (($changed2 & 6) == 0) {
                    $dirty |= ($composer.changed(obj)) ? 4 : 2;
                }
                if (($changed2 & 0x30) == 0) {
                    $dirty |= $composer.changed($this$items) ? 32 : 16;
                }
                // Masking with 0x93 keeps bits 1, 2, 16 and 128, and the first argument is false
                // only when the result is 146: 2 and 16 (neither input changed) plus 128, with bit
                // 1 clear. Example: dirty 146 gives false, while dirty 148 (scope changed, so 4
                // instead of 2) masks to 144 and gives true.
                if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
                    // The position must lie within topics; an out-of-range value throws from
                    // List.get.
                    GroupchatTopicItem topic = (GroupchatTopicItem) topics.get($this$items);
                    $composer.startReplaceGroup(305138274);
                    // Uses | rather than || so both changed calls always run.
                    boolean invalid$iv = $composer.changed(onTopicClick) | $composer.changed(
                        topic);
                    Object it$iv = $composer.rememberedValue();
                    // A new ClickHandlerFactory is built only when invalid$iv is true or the
                    // stored slot is ComposeDefaults.DEFAULT_POOL. Otherwise the stored handler
                    // is reused.
                    if (invalid$iv || it$iv == ComposeDefaults.DEFAULT_POOL) {
                        it$iv = new ClickHandlerFactory(onTopicClick, topic, false,
                            3);
                        $composer.updateRememberedValue(it$iv);
                    }
                    Constants2.TopicChip(
                        topic, (Function0) it$iv, null, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    // Nothing changed, so the item's earlier output is kept as it is.
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1:{
                LazyItemScopeImpl obj = (LazyItemScopeImpl) transitionHolder;
                int $this$items = ((Number) index).intValue();
                Composer $composer = (Composer) composer;
                int $changed2 = ((Number) changed).intValue();
                int $dirty = $changed2;
                if (($changed2 & 6) == 0) {
                    $dirty |= ($composer.changed(obj)) ? 4 : 2;
                }
                if (($changed2 & 0x30) == 0) {
                    $dirty |= $composer.changed($this$items) ? 32 : 16;
                }
                if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
                    GroupchatTopicsTemplate.Topics item = (GroupchatTopicsTemplate.Topics) topics.get($this$items);
                    $composer.startReplaceGroup(1493742324);
                    // onTopicClick goes to TopicCard directly, without a remembered wrapper.
                    TopicsComposables.TopicCard(item, null, onTopicClick, $composer, 0);
                    $composer.endReplaceGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:{
                LazyItemScopeImpl transitionHolder2 = (LazyItemScopeImpl) transitionHolder;
                int $this$items = ((Number) index).intValue();
                Composer $composer = (Composer) composer;
                int $changed2 = ((Number) changed).intValue();
                int $dirty = $changed2;
                if (($changed2 & 6) == 0) {
                    $dirty |= ($composer.changed(transitionHolder2)) ? 4 : 2;
                }
                if (($changed2 & 0x30) == 0) {
                    $dirty |= $composer.changed($this$items) ? 32 : 16;
                }
                if ($composer.shouldExecute(($dirty & 0x93) != 146, $dirty & 1)) {
                    GroupchatTopicsTemplate.Topics item = (GroupchatTopicsTemplate.Topics) topics.get($this$items);
                    $composer.startReplaceGroup(-1498892217);
                    TopicsComposables.TopicItem(item, onTopicClick, $composer, 48);
                    $composer.endReplaceGroup();
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
