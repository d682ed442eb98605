/*
 * Builds a card from an inflated layout with a title, a description, a "new" tag and an optional
 * right-hand image. Their values come from styled attributes or from the setters. After the
 * children are drawn, it paints a gradient-filled corner shape at the bottom-right of the inner
 * root view. The constructor reads attributes into fields before initView copies them into the
 * children. The gradient colors stay in fields only, and dispatchDraw rebuilds the path and shader
 * from them on every pass.
 */
package com.quaviza.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

public class HomeFunctionView extends RelativeLayout {

    private TextView mTitle;

    private RelativeLayout mRootView;
    private ImageView mRightImage;

    private TextView mDesc;

    private TextView mNewTag;

    private String title;

    private String desc;

    private boolean isNew;

    private int gradientStart;

    private int gradientEnd;

    private int rightImageRes;

    private Paint paint;

    private RectF rectF;

    private RectF rectFSmall;

    private int arcWidth;

    private int arcWidthSmall;

    public HomeFunctionView(Context context) {
        this(context, null);
    }

    public HomeFunctionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeFunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Without attributes every field keeps its Java default: null texts, no tag, no image, and
        // both gradient colors 0, which is fully transparent rather than the opaque white used for
        // a missing XML attribute.
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HomeFunctionView);
            title = array.getString(5);
            desc = array.getString(0);
            isNew = array.getBoolean(3, false);
            gradientStart = array.getColor(2, 0xFFFFFFFF);
            gradientEnd = array.getColor(1, 0xFFFFFFFF);
            rightImageRes = array.getResourceId(4, 0);
            array.recycle();
        }
        // Must follow the attribute read, since initView pushes these field values into the
        // freshly inflated children.
        initView(context);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        mTitle.setText(title);
        invalidate();
        requestLayout();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        mDesc.setText(desc);
        invalidate();
        requestLayout();
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
        mNewTag.setVisibility(aNew ? VISIBLE : INVISIBLE);
        invalidate();
        requestLayout();
    }

    public int getGradientStart() {
        return gradientStart;
    }

    /**
     * No child holds this color; the shader is rebuilt from it on the next dispatchDraw.
     */
    public void setGradientStart(int gradientStart) {
        this.gradientStart = gradientStart;
        invalidate();
        requestLayout();
    }

    public int getGradientEnd() {
        return gradientEnd;
    }

    public void setGradientEnd(int gradientEnd) {
        this.gradientEnd = gradientEnd;
        invalidate();
        requestLayout();
    }

    public int getRightImageRes() {
        return rightImageRes;
    }

    public void setRightImageRes(int rightImageRes) {
        this.rightImageRes = rightImageRes;
        if (rightImageRes == 0) {
            mRightImage.setVisibility(GONE);
        } else {
            mRightImage.setVisibility(VISIBLE);
            mRightImage.setImageResource(rightImageRes);
        }
        invalidate();
        requestLayout();
    }

    public void initView(Context context) {
        arcWidth = DensityUtil.dip2px(context, 25);
        arcWidthSmall = DensityUtil.dip2px(context, 16);
        // attachToRoot is true, so the inflated views become children of this layout and the
        // lookups below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_home_function, this, true);
        mRootView = (RelativeLayout) findViewById(R.id.root_view);
        mTitle = (TextView) findViewById(R.id.title);
        mDesc = (TextView) findViewById(R.id.desc);
        mNewTag = (TextView) findViewById(R.id.new_tag);
        mRightImage = (ImageView) findViewById(R.id.right_image);
        mTitle.setText(title);
        mDesc.setText(desc);
        mNewTag.setVisibility(isNew ? VISIBLE : INVISIBLE);
        if (rightImageRes == 0) {
            mRightImage.setVisibility(GONE);
        } else {
            // With an image shown, the title's left margin is set to 16dp in place while its other
            // three margins are kept.
            LayoutParams layoutParams = (LayoutParams) mTitle.getLayoutParams();
            layoutParams.setMargins(DensityUtil.dip2px(getContext(), 16), layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            mRightImage.setVisibility(VISIBLE);
            mRightImage.setImageResource(rightImageRes);
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        rectF = new RectF();
        rectFSmall = new RectF();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawing after super puts the corner shape on top of all children.
        super.dispatchDraw(canvas);
        int right = mRootView.getRight();
        int bottom = mRootView.getBottom();
        rectF.left = right - arcWidth;
        rectF.top = bottom - arcWidth;
        rectF.right = right + arcWidth;
        rectF.bottom = bottom + arcWidth;
        rectFSmall.left = right - arcWidthSmall;
        rectFSmall.top = bottom - arcWidthSmall;
        rectFSmall.right = right;
        rectFSmall.bottom = bottom;

        // Example with arcWidth 50px, arcWidthSmall 32px and the root's right and bottom at 300
        // and 200: the path starts at (250,200), follows the big circle from its left point up to
        // its top (300,150), drops to (300,184), curves along the small circle from its right
        // point to its bottom (284,200), then closes along the bottom edge.
        Path path = new Path();
        path.moveTo(rectF.left, bottom);
        path.arcTo(rectF, 180, 90);
        path.lineTo(right, bottom - arcWidthSmall / 2);
        path.arcTo(rectFSmall, 0, 90);
        path.close();
        // The gradient runs diagonally from the big rect's top-left to the corner itself, clamping
        // to the end colors beyond that span.
        Shader shader = new LinearGradient(rectF.left, rectF.top, right, bottom, new int[]{gradientStart, gradientEnd}, null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        canvas.drawPath(path, paint);
    }
}
