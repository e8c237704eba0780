package unnamed

import android.content.Context
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import tv.quasalia.service.data.EventRecruitStatus

/*
 * The lambdas RecruitStatusViews (the event recruit screen's compiled composables) remembers and
 * restarts with. The restart blocks call their composable again with the changed flags marked
 * forced, as compiled restart lambdas do. Bodies of the content and web view lambdas are in no file
 * of the tree: written from what the composables hand them (GUESS).
 */

/** BannerImage's restart (kind 3). */
class ImageRestartBlock(
    private val imageUrl: String,
    private val modifier: Modifier?,
    private val contentScale: ContentScale?,
    private val changed: Int,
    private val defaults: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        RecruitStatusViews.BannerImage(imageUrl, modifier, contentScale, composer, ColorResolver.updateChangedFlags(changed or 1), defaults)
}

/** ApplyTypeButton's restart (kind 18). */
class ApplyTypeRestartBlock(
    private val type: EventRecruitStatus.LiveEventRecruitApplyType?,
    private val onClick: Function0<*>,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        RecruitStatusViews.ApplyTypeButton(type, onClick, composer, ColorResolver.updateChangedFlags(changed or 1))
}

/** RecruitStatusContent's restart. */
internal class ContentRestartBlock(
    private val modifier: Modifier?,
    private val status: EventRecruitStatus,
    private val isLoading: Boolean,
    private val onEventLinkClick: Function1<*, *>,
    private val onLoaded: Function0<*>,
    private val urlHandler: EventRecruitUrlHandler,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = RecruitStatusViews.RecruitStatusContent(
        modifier, status, isLoading, onEventLinkClick, onLoaded, urlHandler, composer, ColorResolver.updateChangedFlags(changed or 1)
    )
}

/** RecruitLinkButton's restart (kind 0 after the body, 1 after the inspection-mode return). */
internal class LinkButtonRestartBlock(
    private val eventUrl: String,
    private val onEventLinkClick: Function1<*, *>,
    private val onLoaded: Function0<*>,
    private val urlHandler: EventRecruitUrlHandler,
    private val changed: Int,
    @Suppress("unused") private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = RecruitStatusViews.RecruitLinkButton(
        eventUrl, onEventLinkClick, onLoaded, urlHandler, composer, ColorResolver.updateChangedFlags(changed or 1)
    )
}

/**
 * Two lambdas of the status screen under one name: with the join click, RecruitStatusCard's restart; with
 * onLoaded, the status surface's content (GUESS, no body in the tree): the recruit page of the event's link
 * (RecruitLinkButton), which ends the loading indicator once it has loaded.
 */
internal class RecruitStatusBlock private constructor(
    private val status: EventRecruitStatus,
    private val onJoinLinkClick: Function0<*>?,
    private val onEventLinkClick: Function1<*, *>,
    private val onLoaded: Function0<*>?,
    private val urlHandler: EventRecruitUrlHandler,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    constructor(status: EventRecruitStatus, onJoinLinkClick: Function0<*>, onEventLinkClick: Function1<*, *>, urlHandler: EventRecruitUrlHandler, changed: Int) :
        this(status, onJoinLinkClick, onEventLinkClick, null, urlHandler, changed)

    constructor(status: EventRecruitStatus, onEventLinkClick: Function1<*, *>, onLoaded: Function0<*>, urlHandler: EventRecruitUrlHandler) :
        this(status, null, onEventLinkClick, onLoaded, urlHandler, 0)

    override fun invoke(composer: Composer, changedFlags: Int) {
        if (onJoinLinkClick != null) {
            RecruitStatusViews.RecruitStatusCard(status, onJoinLinkClick, onEventLinkClick, urlHandler, composer, ColorResolver.updateChangedFlags(changed or 1))
        } else {
            RecruitStatusViews.RecruitLinkButton(status.webViewUrl, onEventLinkClick, onLoaded!!, urlHandler, composer, 0)
        }
    }
}

/** onLoaded (kind 22): the status page has loaded, so the loading indicator goes; kind 1 (LoginBonusLambda's switch) flips the state. */
class StateLambda(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = if (kind == 1) !state.value else false
    }
}

/** The join and apply buttons' click (kinds 7 and 8): the handed-in click. */
class InvokeLambda(@Suppress("unused") private val kind: Int, private val onClick: Function0<*>) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

/** The applied label's click (kind 6): nothing to do once applied. */
class ButtonClickData(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}

/**
 * RecruitLinkButton's web view factory (kind 16, GUESS): the page's links go through the screen's URL
 * handler, its title reaches onEventLinkClick (EventRecruitCallback kind 4 heads the screen with it) and a
 * finished load calls onLoaded.
 */
internal class LinkClickLambda(
    @Suppress("unused") private val kind: Int,
    private val onLoaded: Function0<*>,
    private val urlHandler: EventRecruitUrlHandler,
    private val onEventLinkClick: Function1<Any?, *>,
) : (Context) -> View {
    override fun invoke(context: Context): View = WebView(context).apply {
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                urlHandler.handleUrl(request.url)

            override fun onPageFinished(view: WebView, url: String?) {
                onLoaded.invoke()
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                if (title != null) onEventLinkClick.invoke(title)
            }
        }
    }
}

/** RecruitLinkButton's update (kind 5): the web view shows the event's page. */
class UrlLambda(private val eventUrl: String, @Suppress("unused") private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val webView = view as WebView
        if (webView.url != eventUrl) webView.loadUrl(eventUrl)
    }
}
