/*
 * Holds three composable lambdas for a top bar as object properties, so every caller gets the same
 * lambda instances. The title and the icon both take their color from the skin_text_color_1
 * resource. The trailing spacer is a RowScope extension, so it can only be invoked inside a Row.
 */
package com.quaviza.activity.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velviria.R

object ComposableSingletonsPermissionsManagerAct {
    // Centered title of the top bar
    internal val titleText: @Composable () -> Unit = {
        Text(
            text = "系统权限管理",
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.skin_text_color_1),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    // Back navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.slt_ic_back),
            contentDescription = "返回",
            tint = colorResource(id = R.color.skin_text_color_1)
        )
    }

    // Spacer balancing the width of the navigation icon
    internal val trailingSpacer: @Composable RowScope.() -> Unit = {
        Spacer(Modifier.width(48.dp))
    }
}
