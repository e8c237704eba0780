/*
 * Runs one of many small jobs, chosen by the integer taskId, with the job's subject passed in as
 * target and cast to the type that branch expects. A target of the wrong type for the chosen id
 * fails at that cast with ClassCastException. Branches cover dialog and action-mode teardown, ad
 * bonus timing, Compose layout and content-capture checks, camera lifecycle steps, queue draining,
 * buffer flushing, and turning app-event requests into JSON posted over HTTP. The instance keeps
 * no mutable state of its own; branches read and change state on their target, and the
 * queue-draining branch passes this same instance to its scheduler so it runs again. Any taskId
 * outside 0 to 28 falls to the one-shot branch.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.hardware.camera2.CameraDevice
import android.os.Trace

import androidx.constraintlayout.helper.widget.Carousel

import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.facebook.LoggingBehavior
import com.google.android.gms.ads.identifier.AdvertisingIdClient

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.CountDownLatch

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import tv.quasalia.App
import tv.quasalia.util.ServerClock
import com.facebook.appevents.cloudbridge.CustomEventField

/**
 * taskId picks the branch in run() and target must match the type that branch casts to, so the
 * caller must pair the two correctly; both are exposed as plain Java fields.
 */
class RunnableActionTask(@JvmField val target: Any?, @JvmField val taskId: Int) : Runnable {

    /**
     * Runs on whatever thread the instance is posted to; branch 6 does blocking network I/O and
     * branch 5 a blocking identifier lookup, while branches 9, 17 and 24 hand off to the private
     * helpers below, which lock on monitors owned by their targets.
     */
    override fun run() {
        when (taskId) {
            0 -> {
                val dialog = target as Dialog
                // The isShowing check makes a repeated post harmless, because dismiss runs only
                // while the dialog is still on screen.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            1 -> {
                val controller = target as AdBonusController
                // A completed bonus is reset instead of having its timing recomputed; every other
                // state is reported through the callback with a phase and a remaining amount.
                if (controller.state.value is BonusCompleted) {
                    controller.reset()
                } else {
                    val bonus = controller.adBonus
                    val callback = BonusStateCallback(controller, 2)
                    val currentTime = ServerClock.getCurrentTime()
                    val startTime = bonus.startTime
                    // Three cases by server time. Before startTime gives Pending with the time
                    // until start, from startTime up to endTime gives Active with the time until
                    // end, and from endTime on gives Expired with 0. For example, start 1000, end
                    // 1600 and now 1200 gives Active with 400. Now equal to 1000 already counts as
                    // Active, and now equal to 1600 counts as Expired.
                    if (currentTime < startTime) {
                        callback.invoke(BonusPending, (startTime - currentTime).toInt())
                    } else {
                        val endTime = bonus.endTime
                        if (currentTime < endTime) {
                            callback.invoke(BonusActive, (endTime - currentTime).toInt())
                        } else {
                            callback.invoke(BonusExpired, 0)
                        }
                    }
                }
            }
            2 -> {
                val hostView = target as ComposeHostView
                // Layout is forced before the semantics check so the check sees current positions;
                // each trace section is closed in finally so a throw cannot leave one open.
                Trace.beginSection("measureAndLayout")
                try {
                    hostView.measureAndLayoutDelegate.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    hostView.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only after both steps succeed. If either step throws, it
                // stays set, which blocks a new check from being scheduled.
                hostView.semanticsCheckScheduled = false
            }
            3 -> {
                val tracker = target as ContentCaptureTracker
                // When content capture is disabled the whole branch is skipped, and
                // changeCheckPending keeps its value.
                if (tracker.isContentCaptureEnabled()) {
                    val currentRoot = tracker.ownerView
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        // Layout is forced first so the node comparison below sees the current
                        // semantics tree rather than a stale one.
                        currentRoot.forceMeasureAndLayout(true)
                        val previousIds = tracker.previousNodeIds
                        // previousNodeIds exposes parallel element and metadata arrays; each
                        // metadata word carries one byte per element slot, eight slots per word.
                        val elements = previousIds.elements
                        val longArray = previousIds.metadata

                        // With fewer than two metadata words lastIndex is negative and the scan is
                        // skipped. A size of 3 gives lastIndex 1, so words 0 and 1 are visited.
                        val lastIndex = longArray.size - 2
                        if (lastIndex >= 0) {
                            var index = 0
                            while (true) {
                                var l = longArray[index]
                                // Each metadata word covers eight slots; skip words without any occupied slot
                                if ((l.inv().shl(7) and l and -9187201950435737472L) != -9187201950435737472L) {
                                    // For every word before the last, index - lastIndex is
                                    // negative, its inverse is non-negative and the shift yields
                                    // 0, giving 8 slots. At index == lastIndex the difference is
                                    // 0, its inverse is -1 and the shift yields 1, giving 7 slots.
                                    val slotCount = 8 - (index - lastIndex).inv().ushr(31)
                                    for (i in 0 until slotCount) {
                                        // Only slots whose current low byte is below 128 are read;
                                        // shifting the word right by eight after each slot brings
                                        // the next slot's byte to the bottom.
                                        if ((l and 0xFFL) < 128L) {
                                            val nodeId = elements[(index shl 3) + i]
                                            // An id seen in the previous pass but missing from the
                                            // current semantics nodes is buffered as a
                                            // VIEW_DISAPPEAR event stamped with eventTimestamp,
                                            // and a Unit is offered to boundsUpdates for each such
                                            // id.
                                            if (!tracker.currentSemanticsNodes().contains(nodeId)) {
                                                tracker.bufferedEvents.add(
                                                    ContentCaptureEvent(
                                                        nodeId,
                                                        tracker.eventTimestamp,
                                                        ContentCaptureEventType.VIEW_DISAPPEAR,
                                                        null
                                                    )
                                                )
                                                tracker.boundsUpdates.offer(Unit)
                                            }
                                        }
                                        l = l shr 8
                                    }
                                    // Only the last word runs with fewer than eight slots, so this
                                    // break ends the scan after that word.
                                    if (slotCount != 8) {
                                        break
                                    }
                                }

                                // Words whose metadata fails the occupancy test are skipped
                                // without being read, and the loop still stops at lastIndex.
                                if (index == lastIndex) {
                                    break
                                }
                                index++
                            }
                        }

                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            // Appear events go out after all disappear events are buffered;
                            // afterwards the buffers and semantics copy are refreshed, so the next
                            // run compares against this pass.
                            tracker.sendAppearEvents(currentRoot.semanticsOwner.rootNode(), tracker.rootSnapshot)
                        } finally {
                            Trace.endSection()
                        }
                        tracker.updateBuffers(tracker.currentSemanticsNodes())
                        tracker.updateSemanticsCopy()
                        // Cleared only when every step succeeds. A throw leaves the flag set,
                        // while the outer finally still closes the changeChecker trace section.
                        tracker.changeCheckPending = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            4 -> {
                val host = target as ActionModeHost
                // With no active action mode this does nothing.
                host.actionMode?.finish()
            }
            5 -> {
                val app = target as App

                try {
                    // This lookup blocks, so this branch belongs off the main thread. Any
                    // exception is logged and leaves advertisingId unchanged.
                    val adsInfo = AdvertisingIdClient.getAdvertisingIdInfo(app)
                    // When limited ad tracking is on, the id is neither stored nor logged, so
                    // advertisingId keeps whatever value it had.
                    if (!adsInfo.isLimitAdTrackingEnabled) {
                        app.advertisingId = adsInfo.id
                        AppLog.debug("AdvertisingId: " + app.advertisingId)
                    }
                } catch (e: Exception) {
                    AppLog.error(e, null)
                }
            }
            6 -> {
                // The target is a Graph API request. Its graphPath must split on "/" into exactly
                // two parts: "123/activities" passes, but "/123/activities" splits into three
                // parts and goes to the error log at the end.
                val event = target as com.facebook.GraphRequest
                val behavior = LoggingBehavior.APP_EVENTS
                val errorBehavior = LoggingBehavior.DEVELOPER_ERRORS
                val entities = event.graphPath?.split("/")

                if (entities != null && entities.size == 2) {
                    val credentials: CapiCredentials
                    try {
                        // Credentials are a lateinit property. If they were never set, the error
                        // is logged and the branch returns before anything is queued or sent.
                        credentials = CapiTransformerWebRequests.credentials
                    } catch (e: UninitializedPropertyAccessException) {
                        com.facebook.b.t(
                            errorBehavior, "CAPITransformerWebRequests",
                            "\n Credentials not initialized Error when logging: \n%s", e
                        )
                        return
                    }
                    // The endpoint is baseUrl followed by "/capi/", the capiId and "/events"; the
                    // same credentials object later supplies the access key.
                    val capiUrl = credentials.baseUrl + "/capi/" + credentials.capiId + "/events"

                    // A request with no graphObject yields no events, so the branch returns at the
                    // null check below.
                    val dataBag = event.graphObject
                    val nullableJsonList: List<Map<String, Any>>?
                    if (dataBag != null) {
                        val dataBagAsMap = LinkedHashMap<String, Any>(com.facebook.internal.Utility.convertJSONObjectToHashMap(dataBag))
                        // The request's tag replaces any custom_events entry from the graph
                        // object. The tag must not be null here, because the cast to Any rejects
                        // null.
                        dataBagAsMap["custom_events"] = event.tag as Any
                        val builder = StringBuilder()
                        for (key in dataBagAsMap.keys) {
                            builder.append(key)
                            builder.append(" : ")
                            builder.append(dataBagAsMap[key])
                            builder.append(System.getProperty("line.separator"))
                        }
                        // Empty block: only waits for the SDK lock
                        synchronized(com.facebook.q.b) {}

                        val userData = LinkedHashMap<String, Any>()
                        val appData = LinkedHashMap<String, Any>()
                        val customEvents = ArrayList<Map<String, Any>>()
                        val userCustomData = LinkedHashMap<String, Any>()

                        // The "event" entry must be a String or this cast throws. Only the two
                        // names checked here lead to a request; every other name becomes OTHER and
                        // nothing is sent.
                        val eventName = dataBagAsMap["event"] as String
                        val eventType = if (eventName == "MOBILE_APP_INSTALL") {
                            AppEventType.MOBILE_APP_INSTALL
                        } else if (eventName == "CUSTOM_APP_EVENTS") {
                            AppEventType.CUSTOM
                        } else {
                            AppEventType.OTHER
                        }

                        // Each key is routed one of three ways. Keys naming an AppEventParameter
                        // go through parameterMappings into user_data (section ordinal 0) or
                        // app_data (ordinal 1). The custom_events string on a custom event is
                        // expanded into separate events. Any other key is kept only if it names a
                        // CapiCommonField.
                        if (eventType != AppEventType.OTHER) {
                            for ((key, value) in dataBagAsMap) {
                                val parameter = AppEventParameter.values().firstOrNull { it.rawValue == key }
                                if (parameter != null) {
                                    val mapping = CapiMappings.parameterMappings[parameter]
                                    if (mapping != null) {
                                        when (mapping.section.ordinal) {
                                            0 -> {
                                                // USER_DATA holds a JSON object as a string, and its
                                                // fields are merged into userData; malformed JSON
                                                // adds nothing and processing continues.
                                                if (parameter == AppEventParameter.USER_DATA) {
                                                    try {
                                                        userData.putAll(
                                                            com.facebook.internal.Utility.convertJSONObjectToHashMap(JSONObject(value as String))
                                                        )
                                                    } catch (e: JSONException) {
                                                        synchronized(com.facebook.q.b) {}
                                                    }
                                                } else {
                                                    val field = CapiMappings.parameterMappings[parameter]?.field
                                                    if (field != null) {
                                                        userData[field.rawValue] = value
                                                    }
                                                }
                                            }
                                            1 -> {
                                                val field = CapiMappings.parameterMappings[parameter]?.field
                                                if (field != null) {
                                                    appData[field.rawValue] = value
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Expansion needs all three conditions: a CUSTOM event, the
                                    // custom_events key, and a String value. Any other pairing
                                    // falls through to the common-field check.
                                    val isCustomEvents = key == "custom_events"
                                    val isString = value is String
                                    if (eventType != AppEventType.CUSTOM || !isCustomEvents || !isString) {
                                        val commonField = CapiCommonField.values().firstOrNull { it.rawValue == key }
                                        if (commonField != null) {
                                            userCustomData[key] = value
                                        }
                                    } else {
                                        val customEventsJson = value as String
                                        val parsedEvents = ArrayList<Map<String, Any>>()
                                        var parseSucceeded = true
                                        try {
                                            // custom_events is a JSON array of JSON-object
                                            // strings. A parse error on any element sets
                                            // parseSucceeded to false, which discards the whole
                                            // array, including elements already parsed.
                                            for (eventJson in com.facebook.internal.Utility.convertJSONArrayToList(JSONArray(customEventsJson))) {
                                                parsedEvents.add(com.facebook.internal.Utility.convertJSONObjectToHashMap(JSONObject(eventJson as String)))
                                            }
                                        } catch (e: JSONException) {
                                            synchronized(com.facebook.q.b) {}
                                            parseSucceeded = false
                                        }

                                        var transformedCustomEvents: ArrayList<Map<String, Any>>? = null
                                        if (parseSucceeded && parsedEvents.isNotEmpty()) {
                                            val transformed = ArrayList<Map<String, Any>>()
                                            for (customEvent in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any>()
                                                val transformedEvent = LinkedHashMap<String, Any>()
                                                for (eventKey in customEvent.keys) {
                                                    // Keys with no CustomEventField or no mapping are
                                                    // dropped. Mappings with a section go into
                                                    // custom_data only when that section is CUSTOM_DATA;
                                                    // mappings without a section become top-level fields
                                                    // of the event.
                                                    val field = CustomEventField.values().firstOrNull { it.rawValue == eventKey }
                                                    val fieldMapping = CapiMappings.customEventMappings[field]
                                                    if (field != null && fieldMapping != null) {
                                                        val capiField = fieldMapping.field
                                                        val section = fieldMapping.section
                                                        if (section != null) {
                                                            if (section == CustomEventSection.CUSTOM_DATA) {
                                                                val capiKey = capiField.rawValue
                                                                val normalized = CapiMappings.normalizeValue(
                                                                    customEvent[eventKey] as Any, eventKey
                                                                )
                                                                customData[capiKey] = normalized as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val capiKey = capiField.rawValue
                                                                // A name listed in standardEventNames is replaced by
                                                                // its mapped rawValue, and other names are kept
                                                                // unchanged; the continue skips the event-time check
                                                                // for this key.
                                                                if (field == CustomEventField.EVENT_NAME &&
                                                                    (customEvent[eventKey] as String?) != null
                                                                ) {
                                                                    var customEventName = customEvent[eventKey] as String
                                                                    if (CapiMappings.standardEventNames.containsKey(customEventName)) {
                                                                        customEventName =
                                                                            CapiMappings.standardEventNames[customEventName]?.rawValue ?: ""
                                                                    }
                                                                    transformedEvent[capiKey] = customEventName
                                                                    continue
                                                                }
                                                                // The event time must be an Int. A value of another
                                                                // type makes the cast throw ClassCastException,
                                                                // which is caught below, and the field is left out.
                                                                if (field == CustomEventField.EVENT_TIME &&
                                                                    (customEvent[eventKey] as Int?) != null
                                                                ) {
                                                                    val normalized = CapiMappings.normalizeValue(
                                                                        customEvent[eventKey] as Any, eventKey
                                                                    )
                                                                    transformedEvent[capiKey] = normalized as Any
                                                                }
                                                            } catch (e: ClassCastException) {
                                                                e.stackTraceToString()
                                                                synchronized(com.facebook.q.b) {}
                                                            }
                                                        }
                                                    }
                                                }
                                                // custom_data is attached only when it has entries,
                                                // but every parsed custom event still yields one
                                                // output event, even if all its keys were dropped.
                                                if (customData.isNotEmpty()) {
                                                    transformedEvent["custom_data"] = customData
                                                }
                                                transformed.add(transformedEvent)
                                            }
                                            transformedCustomEvents = transformed
                                        }
                                        if (transformedCustomEvents != null) {
                                            customEvents.addAll(transformedCustomEvents)
                                        }
                                    }
                                }
                            }
                        }

                        // Every outgoing event shares these fields: action_source "app",
                        // user_data, app_data, and any common fields copied as they are.
                        if (eventType != AppEventType.OTHER) {
                            val installTimestamp = dataBagAsMap["install_timestamp"]
                            val eventData = LinkedHashMap<String, Any>()
                            eventData["action_source"] = "app"
                            eventData["user_data"] = userData
                            eventData["app_data"] = appData
                            eventData.putAll(userCustomData)

                            // Ordinal 0 needs install_timestamp and yields one MobileAppInstall
                            // event. Ordinal 1 yields one event per custom event, with the custom
                            // event's keys written after the shared fields so they win on a clash.
                            // Any other ordinal sends nothing.
                            nullableJsonList = when (eventType.ordinal) {
                                0 -> {
                                    if (installTimestamp != null) {
                                        val installEvent = LinkedHashMap<String, Any>()
                                        installEvent.putAll(eventData)
                                        installEvent["event_name"] = "MobileAppInstall"
                                        installEvent["event_time"] = installTimestamp
                                        listOf(installEvent)
                                    } else {
                                        null
                                    }
                                }
                                1 -> {
                                    if (customEvents.isNotEmpty()) {
                                        val mergedEvents = ArrayList<Map<String, Any>>()
                                        for (customEvent in customEvents) {
                                            val mergedEvent = LinkedHashMap<String, Any>()
                                            mergedEvent.putAll(eventData)
                                            mergedEvent.putAll(customEvent)
                                            mergedEvents.add(mergedEvent)
                                        }
                                        mergedEvents
                                    } else {
                                        null
                                    }
                                }
                                else -> null
                            }
                        } else {
                            nullableJsonList = null
                        }
                    } else {
                        nullableJsonList = null
                    }

                    // With nothing to send, the method returns before the shared queue is touched.
                    if (nullableJsonList == null) {
                        return
                    }
                    CapiTransformerWebRequests.transformedEvents.addAll(nullableJsonList)
                    // The shared queue is capped at 1000 by dropping the oldest entries: 1005
                    // entries give a cutoff of 5, and the first 5 are removed.
                    val batchCutoffPoint = Math.max(0, CapiTransformerWebRequests.transformedEvents.size - 1000)
                    if (batchCutoffPoint > 0) {
                        CapiTransformerWebRequests.transformedEvents =
                            CapiTransformerWebRequests.transformedEvents.drop(batchCutoffPoint) as MutableList<Map<String, Any>>
                    }
                    // At most 10 events go per request. With 23 queued, 10 are sent and 13 stay
                    // for later runs.
                    val batchSize = Math.min(CapiTransformerWebRequests.transformedEvents.size, 10)
                    val batch = CapiTransformerWebRequests.transformedEvents.slice(0 until batchSize)
                    // slice already copied the batch into a new list, so clearing the front of the
                    // queue here does not empty the batch being sent.
                    CapiTransformerWebRequests.transformedEvents.subList(0, batchSize).clear()

                    val requestMap = LinkedHashMap<String, Any>()
                    requestMap["data"] = JSONArray(batch)
                    requestMap["accessKey"] = CapiTransformerWebRequests.credentials.accessKey
                    // The body is a JSON object holding the batch under "data" and the credential
                    // under "accessKey".
                    val request = JSONObject(requestMap as Map<*, *>)
                    // The access key stays out of the log output
                    val loggedRequest = JSONObject(request.toString())
                    loggedRequest.remove("accessKey")
                    com.facebook.b.t(
                        behavior, "CAPITransformerWebRequests",
                        "\nTransformed_CAPI_JSON:\nURL: %s\nFROM=========\n%s\n>>>>>>TO>>>>>>\n%s\n=============\n",
                        capiUrl,
                        event,
                        loggedRequest.toString(2)
                    )
                    val stringRequest = request.toString()
                    val headers = Collections.singletonMap("Content-Type", "application/json")
                    // The handler receives the batch and is later called with the response text
                    // and status code.
                    val responseHandler = CapiResponseHandler(batch, 0)
                    try {
                        val connection = URL(capiUrl).openConnection() as HttpURLConnection
                        connection.requestMethod = "POST"
                        for (header in headers.keys) {
                            connection.setRequestProperty(header, headers[header])
                        }
                        // The method was just set to POST, so output is enabled; the connect
                        // timeout is 60000 ms.
                        connection.doOutput =
                            connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                        connection.connectTimeout = 60000
                        val outputStream = BufferedOutputStream(connection.outputStream)
                        val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                        writer.write(stringRequest)
                        writer.flush()
                        writer.close()
                        outputStream.close()

                        val responseBuilder = StringBuilder()
                        // The body is read only for status codes in acceptableStatusCodes. For any
                        // other code the handler gets an empty string together with that code.
                        if (CapiTransformerWebRequests.acceptableStatusCodes.contains(connection.responseCode)) {
                            BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                                while (true) {
                                    val line = reader.readLine() ?: break
                                    responseBuilder.append(line)
                                }
                            }
                        }
                        val response = responseBuilder.toString()
                        com.facebook.b.t(
                            behavior, "CAPITransformerWebRequests",
                            "\nResponse Received: \n%s\n%s", response, connection.responseCode
                        )
                        responseHandler.invoke(response, connection.responseCode)
                    } catch (e: UnknownHostException) {
                        com.facebook.b.t(
                            behavior, "CAPITransformerWebRequests",
                            "Connection failed, retrying: \n%s", e.toString()
                        )
                        responseHandler.invoke(null, 503)
                    } catch (e: IOException) {
                        com.facebook.b.t(
                            errorBehavior, "CAPITransformerWebRequests",
                            "Send to server failed: \n%s", e.toString()
                        )
                    }
                } else {
                    // Reached when graphPath is null or does not split into exactly two parts;
                    // nothing is queued.
                    com.facebook.b.t(
                        errorBehavior, "CAPITransformerWebRequests",
                        "\n GraphPathComponents Error when logging: \n%s", event
                    )
                }
            }
            7 -> {
                val activity = target as AppLovinFullscreenActivity
                AppLovinFullscreenActivity.a(activity)
            }
            8 -> {
                val appLovinNativeAdImpl = target as AppLovinNativeAdImpl
                AppLovinNativeAdImpl.b(appLovinNativeAdImpl)
            }
            9 -> {
                decrementCountdownLatch()
            }
            10 -> {
                // unregisterReceiver throws IllegalArgumentException if this receiver is not
                // currently registered on that context.
                val registration = target as ReceiverRegistration
                (registration.context as Context).unregisterReceiver(registration.receiver as StateReceiver)
            }
            11 -> {
                val receiver = target as StateReceiver
                // The controller update runs only while the receiver's config is enabled;
                // otherwise the post does nothing.
                if (receiver.config.enabled) {
                    receiver.owner.controller.update(3, false)
                }
            }
            12 -> {
                val countDownLatch = target as CountDownLatch
                // Counting down a latch that is already at zero has no effect, so extra posts are
                // harmless.
                countDownLatch.countDown()
            }
            13 -> {
                val work = target as ScheduledWork
                ScheduledWork.runScheduled(work)
            }
            14 -> {
                val vungleTask = target as com.vungle.ads.BaseAd
                com.vungle.ads.BaseAd.b(vungleTask)
            }
            15 -> {
                val work = target as PendingWork
                PendingWork.execute(work)
            }
            16 -> {
                val listView = target as tv.quasalia.widget.ItemListView
                val itemCount = listView.getItemCount()
                // Items are marked changed only while the list is attached and the adapter has at
                // least one item; itemCount is read before the attach check.
                if (listView.isAttachedToWindow()) {
                    val adapter = listView.itemAdapter
                    if (adapter != null && itemCount > 0) {
                        adapter.notifyItemRangeChanged(0, itemCount)
                    }
                }
            }
            17 -> {
                drainQueueInBatches()
            }
            18 -> {
                val drainer = target as QueueDrainer
                // Cancelling and then nulling the handle makes a second run of this branch do
                // nothing.
                val handle = drainer.handle as CancellableHandle?
                if (handle != null) {
                    handle.cancel(null)
                    drainer.handle = null
                }
            }
            19 -> {
                val camera = target as CameraDeviceController
                // Both flags are cleared before the state is read, so the handlers below can start
                // a new open-configure-close cycle.
                camera.configAndCloseInProgress = false
                camera.configAndCloseRequested = false
                camera.debugLog("OpenCameraConfigAndClose is done, state: " + CameraStateNames.nameOf(camera.state), null)
                val stateIndex = CameraStateOrdinals.ordinalOf(camera.state)
                // State ordinals 1 and 4 finish the close, which requires that no releases are
                // pending. State 6 sends a nonzero error to errorHandler or retries opening when
                // the error code is 0. Any other state is only logged.
                if (stateIndex != 1 && stateIndex != 4) {
                    if (stateIndex != 6) {
                        camera.debugLog("OpenCameraConfigAndClose finished while in state: " + CameraStateNames.nameOf(camera.state), null)
                    } else {
                        val errorCode = camera.errorCode
                        if (errorCode != 0) {
                            camera.debugLog("OpenCameraConfigAndClose in error: " + CameraDeviceController.errorName(errorCode), null)
                            camera.errorHandler.handle()
                        } else {
                            camera.tryOpenCamera(false)
                        }
                    }
                } else {
                    StateChecks.checkState(camera.pendingReleases.isEmpty(), null)
                    camera.finishClose()
                }
            }
            20 -> {
                val cameraDevice = target as CameraDevice
                cameraDevice.close()
            }
            21 -> {
                val reopenTask = target as ReopenTask
                // A cancelled reopen does nothing. Otherwise the camera must be in state 7 or 6,
                // or checkState fails, and shouldForceOpen decides between a forced and a normal
                // open.
                if (!reopenTask.cancelled) {
                    val callback = reopenTask.callback as CameraReopenCallback
                    StateChecks.checkState(callback.camera.state == 7 || callback.camera.state == 6, null)
                    if (callback.shouldForceOpen()) {
                        callback.camera.tryForceOpenCamera(true)
                    } else {
                        callback.camera.tryOpenCamera(true)
                    }
                }
            }
            22 -> {
                val openTask = target as PendingOpenTask
                // The open is retried only if the camera is still in state 4 when the task runs;
                // in any other state the post is dropped.
                if (openTask.camera.state == 4) {
                    openTask.camera.tryOpenCamera(false)
                }
            }
            23 -> {
                val delayedTask = target as DelayedCameraTask
                // The reopen happens only if the camera is in state 9 when this delayed task
                // fires.
                if ((delayedTask.camera as CameraDeviceController).state == 9) {
                    (delayedTask.camera as CameraDeviceController).reopen()
                }
            }
            24 -> {
                flushPendingEntries()
            }
            25 -> {
                // Listeners are called in the set's insertion order and each receives itself as
                // its argument; a listener that changes this set during the loop makes the
                // iteration throw ConcurrentModificationException.
                val listeners = target as LinkedHashSet<UpdateListener>
                for (listener in listeners) {
                    listener.onUpdate(listener)
                }
            }
            26 -> {
                val carousel = target as Carousel
                carousel.q.setTransitionDuration(carousel.D)
                if (carousel.C < carousel.p) {
                    carousel.q.D(carousel.v, carousel.D)
                } else {
                    carousel.q.D(carousel.w, carousel.D)
                }
            }
            27 -> {
                (target as Refreshable).refresh(true)
            }
            28 -> {
                val shieldedTask = target as ShieldedTask
                // Once CrashShield lists ShieldedTask as crashing, the work is skipped. Otherwise
                // any Throwable, errors included, goes to handleThrowable instead of propagating.
                if (!CrashShield.crashingClasses.contains(ShieldedTask::class.java)) {
                    try {
                        shieldedTask.execute()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ShieldedTask::class.java, e)
                    }
                }
            }
            else -> {
                // The pending runnable runs at most once per assignment and is cleared afterwards.
                // If it throws, pending stays set and a later run tries it again.
                val oneShot = target as OneShotRunnable
                val pending = oneShot.pending
                if (pending != null) {
                    pending.run()
                    oneShot.pending = null
                }
            }
        }
    }

    /**
     * Takes up to 50 elements under the queue's lock, hands them to the consumer outside the lock,
     * and then, if more remain, reposts this same instance through the scheduler. For example, 120
     * queued elements are delivered over three runs as 50, 50 and 20, and the third run clears
     * drainScheduled. A closed drainer stops the work at either locked step.
     */
    private fun drainQueueInBatches() {
        val drainer = target as QueueDrainer
        // Elements are removed while holding the queue's monitor, but the consumer runs after the
        // lock is released, so other threads can enqueue during delivery.
        val elementsToNotify: List<Any?> = synchronized(drainer.queue as ArrayDeque<*>) {
            if (drainer.closed) {
                return
            }
            val queue = drainer.queue as ArrayDeque<Any?>
            val numElements = Math.min(50, queue.size)
            buildList {
                for (i in 0 until numElements) {
                    add(queue.removeFirst())
                }
            }
        }
        val consumer = drainer.consumer as ElementConsumer
        val listIterator = elementsToNotify.listIterator(0)
        while (listIterator.hasNext()) {
            consumer.invoke(listIterator.next())
        }
        // closed is checked again after delivery. If the drainer closed meanwhile, the method
        // returns without clearing drainScheduled or rescheduling.
        val shouldRescheduleDrainer: Boolean = synchronized(drainer.queue as ArrayDeque<*>) {
            if (drainer.closed) {
                return
            }
            if ((drainer.queue as ArrayDeque<*>).isEmpty()) {
                // drainScheduled is cleared only after the queue is found empty under the same
                // lock, so an element added before this check leads to a reschedule instead of
                // being stranded.
                drainer.drainScheduled = false
                false
            } else {
                true
            }
        }
        // Passing this reposts the same instance, so taskId 17 runs again on the next batch.
        if (shouldRescheduleDrainer) {
            (drainer.scheduler as DrainScheduler).invoke(this)
        }
    }

    /**
     * Under buffer.lock, flush receives the live entries list, which is cleared right afterwards
     * even if flush throws, so a failed flush drops those entries. flush must finish with the list
     * before it returns.
     */
    private fun flushPendingEntries() {
        val buffer = target as PendingEntryBuffer
        synchronized(buffer.lock) {
            if (!buffer.entries.isEmpty()) {
                try {
                    buffer.flush(buffer.entries)
                } finally {
                    buffer.entries.clear()
                }
            }
        }
    }

    /**
     * Each call made while done is false decrements remaining once. Reaching exactly zero calls
     * finish, and going below zero records an IllegalStateException in error instead. For example,
     * remaining 2 returns early on the first call and finishes on the second. Whether later calls
     * still decrement depends on done, which this method never sets.
     */
    private fun decrementCountdownLatch() {
        val counter = target as PendingCounter
        synchronized(counter.lock) {
            if (!counter.done) {
                counter.remaining--
                if (counter.remaining > 0) {
                    return
                }

                // A negative count records the error and returns without calling finish.
                if (counter.remaining < 0) {
                    counter.error = IllegalStateException()
                    return
                }

                counter.finish()
            }
        }
    }
}
