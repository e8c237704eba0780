/*
 * Handles an incoming Firebase push message as a suspend lambda, where invoke builds a fresh copy
 * bound to the given continuation and runs its body at once. Kind 0 parses the message data as a
 * direct message and, on success, launches an AppFlowEmitTask with tag 10 on the default coroutine
 * scope. Kind 1 does the same with tag 12 and a NewDirectMessageInfo. It does so only after the
 * data names the signed-in user and gives a numeric remaining_free_messages count. Any exception
 * in either body is reported to ErrorReporter and not rethrown.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import kotlin.text.StringsKt;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.coroutines.Continuation;

import tv.quasalia.App;
import tv.quasalia.service.data.directmessage.DirectMessage;
import tv.quasalia.service.data.directmessage.NewDirectMessageInfo;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;

public final class RemoteMessageHandler extends LambdaContinuation implements Function2<Object, Object, Object> {
   public final int kind;
   public final RemoteMessage message;

   public RemoteMessageHandler(RemoteMessage message, Continuation continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.message = message;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      switch(this.kind) {
      case 0:
         return new RemoteMessageHandler(this.message, continuation, 0);
      default:
         return new RemoteMessageHandler(this.message, continuation, 1);
      }
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      Unit unit = Unit.INSTANCE;
      CoroutineScope coroutineScope = (CoroutineScope)scope;
      Continuation cont = (Continuation)continuation;
      // The body never suspends, so Unit is returned directly for both kinds.
      switch(this.kind) {
      case 0:
         ((RemoteMessageHandler)this.create(coroutineScope, cont)).invokeSuspend(unit);
         return unit;
      default:
         ((RemoteMessageHandler)this.create(coroutineScope, cont)).invokeSuspend(unit);
         return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         ViewUtils2.throwIfFailure(result);

         // A malformed payload is reported here instead of being propagated to the caller.
         try {
            Map data = this.message.getData();
            data.getClass();
            DirectMessage directMessage = DirectMessagePushParser.parseDirectMessage(data);
            // A null parse result drops the push without any report.
            if (directMessage != null) {
               App app = App.instance;
               App currentApp = AppContainer.getApp();
               ViewUtils2.startCoroutineWithDefaults(CoroutineRunner.defaultScope(), null, null, new AppFlowEmitTask(currentApp, directMessage, null, 10), 3);
            }
         } catch (Exception e) {
            ErrorReporter.report(e, null);
         }

         return unit;
      default:
         ViewUtils2.throwIfFailure(result);

         try {
            Map data = this.message.getData();
            data.getClass();
            // Assumes the data map is an ArrayMap. Any other Map type throws ClassCastException,
            // which the catch reports.
            SimpleArrayMap map = (ArrayMap)data;
            String targetUserId = (String)map.get("target_user_id");
            if (targetUserId != null) {
               // A non-numeric id gives null and drops the message. Example: target_user_id "123",
               // a signed-in user 123 and remaining_free_messages "3" together emit
               // NewDirectMessageInfo(message, 3).
               Long parsedUserId = StringsKt.toLongOrNull(targetUserId);
               if (parsedUserId != null) {
                  long userId = parsedUserId;
                  App app = App.instance;
                  AuthTokenStore info = AuthTokenStore.get(AppContainer.getApp());
                  // Only messages addressed to the signed-in user are delivered.
                  if (info != null && userId == info.userId) {
                     DirectMessage directMessage = DirectMessagePushParser.parseDirectMessage(data);
                     if (directMessage != null) {
                        String remaining = (String)map.get("remaining_free_messages");
                        // A missing or non-integer count drops an otherwise valid message.
                        if (remaining != null) {
                           Integer remainingCount = StringsKt.toIntOrNull(remaining);
                           if (remainingCount != null) {
                              int count = remainingCount;
                              NewDirectMessageInfo newInfo = new NewDirectMessageInfo(directMessage, count);
                              App currentApp = AppContainer.getApp();
                              ViewUtils2.startCoroutineWithDefaults(CoroutineRunner.defaultScope(), null, null, new AppFlowEmitTask(currentApp, newInfo, null, 12), 3);
                           }
                        }
                     }
                  }
               }
            }
         } catch (Exception e) {
            ErrorReporter.report(e, null);
         }

         return unit;
      }
   }
}
