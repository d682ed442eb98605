/*
 * Blurs each loaded bitmap using ImageUtils.fastBlur at scale 1.0 with the given radius. Because
 * cacheKey includes the radius, each radius gets its own cache entries.
 */
package com.quaviza.widget

import android.graphics.Bitmap
import coil3.size.Size
import coil3.transform.Transformation
import com.blankj.utilcode.util.ImageUtils

class BlurTransform(private val radiusPx: Float) : Transformation() {
    override val cacheKey: String
        get() = "BlurTransformation(radius=$radiusPx)"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        return ImageUtils.fastBlur(input, 1.0f, radiusPx, true)
    }
}
