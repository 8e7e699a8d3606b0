/*
 * One message is laid out as a column: an optional centred timestamp, then a row with the picture
 * box. HistoryAvatar draws the avatar on both sides, so the sender only decides whether that call
 * falls before or after the box.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.dalsaren.worldroid.R
import com.dalsaren.worldroid.ui.chum.entity.HistoryMessageShowEntity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Written content of a history bubble (no first-commit body): the send time when the model marks it
 * shown, then the sender's avatar beside the picture, with what the message adds on it as the
 * chum widget draws it (show type 1 the text, 2 the send date yyyy/MM/dd, 3 the send time h:mm a).
 * The friend's messages stand at the start, the user's own at the end; a tap calls onClick.
 */
@Composable
fun HistoryBubble(context: Context, modifier: Modifier, entity: HistoryMessageShowEntity, onClick: () -> Unit) {
    // The picture URL and the overlay's text, date or time all come from this one message content.
    val content = entity.messageContent
    Column(modifier.padding(horizontal = 16.dp, vertical = 6.dp)) {
        // The header uses sendTime as milliseconds as it stands, and formats it with a 24-hour
        // clock.
        if (entity.showTime) {
            Text(
                SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(Date(entity.sendTime)),
                Modifier.fillMaxWidth().padding(bottom = 6.dp), color = Color(0xFF999999), fontSize = 12.sp,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            )
        }
        // With Start the row packs toward the leading edge, with End toward the trailing edge.
        // Avatar and box stay together either way.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = if (entity.fromOther) Arrangement.Start else Arrangement.End) {
            // Exactly one of this call and the one after the box runs, so each bubble shows a
            // single avatar.
            if (entity.fromOther) HistoryAvatar(entity.userInfo.avatar)
            Box(
                Modifier.padding(horizontal = 8.dp).size(180.dp).clip(RoundedCornerShape(12.dp))
                    .background(Color(0xFFEEEEEE)).clickable(onClick = onClick),
            ) {
                // The picture fills the 180 dp square, and Crop trims whatever does not fit. The
                // placeholder shows while the image loads.
                AsyncImage(
                    model = content.imageURLString, contentDescription = "picture", modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(R.drawable.ic_chum_history_img_placeholder_big), contentScale = ContentScale.Crop,
                )
                // A type other than 1 to 3 gives null, and the picture then has no overlay.
                val label = when (entity.messageContentType) {
                    1 -> content.text
                    // sendDate is taken as seconds and multiplied by 1000 to get milliseconds, so
                    // 60 becomes 60000 ms. A null sendDate gives no label.
                    2 -> content.sendDate?.let { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date((it * 1000).toLong())) }
                    // sendTime gets the same seconds-to-milliseconds step and is shown on a
                    // 12-hour clock with an AM/PM marker.
                    3 -> content.sendTime?.let { SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date((it * 1000).toLong())) }
                    else -> null
                }
                // The text is placed after the image in the Box, so it draws on top, at the bottom
                // centre.
                if (label != null) {
                    Text(label, Modifier.align(Alignment.BottomCenter).padding(10.dp), color = Color.White, fontSize = 16.sp)
                }
            }
            if (!entity.fromOther) HistoryAvatar(entity.userInfo.avatar)
        }
    }
}

@Composable
private fun HistoryAvatar(avatar: String?) {
    // A 36 dp circle whose grey background shows behind the placeholder while the avatar loads.
    AsyncImage(
        model = avatar, contentDescription = "avatar", contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.ic_user_default_portrait),
        modifier = Modifier.size(36.dp).clip(CircleShape).background(Color(0xFFDDDDDD)),
    )
}
