package com.quaviza

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/**
 * Kept in an object so every use shares one lambda instance; the backtick-named property is why
 * the name lint is suppressed.
 */
@Suppress("ObjectPropertyName")
internal object ComposableSingletonsMineFragment {
    // "关闭" label shown inside the close button row
    internal val `lambda$357795442`: @Composable RowScope.() -> Unit = {
        Text(
                text = "关闭",
                color = Color.Companion.Gray,
                fontSize = 16.sp,
        )
    }
}
