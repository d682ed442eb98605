/*
 * Draws a pull-to-refresh header as three stacked bitmaps: sky, then sun, then town. Each layer's
 * scale and offsets come from the drag fraction mPercent, and the whole scene is shifted
 * vertically by mTop. The parent layout reports drag progress through setPercent and movement
 * through offsetTopAndBottom. All sizes are derived once in the constructor from the screen width
 * and the parent's total drag distance, before the bitmaps are scaled to them. While refreshing,
 * start runs an endlessly repeating one-second linear animation on the parent, and each of its
 * frames calls setRotate to spin the sun; stop clears that animation and resets percent and
 * rotation to zero.
 */
package com.quaviza.widget.yalantis.ptr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import com.velviria.R;

public class SunRefreshView extends BaseRefreshView implements Animatable {

    /**
     * Drag fraction at which the scaling phase begins; it is also the divisor, so schedule runs 0
     * to 1 while the fraction goes from 0.5 to 1.
     */
    private static final float SCALE_START_PERCENT = 0.5f;

    /**
     * Length of one refresh rotation cycle in milliseconds.
     */
    private static final int ANIMATION_DURATION = 1000;

    private static final float SKY_INITIAL_SCALE = 1.05f;
    private static final float SKY_RATIO = 0.65f;

    private static final float TOWN_FINAL_SCALE = 1.3f;
    private static final float TOWN_INITIAL_SCALE = 1.2f;
    private static final float TOWN_RATIO = 0.22f;

    private static final float SUN_FINAL_ROTATE_GROWTH = 1.5f;
    private static final float SUN_INITIAL_ROTATE_GROWTH = 1.2f;
    private static final float SUN_FINAL_SCALE = 0.75f;

    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    private int mScreenWidth;

    private float mSkyTopOffset;
    private float mSkyMoveOffset;
    private int mSkyHeight;

    private float mTownInitialTopOffset;
    private float mTownFinalTopOffset;
    private float mTownMoveOffset;
    private int mTownHeight;

    private float mSunLeftOffset;
    private float mSunTopOffset;
    /**
     * Side of the square sun bitmap in raw pixels, not scaled by density.
     */
    private int mSunSize = 100;

    private Bitmap mSky, mTown, mSun;
    private Matrix mMatrix;

    private float mPercent = 0;
    private float mRotate = 0;

    private PullToRefreshView mParent;
    private Animation mAnimation;

    /**
     * Vertical canvas translation applied to every layer; it starts at minus the total drag
     * distance and accumulates the deltas from offsetTopAndBottom.
     */
    private int mTop;

    /**
     * Chooses the sun rotation mode: negative full turns while refreshing, or positive turns
     * scaled by rotateGrowth while dragging.
     */
    private boolean isRefreshing = false;

    public SunRefreshView(Context context, PullToRefreshView layout) {
        super(context, layout);
        mParent = layout;
        mMatrix = new Matrix();

        // Order matters: initiateDimens reads mParent, and createBitmaps scales to the sizes
        // computed there.
        initiateDimens();
        createBitmaps();
        setupAnimations();
    }

    private void initiateDimens() {
        mScreenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

        mSkyHeight = (int) (mScreenWidth * SKY_RATIO);
        // Example: a 1080 px wide screen gives a sky height of 702 and a top offset of about
        // 266.8.
        mSkyTopOffset = mSkyHeight * 0.38f;
        mSkyMoveOffset = convertDpToPixel(getContext(), 15);

        mTownHeight = (int) (mScreenWidth * TOWN_RATIO);
        // Places the town so its bottom edge, at the given scale, meets the drag distance; for a
        // 1080 px screen the town height is 237, so the offset is the drag distance minus 284.4.
        mTownInitialTopOffset = mParent.getTotalDragDistance() - mTownHeight * TOWN_INITIAL_SCALE;
        mTownFinalTopOffset = mParent.getTotalDragDistance() - mTownHeight * TOWN_FINAL_SCALE;
        mTownMoveOffset = convertDpToPixel(getContext(), 10);

        mSunLeftOffset = mScreenWidth * 0.3f;
        mSunTopOffset = mParent.getTotalDragDistance() * 0.1f;

        mTop = -mParent.getTotalDragDistance();
    }

    private void createBitmaps() {
        mSky = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.yalantis_ptr_sky);
        mSky = Bitmap.createScaledBitmap(mSky, mScreenWidth, mSkyHeight, true);

        mTown = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.yalantis_ptr_buildings);
        // Same height as mTownHeight, recomputed from the ratio.
        mTown = Bitmap.createScaledBitmap(mTown, mScreenWidth, (int) (mScreenWidth * TOWN_RATIO), true);

        mSun = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.yalantis_ptr_sun);
        mSun = Bitmap.createScaledBitmap(mSun, mSunSize, mSunSize, true);
    }

    @Override
    public void setPercent(float percent, boolean invalidate) {
        // The value is only stored; when invalidate is true, the rotation is also set to the same
        // fraction, and setRotate triggers the redraw.
        setPercent(percent);
        if (invalidate) {
            setRotate(percent);
        }
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        // Offsets accumulate, so callers pass deltas rather than absolute positions.
        mTop += offset;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas c) {
        // Saves the canvas so the mTop translation does not leak to the caller once restoreToCount
        // runs.
        int saveCount = c.save();

        c.translate(0, mTop);
        drawSky(c);

        // Drawn between the sky and the town, so the town layer covers the lower part of the sun.
        drawSun(c);

        drawTown(c);

        c.restoreToCount(saveCount);
    }

    private void drawSky(Canvas canvas) {
        mMatrix.reset();
        float scale;
        float translateY;
        // Uses the magnitude of mPercent, capped at 1, so overdrag and negative values do not push
        // the sky further.
        float percent = Math.min(1f, Math.abs(mPercent));
        if (percent - SCALE_START_PERCENT > 0) {
            // Example: a percent of 0.75 gives a schedule of 0.5 and a scale of 1.05 - 0.05 * 0.5
            // = 1.025, so the sky shrinks toward 1.0 as the drag completes.
            float schedule = (percent - SCALE_START_PERCENT) / SCALE_START_PERCENT;
            scale = (SKY_INITIAL_SCALE - (SKY_INITIAL_SCALE - 1) * schedule);
        } else {
            scale = SKY_INITIAL_SCALE;
        }
        // The sky slides up from a full drag distance below as the drag grows; at percent 1 it
        // sits at -mSkyTopOffset.
        translateY = mParent.getTotalDragDistance() * (1 - percent) - mSkyTopOffset;
        // Shifts left by half the extra width to keep the scaled image centred; with a width of
        // 1080 and a scale of 1.05 this is -27.
        float translateX = -(mScreenWidth * scale - mScreenWidth) / 2;
        translateY -= (mSkyHeight * (scale - 1)) / 2;
        translateY += mSkyMoveOffset * percent;

        // The scale is applied first and the translation after it, so the offsets above are in
        // screen pixels.
        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(translateX, translateY);
        canvas.drawBitmap(mSky, mMatrix, null);
    }

    private void drawTown(Canvas canvas) {
        mMatrix.reset();
        float scale;
        float translateY;
        float translateX;
        float percent = Math.min(1f, Math.abs(mPercent));
        if (percent - SCALE_START_PERCENT > 0) {
            float schedule = (percent - SCALE_START_PERCENT) / SCALE_START_PERCENT;
            scale = (TOWN_INITIAL_SCALE + (TOWN_FINAL_SCALE - TOWN_INITIAL_SCALE) * schedule);

            translateY = mTownInitialTopOffset - (mTownFinalTopOffset - mTownInitialTopOffset) * schedule;
            translateY -= (mTownHeight * (scale - 1)) / 2;

            // Continuous with the other branch at percent 0.5, where both give the full
            // mTownMoveOffset; past that point the extra offset fades to 0 at percent 1.
            translateY += mTownMoveOffset * (1 - schedule);

        } else {
            scale = TOWN_INITIAL_SCALE;
            translateY = mTownInitialTopOffset;
            translateY -= (mTownHeight * (scale - 1)) / 2;

            translateY += mTownMoveOffset * (percent / SCALE_START_PERCENT);
        }

        // Same upward slide as the sky, so both layers move together.
        translateY += mParent.getTotalDragDistance() * (1 - percent);
        translateX = -(mScreenWidth * scale - mScreenWidth) / 2;

        mMatrix.postScale(scale, scale);
        mMatrix.postTranslate(translateX, translateY);
        canvas.drawBitmap(mTown, mMatrix, null);
    }

    private void drawSun(Canvas canvas) {
        mMatrix.reset();
        float scale;
        float x = 0;
        float y = 0;
        // Overdrag beyond 1 is compressed to a tenth; for example, 1.5 becomes 1.05, so the sun
        // keeps moving, only slowly.
        float percent = mPercent > 1 ? (mPercent + 9f) / 10f : mPercent;
        float halfSize = mSunSize / 2f;
        x = mSunLeftOffset;
        y = mSunTopOffset;

        y += (mParent.getTotalDragDistance() / 2) * (1 - percent);
        // Cancels the mTop translation applied in draw, so the sun's position depends only on
        // percent.
        y -= mTop;
        float rotateGrowth;
        if (percent - SCALE_START_PERCENT > 0) {
            float schedule = (percent - SCALE_START_PERCENT) / SCALE_START_PERCENT;
            // The sun shrinks from 1 to 0.75 while rotateGrowth rises from 1.2 to 1.5 over the
            // second half of the drag.
            scale = 1 - (1 - SUN_FINAL_SCALE) * schedule;
            rotateGrowth = SUN_INITIAL_ROTATE_GROWTH + (SUN_FINAL_ROTATE_GROWTH - SUN_INITIAL_ROTATE_GROWTH) * schedule;

            float scaledHalfSize = halfSize * scale;
            y *= (2 - scale);
            // Moves right by the amount the half-size shrank, keeping the sun horizontally centred
            // on its unscaled centre.
            x += halfSize - scaledHalfSize;

            // Pre-concatenation after a reset makes the bitmap scale first and then translate.
            mMatrix.preTranslate(x, y);
            mMatrix.preScale(scale, scale);

            // x and y become the centre of the scaled sun, which is used as the rotation pivot.
            x += scaledHalfSize;
            y += scaledHalfSize;

        } else {
            rotateGrowth = SUN_INITIAL_ROTATE_GROWTH;
            mMatrix.postTranslate(x, y);

            x += halfSize;
            y += halfSize;
        }
        // While dragging, mRotate equals percent; at 0.75 with a growth of 1.35 this gives 364.5
        // degrees. While refreshing, each animation cycle sweeps 0 to -360 degrees.
        mMatrix.postRotate(mRotate * (isRefreshing ? -360 : 360) * (isRefreshing ? 1 : rotateGrowth), x, y);
        canvas.drawBitmap(mSun, mMatrix, null);
    }

    public void setPercent(float percent) {
        // No invalidate here; a later setRotate or offset triggers the redraw.
        mPercent = percent;
    }

    public void setRotate(float rotate) {
        mRotate = rotate;
        invalidateSelf();
    }

    public void resetOriginals() {
        setPercent(0);
        setRotate(0);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Height is forced to the sky height whatever bottom is requested.
        super.setBounds(left, top, right, top + mSkyHeight);
    }

    @Override
    public void start() {
        // Resets the animation so it restarts from time zero on every refresh.
        mAnimation.reset();
        isRefreshing = true;
        mParent.startAnimation(mAnimation);
    }

    @Override
    public void stop() {
        // Clearing the parent's animation stops the setRotate callbacks before the values are
        // reset.
        mParent.clearAnimation();
        isRefreshing = false;
        resetOriginals();
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isRunning() {
        return false;
    }

    private void setupAnimations() {
        mAnimation = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                // The Transformation is left untouched, so the parent only serves as a clock; each
                // cycle sweeps mRotate linearly from 0 to 1.
                setRotate(interpolatedTime);
            }
        };
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.RESTART);
        mAnimation.setInterpolator(LINEAR_INTERPOLATOR);
        mAnimation.setDuration(ANIMATION_DURATION);
    }

    public int convertDpToPixel(Context context, int dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Example: 15 dp at density 3 gives 45 px, rounded to the nearest pixel.
        float px = dp * (metrics.density);
        return Math.round(px);
    }
}
