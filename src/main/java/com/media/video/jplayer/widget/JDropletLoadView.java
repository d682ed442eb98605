/*
 * Draws a row of circles, one per character of a text, each with its character written in it. The
 * first circle is smaller and slides from left to right and back while the view is shown; when it
 * comes near another circle, that circle swells and the two are joined by a curved bridge.
 * setRadius, setText and initialize(text, radius) rebuild the circle list, and onMeasure sizes the
 * view from the same radius and text. A repeating animation stores its interpolated time and
 * invalidates, and onDraw places the moving circle from that time. The text must hold at least one
 * character before any rebuild, because the first character is always read.
 */
package com.media.video.jplayer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.quaroria.kmedia.utils.Metrics;

import java.util.ArrayList;

public class JDropletLoadView extends View {
    /**
     * Colour with alpha 0x68, used only when initPaint runs, so initSetColor has no visible effect
     * after the first rebuild unless initPaint is called again.
     */
    private  int color = 0x68ffffff;         // 设置颜色
    /**
     * A nearby circle grows by up to 30%: ×1.3 when the centres coincide, falling to ×1.0 at
     * maxDistance.
     */
    private final float SCALE_RATE = 0.3f;   // 设置缩放比率
    private float radius;                    // 设置半径
    private Paint paint;
    private Paint paintText;
    /**
     * Animation progress from 0 to 1; with reverse repeat it runs back down to 0, so the moving
     * circle swings back and forth.
     */
    private float mInterpolatedTime;
    private ArrayList<Circle> circlePaths;

    /**
     * Gap between circles in pixels, equal to the diameter, so each character slot is 2r + 2r = 4r
     * wide.
     */
    private int item_divider;
    private String mText;
    private char[] textChars;
    /**
     * Offset subtracted from a circle's centre y so the text baseline puts the glyphs vertically
     * centred on that point.
     */
    private float toCenterDistance;

    public JDropletLoadView(Context context) {
        super(context);
    }

    public JDropletLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JDropletLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The radius is given in dp and stored in pixels; the gap and the circle list are derived from
     * it at once.
     */
    public void setRadius(float radius){
        this.radius = Metrics.dp2px(getContext(), radius);
        this.item_divider = (int) (this.radius * 2);
        initialize();
    }

    /**
     * Empty or unchanged text keeps the previous characters, but the circle list is still rebuilt.
     */
    public void setText(String text){
        if(!TextUtils.isEmpty(text) && !text.equals(mText)) {
            mText = text;
            textChars = text.toCharArray();
        }
        initialize();
    }

    public void initSetColor(int color){
        this.color = color;
    }

    /**
     * Applies text and radius together so the circles are rebuilt once, with both values in place.
     */
    public void initialize(String text, float radius){
        if(!TextUtils.isEmpty(text) && !text.equals(mText)) {
            mText = text;
            textChars = text.toCharArray();
        }
        this.radius = Metrics.dp2px(getContext(), radius);
        this.item_divider = (int) (this.radius * 2);
        initialize();
    }

    private void initialize(){
        if(paint == null || paintText == null){
            initPaint();
        }
        if(circlePaths == null){
            circlePaths = new ArrayList<>();
        }else {
            circlePaths.clear();
        }


        // Index 0 is the moving circle, three quarters the radius of the others; the x set here is
        // replaced on every draw.
        Circle circle = new Circle();
        circle.center = new float[]{radius + item_divider, radius*1.3f};
        circle.radius = radius/4 * 3;
        circle.text = String.valueOf(textChars[0]);
        circlePaths.add(circle);

        for(int i = 1, len = textChars.length; i < len; i++) {
            circle = new Circle();
            // Example with radius 10 px: slots are 40 px wide, so circles 1, 2, 3 sit at x = 40,
            // 80, 120, all at y = 13.
            circle.center = new float[]{(2 * radius + item_divider)*i, radius*1.3f};
            circle.radius = radius;
            circle.text = String.valueOf(textChars[i]);
            circlePaths.add(circle);
        }

        // Full travel of the moving circle, also the measured width; with radius 10 px and 4
        // characters it is 160 px.
        maxLength = (2 * radius + item_divider) * textChars.length;
    }

    public void initPaint(){
        if(paint == null){
            paint = new Paint();
        }

        if(paintText == null){
            paintText = new Paint();
        }

        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        paintText.setColor(Color.WHITE);
        paintText.setTextSize(Metrics.dp2px(getContext(), 11));
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fontMetrics = paintText.getFontMetrics();
        // Font top is negative and bottom positive, so this is the offset from the baseline to the
        // middle of the glyph box.
        toCenterDistance = fontMetrics.top / 2f + fontMetrics.bottom / 2f;

    }

    /**
     * Mode 0 draws outlines, any other value fills; paint must already exist from a rebuild.
     */
    public void setPaintMode(int mode) {
        paint.setStyle(mode == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height 2.8r leaves room for a circle centred at 1.3r that swells to 1.3r. Example: r =
        // 10 gives height 28 px.
        int w = (int)(textChars.length*(2*radius + item_divider));
        int h = (int)(radius * 2 * 1.4f);

        w = resolveSizeAndState(w, widthMeasureSpec, 0);
        h = resolveSizeAndState(h, heightMeasureSpec, 0);
        setMeasuredDimension(w, h);
    }

    private float maxLength;

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a rebuild has filled the list.
        if(circlePaths == null || circlePaths.size() <= 0) return;
        super.onDraw(canvas);
        final Circle mainCenterPoint = circlePaths.get(0);
        // The x position follows the animation: at time 0.5 with maxLength 160, the moving circle
        // sits at x = 80, right over circle 2.
        mainCenterPoint.center[0] = maxLength * mInterpolatedTime;

        RectF main = new RectF();
        main.left = mainCenterPoint.center[0] - mainCenterPoint.radius;
        main.top = mainCenterPoint.center[1] - mainCenterPoint.radius;
        main.right = main.left + mainCenterPoint.radius*2;
        main.bottom = main.top + mainCenterPoint.radius*2;

        canvas.drawCircle(main.centerX(), main.centerY(), mainCenterPoint.radius, paint);
        canvas.drawText(mainCenterPoint.text, main.centerX(), main.centerY() - toCenterDistance, paintText);

        for (int i = 1, size = circlePaths.size(); i < size; i++) {
            // Every static circle is drawn against circle 0, with spread 0.6, handle rate 2 and a
            // reach of 4r, one slot width.
            metaball(canvas, i, 0, 0.6f, 2.0f, radius * 4);
        }
    }

    /**
     * Draws one static circle, enlarged when the main circle is within maxDistance, then, if the
     * two are close but neither lies inside the other, fills a bridge shape from two points on
     * each circle joined by cubic curves.
     */
    private void metaball(Canvas canvas, int pointCenterIndex, int pointMainIndex, float v_2, float handle_len_rate, float maxDistance) {
        final Circle mainPoint = circlePaths.get(pointMainIndex);
        final Circle pointCenter = circlePaths.get(pointCenterIndex);

        RectF main = new RectF();
        main.left = mainPoint.center[0] - mainPoint.radius;
        main.top = mainPoint.center[1] - mainPoint.radius;
        main.right = main.left + mainPoint.radius*2;
        main.bottom = main.top + mainPoint.radius*2;

        RectF centerPoint = new RectF();
        centerPoint.left = pointCenter.center[0] - pointCenter.radius;
        centerPoint.top = pointCenter.center[1] - pointCenter.radius;
        centerPoint.right = centerPoint.left + pointCenter.radius*2;
        centerPoint.bottom = centerPoint.top + pointCenter.radius*2;

        float[] centerPointPos = new float[]{ main.centerX(), main.centerY()};
        float[] centerPointCenter = new float[] { centerPoint.centerX(), centerPoint.centerY() };
        float distance = getDistance(centerPointPos, centerPointCenter);

        float radius1 = main.width()/2;
        float radius2 = centerPoint.width()/2;

        if(distance > maxDistance) {
            canvas.drawCircle(centerPoint.centerX(), centerPoint.centerY(), pointCenter.radius, paint);
            canvas.drawText(pointCenter.text, centerPoint.centerX(), centerPoint.centerY() - toCenterDistance, paintText);
        }else {
            // Example: distance 20, maxDistance 40 gives radius2 × (1 + 0.3 × 0.5) = ×1.15.
            radius2 *= (1+ SCALE_RATE*(1 - distance / maxDistance));
            canvas.drawCircle(centerPoint.centerX(), centerPoint.centerY(), radius2, paint);
            canvas.drawText(mainPoint.text,  centerPoint.centerX(),  centerPoint.centerY() - toCenterDistance, paintText);
        }


        if (radius1 == 0 || radius2 == 0 || distance > maxDistance) return;
        // Also keeps the acos argument for angle2 below within −1 to 1.
        if (distance <= Math.abs(radius1 - radius2)) return;


        float u1 = 0.0f, u2 = 0.0f;
        // When the circles overlap, the law of cosines gives the half-angle of each circle's arc
        // that lies inside the other; apart, both stay 0.
        if (distance < radius1 + radius2) {
            u1 = (float) Math.acos((radius1 * radius1 + distance * distance - radius2 * radius2) / (2.0f * radius1 * distance));
            u2 = (float) Math.acos((radius2 * radius2 + distance * distance - radius1 * radius1) / (2.0f * radius2 * distance));
        }

        // 两圆心连线的角度及外切点的角度
        float[] centerMin = new float[]{centerPointCenter[0] - centerPointPos[0], centerPointCenter[1] - centerPointPos[1]};
        // Direction from the main centre to the static centre; the attachment points are placed
        // symmetrically around it.
        float angle1 = (float) Math.atan2(centerMin[1], centerMin[0]);
        float angle2 = (float) Math.acos((radius1 - radius2) / distance);
        // Attachment angles on the main circle start at the overlap edge u1 and move the fraction
        // v_2 of the way towards the outer tangent angle angle2; angle2a and angle2b mirror this
        // on the far side of the static circle.
        float angle1a = angle1 + u1 + (angle2 - u1) * v_2;
        float angle1b = angle1 - u1 - (angle2 - u1) * v_2;
        double spread2 = (Math.PI - u2 - angle2) * v_2;
        float angle2a = (float) (angle1 + Math.PI - u2 - spread2);
        float angle2b = (float) (angle1 - Math.PI + u2 + spread2);

        float[] p1aVector = getVector2(angle1a, radius1);
        float[] p1bVector = getVector2(angle1b, radius1);
        float[] p2aVector = getVector2(angle2a, radius2);
        float[] p2bVector = getVector2(angle2b, radius2);

        float[] p1a = new float[]{p1aVector[0] + centerPointPos[0], p1aVector[1] + centerPointPos[1]};
        float[] p1b = new float[]{p1bVector[0] + centerPointPos[0], p1bVector[1] + centerPointPos[1]};
        float[] p2a = new float[]{p2aVector[0] + centerPointCenter[0], p2aVector[1] + centerPointCenter[1]};
        float[] p2b = new float[]{p2bVector[0] + centerPointCenter[0], p2bVector[1] + centerPointCenter[1]};

        // 控制点的长度
        float totalRadius = radius1 + radius2;
        // Handle scale is the smaller of v_2 × handle_len_rate (1.2 here) and the p1a–p2a gap over
        // the summed radii, then shrunk further when distance is below half of that sum.
        float d2 = Math.min(v_2 * handle_len_rate, getLength(new float[]{p1a[0] - p2a[0], p1a[1] - p2a[1]}) / totalRadius)
                * Math.min(1, distance * 2 / totalRadius);
        float r1 = radius1 * d2;
        float r2 = radius2 * d2;

        float halfPi = (float) (Math.PI / 2);
        // Control handles point at right angles to each radius, so the curves leave both circles
        // along their edges.
        float[] sp1 = getVector2(angle1a - halfPi, r1);
        float[] sp2 = getVector2(angle2a + halfPi, r2);
        float[] sp3 = getVector2(angle2b - halfPi, r2);
        float[] sp4 = getVector2(angle1b + halfPi, r1);

        // Curve from the main circle to the static one, straight across it, curve back, then
        // close; filled with the circle paint, the shapes merge into one blob.
        Path path = new Path();
        path.moveTo(p1a[0], p1a[1]);
        path.cubicTo(p1a[0] + sp1[0], p1a[1] + sp1[1], p2a[0] + sp2[0], p2a[1] + sp2[1], p2a[0], p2a[1]);
        path.lineTo(p2b[0], p2b[1]);
        path.cubicTo(p2b[0] + sp3[0], p2b[1] + sp3[1], p1b[0] + sp4[0], p1b[1] + sp4[1], p1b[0], p1b[1]);
        path.lineTo(p1a[0], p1a[1]);
        path.close();
        canvas.drawPath(path, paint);
    }

    private float[] getVector2(float radian, float length) {
        return new float[] { (float) (length * Math.cos(radian)), (float) (length * Math.sin(radian)) };
    }

    //得到长度
    private float getLength(float[] vector) {
        return (float) Math.sqrt(vector[0] * vector[0] + vector[1] * vector[1]);
    }

    //得到两个点直接的距离
    private float getDistance(float[] pos1, float[] pos2) {
        return (float) Math.sqrt((pos1[0] - pos2[0]) * (pos1[0] - pos2[0]) + (pos1[1] - pos2[1]) * (pos1[1] - pos2[1]));
    }

    private class Circle{
        /**
         * For index 0 the x value is rewritten on every draw.
         */
        float[] center;// 在x轴的移动的中心点
        float radius;
        String text;

        public Circle() {
        }
    }

    private void stopAnimation(){
        clearAnimation();
        // Redraws once so the view shows the frame without animation.
        postInvalidate();
    }

    private void startAnimation(){
        // Each sweep takes 2.5 s and repeats forever in reverse, so the circle goes left to right,
        // then right to left.
        MoveAnimation animation = new MoveAnimation();
        animation.setDuration(2500);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        startAnimation(animation);
    }

    @Override
    public void setVisibility(int visibility) {
        // Acts only on a real change. A View starts VISIBLE, so making a fresh view VISIBLE does
        // not start the animation; it starts only after the view has been hidden, or if it began
        // hidden.
        if(getVisibility() != visibility) {
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                stopAnimation();
            } else {
                startAnimation();
            }
            super.setVisibility(visibility);
        }
    }

    public boolean isVisible(){
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Applies no transformation; it only serves as a per-frame ticker that publishes the
     * interpolated time and requests a redraw.
     */
    private class MoveAnimation extends Animation{
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            mInterpolatedTime = interpolatedTime;
            invalidate();
        }
    }
}
