package com.quaviza

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Kept in an object so every use shares one lambda instance.
 */
internal object ComposableSingletonsMineFragment {
    // "关闭" label shown inside the close button row
    internal val closeLabel: @Composable RowScope.() -> Unit = {
        Text(
                text = "关闭",
                color = Color.Companion.Gray,
                fontSize = 16.sp,
        )
    }
}
