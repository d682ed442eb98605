/*
 * Gives a LinearLayout a rectangular GradientDrawable background whose fill, stroke, corner radii
 * and optional gradient come from XML attributes or from its mutable properties. Construction
 * reads the DrawableBackgroundText attributes through the property setters, and each setter
 * rebuilds the whole background through setCustomBackground. No drawable is kept between calls,
 * and the properties alone determine the result, so properties can be set in any order.
 */
package com.quaviza.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velviria.R

class DrawableBackgroundLinearLayout @JvmOverloads constructor(
	val c: Context,
	attributeSet: AttributeSet? = null,
	defStyle: Int = 0,
) : LinearLayout(
	c, attributeSet, defStyle
) {
	var startColor: Int = android.R.color.transparent
		set(value) {
			field = value
			setCustomBackground()
		}
	var middleColor: Int = android.R.color.transparent
		set(value) {
			field = value
			setCustomBackground()
		}
	/**
	 * Unlike the gradient colors, this default is an ARGB color int for fully transparent.
	 */
	var bgColor: Int = Color.TRANSPARENT
		set(value) {
			field = value
			setCustomBackground()
		}
	var strokeColor: Int = android.R.color.transparent
		set(value) {
			field = value
			setCustomBackground()
		}
	var endColor: Int = android.R.color.transparent
		set(value) {
			field = value
			setCustomBackground()
		}
	var strokeWidth: Float = 0f
		set(value) {
			field = value
			setCustomBackground()
		}
	/**
	 * A positive value gives all corners the same radius, and 0 or less falls back to the four
	 * corner fields.
	 */
	var radius: Float = 0f
		set(value) {
			field = value
			setCustomBackground()
		}
	var topLeft: Float = 0f
		set(value) {
			field = value
			setCustomBackground()
		}
	var topRight: Float = 0f
		set(value) {
			field = value
			setCustomBackground()
		}
	var bottomLeft: Float = 0f
		set(value) {
			field = value
			setCustomBackground()
		}
	var bottomRight: Float = 0f
		set(value) {
			field = value
			setCustomBackground()
		}
	/**
	 * This takes effect only when gType equals GradientDrawable.RADIAL_GRADIENT.
	 */
	var gRadius: Float = 0f
		set(value) {
			field = value
			setCustomBackground()
		}
	var gType: Int = 0
		set(value) {
			field = value
			setCustomBackground()
		}
	var centerX: Float = 0.5f
		set(value) {
			field = value
			setCustomBackground()
		}
	var centerY: Float = 0.5f
		set(value) {
			field = value
			setCustomBackground()
		}
	var oreitation: Int = 0
		set(value) {
			field = value
			setCustomBackground()
		}

	init {
		val array = c.obtainStyledAttributes(
			attributeSet, R.styleable.DrawableBackgroundText, 0, 0
		)
		bgColor = array.getColor(R.styleable.DrawableBackgroundText_bg_color, bgColor)
		strokeColor = array.getColor(R.styleable.DrawableBackgroundText_stroke_color, strokeColor)
		// getDimension converts a dp or sp value from XML into a float in pixels, which is the
		// unit setCustomBackground uses.
		strokeWidth = array.getDimension(R.styleable.DrawableBackgroundText_stroke_size, strokeWidth)
		radius = array.getDimension(R.styleable.DrawableBackgroundText_radius, radius)
		topLeft = array.getDimension(R.styleable.DrawableBackgroundText_radius_top_left, topLeft)
		topRight = array.getDimension(R.styleable.DrawableBackgroundText_radius_top_right, topRight)
		bottomLeft = array.getDimension(R.styleable.DrawableBackgroundText_radius_bottom_left, bottomLeft)
		bottomRight = array.getDimension(R.styleable.DrawableBackgroundText_radius_bottom_right, bottomRight)
		centerX = array.getFloat(R.styleable.DrawableBackgroundText_gcenter_x, centerX)
		centerY = array.getFloat(R.styleable.DrawableBackgroundText_gcenter_y, centerY)
		gRadius = array.getFloat(R.styleable.DrawableBackgroundText_gradient_radius, gRadius)
		gType = array.getInt(R.styleable.DrawableBackgroundText_gradient_type, gType)
		startColor = array.getColor(R.styleable.DrawableBackgroundText_gradient_start_color, startColor)
		middleColor = array.getColor(R.styleable.DrawableBackgroundText_gradient_middle_color, middleColor)
		endColor = array.getColor(R.styleable.DrawableBackgroundText_gradient_end_color, endColor)
		oreitation = array.getInt(R.styleable.DrawableBackgroundText_gradient_orientation, oreitation)
		// The typed array is recycled only after the last read from it.
		array.recycle()
		setCustomBackground()
	}

	/**
	 * Each call starts from a new GradientDrawable, so nothing from an earlier background carries
	 * over. The method reads every property and assigns the result as the view background.
	 */
	private fun setCustomBackground() {
		val drawable = GradientDrawable()
		drawable.shape = GradientDrawable.RECTANGLE
		drawable.setColor(bgColor)
		// Already in pixels and truncated. For example, 3.5 gives 3 px, and any value under 1
		// gives 0, which means no stroke.
		val strokeWidth = strokeWidth.toInt()
		drawable.setStroke(strokeWidth, strokeColor)

		// If radius is 6, all eight entries are 6. If radius is 0 and topRight is 10, the array is
		// [0,0,10,10,0,0,0,0], because each corner takes an x and y pair in the order top-left,
		// top-right, bottom-right, bottom-left.
		val radii = if (radius > 0) {
			floatArrayOf(
				radius, radius, radius, radius, radius, radius, radius, radius
			)
		} else {
			floatArrayOf(
				topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft
			)
		}
		drawable.cornerRadii = radii
		// A gradient is applied only when both start and end colors are set
		if (startColor != android.R.color.transparent && endColor != android.R.color.transparent) {
			// gType goes to the drawable unchanged, so XML values must match the GradientDrawable
			// type constants.
			drawable.gradientType = gType
			drawable.setGradientCenter(centerX, centerY)
			if (gType == GradientDrawable.RADIAL_GRADIENT) {
				drawable.gradientRadius = gRadius
			}
			// A sentinel middleColor gives [start, end]. Any other value gives [start, middle,
			// end].
			val colors = if (middleColor == android.R.color.transparent) {
				intArrayOf(startColor, endColor)
			} else {
				intArrayOf(startColor, middleColor, endColor)
			}
			// Once gradient colors are set, they take the place of the solid bgColor fill.
			drawable.colors = colors
			// Index 0 is TOP_BOTTOM and 4 is BOTTOM_TOP. Any value outside 0 to 7, such as 8, also
			// gives TOP_BOTTOM.
			val orientation = when (oreitation) {
				0 -> GradientDrawable.Orientation.TOP_BOTTOM
				1 -> GradientDrawable.Orientation.TR_BL
				2 -> GradientDrawable.Orientation.RIGHT_LEFT
				3 -> GradientDrawable.Orientation.BR_TL
				4 -> GradientDrawable.Orientation.BOTTOM_TOP
				5 -> GradientDrawable.Orientation.BL_TR
				6 -> GradientDrawable.Orientation.LEFT_RIGHT
				7 -> GradientDrawable.Orientation.TL_BR
				else -> GradientDrawable.Orientation.TOP_BOTTOM
			}
			drawable.orientation = orientation
		}
		val newDrawable = drawable.mutate()
		background = newDrawable
	}
}
