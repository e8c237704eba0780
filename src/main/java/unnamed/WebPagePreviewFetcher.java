/*
 * Suspend lambda with two behaviours, chosen by variant. Variant 0 downloads the page at $url with
 * jsoup and builds a WebPagePreviewInfo from its Open Graph title, image and site name, with
 * fallbacks; any exception is logged and returned as a failure value. Any other variant records
 * the URL as LiveBrowser context in WebViewCrashBreadcrumbs and returns Unit. invoke creates a
 * fresh instance for the given scope and completion and runs its body at once.
 */
package unnamed;

import java.net.URI;

import kotlin.coroutines.Continuation;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

import tv.quasalia.service.data.liveBrowser.WebPagePreviewInfo;
import tv.quasalia.util.WebViewCrashBreadcrumbs;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class WebPagePreviewFetcher extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int variant;
    /**
     * Page address used by both variants; variant 0 also parses its host with URI.
     */
    public final String $url;

    public WebPagePreviewFetcher(String url, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.$url = url;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        switch (this.variant) {
            case 0:
                // Variant 0 returns the body's boxed result. Other variants run the body, discard
                // its result and return Unit.
                return ((WebPagePreviewFetcher) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                ((WebPagePreviewFetcher) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.variant) {
            case 0:
                // Each new instance keeps this URL and the same variant.
                return new WebPagePreviewFetcher(this.$url, continuation, 0);
            default:
                return new WebPagePreviewFetcher(this.$url, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.variant) {
            case 0:
                // Rethrows if the resumed value is a failure, before any network work starts.
                ResultKt.throwOnFailure(result);
                Object preview;
                try {
                    Connection connection = Jsoup.connect(this.$url);
                    // replace any existing User-Agent header
                    Connection.Request request = connection.request();
                    Validate.notEmptyParam("User-Agent", "name");
                    // Removing first leaves a single User-Agent header whose value is bot.
                    request.removeHeader("User-Agent");
                    request.addHeader("User-Agent", "bot");
                    // Blocking fetch and parse. I/O and HTTP status errors are thrown and handled
                    // by the catch below.
                    Document doc = connection.get();
                    // attr on the selection gives the content of the first matching meta tag that
                    // has one, or an empty string when none does.
                    String title = doc.select("meta[property=og:title]").attr("content");
                    if (StringSearchKt.isBlank(title)) {
                        // fall back to the normalised text of the <title> element in the head
                        Element head = doc.head();
                        Element titleElement = Collector.findFirst(new Evaluator.Tag("title"), head);
                        if (titleElement != null) {
                            String text = titleElement.text();
                            StringBuilder builder = StringUtil.borrowBuilder();
                            // Collapses each run of whitespace into one space, and trim then
                            // removes the ends. Example: a title of two spaces, My, three spaces,
                            // Page and one space becomes My Page.
                            StringUtil.appendNormalisedWhitespace(builder, text, false);
                            title = StringUtil.releaseBuilder(builder).trim();
                        } else {
                            title = "";
                        }
                    }
                    // Checked again because the title element can be missing or blank too.
                    if (StringSearchKt.isBlank(title)) {
                        title = "No Title";
                    }
                    String siteName = null;
                    // og:image may be an empty string; it is passed on as is.
                    String ogImage = doc.select("meta[property=og:image]").attr("content");
                    String ogSiteName = doc.select("meta[property=og:site_name]").attr("content");
                    if (StringSearchKt.isBlank(ogSiteName)) {
                        // A malformed URL makes new URI throw, which the catch turns into a
                        // failure. getHost is null for URLs without a host.
                        String host = new URI(this.$url).getHost();
                        if (host != null) {
                            ogSiteName = StringSearchKt.removePrefix(host, "www.");
                        } else {
                            ogSiteName = null;
                        }
                    }
                    // A blank name from either source leaves siteName null, so it falls through to
                    // the default below.
                    if (!(ogSiteName == null || StringSearchKt.isBlank(ogSiteName))) {
                        siteName = ogSiteName;
                    }
                    if (siteName == null) {
                        siteName = "Unknown Site";
                    }
                    preview = new WebPagePreviewInfo(title, siteName, ogImage);
                } catch (Exception e) {
                    Logger.error(e, e.getMessage());
                    // Wraps the exception as a Result failure, so the caller receives it as a
                    // value instead of a throw.
                    preview = ResultKt.createFailure(e);
                }
                return ResultBoxes.box(preview);
            default:
                ResultKt.throwOnFailure(result);
                // Records the URL under the LiveBrowser label and passes FALSE for both boolean
                // arguments.
                WebViewCrashBreadcrumbs.INSTANCE.setContext("LiveBrowser", this.$url, Boolean.FALSE, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
