/*
 * Compose pieces that draw a group chat's livers as square avatars: a horizontally scrolling row
 * of all livers, with one more liver shown on its own below it. Each item is a fixed-width box
 * holding the avatar, with an optional gradient dot at its top end and an optional badge at its
 * bottom end. An item counts as the user's own when its user id matches myLiver's, which enlarges
 * both the frame and the avatar. The dot appears when the members view model can show or hide that
 * liver, and the badge appears when the liver's group chat access is MEMBERSHIP_ACCESS_EXPIRING.
 * Taps are passed to openProfile along with the lifecycle scope.
 */
@file:JvmName("GroupchatLiverComposablesKt")

package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleCoroutineScope
import coil.compose.AsyncImage
import tv.quasalia.service.data.groupchat.GroupchatAccess
import tv.quasalia.service.data.groupchat.GroupchatLiver
import tv.quasalia.util.compose.clickableNoRipple

@Composable
internal fun LiveBadgeIcon(
    modifier: Modifier
) {
    // A fixed 14 dp square with an empty content description; its position comes entirely from the
    // caller's modifier.
    Image(
        painter = painterResource(2131231831),
        contentDescription = "",
        modifier = modifier.size(14.dp)
    )
}

// ---------------------------------------------------------------------------------
/**
 * Liverアイテム
 */
@Composable
internal fun GroupchatLiverItem(
    liver: GroupchatLiver?,
    onClick: (GroupchatLiver) -> Unit,
    isMine: Boolean,
    isFollower: Boolean,
) {
    // A null liver renders nothing.
    val l = liver ?: return // TODO 何が正しい処理かを検討
    val isExpiring = l.groupchat?.access == GroupchatAccess.MEMBERSHIP_ACCESS_EXPIRING

    // メンバーの大きさ
    val avatarSize = when {
        isMine -> 56.dp
        else -> 54.dp
    }

    // 外枠の大きさ
    val framePx = 66.dp
    // The frame is 66 dp wide; 5 dp of padding on each side leaves 56 dp for content, and the
    // height is 56 dp for the user's own item and 54 dp otherwise.
    val frameModifier = Modifier
        .size(width = framePx, height = avatarSize)
        .padding(horizontal = 5.dp)

    Box(
        modifier = frameModifier,
    ) {

        // Drawn first, so the dot and the badge added later in the same Box sit on top of it.
        LiverAvatar(
            modifier = Modifier.align(Alignment.Center),
            liver = l,
            isMine = isMine,
            onClick = onClick,
        )

        if (isFollower) {
            GradientAvatarRing(
                isMine = isMine,
                modifier = Modifier.align(Alignment.TopEnd)
            )
        }

        if (isExpiring) {
            // アイコンは右下に表示して、右と下にパディングを付ける
            LiveBadgeIcon(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 6.dp, bottom = 5.dp),
            )
        }
    }
}

@Composable
internal fun LiverAvatar(
    modifier: Modifier,
    liver: GroupchatLiver,
    isMine: Boolean,
    onClick: (GroupchatLiver) -> Unit,
) {
    // Modifier order sets the layers: each border is drawn at the current edge, and the padding
    // after it shrinks what follows. Own item: 52 − 2×(3+2) = 42 dp of picture inside a coloured
    // frame and a white frame. Others: 46 − 2×2 = 42 dp inside one frame, so the picture is the
    // same size in both cases.
    val avatarMod = if (isMine) {
        // ミックス「私」用の処理
        modifier
            .size(52.dp)
            .clip(RectangleShape)
            .border(width = 3.dp, color = colorResource(2131099912), shape = RectangleShape)
            .padding(3.dp)
            .border(width = 2.dp, color = Color.White, shape = RectangleShape)
            .padding(2.dp)
    } else {
        // ミックスメンバー用の処理
        modifier
            .size(46.dp)
            .clip(RectangleShape)
            .border(
                width = 2.dp,
                color = colorResource(2131100898),
                shape = RectangleShape
            )
            .padding(2.dp)
    }

    // The same drawable is shown while the image loads and when the URL fails to load.
    AsyncImage(
        model = liver.user.profileImageUrl,
        contentDescription = "",
        placeholder = painterResource(2131232238),
        error = painterResource(2131232238),
        modifier = avatarMod.clickableNoRipple { onClick(liver) },
    )
}

// ---------------------------------------------------------------------------------
/**
 * グラデーションの小さな丸印
 */
@Composable
internal fun GradientAvatarRing(
    isMine: Boolean,
    modifier: Modifier
) {
    // A two-stop gradient; with the default start and end it runs from the top-left toward the
    // bottom-right of the canvas.
    val gradientBrush = Brush.linearGradient(listOf(Color(0xFFFF7716), Color(0xFFFF15A9)))

    // The negative x and positive y offsets pull the dot left and down from the item's top-end
    // corner; the user's own dot is slightly larger and sits closer to that corner.
    val gradientModifier = if (isMine) {
        modifier
            .offset(x = (-3.17f).dp, y = 3.17f.dp)
            .size(5.42.dp)
    } else {
        modifier
            .offset(x = (-5.0f).dp, y = 4.0f.dp)
            .size(5.0.dp)
    }

    // The lambda is kept across recompositions; drawCircle with no radius or center fills the
    // canvas bounds, so the dot's diameter equals the size set above.
    val onDraw: DrawScope.() -> Unit = remember {
        { drawCircle(brush = gradientBrush) }
    }
    Canvas(
        modifier = gradientModifier,
        onDraw = onDraw
    )

}
// ---------------------------------------------------------------------------------

/**
 * メンバーを表示する行
 */
@Composable
fun GroupchatLiverRow(
    viewModel: GroupchatLiverViewModel,
    listState: LazyListState,
    membersViewModel: GroupchatMembersViewModel,
    myLiver: GroupchatLiver,
    liver: GroupchatLiver,
    coroutineScope: LifecycleCoroutineScope,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the row whatever height the Column has left after the two spacers and
        // the lone item.
        LazyRow(
            modifier = Modifier.weight(1f),
            state = listState,
            contentPadding = PaddingValues(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        ) {
            // Each item counts as the user's own when its user id matches myLiver's, and it shows
            // the dot when canShow or canHide is true for it.
            items(viewModel.livers) { item ->
                GroupchatLiverItem(
                    liver = item,
                    onClick = { openProfile(coroutineScope, it) },
                    isMine = myLiver.user.id == item.user.id,
                    isFollower = membersViewModel.canShow(item) || membersViewModel.canHide(item)
                )
            }
        }

        // 自分のアイテムは余白を広めにする
        val padding = if (myLiver.user.id == liver.user.id) 6.dp else 4.dp
        // The spacing depends only on the lone liver: 6 dp when it is the user's own and 4 dp
        // otherwise, and the same value is used again below it.
        Spacer(modifier = Modifier.height(padding))

        // The same rule the row items use, applied to the lone liver.
        val canSeparator = membersViewModel.canShow(liver) || membersViewModel.canHide(liver)

        GroupchatLiverItem(
            liver = liver,
            onClick = { openProfile(coroutineScope, it) },
            isMine = myLiver.user.id == liver.user.id,
            isFollower = canSeparator
        )

        // 下のパディングを決める
        Spacer(modifier = Modifier.height(padding))
    }
}
// ---------------------------------------------------------------------------------
