/*
 * Stored-argument lambda for composables. It keeps up to six arguments plus a flags int and, when
 * invoked with a Composer, calls one composable again with them. The variant picks the target and
 * how the six generic slots are cast, so a slot such as action can be a Function, a Modifier or a
 * String depending on the variant. Constructors with fixed variants (1, 2, 5, 7 and 8) fill the
 * slots to suit their target. The two constructors that take a variant leave the match to the
 * caller, and a mismatch shows up as a ClassCastException at invoke time.
 */
package unnamed;
import androidx.compose.ui.graphics.painter.Painter;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Map;

import tv.quasalia.service.data.groupchat.GroupchatLiver;
import tv.quasalia.service.data.groupchat.model.GroupchatMessage;
import tv.quasalia.service.data.notice.NoticeCategoryNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.lazy.LazyListState;

public final class MultiArgFunction implements Function2 {
    public final int variant;
    public final int flags;
    /**
     * Generic slots whose meaning depends on variant, as read in invoke.
     */
    public final Object subject;
    public final Object state;
    public final Object callback;
    public final Object items;
    public final Object details;
    public final Object action;

    /**
     * Always variant 8, the TitledCard call. flags is stored and later passed as TitledCard's last
     * argument, not as its changed value.
     */
    public MultiArgFunction(final String subject, final Painter state, final CardStyle details, final Function1 callback, final Function1 items, final Function0 action, final int changed, final int flags) {
        this.variant = 8;
        this.subject = subject;
        this.state = state;
        this.details = details;
        this.callback = callback;
        this.items = items;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Fills the slots in field order, with a variant chosen by the caller.
     */
    public MultiArgFunction(final Object subject, final Object state, final Object callback, final Object items, final Object details, final BaseContract action, final int flags, final int variant) {
        this.variant = variant;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.items = items;
        this.details = details;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Caller-chosen variant with subject typed as a String and callback as a Function1, matching
     * how variants 4 and 6 read those two slots.
     */
    public MultiArgFunction(final String subject, final Object state, final Object items, final Object details, final Object action, final Function1 callback, final int flags, final int variant) {
        this.variant = variant;
        this.subject = subject;
        this.state = state;
        this.items = items;
        this.details = details;
        this.action = action;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Always variant 2, for MessageRow. action takes the Function0, and callback, items and
     * details take the three Function1 arguments.
     */
    public MultiArgFunction(final GroupchatMessage subject, final GroupChatUiState state, final Function0 action, final Function1 callback, final Function1 items, final Function1 details, final int flags) {
        this.variant = 2;
        this.subject = subject;
        this.state = state;
        this.action = action;
        this.callback = callback;
        this.items = items;
        this.details = details;
        this.flags = flags;
    }

    /**
     * Variant 5. state and items are both Lists, and action carries the Modifier.
     */
    public MultiArgFunction(final NoticeCategoryNode subject, final List state, final List items, final Map details, final Function1 callback, final Modifier action, final int flags) {
        this.variant = 5;
        this.subject = subject;
        this.state = state;
        this.items = items;
        this.details = details;
        this.callback = callback;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Always variant 1. subject is the object whose content method gets called, callback holds a
     * Boolean, and the other slots are passed through uncast.
     */
    public MultiArgFunction(final Composer subject, final Object state, final Boolean callback, final Object items, final Object details, final Object action, final int flags) {
        this.variant = 1;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.items = items;
        this.details = details;
        this.action = action;
        this.flags = flags;
    }

    /**
     * Always variant 7, for IntrinsicLayout, where flags becomes the first argument.
     */
    public MultiArgFunction(final int flags, final Composer subject, final Composer state, final Function2 callback, final Function2 items, final IntrinsicSizeMeasurer details, final Function2 action, final int changed) {
        this.variant = 7;
        this.flags = flags;
        this.subject = subject;
        this.state = state;
        this.callback = callback;
        this.items = items;
        this.details = details;
        this.action = action;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int variant = this.variant;
        final int flags = this.flags;
        final Object state = this.state;
        final Object action = this.action;
        final Object details = this.details;
        final Object items = this.items;
        final Unit unit = Unit.INSTANCE;
        final Object callback = this.callback;
        final Object subject = this.subject;
        // Cases 0 to 8 each call one composable; only values outside that range reach default,
        // which renders GroupchatLiverRow.
        switch (variant) {
            default: {
                final CommentRepository repository = (CommentRepository)subject;
                final LazyListState listState = (LazyListState)state;
                final LiverRowState rowState = (LiverRowState)callback;
                final GroupchatLiver groupchatLiver = (GroupchatLiver)items;
                final GroupchatLiver groupchatLiver2 = (GroupchatLiver)details;
                final Function2 function2 = (Function2)action;
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                // Like most variants, this passes flags with its lowest bit set through
                // updateChangedFlags as the changed value.
                GroupchatLiverComposablesKt.GroupchatLiverRow(repository, listState, rowState, groupchatLiver, groupchatLiver2, function2, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                break;
            }
            case 8: {
                final String s = (String)subject;
                final Painter painter = (Painter)state;
                final CardStyle cardStyle = (CardStyle)details;
                final Function1 function3 = (Function1)callback;
                final Function1 function4 = (Function1)items;
                final Function0 function5 = (Function0)action;
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                // Passes a fixed 65 through updateChangedFlags as the changed value, and flags
                // separately as the final argument, so the stored flags play no part in the
                // changed value here.
                DensityLocal.TitledCard(s, painter, cardStyle, function3, function4, function5, composer2, RecomposeScopeImplKt.updateChangedFlags(65), flags);
                break;
            }
            case 7: {
                final Composer first = (Composer)subject;
                final Composer second = (Composer)state;
                final Function2 function6 = (Function2)callback;
                final Function2 function7 = (Function2)items;
                final IntrinsicSizeMeasurer measurer = (IntrinsicSizeMeasurer)details;
                final Function2 function8 = (Function2)action;
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                // flags leads the argument list, and the changed value is a fixed 1 passed through
                // updateChangedFlags.
                ModifierUtilsKt.IntrinsicLayout(flags, first, second, function6, function7, measurer, function8, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 6: {
                final String s2 = (String)subject;
                final Painter painter2 = (Painter)state;
                // In this variant items holds the Modifier, while details and action hold strings.
                final Modifier modifier = (Modifier)items;
                final String s3 = (String)details;
                final String s4 = (String)action;
                final Function1 function9 = (Function1)callback;
                final Composer composer4 = (Composer)o;
                ((Integer)o2).intValue();
                ModifierLocalReader.IconTextRow(s2, painter2, modifier, s3, s4, function9, composer4, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                break;
            }
            case 5: {
                final NoticeCategoryNode noticeCategoryNode = (NoticeCategoryNode)subject;
                final List list = (List)state;
                final List list2 = (List)items;
                final Map map = (Map)details;
                final Function1 function10 = (Function1)callback;
                final Modifier modifier2 = (Modifier)action;
                final Composer composer5 = (Composer)o;
                ((Integer)o2).intValue();
                // Slots are handed on in the order subject, state, items, details, callback,
                // action, which differs from the constructor's parameter order only in that
                // callback precedes action there.
                StringResourceLoader.categoryRow(noticeCategoryNode, list, list2, map, function10, modifier2, composer5, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                break;
            }
            case 4: {
                final String s5 = (String)subject;
                final List list3 = (List)items;
                final Function3 itemContent = (Function3)details;
                final Modifier modifier3 = (Modifier)action;
                final Function1 function11 = (Function1)callback;
                final Composer composer6 = (Composer)o;
                ((Integer)o2).intValue();
                // state is passed on uncast, so its type is whatever the caller stored and
                // OptionList accepts.
                FetchHandler.OptionList(s5, state, list3, itemContent, modifier3, function11, composer6, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                break;
            }
            case 3: {
                final String s6 = (String)subject;
                final String s7 = (String)state;
                // Here callback and items hold strings, details holds the Modifier and action
                // holds the click handler.
                final String s8 = (String)callback;
                final String s9 = (String)items;
                final Modifier modifier4 = (Modifier)details;
                final Function0 onClick = (Function0)action;
                final Composer composer7 = (Composer)o;
                ((Integer)o2).intValue();
                AttemptRunner.InfoRow(s6, s7, s8, s9, modifier4, onClick, composer7, RecomposeScopeImplKt.updateChangedFlags(flags | 0x1));
                break;
            }
            case 2: {
                final GroupchatMessage groupchatMessage = (GroupchatMessage)subject;
                final GroupChatUiState groupChatUiState = (GroupChatUiState)state;
                final Function0 function0 = (Function0)action;
                final Function1 function12 = (Function1)callback;
                final Function1 function13 = (Function1)items;
                final Function1 function14 = (Function1)details;
                final Composer composer8 = (Composer)o;
                ((Integer)o2).intValue();
                // Arguments follow the same order as the variant 2 constructor's parameters.
                GroupchatMessageRowKt.MessageRow(groupchatMessage, groupChatUiState, function0, function12, function13, function14, composer8, RecomposeScopeImplKt.updateChangedFlags(1 | flags));
                break;
            }
            case 1: {
                final Composer composeContext = (Composer)subject;
                final Boolean b2 = (Boolean)callback;
                final Composer composer9 = (Composer)o;
                ((Integer)o2).intValue();
                // Unlike the other cases, the lowest bit is set on the result of
                // updateChangedFlags rather than on its input. Only the Boolean slot is cast; the
                // others are passed as stored.
                composeContext.content(state, b2, items, details, action, composer9, RecomposeScopeImplKt.updateChangedFlags(flags) | 0x1);
                break;
            }
            case 0: {
                final GroupchatMessage groupchatMessage2 = (GroupchatMessage)subject;
                final GroupChatUiState groupChatUiState2 = (GroupChatUiState)state;
                final Function1 function15 = (Function1)callback;
                final Function1 function16 = (Function1)items;
                final Function1 function17 = (Function1)details;
                final Function1 function18 = (Function1)action;
                final Composer composer10 = (Composer)o;
                ((Integer)o2).intValue();
                // Variant 0 has no fixed constructor, and action is read here as a Function1, not
                // as the Function0 that variant 2 uses.
                MessageCellKt.TextMessageRow(groupchatMessage2, groupChatUiState2, function15, function16, function17, function18, composer10, RecomposeScopeImplKt.updateChangedFlags(1 | flags));
                break;
            }
        }
        // Unit is returned whatever the variant.
        return unit;
    }
}
