/*
 * Rotates a view around the horizontal axis through its centre, as one half of a flip chosen by
 * flag. FRONT_ANIM and BACK_ANIM_OUT turn the view from face-on to edge-on in the first half of
 * the run, then hold. BACK_ANIM and FRONT_ANIM_OUT hold edge-on, then turn face-on in the second
 * half. The _OUT variants use negative angles, so they rotate the other way.
 */
package com.quaviza.animation;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class ViewAnimation extends Animation{
    public static final int FRONT_ANIM=0;
    public static final int BACK_ANIM=1;
    public static final int FRONT_ANIM_OUT=2;
    public static final int BACK_ANIM_OUT=3;
    /**
     * Defaults to 0, which is FRONT_ANIM. A value outside 0 to 3 applies no rotation.
     */
    public int flag;
    Camera camera = new Camera();
    int mCenterX;
    int mCenterY;

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {

        super.initialize(width, height, parentWidth, parentHeight);

        mCenterX = width/2;
        mCenterY = height/2;
        //执行时间500ms，还可以用setRepeatCount设置重复执行次数
        setDuration(500);
        //保持动画结束时的状态
        setFillAfter(true);
        //	设置变化速率，默认为加速减速（开始和结束很慢，中间很快），这里设置线性均速。
        setInterpolator(new LinearInterpolator());
    }

    @Override
    protected void applyTransformation(float time, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        if (flag == FRONT_ANIM) {
            if (time <= 0.5) {
                camera.rotateX(time * 2 * (90));
                System.out.println("time:" + time * 2 * (90));
            } else {
                camera.rotateX(90);
            }
        } else if (flag == BACK_ANIM) {
            if (time >= 0.5) {
                // For example, time 0.75 gives 270 + 0.25 × 180 = 315 degrees. 270 is edge-on,
                // like -90, and 360 is face-on again.
                camera.rotateX((float) ((270) + (time - 0.5) * (90) * 2));
            } else {
                camera.rotateX((270));
            }
        }
        else if (flag == BACK_ANIM_OUT) {
            if (time <= 0.5) {
                camera.rotateX(-time * 2 * (90));
                System.out.println("time:" + time * 2 * (90));
            } else {
                camera.rotateX(-90);
            }
        } else if (flag == FRONT_ANIM_OUT) {
            if (time >= 0.5) {
                camera.rotateX(-(float) ((270) + (time - 0.5) * (90) * 2));
            } else {
                camera.rotateX(-(270));
            }
        }
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the pivot from the top-left corner to the centre needs the pre-translation before
        // the rotation and the post-translation after it.
        matrix.preTranslate(-mCenterX, -mCenterY);
        matrix.postTranslate(mCenterX, mCenterY);
    }

}
