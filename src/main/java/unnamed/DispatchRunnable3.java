/*
 * One Runnable performs one of many unrelated callbacks, chosen by the kind fixed at construction;
 * run switches on kind and casts target and payload to the types that branch expects, so a wrong
 * pairing fails with ClassCastException. Kind 27 calls connectAndPublish, which opens an RTMP
 * session, publishes a stream and then pumps queued audio and video frames until the thread is
 * interrupted. Kind 25 calls drainQueue, which runs an OrderedExecutor's queued tasks one at a
 * time. payload is mutable: kinds 18 and 25 overwrite it with each task in turn, and toString
 * reads it to show the running task.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import android.content.ContentValues;
import android.graphics.Typeface;
import android.media.session.MediaSession;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Messenger;
import android.service.media.MediaBrowserService;
import android.util.Log;

import androidx.media3.session.legacy.MediaSessionCompat;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.ActivityPackage;
import com.adjust.sdk.AttributionHandler;
import com.adjust.sdk.AttributionResponseData;
import com.adjust.sdk.EventResponseData;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.OnDeeplinkResolvedListener;
import com.adjust.sdk.PackageHandler;
import com.adjust.sdk.PurchaseVerificationResponseData;
import com.adjust.sdk.ResponseData;
import com.adjust.sdk.SdkClickHandler;
import com.adjust.sdk.SdkClickResponseData;
import com.adjust.sdk.SessionResponseData;
import com.adjust.sdk.TrackingState;
import com.adjust.sdk.scheduler.AsyncTaskExecutor;
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.tencent.xmagic.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.regex.Matcher;

import tv.quasalia.service.MirroringBroadcastService;
import tv.quasalia.service.data.LiveComment;

public final class DispatchRunnable3 implements Runnable
{public Object payload;
 /**
  * Selects the branch in run and toString; 0 to 28 have their own cases, and any other value
  * reaches default, which hands target to the ItemReceiver in payload.
  */
 public final int kind;
 public final Object target;

 /**
  * Takes payload before target, the reverse of the four-argument constructor, so callers must
  * match the order.
  */
 public DispatchRunnable3(Object payload, Object target, int kind) {
  this.kind = kind;
  this.payload = payload;
  this.target = target;
 }

 /**
  * Connects only when the muxer is not already connected, then enters the send loop only if
  * muxer.connected ends up true.
  */
 private void connectAndPublish() {
  // A negative value is a more favourable priority than the default of 0.
  android.os.Process.setThreadPriority(-1);
  RtmpMuxer muxer=(RtmpMuxer)this.target;
  String url=(String)this.payload;

  if (!muxer.connected) {
   Log.i("SrsFlvMuxer", "worker: connecting to RTMP server by url=" + url + "\n");

   RtmpSession connection=(RtmpSession)muxer.connectionHolder.connection;
   boolean connected;
   // break failed and falling out of either block both reach connected = false; only break connect
   // skips it, carrying the session's own connected flag.
   connect: {
    failed: {
     if (url == null) {
      connection.connectCallback.onConnectionFailedRtmp(
       "Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
     } else {
      // Group 0 is the whole URL, and its "rtmps" prefix selects TLS; groups 1 to 4 supply host,
      // optional port, app and stream path.
      Matcher matcher= RtmpSession.PATTERN.matcher(url);
      if (matcher.matches()) {
       connection.tls = matcher.group(0).startsWith("rtmps");
       connection.swfUrl = "";
       connection.pageUrl = "";
       connection.host = matcher.group(1);
       String port = matcher.group(2);
       // Without a port in the URL the RTMP default 1935 is used.
       connection.port = (port != null) ? Integer.parseInt(port) : 1935;
       String app = matcher.group(3);
       String stream = matcher.group(4);
       // A stream path with a slash splits in two: with app "live" and stream "a/b", the part "a"
       // is appended after "live/" for appName, and "b" becomes the publish path.
       if (stream.contains("/")) {
        connection.appName = HashCombiner.newBuilder(app, "/")
         .append(stream.substring(0, stream.indexOf("/"))).toString();
       } else {
        connection.appName = app;
       }

       String streamName = matcher.group(4);
       if (streamName.contains("/")) {
        streamName = streamName.substring(streamName.indexOf("/") + 1);
       }

       String tcUrl = matcher.group(0).substring(0, matcher.group(0).length() - streamName.length());
       if (tcUrl.endsWith("/")) {
        tcUrl = HashCombiner.sliceFrom(1,0, tcUrl);
       }
       connection.tcUrl = tcUrl;

       connection.publishPath = streamName;
       Log.d("RtmpConnection","connect() called. Host: "+connection.host
        +", port: "+connection.port+", appName: "+connection.appName+", publishPath: "+streamName);

       // Transaction state is reset before this session sends any command.
       connection.transactionIds.reset();

       try {
        if (!connection.tls) {
         connection.socket = new Socket();
         InetSocketAddress socketAddress = new InetSocketAddress(connection.host, connection.port);
         // Plain TCP uses a 5000 ms connect timeout; for TLS a null socket is turned into an
         // IOException so both paths report through the same catch.
         connection.socket.connect(socketAddress, 5000);
        } else {
         connection.socket = SharedComposeUtils.createSslSocket(connection.port,
          connection.host);
         if (connection.socket == null) {
          throw new IOException("Socket creation failed");
         }
        }

        connection.input = new BufferedInputStream(connection.socket.getInputStream());
        connection.output = new BufferedOutputStream(connection.socket.getOutputStream());

        Log.d("RtmpConnection","connect(): socket connection established, doing handhake...");
        // The handshake completes before the reader thread starts and before the connect command
        // is sent.
        RtmpSession.handshake(connection.input, connection.output);
        Log.d("RtmpConnection","connect(): handshake done");

       } catch (Exception e) {
        Log.e("RtmpConnection", "Error", e);
        connection.connectCallback.onConnectionFailedRtmp(
         "Connect error, " + e.getMessage());
        break failed;
       }

       connection.readerThread = new Thread(
        new ReaderRunnable(connection, 0));
       connection.readerThread.start();

       // If the session already reports connected, no connect command is sent and "Already
       // connected" is reported as a failure.
       if (!connection.connected) {
        connection.sendConnect("");

        // Waits up to 5 s; an interrupt is swallowed and treated like a timeout, and connected is
        // read again afterwards.
        try {
         synchronized (connection.connectLock) {
          connection.connectLock.wait(5000);
         }
        } catch (InterruptedException ignored) {
        }

        if (!connection.connected) {
         connection.disconnect(true);
         connection.connectCallback.onConnectionFailedRtmp(
          "Fail to connect, time out");
        }
        connected = connection.connected;
        break connect;
       }

       connection.connectCallback.onConnectionFailedRtmp("Already connected");
      } else {
       connection.connectCallback.onConnectionFailedRtmp(
        "Endpoint malformed, should be: rtmp://ip:port/appname/streamname");
      }
     }
    }

    connected = false;
   }

   if (connected)
   {
    RtmpSession session = (RtmpSession) muxer.connectionHolder.connection;

    boolean result;
    session.streamType = "live";
    // Publishing is attempted only on a connected session without a stream id; otherwise the
    // failure message includes both values.
    if (session.connected && session.streamId == 0) {
     session.errorMessage = null;
     Log.d("RtmpConnection", "createStream(): Sending releaseStream command...");
     // releaseStream and FCPublish go on chunk stream 5 with a null and the publish path; each
     // command's transaction number comes from the pre-incremented counter, so the first is the
     // old count plus 1.
     RtmpCommand releaseCmd = new RtmpCommand("releaseStream", ++session.transactionCount);
     ((PacketHeader) releaseCmd.header).chunkStreamId = 5;
     releaseCmd.addElement(new AmfNullItem(0));
     releaseCmd.addElement(new AmfStringItem(session.publishPath));
     session.sendCommand(releaseCmd);
     Log.d("RtmpConnection", "createStream(): Sending FCPublish command...");
     RtmpCommand fcPublishCmd = new RtmpCommand("FCPublish", ++session.transactionCount);
     ((PacketHeader) fcPublishCmd.header)
      .chunkStreamId = 5;
     fcPublishCmd.addElement(new AmfNullItem(0));
     fcPublishCmd.addElement(new AmfStringItem(session.publishPath));
     session.sendCommand(fcPublishCmd);
     Log.d("RtmpConnection", "createStream(): Sending createStream command...");
     // Only createStream is sent with a response handler, taken from transactionIds with argument
     // 3.
     ResponseHandler streamHandler = session.transactionIds.createHandler(3);
     OutgoingPacket createStream = new RtmpCommand("createStream", ++session.transactionCount, streamHandler);
     createStream.addElement(new AmfNullItem(0));
     session.sendCommand(createStream);

     // An interrupt here restores the flag, so if publishing still succeeds, the send loop's first
     // Thread.interrupted() check ends it at once.
     try {
      synchronized (session.commandLock) {
       session.commandLock.wait(5000L);
      }
     } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
     }

     if (!session.publishing) {
      session.disconnect(true);
      if (session.errorMessage != null && !session.errorMessage.isEmpty()) {
       session.connectCallback.onConnectionFailedRtmp(session.errorMessage);
      } else {
       session.connectCallback.onConnectionFailedRtmp("Error configure stream, publish permitted failed");
      }
     }
     result=session.publishing;
    } else {
     session.connectCallback.onConnectionFailedRtmp("Create stream failed, connected= " + session.connected + ", StreamId= " + session.streamId);
     result = false;
    }
    // muxer.connected takes the publishing result; after a failed connect it stays false and the
    // send loop is skipped.
    muxer.connected = result;
   }
  }

  if (muxer.connected) {
   ((RtmpMuxer)this.target).listener.onConnectionSuccessRtmp();
   long lastCheckTimestamp=0;
   FlvFrame lastKeyFrame =null;
   long tsAudio = 0;

   // Each pass polls audio and then video for 1 ms each; an InterruptedException from either poll
   // sets the flag again so the loop check ends the loop.
   while (!Thread.interrupted())
   {
    try {

     FlvFrame audioFrame=(FlvFrame)((RtmpMuxer)this.target).audioQueue.poll(1,TimeUnit.MILLISECONDS);
     if (audioFrame != null){
      tsAudio = audioFrame.timestamp;
      RtmpMuxer.sendPacket((RtmpMuxer)this.target, audioFrame);
     }

     FlvFrame packet = (FlvFrame)((RtmpMuxer)this.target).videoQueue.poll(1,TimeUnit.MILLISECONDS);

     if (packet == null) {
      // no new video: resend the last key frame once a second
      if (lastKeyFrame != null && (int)(System.currentTimeMillis()-lastCheckTimestamp)>1000) {
       // The resent key frame is moved up to the latest audio timestamp so it never goes behind
       // audio, e.g. a key frame at 4000 with audio at 5200 is resent at 5200.
       if (lastKeyFrame.timestamp < tsAudio) {
        lastKeyFrame.timestamp = (int)tsAudio;
       }
       lastCheckTimestamp = System.currentTimeMillis();
       RtmpMuxer.sendPacket((RtmpMuxer)this.target, lastKeyFrame);
      }
      continue;
     }

     if (packet.isVideo()) {
      // frameType 1 marks a key frame; the one it replaces is written to frameSink, and the last
      // one is written after the loop, so each key frame is written once and the resends add no
      // writes.
      if (packet.isVideo() && packet.frameType == 1) {
       if (lastKeyFrame != null)
       {
        ((RtmpMuxer)this.target).frameSink.write(lastKeyFrame.data);
       }
       lastKeyFrame = packet;
      }

      // Sending video restarts the one-second resend timer.
      lastCheckTimestamp = System.currentTimeMillis();
      RtmpMuxer.sendPacket((RtmpMuxer)this.target, packet);
     }
    } catch (InterruptedException e) {
     Thread.currentThread().interrupt();
    }
   }

   if (lastKeyFrame != null) {
    ((RtmpMuxer)this.target).frameSink.write(lastKeyFrame.data);
   }
  }

 }

 /**
  * Drains the executor's queue on the calling thread; tasks run outside the queue lock, and a
  * RuntimeException is logged while draining continues.
  */
 public void drainQueue() {
  boolean interruptedDuringTask = false;
  boolean hasSetRunning = false;

  try {
   while (true) {
    synchronized (((OrderedExecutor)this.target).queue) {
     // The first pass returns at once if state is already 4 (RUNNING); otherwise it counts the run
     // and claims the executor under the queue lock.
     if (!hasSetRunning) {
      OrderedExecutor executor = (OrderedExecutor) this.target;
      if (executor.state == 4) {
       return;
      }

      executor.runCount++;
      executor.state = 4;
      hasSetRunning = true;
     }
     // The polled task is kept in payload so toString can report it while it runs.
     this.payload = (java.lang.Runnable) ((OrderedExecutor) this.target).queue.poll();
     // An empty queue sets state 1 (IDLE) while still holding the lock that made the poll.
     if ((java.lang.Runnable) this.payload == null) {
      ((OrderedExecutor) this.target).state = 1;
      return;
     }
    }

    // Clears any interrupt before each task so a task never sees an earlier one's interrupt; the
    // flag is restored once in the outer finally.
    interruptedDuringTask |= Thread.interrupted();

    try {
     ((java.lang.Runnable) this.payload).run();
    } catch (RuntimeException e) {
     OrderedExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + (java.lang.Runnable) this.payload, e);
    } finally {
     this.payload = null;
    }
   }
  } finally {
   if (interruptedDuringTask) {
    Thread.currentThread().interrupt();
   }
  }
 }


 /**
  * Each branch returns on its own; none falls through to the next case.
  */
 @Override
 public final void run() {
  switch (this.kind)
  {
   // Delivers a future's outcome to the callback.
   case 0: {
    ResultCallback2 callback =(ResultCallback2)this.target;
    Future future =(Future)this.payload;
    Throwable failure = null;

    // A CompletedFuture holding a FailureHolder reports its cause without waiting on the future.
    if (future instanceof CasTarget) {
     CasTarget casTarget = (CasTarget)future;
     if (casTarget instanceof CompletedFuture) {
      Object value = casTarget.value;
      if (value instanceof FailureHolder) {
       failure = ((FailureHolder)value).cause;
      }
     }

     if (failure != null) {
      callback.onFailure(failure);
      return;
     }
    }

    Object result;
    try {
     result = ColorResolver.awaitResult(future);
    } catch (ExecutionException e) {
     callback.onFailure(e.getCause());
     return;
    } catch (Throwable e) {
     callback.onFailure(e);
     return;
    }

    callback.onSuccess(result);
    return;
   }

   // A null result from applyFilters drops the event; otherwise one row with type and log text is
   // inserted into the "logs" table, and the storage must be a SqliteLogStorage.
   case 1: {
    EventLogger eventLogger=(DefaultEventLogger)this.target;
    LogEntry entry = eventLogger.applyFilters((JsonObjectWrapper) this.payload);
    if (entry!=null) {
     LogStorage logStorage = eventLogger.storage;
     String logType = eventLogger.type();
     SqliteLogStorage sqliteLogStorage = (SqliteLogStorage) logStorage;
     ContentValues values = new ContentValues();
     values.put("type", logType);
     values.put("log", entry.toString());
     sqliteLogStorage.db.insert("logs", null, values);
    }

    return;
   }
   case 2:
    ((ActivityHandler)this.target).launchPurchaseVerificationResponseTasksI((PurchaseVerificationResponseData)this.payload);
    return;
   // Unlike most kinds, kinds 3 and 4 carry the listener in payload and the data in target.
   case 3:
    ((OnDeeplinkResolvedListener)this.payload).onDeeplinkResolved(((SdkClickResponseData)this.target).resolvedDeeplink);
    return;
   case 4:
    ((OnDeeplinkResolvedListener)this.payload).onDeeplinkResolved((String)this.target);
    return;
   case 5:
    ((ActivityHandler)this.target).launchEventResponseTasksI((EventResponseData)this.payload);
    return;
   case 6:
    ((ActivityHandler)this.target).launchSessionResponseTasksI((SessionResponseData)this.payload);
    return;
   // A null callback drops the payload silently.
   case 7: {
    final ResultCallback6 resultCallback=(ResultCallback6)((ChangeObserverBase)this.target).callback;
    if (resultCallback != null) {
     resultCallback.onSuccess(this.payload);
    }
    return;
   }

   case 8: {
    BackgroundTask task=(BackgroundTask)this.target;
    ListHolder listHolder=(ListHolder)task.owner;
    // The loaded list is applied only when generation still equals the task's count, e.g.
    // generation 3 with a task count of 2 is ignored as outdated.
    if (listHolder.generation==task.count) {
     List items = (List)task.data;
     listHolder.items = items;
     listHolder.readOnlyItems = Collections.unmodifiableList(items);
     ((ResultListener)this.payload).onLoaded(listHolder.updateCallback);
     listHolder.notifyChanged();
    }

    return;
   }
   case 9:
    ((AsyncTaskExecutor)((AsyncTaskHolder)this.target).taskExecutor).onPostExecute(this.payload);
    return;
   // The activity handler is held weakly; if it has been collected the response is ignored.
   case 10:
    AttributionHandler attributionHandler=((AttributionHandler)this.target);
    IActivityHandler activityHandler=((IActivityHandler)attributionHandler.activityHandlerWeakRef.get());
    if (activityHandler!=null) {
     attributionHandler.checkSdkClickResponseI(activityHandler,(SdkClickResponseData) this.payload);
    }
    return;
   case 11:
    attributionHandler=((AttributionHandler)this.target);
    activityHandler=((IActivityHandler)attributionHandler.activityHandlerWeakRef.get());
    if (activityHandler!=null) {
     ResponseData responseData=(ResponseData)this.payload;
     // An opted-out tracking state takes precedence, and the attribution check runs only when
     // tracking is not opted out.
     if (responseData.trackingState== TrackingState.OPTED_OUT) {
      activityHandler.gotOptOutResponse();
     }
     else if (responseData instanceof AttributionResponseData) {
      AttributionResponseData attributionResponseData=(AttributionResponseData)responseData;
      attributionHandler.checkAttributionResponseI(activityHandler,attributionResponseData);
     }
    }
    return;

   case 12: {
    StateHolder holder = (StateHolder)this.payload;
    Typeface typeface = (Typeface)this.target;

    ComposeState originalState = (ComposeState) holder.getState();
    if (originalState != null) {
     originalState.setTypeface(typeface);
    }
    return;
   }

   // Each op reads the source's current value just before its own dispatch.
   case 13: {
    for (PendingOp op : (ArrayList<PendingOp>) this.payload) {
     Object value = op.value = ((ValueSource) this.target).value;
     op.dispatch(op.target, value);
    }

    return;
   }
   case 14:
    ((TransitionRunner)this.payload).execute();
    if (androidx.fragment.app.FragmentManager.isLoggingEnabled(2)) {
     Log.v("FragmentManager", "Transition for operation " + (androidx.fragment.app.a0)this.target + "has completed");
    }
    return;
   // Reports a fixed AdError with code -1 for the Audience Network load failure.
   case 15:
    ((AdListener)this.payload).onError((Ad)this.target, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
    return;
   // The tracker is released before any locks are taken; the locks are then taken request lock
   // first, host second.
   case 16: {
    ConnectionRequest connectionRequest=((ConnectionRequest)this.payload);
    connectionRequest.tracker.release();

    ObserverHost observerHost=((ObserverHost) this.target);
    synchronized (connectionRequest.lock) {
     synchronized (observerHost)
     {
      ObserverRegistry registry=observerHost.registry;
      ConnectionRequest containsRequest=(ConnectionRequest) this.payload;
      // Only a request still registered as ACTIVE is connected and removed; observers are notified
      // whether or not it was.
      if (((ArrayList) registry.entries).contains(new ObserverEntry(containsRequest, ActionHandler.ACTIVE))) {
       observerHost.dispatcher.flush();
       ConnectionRequest request=(ConnectionRequest) this.payload;
       try {
        request.onConnect(observerHost.dispatcher, observerHost.executor);
       } catch (Throwable e) {
        // Wrapping the failure skips removeEntry and notifyObservers for this request.
        throw new WrappedException(e);
       }

       observerHost.removeEntry((ConnectionRequest) this.payload);
      }

      observerHost.notifyObservers();
     }
    }
    return;
   }
   case 17:
    ((FailureCallback)((DelegatingHolder)this.target).primary).onFailure((Throwable)this.payload);
    return;

   // Runs the payload and then each next task from the runner, reporting failures and carrying on.
   case 18: {
    TaskRunner taskRunner=(TaskRunner) this.target;
    TaskDispatcher dispatcher=taskRunner.dispatcher;
    int runCount=0;

    do {
     try {
      ((java.lang.Runnable)this.payload).run();
     } catch (Throwable e) {
      BroadcastDispatcher.reportUncaught(EmptyCoroutineContext.INSTANCE, e);
     }

     java.lang.Runnable next = taskRunner.nextTask();
     if (next == null) {
      return;
     }

     this.payload = next;
    } while (++runCount < 16 || !dispatcher.isDispatchNeeded(taskRunner));
    // after a batch of 16 tasks, hand the worker back to the dispatcher
    dispatcher.dispatch(taskRunner, this);
    return;
   }

   // Pending bundles get the session binder only if the token has one; the list is cleared either
   // way once non-empty.
   case 19: {
    SessionTokenHolder holder=(SessionTokenHolder)this.target;
    MediaSessionCompat.Token token = (MediaSessionCompat.Token)this.payload;
    ArrayList bundles = (ArrayList) holder.bundles;
    if (!bundles.isEmpty()) {
     IInterface extraBinder = token.a();
     if (extraBinder != null) {
      for (Bundle bundle : (ArrayList<Bundle>) bundles) {
       bundle.putBinder("extra_session_binder", extraBinder.asBinder());
      }
     }

     bundles.clear();
    }

    MediaBrowserService browserService = (BrowserServiceProxy) holder.browser;
    browserService.setSessionToken((MediaSession.Token)token.getToken());
    return;
   }

   // Removes the client keyed by the messenger's binder; with no record there is nothing to
   // unlink.
   case 20: {
    IBinder binder=((Messenger)((TaggedHolder3)this.payload).target).getBinder();
    ClientMap clientMap = (ClientMap) ((NotificationParams) this.target).target;

    ClientRecord clientRecord = (ClientRecord)clientMap.clients.remove(binder);
    if (clientRecord != null) {
     binder.unlinkToDeath(clientRecord, 0);
    }
    return;
   }

   case  21: {
    MirroringBroadcastService mirroringBroadcastService=(MirroringBroadcastService)this.payload;
    LiveComment.Companion companion = LiveComment.Companion;
    String message = (String)this.target;
    mirroringBroadcastService.enqueueComment(companion.fromMissionSimpleMessage(message));
    // A notification is shown only when the app state is not FOREGROUND; the comment is enqueued
    // in every case.
    if (((ValueState) mirroringBroadcastService.stateHolder.state).getValue() != AppLifecycleState.FOREGROUND) {
     String title = mirroringBroadcastService.getString(R.string.app_name);
     mirroringBroadcastService.showNotification(title, message, null);
    }
    return;
   }

   case 22:
    ((PackageHandler)this.target).sendNextI(((ResponseData)this.payload).continueIn);
    return;

   case 23:
    ((ValueConsumer)this.payload).accept(this.target);
    return;

   // The click package is queued and logged before sendNextSdkClick is called.
   case 24: {
    SdkClickHandler clickHandler =(SdkClickHandler)this.target;
    ActivityPackage cmdPackage=(ActivityPackage)this.payload;
    clickHandler.packageQueue.add(cmdPackage);
    clickHandler.logger.debug("Added sdk_click %d", clickHandler.packageQueue.size());
    clickHandler.logger.verbose("%s", cmdPackage.getExtendedString());

    clickHandler.sendNextSdkClick();
    return;
   }

   // An Error escapes drainQueue; resetting state to 1 prevents a stale RUNNING from making the
   // next drainQueue return at once.
   case 25:
    try {
     drainQueue();
     return;
    } catch (Error error) {
     synchronized (((OrderedExecutor)this.target).queue) {
      ((OrderedExecutor)this.target).state = 1;
     }
     throw error;
    }

   // Runs the given runnable, then removes and runs queued ones one at a time, each taken under
   // the queue lock and run outside it.
   case 26: {
    SingleThreadCachedScheduler cachedScheduler = (SingleThreadCachedScheduler) this.target;
    cachedScheduler.tryExecuteRunnable((java.lang.Runnable)this.payload);

    while (true)
    {
     java.lang.Runnable leftRunnable;

     List queue=cachedScheduler.queue;
     synchronized (queue) {
      // Teardown stops draining and leaves any remaining items queued.
      if (cachedScheduler.isTeardown) {
       return;
      }

      // isThreadProcessing is cleared in the same critical section that found the queue empty.
      if (cachedScheduler.queue.isEmpty()) {
       cachedScheduler.isThreadProcessing = false;
       return;
      }

      leftRunnable=(java.lang.Runnable) cachedScheduler.queue.get(0);
      cachedScheduler.queue.remove(0);
     }
     cachedScheduler.tryExecuteRunnable(leftRunnable);
    }
   }

   case 27:
    connectAndPublish();
   return;

   // CancellationException cancels the completion, other exceptions become its failure, and Errors
   // propagate to the caller.
   case 28: {
    TaskCompletion completion = (TaskCompletion)this.payload;
    try {
     completion.setResult(((Callable) this.target).call());
    } catch (CancellationException e) {
     completion.cancel();
    } catch (Exception e) {
     completion.setException(e);
    }
    return;
   }

   default:
    ((ItemReceiver)this.payload).receive((ReceivedItem)this.target);
    return;
  }
 }

 /**
  * Kind 0 names this class with the callback as its value; kind 25 prints the running task, or the
  * state, e.g. state 3 gives "SequentialExecutorWorker{state=QUEUED}"; other kinds use
  * Object.toString.
  */
 @Override
 public java.lang.String toString() {
  switch (this.kind) {
    case 0: {
      AnimationHolder helper = new AnimationHolder(DispatchRunnable3.class.getSimpleName());
      ResultCallback2 callback = (ResultCallback2)this.target;

      TaggedHolder2 valueHolder = new TaggedHolder2(19, (char) 0);
      ((TaggedHolder2) helper.child).second = valueHolder;
      helper.child = valueHolder;
      valueHolder.value = callback;
      return helper.toString();
    }

    case 25:
     java.lang.Runnable runnable=((java.lang.Runnable)this.payload);
     String target ="SequentialExecutorWorker{";
     if (runnable != null) {
      target = target + "running=" + runnable;
     } else {
      target = target + "state=";
      switch (((OrderedExecutor)this.target).state) {
       case 1:
        target = target + "IDLE";
        break;
       case 2:
        target = target + "QUEUING";
        break;
       case 3:
        target = target + "QUEUED";
       break;
       case 4:
        target = target + "RUNNING";
        break;
       // Any state outside 1 to 4 is printed as "null".
       default:
        target = target + "null";
      }
     }

     return target + "}";
   }

   return super.toString();
 }

 /**
  * The boolean is ignored; this form takes target before payload.
  */
 public DispatchRunnable3(Object target, Object payload, boolean unused, int kind) {
  this.kind = kind;
  this.target = target;
  this.payload = payload;
 }

 /**
  * Payload starts null, so toString shows the executor state until a task is polled.
  */
 public DispatchRunnable3(OrderedExecutor executor) {
  this.kind = 25;
  this.target = executor;
 }
}
