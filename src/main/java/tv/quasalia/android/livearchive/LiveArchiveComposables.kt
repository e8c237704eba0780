package tv.quasalia.android.livearchive

import android.view.TextureView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import tv.quasalia.android.livearchive.player.LiveArchivePlayerViewModel
import tv.quasalia.service.data.fanclub.Fanclub
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.LaunchedEffect
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import tv.quasalia.android.livearchive.list.LiveArchiveListItem
import tv.quasalia.service.ApiError
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.quasalia.R
import tv.quasalia.service.data.livearchive.model.LiveArchive
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import kotlinx.coroutines.delay
import unnamed.ApiClient2
import unnamed.ArchiveCommentRepository
import unnamed.ArchivePlayerState
import unnamed.renderScrollingPanel

/**
 * The my page's latest-live-archive section (UserPageLiveArchiveView calls it under the merged
 * name SharedComposeUtils.archiveStatusSection). Its layout is in no file of the tree: this is the
 * plainest working form of its call: the archive's title (tap: onClickArchive) and, on the user's
 * own page, "Watch" (tap: onClickMore, the archive list). Nothing shows without an archive.
 * inPromoter and onUpdate are taken as the call passes them; nothing in the tree says what they
 * change, so they change nothing here.
 */
object LiveArchiveComposables {
    @Composable
    fun archiveStatusSection(
        liveArchive: LiveArchive?,
        inPromoter: Boolean,
        isMyPage: Boolean,
        onClickArchive: (LiveArchive) -> Unit,
        onClickMore: () -> Unit,
        onUpdate: () -> Unit,
    ) {
        val archive = liveArchive ?: return
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(archive.title, Modifier.fillMaxWidth().clickable { onClickArchive(archive) })
            if (isMyPage) {
                Row(Modifier.padding(top = 8.dp)) {
                    Text(stringResource(R.string.live_archive_option_watch), Modifier.clickable { onClickMore() })
                }
            }
        }
    }

    /**
     * LiveArchiveListActivity's screen (called under the merged name SharedComposeUtils.LiveArchiveList).
     * Its layout is in no file of the tree: the plainest working form of its call: a back row with the
     * title, then one row per archive (title and visibility; tap: onClickArchive with its position);
     * reaching the last row asks for the next page (onScrollBottom). A failed load shows the error
     * text in place of the rows to come. onClickPayment is taken as the call passes it: nothing in
     * the tree says which row or control opens it, so nothing calls it here.
     */
    @Composable
    fun LiveArchiveList(
        listItems: LazyPagingItems<LiveArchiveListItem>,
        loadError: ApiError?,
        loadState: LoadState,
        onClickBack: () -> Unit,
        onClickArchive: (LiveArchiveListItem, Int) -> Unit,
        onScrollBottom: () -> Unit,
        onClickPayment: () -> Unit,
    ) {
        Column(Modifier.fillMaxWidth()) {
            Text(
                "\u2190 " + stringResource(R.string.profile_tab_archive),
                Modifier.fillMaxWidth().clickable { onClickBack() }.padding(16.dp)
            )
            LazyColumn(Modifier.fillMaxWidth()) {
                items(listItems.itemCount) { index ->
                    val item = listItems[index] ?: return@items
                    val archive = item.liveArchive
                    if (index == listItems.itemCount - 1) {
                        LaunchedEffect(index) { onScrollBottom() }
                    }
                    Column(Modifier.fillMaxWidth().clickable { onClickArchive(item, index) }.padding(16.dp)) {
                        Text(archive.title)
                        Text(stringResource(archive.visibility.textResId))
                    }
                }
                if (loadError != null && loadState is LoadState.Error) {
                    // The server's message (unnamed.ApiError's message is its raw answer).
                    item { Text((loadError as? unnamed.ApiError)?.description ?: loadError.message ?: loadError.toString(), Modifier.padding(16.dp)) }
                }
            }
        }
    }

    /**
     * LiveArchivePlayerActivity's screen (called under the merged name SharedComposeUtils.ArchivePlayer).
     * Its layout is in no file of the tree: the plainest working form of its call: the video (the
     * player draws on textureView) under a row with close (onClose), the archive's title, its liver,
     * and play/pause (onPlay/onPause). The loaded archive's stream goes to the player from the
     * requested start time. playerView and controller are the activity's empty lazies, and
     * onSubscribe (the fan club purchase) is taken as the call passes it: nothing in the tree says
     * which control of this screen starts it, so nothing calls it here.
     */
    @Composable
    fun ArchivePlayer(
        playerView: Lazy<Unit>,
        viewModel: LiveArchivePlayerViewModel,
        exoPlayer: ExoPlayer,
        textureView: TextureView,
        controller: Lazy<Unit>,
        onPlay: () -> Unit,
        onPause: () -> Unit,
        onClose: () -> Unit,
        onSubscribe: suspend (FragmentActivity, Fanclub) -> Unit,
    ) {
        val info = viewModel.playingInfo.content.collectAsState().value.video
        val playing = viewModel.playing.collectAsState().value
        DisposableEffect(exoPlayer, textureView) {
            exoPlayer.setVideoTextureView(textureView)
            // A pause from outside (the screen's onPause) shows as paused, so play is offered again.
            val listener = object : Player.Listener {
                override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                    if (!playWhenReady) onPause()
                }
            }
            exoPlayer.addListener(listener)
            onDispose { exoPlayer.removeListener(listener) }
        }
        val hls = info?.liveArchive?.hls
        LaunchedEffect(hls) {
            if (hls != null) {
                exoPlayer.setMediaItem(MediaItem.fromUri(hls), viewModel.playbackStartTime)
                exoPlayer.prepare()
            }
        }
        LaunchedEffect(playing) { exoPlayer.playWhenReady = playing }
        // The archive's comments (ArchiveCommentComposables' scrolling panel) follow the playback position.
        val comments = remember(viewModel) { ArchiveCommentRepository(viewModel.userId, viewModel.liveSessionId) }
        val position = remember(viewModel) { mutableStateOf(ArchivePlayerState(viewModel.playbackStartTime)) }
        // The position moves only while the player plays: it is read every 500 ms then, and once
        // when playing stops or the player jumps, so a stopped player leaves nothing running.
        val isPlaying = remember(exoPlayer) { mutableStateOf(exoPlayer.isPlaying) }
        val jumps = remember(exoPlayer) { mutableStateOf(0) }
        DisposableEffect(exoPlayer) {
            val listener = object : Player.Listener {
                override fun onIsPlayingChanged(playing: Boolean) { isPlaying.value = playing }
                override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) { jumps.value++ }
            }
            exoPlayer.addListener(listener)
            onDispose { exoPlayer.removeListener(listener) }
        }
        LaunchedEffect(exoPlayer, comments, isPlaying.value, jumps.value) {
            while (true) {
                position.value = ArchivePlayerState(exoPlayer.currentPosition)
                comments.follow(position.value.position)
                if (!isPlaying.value) break
                delay(500)
            }
        }
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AndroidView(factory = { textureView }, modifier = Modifier.fillMaxSize())
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Row(Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.common_close), Modifier.clickable { onClose() }.padding(end = 16.dp), color = Color.White)
                    Text(info?.liveArchive?.title ?: "", color = Color.White)
                }
                Text(info?.user?.name ?: "", color = Color.White)
                Text(
                    stringResource(if (playing) R.string.live_archive_pause else R.string.live_archive_play),
                    Modifier.padding(top = 8.dp).clickable { if (playing) onPause() else onPlay() },
                    color = Color.White
                )
            }
            renderScrollingPanel(position, 1f, comments, ApiClient2.buildApiUrl("/").toString(), Modifier.align(Alignment.BottomStart), true, {}, {})
        }
    }
}
