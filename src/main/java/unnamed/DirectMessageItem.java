/*
 * Renders one row of a paged direct-message list as a Compose item lambda. It fetches the message
 * at index and draws DirectMessageDetail with remembered user-click and reply actions. It then
 * adds a date divider when the next snapshot item falls on another day, or when there is no next
 * item. Last, it adds a notice label under the message whose id equals highlightedId. Composer
 * change bits let the whole body be skipped when the index is unchanged. A null message draws
 * nothing.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.paging.compose.LazyPagingItems;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.viewmodel.directmessage.DirectMessageUser;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.foundation.layout.SpacerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class DirectMessageItem implements Function4 {
   public final LazyPagingItems messages;
   public final long currentUserId;
   public final DirectMessageUser user;
   public final Function1 onUserClick;
   public final Function1 onReplyClick;
   public final Function0 menuContent;
   public final Long highlightedId;

   public DirectMessageItem(LazyPagingItems messages, long currentUserId, DirectMessageUser user, Function1 onUserClick, Function1 onReplyClick, Function0 menuContent, Long highlightedId) {
      this.messages = messages;
      this.currentUserId = currentUserId;
      this.user = user;
      this.onUserClick = onUserClick;
      this.onReplyClick = onReplyClick;
      this.menuContent = menuContent;
      this.highlightedId = highlightedId;
   }

   @Override
   public Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope itemScope = (LazyItemScope) scopeArg;
      int index = (Integer) indexArg;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      itemScope.getClass();
      // Bits 48 carry the index's change state. When neither bit is set, the composer is asked
      // directly, and the result sets 32 (changed) or 16 (same).
      if ((changed & 48) == 0) {
         changed |= ((ComposerImpl) composer).changed(index) ? 32 : 16;
      }

      // Skipping is possible only when changed & 145 equals 144, meaning bits 16 and 128 are set
      // and bit 1 is clear. For example, changed = 144 leads to skipToGroupEnd if the composer
      // allows it.
      boolean shouldExecute = (changed & 145) != 144;
      ComposerImpl composerImpl = (ComposerImpl) composer;

      if (!composerImpl.shouldExecute(shouldExecute, (changed & 1))) {
         composerImpl.skipToGroupEnd();
      } else {
         LazyPagingItems lazyMessageState = messages;

         // LazyPagingItems.get returns null for a placeholder. In that case nothing is drawn for
         // this index.
         DirectMessage zooper = (DirectMessage) lazyMessageState.get(index);

         boolean showDateDivider = true;


         if (zooper == null) {
            return Unit.INSTANCE;
         }

         // The message counts as the user's own when its user id equals currentUserId.
         boolean isSelf = zooper.getUserId() == this.currentUserId;

         Modifier wrapperModifier = UiBuilders.fillWidth(Modifier.Companion,1.0F);

         // The user-click action is rebuilt when the callback or the message differs, or when the
         // slot still holds ComposeDefaults.DEFAULT_POOL. Otherwise the stored action is reused.
         boolean i = composerImpl.changed(this.onUserClick) | composerImpl.changed(zooper);
         Object rememberedValue = composerImpl.rememberedValue();
         Object emptySlot = ComposeDefaults.DEFAULT_POOL;
         if (i || rememberedValue == emptySlot) {
            rememberedValue = new DirectMessageAction(this.onUserClick, zooper, 0);
            composerImpl.updateRememberedValue(rememberedValue);
         }
         Function0 function02 = (Function0)rememberedValue;

         // Remembered slots are read by position, so these two remember blocks and the date-format
         // block below must keep their order on every composition.
         boolean replyChanged = composerImpl.changed(this.onReplyClick) | composerImpl.changed(zooper);
         Object rememberedValue8 = composerImpl.rememberedValue();
         if (replyChanged || rememberedValue8 == emptySlot) {
            rememberedValue8 = new DirectMessageAction(this.onReplyClick, zooper, 1);
            composerImpl.updateRememberedValue(rememberedValue8);
         }
         Function0 function = (Function0)rememberedValue8;


         DirectMessageComposables.DirectMessageDetail(zooper, user, isSelf, wrapperModifier, function02, function, this.menuContent, composerImpl, 3072);

         // getOrNull yields null past the end of the snapshot list. showDateDivider then stays
         // true, so the last loaded item always gets a divider.
         DirectMessage nextMessage = (DirectMessage)kotlin.collections.CollectionsKt.getOrNull(lazyMessageState.getItemSnapshotList(), index + 1);


         // A date divider is shown when the next message was sent on another day.
         if (nextMessage == null) {
            composerImpl.startReplaceGroup(-1214890000);
            composerImpl.endReplaceGroup();
         } else {
            composerImpl.startReplaceGroup(-1424661805);
            long day = nextMessage.getCreatedMillis();
            long day2 = zooper.getCreatedMillis();

            // The formatter is created only when its slot is empty, so later recompositions reuse
            // it. It uses the default locale and the default time zone.
            Object formatWrapping = composerImpl.rememberedValue();
            if (formatWrapping == emptySlot) {
               formatWrapping = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
               composerImpl.updateRememberedValue(formatWrapping);
            }

            SimpleDateFormat dayFormat = (SimpleDateFormat)formatWrapping;
            String firstDay = dayFormat.format(day);
            String secondDay = dayFormat.format(day2);

            // Example: 23:59 on one day and 00:01 the next format to different yyyy/MM/dd strings,
            // so a divider is shown. Two times on the same day give equal strings, so no divider
            // appears.
            showDateDivider = !BindingErrors.areEqual(firstDay, secondDay);
            composerImpl.endReplaceGroup();
         }


         // Every startReplaceGroup here is closed by the shared endReplaceGroup below. Removing
         // either call would unbalance the composer's groups.
         if (showDateDivider) {

            composerImpl.startReplaceGroup(-1214733532);

            SpacerKt.Spacer(UiBuilders.squareSize(Modifier.Companion,16.0F), composerImpl, 0);

            DirectMessageComposables.DateDivider(zooper.getCreatedMillis(), null, composerImpl, 0);

         } else {

            composerImpl.startReplaceGroup(-1224793962);

         }
         composerImpl.endReplaceGroup();

         long messageId = zooper.getMessageId();
         Long highlightedId = this.highlightedId;
         // The label is drawn only when highlightedId is non-null and equals this message's id.
         if (highlightedId == null || messageId != highlightedId.longValue()) {
            composerImpl.startReplaceGroup(-1224793962);
         } else {

            composerImpl.startReplaceGroup(-1214517183);

            SpacerKt.Spacer(UiBuilders.squareSize(Modifier.Companion,16.0F), composerImpl, 0);

            DirectMessageComposables.NoticeLabel(UiBuilders.fillWidth(Modifier.Companion,1.0F), composerImpl, 6);

         }

         composerImpl.endReplaceGroup();

      }
      return Unit.INSTANCE;
   }
}
