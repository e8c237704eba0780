package ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import tv.quasalia.android.R
import tv.quasalia.service.data.FollowLives
import tv.quasalia.service.data.User

/**
 * The followed users who are live now, in one row of icons with their names; a tap on one hands its
 * user to [onClickLive]. Nothing is shown before the lives are set.
 */
@Composable
fun FollowLivesContent(followLives: FollowLives?, onClickLive: (User) -> Unit) {
    val lives = followLives?.lives ?: return
    LazyRow(
        contentPadding = PaddingValues(horizontal = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        items(lives, key = { it.user.id }) { live ->
            Column(
                modifier = Modifier
                    .width(64.dp)
                    .clickable { onClickLive(live.user) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AsyncImage(
                    model = live.user.getNoEmptyProfileImageNormalPath(),
                    contentDescription = live.user.name,
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape),
                    placeholder = painterResource(R.drawable.ic_user_placeholder),
                    error = painterResource(R.drawable.ic_user_placeholder)
                )
                Text(
                    text = live.user.name,
                    fontSize = 11.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * The home live grid's section of followed users who are live: a title with a link to the whole
 * follow list ([onFollowTapped]) over [FollowLivesContent].
 */
@Composable
fun FollowLivesSection(followLives: FollowLives, onUserSelected: (User) -> Unit, onFollowTapped: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.follow_lives_title),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = stringResource(R.string.follow_lives_see_all),
                fontSize = 12.sp,
                modifier = Modifier.clickable(onClick = onFollowTapped)
            )
        }
        FollowLivesContent(followLives, onUserSelected)
    }
}
