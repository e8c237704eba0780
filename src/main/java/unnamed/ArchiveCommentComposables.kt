/*
 * Renders the comment list of a live archive as Compose UI and keeps it scrolled in step with the
 * playback position. renderScrollingPanel is the entry point. It opens a LazyColumn at the comment
 * index that binarySearchToLowBoundary returns for the player position, and it starts loading
 * comments from the repository. When repository.scrollTarget or moveSpeed changes, it calls
 * animateToItem. animateToItem moves forward one item at a time with a linear animation, or jumps
 * backward through runAnimateToItem. Each row goes through renderArchiveComment, which picks an
 * item composable by comment subtype. For item comments, gift data is loaded first to choose
 * between super comment, stamp and text rendering.
 */
@file:JvmName("ArchiveCommentComposables")

package unnamed

import android.content.res.Configuration

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import java.util.concurrent.CancellationException

import kotlinx.coroutines.coroutineScope

import tv.quasalia.service.data.BaseGiftProtocol
import tv.quasalia.service.data.CommunicationStamp
import tv.quasalia.service.data.SuperComment
import tv.quasalia.service.data.User
import tv.quasalia.service.data.fanrank.SuperfanRank
import tv.quasalia.service.data.livearchive.comment.EntranceEventComment
import tv.quasalia.service.data.livearchive.comment.FanclubJoinComment
import tv.quasalia.service.data.livearchive.comment.FollowEventComment
import tv.quasalia.service.data.livearchive.comment.ItemComment
import tv.quasalia.service.data.livearchive.comment.L1GiftComment
import tv.quasalia.service.data.livearchive.comment.LiveArchiveComment
import tv.quasalia.service.data.livearchive.comment.LiveArchiveCommentType
import tv.quasalia.service.data.livearchive.comment.NormalComment
import tv.quasalia.service.data.livearchive.comment.SuperfanRankUpComment
import tv.quasalia.service.data.livearchive.comment.SystemMessage
import tv.quasalia.service.data.livearchive.comment.TwitterShareBonusComment
import tv.quasalia.service.data.livearchive.comment.UnknownComment
import tv.quasalia.util.binarySearchToLowBoundary
import unnamed.ArchiveCommentRepository as CommentRepository
import unnamed.ArchiveGiftLoadState as GiftLoadState
import unnamed.ArchiveGiftLoadState.InitialState

/**
 * コメントリストの左右の余白
 */
val paddingModifier = Modifier.padding(horizontal = 5.dp)

/**
 * コメントリストのためのコメントComposable
 * @param comment ライブアーカイブコメント
 * @param baseUri スタンプイメージを読み込むためのURI
 */
@Composable
fun renderArchiveComment(
    comment: LiveArchiveComment,
    baseUri: String
) {
    // UnknownComment emits nothing, but it still takes an index in the lazy list, so indices from
    // the binary search stay aligned with repository.archiveCommentSet.comments.
    when (comment) {
        is UnknownComment -> {
            // 不明なコメントは表示しない
        }
        is NormalComment -> {
            // A missing superfan rank falls back to SuperfanRank.NONE, a missing level to 0 and a
            // null name to an empty string; isFollow is filled from comment.isManager.
            val user = LiveUserCommentUiState(
                userIcon = UserIconModelUiState.createFromCommentUser(
                    rank = comment.superfanRank ?: SuperfanRank.NONE,
                    isFanclubMember = comment.isFanclub,
                    isFollow = comment.isManager,
                    bankLevel = comment.level?.toInt() ?: 0
                ),
                commentUserName = CommentUserNameUiState(
                    userName = comment.name.orEmpty()
                ),
                commentBody = CommentBodyUiState(
                    comment.body,
                    baseUri
                )
            )
            LiveUserCommentItem(user, paddingModifier, 0L)
        }
        is ItemComment -> {
            renderItemComment(
                comment = comment,
                baseUri = baseUri
            )
        }
        is TwitterShareBonusComment -> {
            TwitterShareBonusCommentItem(
                message = comment.body,
                modifier = paddingModifier
            )
        }
        is EntranceEventComment -> {
            // An EntranceEventComment whose kind is neither ENTRANCE_EVENT_BEGINNER nor
            // ENTRANCE_EVENT_SPECIAL renders nothing.
            if (comment.kind == LiveArchiveCommentType.ENTRANCE_EVENT_BEGINNER) {
                BeginnerEntranceCommentItem(
                    message = comment.body.orEmpty(),
                    modifier = paddingModifier
                )
            } else if (comment.kind == LiveArchiveCommentType.ENTRANCE_EVENT_SPECIAL) {
                SpecialEntranceCommentItem(
                    message = comment.body.orEmpty(),
                    modifier = paddingModifier,
                    superfanRank = comment.superfanRank ?: SuperfanRank.NONE,
                    isFanclubMember = comment.isFanclub,
                    isFollow = comment.isManager
                )
            }
        }
        is FollowEventComment -> {
            FollowEventCommentItem(
                modifier = paddingModifier,
                name = comment.name,
                bankLevel = comment.level?.toInt() ?: 0)
        }
        is FanclubJoinComment -> {
            FanclubJoinCommentItem(
                modifier = paddingModifier,
                name = comment.name
            )
        }
        is SuperfanRankUpComment -> {
            SuperfanRankUpCommentItem(
                modifier = paddingModifier,
                name = comment.name,
                newRank = comment.superfanRank
            )
        }
        is SystemMessage -> {
            // Any SystemMessage kind other than GAME_OPEN and MISSION_SERIES_COMPLETION falls
            // through to the generic system message item.
            when (comment.kind) {
                LiveArchiveCommentType.GAME_OPEN -> {
                    GameOpenCommentItem(
                        message = comment.body,
                        modifier = paddingModifier
                    )
                }
                LiveArchiveCommentType.MISSION_SERIES_COMPLETION -> {
                    MissionSeriesCompletionCommentItem(
                        message = comment.body,
                        modifier = paddingModifier
                    )
                }
                else -> {
                    SystemMessageCommentItem(
                        message = comment.body,
                        modifier = paddingModifier
                    )
                }
            }
        }
    }
}

/**
 * アイテムコメントを表示する
 * ギフト情報が取得できた場合はスーパーコメント・スタンプ・文言のいずれかで表示し、それ以外は文言で表示する
 * @param comment アイテムコメントのデータ
 * @param baseUri スタンプ読み込みのためのURL
 */
@Composable
fun renderItemComment(
    comment: ItemComment,
    baseUri: String
) {
    // Expired items skip gift loading entirely, so they always show plain text with no preview
    // image.
    if (comment.itemExpired) {
        renderItemText(comment = comment)
        return
    }

    // The state is keyed on comment, so a different comment starts again from InitialState. That
    // state lands in the else branch below and shows text until loading finishes.
    val giftState = remember(comment) { mutableStateOf<GiftLoadState>(InitialState) }

    // コメントに対応するギフト情報を読み込む
    LaunchedEffect(comment) {
        // The effect is keyed on comment, so a change of comment cancels the pending load, and the
        // loaded result replaces the state and triggers recomposition.
        giftState.value = loadGiftState(comment)
    }
    when (val state = giftState.value) {
        is EnableStatisticsType -> {
            val protocol = state.protocol
            // The loaded protocol's user is overwritten with the archive comment's id, name and
            // profile image before rendering, and this runs on every recomposition that reaches
            // this branch.
            protocol.apply {
                user = User(
                    id = comment.userId,
                    name = comment.userName,
                    icon = comment.profileImageUrl
                )
            }
            val commentBaseProtocol = protocol as? SuperComment
            // Two different SuperComment types meet here: the protocol type that is imported and
            // the archive comment subtype named in full. The body is copied into the message only
            // when both match; otherwise the protocol keeps its own message.
            if (commentBaseProtocol != null && comment is tv.quasalia.service.data.livearchive.comment.SuperComment) {
                commentBaseProtocol.message = comment.body
            }

            if (commentBaseProtocol != null) {
                // コメント表示
                renderSuperComment(
                    comment = commentBaseProtocol,
                    baseUrl = baseUri,
                    modifier = Modifier.padding(end = 5.dp)
                )
            } else if (protocol is CommunicationStamp) {
                // スタンプ表示
                renderStamp(stamp = protocol)
            } else {
                // A protocol that is neither a super comment nor a stamp still supplies a preview
                // image for the text row.
                renderItemText(
                    comment = comment,
                    protocol = protocol
                )
            }
        }
        else -> {
            // ギフト情報がない場合
            renderItemText(comment = comment)
        }
    }
}

/**
 * アイテムコメントを文言とプレビュー画像で表示する
 * @param comment アイテムコメントのデータ
 * @param protocol プレビュー画像を取得するためのデータ
 */
@Composable
fun renderItemText(
    comment: ItemComment,
    protocol: BaseGiftProtocol? = null
) {
    // An L1GiftComment's text includes the gift count; other item comments show only the user name
    // and the item name.
    val text = if (comment is L1GiftComment) {
        stringResource(
            R.string.comment_gift_present,
            comment.userName,
            comment.count,
            comment.itemName
        )
    } else {
        stringResource(
            R.string.comment_normal_present,
            comment.userName,
            comment.itemName
        )
    }
    PresentCommentItem(
        text = text,
        previewImagePath = protocol?.previewImagePath,
        modifier = paddingModifier
    )
}

/**
 * スクロールパネルを表示する
 * @param archivePlayerState アーカイブプレイヤーの状態
 * @param moveSpeed コメント移動速度
 * @param repository アーカイブコメントのリポジトリ
 * @param baseUri スタンプ読み込みのためのURL
 * @param modifier スクロールパネルを配置するModifier
 * @param isViewerCommentScrollVisible 自動スクロールを行うか
 * @param onItemBind スクロール処理後のハンドラ
 * @param onScroll スクロール中のハンドラ(resultは全コメントの中のインデックス)
 */
@Composable
fun renderScrollingPanel(
    archivePlayerState: State<ArchivePlayerState>,
    moveSpeed: Float,
    repository: CommentRepository,
    baseUri: String,
    modifier: Modifier,
    isViewerCommentScrollVisible: Boolean,
    onItemBind: (Int) -> Unit,
    onScroll: (Int) -> Unit
) {
    val context = LocalContext.current
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    // Used both as the list height and as the list's top content padding. This lets the first
    // comment scroll in from below the visible area.
    val offset = if (isPortrait) { 170f } else { 120f }

    // 再生位置に対応するコメントから表示を始める
    val position = archivePlayerState.value.position
    // rememberLazyListState uses this index only on first composition; later position changes
    // reach the list through the effects below.
    val listState = rememberLazyListState(
        repository.archiveCommentSet.comments.binarySearchToLowBoundary {
            it.timeOffsetMillis.compareTo(position)
        }
    )

    // rememberUpdatedState lets the auto-scroll effect read the latest visibility flag without
    // restarting when the flag toggles.
    val isAutoScroll = rememberUpdatedState(isViewerCommentScrollVisible)

    // Jumps to the current position whenever the repository instance changes, since the remembered
    // initial index applies only once. The position is read when the effect starts.
    LaunchedEffect(repository) {
        listState.scrollToItem(
            repository.archiveCommentSet.comments.binarySearchToLowBoundary {
                it.timeOffsetMillis.compareTo(archivePlayerState.value.position)
            }
        )
    }

    // Loading runs in its own effect keyed only on repository, so changes to scrollTarget or
    // moveSpeed do not restart it.
    LaunchedEffect(repository) {
        repository.loadComments(context)
    }

    // A new scrollTarget or moveSpeed cancels the running animation and starts a new one.
    // onItemBind then receives the first visible index, even when auto-scroll is off and no
    // scrolling happened.
    LaunchedEffect(repository, repository.scrollTarget, moveSpeed) {
        if (isAutoScroll.value) {
            animateToItem(
                listState,
                repository,
                archivePlayerState.value.position,
                moveSpeed
            ) { index -> onScroll(index) }
        }
        onItemBind(listState.firstVisibleItemIndex)
    }

    // Portrait pads for the navigation bar; landscape applies zero insets.
    val insets = if (isPortrait) {
        WindowInsets.navigationBars
    } else {
        WindowInsets(0)
    }

    // コメント表示部下部を濃くする
    val gradient = Brush.verticalGradient(
        listOf(Color(0), Color(0x65000000))
    )

    // In portrait the height is 170dp. In landscape it is 120 + 125 = 245dp, and the 125dp Spacer
    // below leaves 120dp for the list, matching its top padding. The 48dp bottom padding and the
    // insets sit outside that height.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(gradient)
            .padding(bottom = 48.dp)
            .windowInsetsPadding(insets)
            .height(if (isPortrait) offset.dp else offset.dp + 125.dp)
    ) {
        // weight(1f) gives the list the height left after the Spacer, and userScrollEnabled =
        // false means only the code below moves it.
        LazyColumn(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(top = offset.dp),
            userScrollEnabled = false
        ) {
            // Each comment is one lazy item, so list indices equal indices into
            // archiveCommentSet.comments.
            items(repository.archiveCommentSet.comments) {
                renderArchiveComment(comment = it, baseUri = baseUri)
            }
        }
        Spacer(modifier = Modifier.height(if (isPortrait) 0.dp else 125.dp))
    }
}

/**
 * 再生位置に対応するコメントまでスクロールする
 * 順方向は1件ずつアニメーションで移動し、逆方向はまとめて移動する
 * @param listState コメントリストのスクロール状態
 * @param repository アーカイブコメントのリポジトリ
 * @param position 再生位置
 * @param moveSpeed コメント移動速度
 * @param onPlaying 1件移動するごとに先頭コメントのインデックスを受け取るブロック
 */
suspend fun animateToItem(
    listState: LazyListState,
    repository: CommentRepository,
    position: Long,
    moveSpeed: Float,
    onPlaying: (Int) -> Unit
) {
    // The target index for the playback position is compared with the first visible item's index
    // to decide the direction and the number of steps.
    val renderIndex = repository.archiveCommentSet.comments.binarySearchToLowBoundary {
        it.timeOffsetMillis.compareTo(position)
    }
    // When nothing is laid out yet or the list is empty, no scrolling happens.
    val comment = listState.layoutInfo.visibleItemsInfo.firstOrNull() ?: return

    // For example, a target of 12 with item 9 first visible gives 3 forward steps, and a target of
    // 5 gives -4, which takes the backward jump.
    val subIndex = renderIndex - comment.index

    when {
        // canScrollForward is checked only once, before the loop. Inside the loop, each step ends
        // early if no item is visible.
        subIndex > 0 && listState.canScrollForward -> {
            for (i in 0 until subIndex) {
                try {
                    val item = listState.layoutInfo.visibleItemsInfo.firstOrNull() ?: return
                    val itemSize = item.size.toFloat()
                    // onPlaying receives the index of the item currently at the top, just before
                    // it scrolls away.
                    onPlaying(item.index)

                    // コメントの流れる速度から移動時間を求める
                    val time = (100f / moveSpeed).toInt()
                    listState.animateScrollBy(itemSize, tween(durationMillis = time, easing = LinearEasing))
                } catch (e: CancellationException) {
                    ErrorLogger.log(e.message)
                    break
                }
            }
        }
        // Backward moves jump without animation. When subIndex is 0, or the list cannot scroll in
        // the needed direction, nothing happens.
        subIndex < 0 && listState.canScrollBackward -> {
            // 逆方向
            runAnimateToItem(position, listState, repository)
            return
        }
    }
}

/**
 * 再生位置に対応するコメントまで一度に移動する
 * @param position 再生位置
 * @param listState コメントリストのスクロール状態
 * @param repository アーカイブコメントのリポジトリ
 */
suspend fun runAnimateToItem(
    position: Long,
    listState: LazyListState,
    repository: CommentRepository
) {
    // scrollToItem jumps straight to the index for position; the scope adds no other work.
    coroutineScope {
        listState.scrollToItem(
            repository.archiveCommentSet.comments.binarySearchToLowBoundary {
                it.timeOffsetMillis.compareTo(position)
            }
        )
    }
}

/**
 * スーパーコメントを表示する
 * @param comment スーパーコメントのデータ
 * @param baseUrl 相対パスの場合の読み込み先
 * @param modifier Composableの表示領域
 */
@Composable
fun renderSuperComment(
    comment: SuperComment,
    baseUrl: String,
    modifier: Modifier
) {
    // factory creates the SuperCommentView once for this slot, and update runs after it and again
    // on recomposition, so the view picks up a new comment and baseUrl.
    AndroidView(
        factory = { context -> SuperCommentView(context) },
        modifier = modifier,
        update = { view -> view.setSuperComment(comment, baseUrl) }
    )
}

/**
 * スタンプを表示する
 * @param stamp スタンプのデータ
 */
@Composable
fun renderStamp(stamp: CommunicationStamp) {
    // The StampView is created once, and update reapplies the stamp on recomposition; no modifier
    // is passed, so the view uses default sizing.
    AndroidView(
        factory = { context -> StampView(context) },
        update = { view -> view.setStamp(stamp) }
    )
}
