/*
 * Packs many unrelated deferred actions into one Runnable, with the action picked by kind when run
 * is called. Both constructors fill the same four fields and differ only in whether the integer
 * comes before or after the payload. run reads arg2 as the target, arg0 as an integer such as a
 * position, count or request code, and arg1 as the payload, and each branch casts them to its own
 * types. A kind paired with arguments of the wrong types fails with a cast exception only when run
 * executes, not when the object is built.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.RemoteException
import android.util.Pair
import android.widget.Toast
import com.android.billingclient.api.Purchase
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdRewardListener
import com.applovin.sdk.AppLovinPostbackListener
import com.tencent.xmagic.telicense.TELicenseCheck
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import tv.quasalia.util.CrashlyticsLogger

/**
 * Runs one of several deferred actions, chosen by [kind], on [arg2] with the position [arg0]
 * and the value [arg1].
 */
class DispatchRunnable7 : Runnable {
    /**
     * Selects the branch in run: 0 through 16 each have their own branch, and every other value,
     * negatives included, takes the postback branch at the end.
     */
    val kind: Int
    /**
     * Target of the action; it must be the type the branch for kind casts it to.
     */
    val arg2: Any?
    val arg0: Int
    /**
     * May be null only for kinds 8, 14, 15 and the final branch; every other branch casts it to a
     * non-null type, so a null payload makes the cast fail.
     */
    val arg1: Any?

    constructor(arg2: Any?, arg0: Int, arg1: Any?, kind: Int) {
        this.kind = kind
        this.arg2 = arg2
        this.arg0 = arg0
        this.arg1 = arg1
    }

    override fun run() {
        when (kind) {
            0 -> {
                val selectedItem = arg2 as androidx.recyclerview.widget.RecyclerView.LayoutManager
                val providerHolder = arg1 as SelectionListener
                val index = arg0
                val viewHolder = selectedItem.q(index)
                // Only a non-null result is marked and redrawn, but onSelectionApplied is called
                // either way.
                if (viewHolder != null) {
                    viewHolder.setSelected(true) // 선택 표시
                    viewHolder.invalidate()
                }
                providerHolder.onSelectionApplied()
            }
            // Walks a list of purchases one step per post. An empty list ends the walk by posting
            // BillingAction of kind 0. Otherwise a PurchaseAction is posted with the first record,
            // the whole list and the count raised by one. For example, arg0 2 with three records
            // posts the first record with count 3.
            1 -> {
                val retry = arg2 as BillingController
                val remainRecords = arg1 as List<Purchase>
                val nRetry = arg0 + 1
                if (remainRecords.isEmpty()) {
                    CrashlyticsLogger.log("loadBillingItems")
                    retry.post(BillingAction(retry, 0))
                } else {
                    val record = remainRecords[0]
                    retry.post(PurchaseAction(record, remainRecords, retry, nRetry))
                }
            }
            // Reprocesses one purchase with the count raised by one, so arg0 0 hands 1 to
            // processPurchase.
            2 -> {
                val purchase  = arg1 as Purchase;
                val retry = arg2 as BillingController;
                val nRetry = arg0 + 1
                retry.processPurchase(purchase, nRetry);
            }
            // Forwards an item event under request code arg0; kind 4 does the same for an entry
            // event on the same dispatcher type.
            3 -> {
                val requestPermissionStartActivityResult = arg2 as ItemEventDispatcher
                val input = arg1 as ItemEvent
                val requestCode = arg0
                requestPermissionStartActivityResult.dispatchItem(requestCode, input)
            }
            4 -> {
                val requestIntentSenderStartActivityResult = arg2 as ItemEventDispatcher
                val input = arg1 as EntryEvent
                val requestCode = arg0
                requestIntentSenderStartActivityResult.dispatchEntry(requestCode, input)
            }

            5 -> {
                val context = arg2 as CameraBinder
                val cameraProvider = arg1 as ProviderFuture
                val resultCode = arg0
                // Acts only while bindGeneration still equals arg0, so a provider result tagged
                // with generation 3 is dropped once bindGeneration has moved to 4.
                if (context.bindGeneration == resultCode) {
                    try {
                        val provider = cameraProvider.get() as CameraProviderHandle
                        context.cameraProvider = provider
                        context.onProviderReady(provider)
                    } catch (e: Exception) {
                        AppLog.error(e, "ProcessCameraProvider get failed")
                    }
                }
            }
            // Delivers an immediate result by request code. An unknown code does nothing. A key
            // with no callback has its parsed entry cleared and the result stored in
            // pendingResults. A key with a callback gets the result only if launchedKeys still
            // held it, and remove makes that delivery happen once.
            6 ->  {
                val activityResult = (arg1 as ImmediateResult).value
                val diff: ResultRegistry = arg2 as ComponentResultRegistry
                val resultCode = arg0
                val s = diff.requestCodeToKey[resultCode] as String?
                if (s != null) {
                    val entry = diff.keyToCallback[s] as CallbackEntry?
                    val callback = entry?.callback
                    if (callback == null) {
                        diff.parsedPendingResults.remove(s)
                        diff.pendingResults.put(s, activityResult)
                    } else {
                        if (diff.launchedKeys.remove(s)) {
                            callback.onResult(activityResult)
                        }
                    }
                }
            }
            // Reports a failed IntentSender launch for request code arg0 as result code 0, the
            // value of Activity.RESULT_CANCELED, with the exception carried in an extra of the
            // intent-sender request action.
            7 ->  {
                val e = (arg1 as IntentSender.SendIntentException)
                val diff: ResultRegistry = arg2 as ComponentResultRegistry
                val resultCode = arg0
                diff.deliverResult(
                    resultCode,
                    0,
                    Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                )
            }
            // arg1 is passed through without a cast, so any value, null included, reaches update
            // along with arg0 as the position.
            8 ->
            {
                val tableHolder = arg1
                val tabHost = arg2 as ContentController
                val tabPosition = arg0
                (tabHost.itemUpdater as ItemUpdater).update(tabPosition, tableHolder)
            }

            9 -> {

                val container = arg2 as PlacementTarget;
                val adPosition = arg0
                val rule = arg1 as PlacementRule
                rule.place(container.host, container.source, adPosition);
            }
            // Iterates a snapshot of the copy-on-write set, so entries added or removed while a
            // listener runs do not disturb the loop. Released entries are skipped. The value -1
            // means there is no flag to add. Each notified entry is marked
            // iterationFinishedPending before the invoker is called.
            10   -> {
                val arg0CopyOnWriteArraySetT = arg2 as CopyOnWriteArraySet<ListenerEntry>
                val arg0N = arg0
                val arg0Invoker = arg1 as ListenerEvent
                for (holder in arg0CopyOnWriteArraySetT) {
                    if (!holder.released) {
                        if (arg0N != -1) {
                            holder.flags.add(arg0N)
                        }
                        holder.iterationFinishedPending = true
                        arg0Invoker.invoke(holder.listener)
                    }
                }
            }
            11 -> {

                val thizT = arg2 as MaxAdPlacer;
                val index = arg0
                val adOrFixedPositions = arg1 as Collection<Int>
                MaxAdPlacer.b(thizT,index,adOrFixedPositions);
            }

            // Blocks the running thread on the future's get and then sends the outcome through
            // sessionBinder under sequence arg0. A cancelled future becomes SessionOutcome(1), and
            // an execution failure or interruption becomes SessionOutcome(-1). Nothing is sent
            // when sessionBinder is null, and a RemoteException while sending is only logged.
            12 -> {
                val retry = arg2 as MediaControllerCore
                val nRetry = arg0
                val Ga: Future<*> = arg1 as ResultFuture
                var sessionResult: SessionOutcome?
                try {
                    sessionResult = Ga.get() as SessionOutcome?
                    MediaLog.checkNotNull(sessionResult, "SessionResult must not be null")
                } catch (e: CancellationException) {
                    MediaLog.warnWithCause("MCImplBase", "Session operation cancelled", e)
                    sessionResult = SessionOutcome(1)
                } catch (e: ExecutionException) {
                    MediaLog.warnWithCause("MCImplBase", "Session operation failed", e)
                    sessionResult = SessionOutcome(-1)
                } catch (e: InterruptedException) {
                    MediaLog.warnWithCause("MCImplBase", "Session operation failed", e)
                    sessionResult = SessionOutcome(-1)
                }
                val m = retry.sessionBinder
                if (m != null) {
                    try {
                        m.sendResult(
                            retry.controllerStub,
                            nRetry,
                            sessionResult!!.toPayload()
                        )
                    } catch (g5: RemoteException) {
                        MediaLog.warn("MCImplBase", "Error in sending")
                    }
                }
            }

            // arg1 is an android.util.Pair whose first element is read as a nullable Int and whose
            // second as a nullable PeriodId; both go to the owner's period listener together with
            // arg0.
            13  -> {
                val pair = arg1 as Pair<*, *>
                val i = arg2 as EventForwarder
                (i.owner.periodListener as PeriodEventListener).onPeriodEvent(
                    pair.first as Int?,
                    pair.second as PeriodId?,
                    arg0
                )
            }

            // Reports result code arg0 and the license string, which may be null, to the listener.
            14 -> {
                val listener = arg2 as TELicenseCheck.TELicenseCheckListener
                val license = arg1 as String?
                listener.onLicenseCheckFinish(arg0, license)
            }

            // The toast text is the number, a colon and the message, so 3 with a null message
            // shows "3:null".
            15  -> {
                val p = arg2 as androidx.fragment.app.FragmentActivity
                val message = arg1 as String?
                val msg =  arg0.toString() + ":" + message
                Toast.makeText(p, msg, Toast.LENGTH_SHORT).show();
            }

            16 -> {
                val listener = arg2 as AppLovinAdRewardListener;
                val rewardValidationResult = arg1 as AppLovinAd
                com.applovin.impl.l2.G(listener, rewardValidationResult, arg0);
            }
            else ->  {
                val listener = arg2 as AppLovinPostbackListener;
                val rewardValidationResult = arg1 as String?
                com.applovin.impl.l2.s(listener, rewardValidationResult, arg0);

            }
        }
    }

    /**
     * Takes the payload before the integer, unlike the first constructor. Both end with kind and
     * set the same fields.
     */
    constructor(arg2: Any?, arg1: Any?, arg0: Int, kind: Int) {
        this.kind = kind
        this.arg2 = arg2
        this.arg1 = arg1
        this.arg0 = arg0
    }
}
