/*
 * Paints a RecyclerView background beneath its items: either a solid colour over the whole view,
 * or a bitmap scaled to the view's width and tiled vertically so it scrolls with the content. The
 * scroll distance is rebuilt on every frame from a cache of item tops in content coordinates. That
 * cache is filled from the heights of the visible children, and the distance is converted into
 * bitmap rows before the tiles are drawn. A loaded bitmap takes precedence over the colour.
 * Loading a new bitmap or choosing a colour recycles the old one.
 */
package com.quaviza.activity.articles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.bugly.crashreport.CrashReport;

public class ScrollBgItemDecoration extends RecyclerView.ItemDecoration {
    protected Context mContext;

    private int bmpWidth;
    private int bmpHeight;
    private Bitmap mBmp = null;
    /**
     * Holds a colour resource id rather than a colour value; -1 means no colour has been set.
     */
    private int bgColor = -1;
    private Paint paint;

    /**
     * Maps adapter position to that item's top in content coordinates. The first item seen is
     * anchored at 0. It is cleared whenever a new bitmap loads, or when the visible items cannot
     * be placed from the cached tops, and the first visible item is then anchored at 0 again.
     */
    SparseArray<Integer> sparseArray = new SparseArray<>();

    /**
     * 滚动背景 分割线
     *
     * @param context
     * @param drawableId 背景
     * @param colorId    背景颜色，有背景图时优先绘制背景图
     */
    public ScrollBgItemDecoration(Context context, int drawableId, int colorId) {
        this.mContext = context;
        // Passing -1 for either id skips that source. A bitmap that fails to load leaves mBmp
        // null.
        if (drawableId != -1) {
            restoreDefaultBm(drawableId);
        }
        paint = new Paint();
        paint.setAntiAlias(true);//抗锯齿
        if (colorId != -1) {
            this.bgColor = colorId;
            paint.setColor(context.getResources().getColor(this.bgColor));
            paint.setStyle(Paint.Style.FILL);//充满
        }
    }

    /**
     * If the new drawable cannot be turned into a bitmap, mBmp stays null and onDraw falls back to
     * the colour, if one is set.
     */
    public void setDrawableBg(int drawbleId) {
        if (mBmp != null) {
            mBmp.recycle();
            mBmp = null;
        }
        restoreDefaultBm(drawbleId);
    }

    /**
     * The bitmap is released because onDraw always prefers it over the colour.
     */
    public void setColorBg(int colorId) {
        if (mBmp != null) {
            mBmp.recycle();
            mBmp = null;
        }
        this.bgColor = colorId;
        paint.setColor(mContext.getResources().getColor(this.bgColor));
    }

    /**
     * Renders the drawable at its intrinsic size. A drawable with no intrinsic size reports -1,
     * which makes createBitmap throw, so the method returns null.
     */
    private Bitmap getBitmap(int drawableId){
        try {
            Drawable drawable = mContext.getDrawable(drawableId);
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                    Bitmap.Config.ARGB_8888);
            //创建对应bitmap的画布
            Canvas canvas = new Canvas(bitmap);
            //对应drawable铺满画布
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            //把drawable内容画到画布中
            drawable.draw(canvas);
            return bitmap;
        }catch (Exception e){
            return null;
        }
    }

    private void restoreDefaultBm(int drawableId) {
        if (mBmp != null) {
            mBmp.recycle();
            mBmp = null;
        }
        Bitmap bitmap = getBitmap(drawableId);
        mBmp=bitmap;
        if(mBmp==null)return;
        bmpHeight = mBmp.getHeight();
        bmpWidth = mBmp.getWidth();
        // Clearing the cache makes the next frame anchor the first visible item at 0, so the new
        // bitmap starts at its top edge from the current view.
        sparseArray.clear();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDraw(c, recyclerView, state);
        try {
            // With neither a bitmap nor a colour set, nothing is drawn.
            if ((mBmp == null&&bgColor == -1) ) return;
            if(mBmp==null){
                //只是背景颜色
                c.drawRect(0, 0, recyclerView.getWidth(), recyclerView.getHeight(), paint);
                return;
            }

            int childCount = recyclerView.getChildCount();
            Integer offsetTemp = 0;
            if (childCount != 0) {
                View firstView = recyclerView.getChildAt(0);
                int firstChildPostion = recyclerView.getChildAdapterPosition(firstView);
                Integer top;
                if (sparseArray.size() == 0) {
                    top = 0;
                    sparseArray.put(firstChildPostion, top);
                } else {
                    top = sparseArray.get(firstChildPostion);
                }
                if (top == null) {//没有被缓存的情况，从一个最后并且被缓存的坐标开始，向前算
                    // Works backward from the last visible position, using top(j) = top(j+1) −
                    // height(child at j), and stops needing values once it reaches a cached
                    // neighbour. If the chain never reaches the first position, the cache restarts
                    // from there.
                    int index = firstChildPostion + childCount - 1;//最后一个
                    Integer temp = sparseArray.get(index);
                    for (int i = childCount - 2, j = index - 1; i >= 0; i--, j--) {
                        Integer integer = sparseArray.get(j);
                        if (integer == null && temp != null) {
                            View childAt = recyclerView.getChildAt(i);
                            if (childAt == null) {
                                break;
                            }
                            int height = childAt.getHeight();
                            integer = temp - height;
                            sparseArray.put(j, integer);
                        }
                        temp = integer;
                    }
                    top = sparseArray.get(firstChildPostion);
                    if (top == null) {
                        sparseArray.clear();
                        top = 0;
                        sparseArray.put(firstChildPostion, top);
                    }
                } else {
                    // 向后缓存其余可见子项的位置，top 本身保持不变
                    Integer temp = top;
                    // Uses top(j) = top(j−1) + height(child at j−1). For example, with the first
                    // position 3 at top 0 and child 0 being 120 px tall, position 4 is cached at
                    // 120.
                    for (int i = 1, j = firstChildPostion + i; i < childCount; i++, j++) {
                        Integer integer = sparseArray.get(j);
                        if (integer == null) {
                            View child = recyclerView.getChildAt(i - 1);
                            if (child == null) break;
                            int height = child.getHeight();
                            temp = temp + height;
                            sparseArray.put(j, temp);
                        } else {
                            temp = integer;
                        }
                    }
                }
                int top1 = firstView.getTop();
                // Gives the distance scrolled past the anchor. For example, a content top of 600
                // with getTop() at −40 gives 640.
                offsetTemp = top - top1;
            }

            int height = recyclerView.getHeight();
            int width = recyclerView.getWidth();
            // For example, a 100×200 bitmap in a 500×1000 view gives a ratio of 5 and
            // destImgHeight 200, which is the view height measured in bitmap rows.
            float stretchRationW = (float) width / bmpWidth;
            int destImgHeight = Math.round(bmpWidth * (height / (float) width));


            //纹理偏移
            int yOff = Math.round(offsetTemp / stretchRationW);

            int start = yOff;
            int end = yOff + destImgHeight;

            // Flooring keeps negative offsets on the right tile. For example, a start of −50 with
            // bmpHeight 200 gives tile −1 and source row 150.
            int bmpHeightStart = floorDiv(start, bmpHeight);
            int bmpHeightEnd = floorDiv(end, bmpHeight);

            Rect srcRect = new Rect();
            Rect destRect = new Rect();

            // Draws one tile slice per pass. With the numbers above and yOff 50: the first pass
            // draws rows 50–200 to dest 0–750, and the second pass draws rows 0–50 to dest
            // 750–1000.
            for (int i = 0, nowStart = start, bmpHeightNow = bmpHeightStart, next; bmpHeightNow <= bmpHeightEnd; ) {
                bmpHeightNow++;
                next = bmpHeightNow * bmpHeight;
                int srcStart = floorMod(nowStart, bmpHeight);
                int srcEnd;
                int now;
                if (end < next) {//最后一段，画到底
                    srcEnd = floorMod(end, bmpHeight);
                    now = height;
                    next = end;
                } else if (end != next) {//整张图的剩余部分
                    srcEnd = bmpHeight;
                    // A slice that ends at the tile edge is scaled by the width ratio and placed
                    // right below the previous slice, which starts at i.
                    now = (int) ((srcEnd - srcStart) * stretchRationW) + i;
                } else {//恰好画到图片末尾
                    srcEnd = bmpHeight;
                    now = height;
                    next = end;
                }

                //*************************************************************************
                srcRect.set(0, srcStart, bmpWidth, srcEnd);//类似源宽高，即原图
                destRect.set(0, i, width, now);//类似于目标矩形，也就是大小
                //*************************************************************************
                c.drawBitmap(mBmp, srcRect, destRect, paint);
                nowStart = next;
                i = now;
            }
        }catch (Exception e){
            // Any failure skips this frame's background and is reported to CrashReport instead of
            // crashing the draw pass.
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Math.floor is used because integer division truncates toward zero: −50/200 would give 0
     * instead of −1.
     */
    private int floorDiv(int nowStart, int bmpHeight) {
        return (int) Math.floor((double) nowStart / (bmpHeight));
    }

    public int floorMod(int i, int j) {
        return i - floorDiv(i, j) * j;
    }


}
