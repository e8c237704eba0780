/*
 * A WebViewClient that handles each visited-history update. It logs a crash breadcrumb, reports
 * the URL, and then takes one of two paths. With mediaTracking, it reports back/forward
 * availability and injects a script that reports media playback time. Without it, it launches
 * LiveRoomCoroutine on a new main-dispatcher scope.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Collections;
import java.util.Map;

import tv.quasalia.util.WebViewCrashBreadcrumbs;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LiveBrowserClient extends WebViewClient {
   public final Function1 urlCallback;
   /**
    * Chooses between the two paths in doUpdateVisitedHistory. It is fixed at construction.
    */
   public final boolean mediaTracking;
   public final Function2 navigationCallback;
   public final WebView webView;
   /**
    * Passed to LiveRoomCoroutine only on the path without media tracking.
    */
   public final MutableState scope;

   public LiveBrowserClient(Function1 urlCallback, boolean mediaTracking, Function2 navigationCallback, WebView webView, MutableState scope) {
      this.urlCallback = urlCallback;
      this.mediaTracking = mediaTracking;
      this.navigationCallback = navigationCallback;
      this.webView = webView;
      this.scope = scope;
   }

   @Override
   public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
      super.doUpdateVisitedHistory(view, url, isReload);
      WebViewCrashBreadcrumbs breadcrumbs = WebViewCrashBreadcrumbs.INSTANCE;
      // The breadcrumb carries isReload as its single "reload" entry. Both breadcrumb calls
      // receive url as given, which may be null, before null is replaced.
      Map params = Collections.singletonMap("reload", isReload);
      params.getClass();
      breadcrumbs.log("LiveBrowser", "visited_history", url, params);
      breadcrumbs.setContext("LiveBrowser", url, false, false);
      // urlCallback never receives null: a null URL becomes the empty string.
      if (url == null) {
         url = "";
      }

      urlCallback.invoke(url);
      if (mediaTracking) {
         WebView webView = this.webView;
         // Reads navigation state from the stored webView, not the view argument.
         // navigationCallback gets (canGoBack, canGoForward) as boxed Booleans.
         Boolean canGoBack = webView.canGoBack();
         Boolean canGoForward = webView.canGoForward();

         navigationCallback.invoke(canGoBack, canGoForward);
         // The script runs on every history update. Its hasEventListeners flag keeps one media
         // element from getting duplicate play and seeked listeners. It calls
         // AndroidBridge.notifyCurrentTime, so the page needs a JavaScript interface under that
         // name.
         if (view != null) {
            // Injects a script that reports the playback position of page media to the native bridge.
            view.evaluateJavascript("(function() {\n    function init() {\n        const elements = document.querySelectorAll('video, audio');\n        if (!elements.length) {\n            console.log('No media elements found');\n            return;\n        }\n        function registerListeners(media) {\n            if (media.hasEventListeners) {\n                console.log('Listeners already registered for:', media);\n                return;\n            }\n            console.log('Registering listeners for media element:', media);\n            media.hasEventListeners = true; // \u30ea\u30b9\u30ca\u30fc\u304c\u767b\u9332\u6e08\u307f\u3067\u3042\u308b\u3053\u3068\u3092\u8a18\u9332\n\n            function getCurrentTime() {\n                const currentTime = media.currentTime;\n                console.log('get current time:', currentTime);\n                AndroidBridge.notifyCurrentTime(currentTime);\n            }\n\n            if (!media.paused) {\n                console.log('Media is already playing. Starting fetching current time.');\n                getCurrentTime();\n            }\n\n            media.addEventListener('play', () => {\n                console.log('Media is playing');\n                getCurrentTime();\n            });\n\n            media.addEventListener('seeked', () => {\n                console.log('Media is seeked');\n                getCurrentTime();\n            });\n        }\n\n        const observer = new MutationObserver(mutations => {\n            mutations.forEach(mutation => {\n                mutation.addedNodes.forEach(node => {\n                    if (node.tagName === 'VIDEO' || node.tagName === 'AUDIO') {\n                        registerListeners(node);\n                    }\n                });\n            });\n        });\n\n        // DOM\u5909\u5316\u3092\u76e3\u8996\n        observer.observe(document.body, { childList: true, subtree: true });\n        elements.forEach(media => registerListeners(media));\n    }\n    if (document.readyState === 'complete') {\n        init();\n    } else {\n        console.log('loading event listener');\n        window.addEventListener('load', init);\n    }\n})();", null);
         }
      } else {
         Dispatchers handler = Dispatchers.INSTANCE;
         // A fresh scope is built on each call and not kept. LiveRoomCoroutine gets the view,
         // which may be null, the scope state and code 23.
         ViewUtils2.startCoroutineWithDefaults(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), null, null, new LiveRoomCoroutine(view, this.scope, null, 23), 3);
      }

   }
}
