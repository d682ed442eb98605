/*
 * Stores the user's role as either student or teacher and shows the Compose screen for choosing
 * it. The companion's saveRole and role write and read the same "role" key through MMKVUtil, so
 * other code can read the choice without opening this screen. onCreate hosts RoleSelectionScreen,
 * which only reports the tapped role string; the activity decides what happens next. RoleCard
 * draws one tappable card and the screen uses it twice.
 */
package com.quaviza.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quaviza.utils.MMKVUtil
import com.velviria.R

class RoleSelectionComposeActivity : BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, RoleSelectionComposeActivity::class.java))
        }

        fun saveRole(role: String) {
            // 保存到本地
            MMKVUtil.putString("role", role)
        }

        /**
         * Returns what saveRole last stored; what comes back before any save is up to
         * MMKVUtil.getString.
         */
        fun role():String{
            return MMKVUtil.getString("role")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Back only finishes. A selection is saved before the activity finishes, and only
            // "teacher" also opens TeacherHomeWebAct, so choosing student simply returns to the
            // previous screen.
            RoleSelectionScreen(onBack = { finish() }) {
                saveRole(it)
                finish()
                // finish() only schedules the close, so this activity is still a usable context
                // for launching the next one.
                if (it == "teacher") {
                    TeacherHomeWebAct.launch(this)
                }
            }
        }
    }
}

/**
 * Asks whether the user is a student or a teacher: a title bar with back, then one card per role;
 * a tap reports "student" or "teacher".
 */
@Composable
fun RoleSelectionScreen(onBack: () -> Unit, onRoleSelected: (String) -> Unit) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = colorResource(R.color.skin_background_inner)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Top bar: 44dp high below the status bar inset, holding only the back button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .height(44.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = onBack) {
                    Icon(
                        painter = painterResource(R.mipmap.themeskin_ic_back),
                        contentDescription = "返回",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            Text(
                text = "请选择你的身份",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 24.dp, bottom = 32.dp),
                color = colorResource(R.color.skin_text_color_1),
                fontSize = 22.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            // Cards fill the width minus 24dp on each side with 16dp between them; the strings
            // passed to onRoleSelected must match the ones onCreate compares against.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                RoleCard(title = "我是学生", desc = "加入班级，完成老师布置的作业") { onRoleSelected("student") }
                RoleCard(title = "我是老师", desc = "创建班级，布置作业并查看学情") { onRoleSelected("teacher") }
            }
            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}

@Composable
private fun RoleCard(title: String, desc: String, onClick: () -> Unit) {
    // Modifier order matters: clip comes before background and clickable so the fill and the press
    // ripple follow the 12dp rounded corners, and padding comes after clickable so the whole card,
    // padding included, reacts to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.skin_background_outer))
            .clickable(onClick = onClick)
            .padding(horizontal = 20.dp, vertical = 24.dp)
    ) {
        Text(
            text = title,
            color = colorResource(R.color.skin_text_color_1),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
        // A 6dp gap separates the title from the description.
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = desc,
            color = colorResource(R.color.skin_text_color_common),
            fontSize = 14.sp
        )
    }
}
