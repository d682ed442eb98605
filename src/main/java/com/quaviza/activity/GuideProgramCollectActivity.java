/*
 * Shows a translucent SurfaceView overlay that dims the whole screen except a rectangle around one
 * target view, and draws a picture just above that gap. showGuide records the view's center and
 * its padded size as JSON. onResume gives them to GuideView, which takes the focus size from the
 * first point. Each draw shows the point for the current step and then moves step on. Once every
 * point has been shown, a touch finishes the activity. The static getImage helpers render a string
 * centered in a new bitmap.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.evbedor.lib.utils.DensityUtil;
import com.velviria.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;

public class GuideProgramCollectActivity extends Activity {
	private GuideView guideView;
	
	/**
	 * Always sends type 1 and no picId, so onResume falls back to bg_guide_focus_describe_program.
	 */
	public static void showGuide(Activity context, View view, String describe){
		Intent intent = new Intent(context, GuideProgramCollectActivity.class);
		intent.putExtra("ArrayPoints", guidePoints(view));
		intent.putExtra("describes", new String[]{describe});
		intent.putExtra("type", 1);
		context.startActivity(intent);
		context.overridePendingTransition(0, 0);
	}

	private static String guidePoints(View... views){
		JSONArray array = new JSONArray();
		for(View view : views){
			array.put(viewPoint(view, 0, 0));
		}
		return array.toString();
	}

	private static JSONObject viewPoint(View view, int offsetX, int offsetY){
		JSONObject point = new JSONObject();
		int location[] = new int[2];
		view.getLocationOnScreen(location);
		try {
			point.put("x", location[0] + view.getWidth()/2 + offsetX);
			point.put("y", location[1] + view.getHeight()/2 + offsetY);
			// The padding is added once to each dimension, so at density 2 a 200x80 view becomes
			// 206x86 and the gap reaches about 3px past each edge.
			int padding = DensityUtil.dip2px(view.getContext(), 3);
			point.put("width", view.getWidth() + padding);
			point.put("height", view.getHeight() + padding);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return point;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		guideView = new GuideView(this);
		setContentView(guideView);
	}
	
	@Override
	protected void onResume() {
		try{
			Intent intent = getIntent();
			JSONArray arrayPoints = new JSONArray(intent.getStringExtra("ArrayPoints"));
			String[] describes = intent.getStringArrayExtra("describes");
			int picId = intent.getIntExtra("picId", R.drawable.bg_guide_focus_describe_program);
			int type = intent.getIntExtra("type", 0);
			guideView.setArrayPoint(arrayPoints, describes, picId, type);
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onResume();
	}
	
	
	 public static class GuideView extends SurfaceView implements SurfaceHolder.Callback{
			/**
			 * Decoded when the view is constructed. The same bitmap is stretched over all four dim
			 * rectangles in every draw.
			 */
			private Bitmap bg = BitmapFactory.decodeResource(getResources(),R.drawable.bg_guide);
			private int picRes;
			private int ScreenHeight; //屏幕宽 高
			private int ScreenWidth;
			private int step = 0; //步骤
			/**
			 * Set by any setArrayPoint. Until it is set, surfaceCreated and onTouchEvent draw
			 * nothing.
			 */
			private boolean flag = false;  //是否已设置座标
			private JSONArray arrayPoints; //座标数组
			private String describe;
			private String[] describes=null; //描述
			public GuideView(Context context){
				super(context);
				this.mContext = context;
				initialize(context);
			}
			public GuideView(Context context,AttributeSet attrs) {
				super(context,attrs);
				this.mContext = context;
				initialize(context);
			}
			public GuideView(Context context,AttributeSet attrs, int defStyle) {
				super(context, attrs, defStyle);
				this.mContext = context;
				initialize(context);
			}
			//初始化
			private void initialize(Context context){
				mContext = context;
				SurfaceHolder holder = getHolder();
				DisplayMetrics dm = context.getResources().getDisplayMetrics();
				ScreenWidth = dm.widthPixels;
				ScreenHeight = dm.heightPixels;
				holder.addCallback(this);
				getHolder().setFormat(PixelFormat.TRANSLUCENT);
			}
			
			//设置引导点位置
			public void setArrayPoint(JSONArray arrayPoints) {
				setVisibility(View.VISIBLE);
				this.arrayPoints = arrayPoints;
				flag = true;
				invalidate();
			}
			public void setArrayPoint(JSONArray arrayPoints,String[] describes) {
				setVisibility(View.VISIBLE);
				this.arrayPoints = arrayPoints;
				this.describes= describes;
				flag = true;
				invalidate();
			}
			private int showType;
			private float focusH,focusW;
			
			/**
			 * The size of the gap is read only from the point at the current step, which is 0 on
			 * first use, and is then kept for every later step. The two shorter overloads leave
			 * focusW and focusH unchanged.
			 */
			public void setArrayPoint(JSONArray arrayPoints,String[] describes,int picId,int type) {
				setVisibility(View.VISIBLE);
				this.arrayPoints = arrayPoints;
				this.describes= describes;
				this.picRes=picId;
				this.showType = type;
				try{
					JSONObject jsonObject = arrayPoints.getJSONObject(step);
					focusW = jsonObject.getInt("width");
					focusH = jsonObject.getInt("height");
				}catch(Exception e){
					e.printStackTrace();
				}
				
				flag = true;
				invalidate();
			}
			@Override
			public void surfaceCreated(SurfaceHolder holder) {
				// Draws the first step as soon as the surface exists, provided the points have
				// already arrived. invalidate alone never calls doDraw, so points set later stay
				// hidden until a touch.
				if (flag)
					doDraw(step);
			}
			
			@Override
			public void surfaceChanged(SurfaceHolder holder, int format, int width,
					int height) {
			}

			@Override
			public void surfaceDestroyed(SurfaceHolder holder) {
			}

			@Override
			public boolean onTouchEvent(MotionEvent e) {
				if(flag){
					// With one point, surfaceCreated draws step 0 and moves step to 1. The next
					// touch then finds step equal to the length, releases bg and finishes the
					// activity.
					if(step>=arrayPoints.length()){
						bg.recycle();
						((Activity)mContext).finish();
						return true;
					}
					doDraw(step);
				}
				return super.onTouchEvent(e);
			}

			private Context mContext;

			/**
			 * 绘制方法
			 * @param step 步骤数
			 */
			private void doDraw(int step){					
				Canvas canvas = null;
				try{
					// The canvas is cleared to full transparency first, so the parts left undrawn
					// show the screen underneath.
					canvas = getHolder().lockCanvas();//锁住
					canvas.drawColor(Color.TRANSPARENT,PorterDuff.Mode.CLEAR);
					Rect src = new Rect(0,0,bg.getWidth(),bg.getHeight());
					if (step<arrayPoints.length()) {
						Point mPoint = new Point();
						try{
							JSONObject mPointTemp = arrayPoints.getJSONObject(step);
							mPoint.x = mPointTemp.getInt("x");
							// Subtracts the status bar height from the stored screen y before
							// drawing on this surface.
							int height = getNotifyHeight();
							mPoint.y = mPointTemp.getInt("y")-height;
							if(step<describes.length)
								describe = describes[step];
						}catch(JSONException e){
							e.printStackTrace();
						}
						// For example, with x=200, y=440, a status bar of 48, and a 206x86 focus
						// size, the gap runs from (97, 349) to (303, 435). The four rectangles
						// then cover everything outside it.
						int startX = (int)(mPoint.x-focusW/2);
						int startY = (int)(mPoint.y-focusH/2);
						int endX =(int)(startX+focusW);
						int endY =(int)(startY+focusH);
				        Rect top = new Rect(0,0,ScreenWidth,startY);
				        Rect buttom = new Rect(0,endY,ScreenWidth,ScreenHeight);
				        Rect leftmiddle = new Rect(0,startY,startX,endY);
					    Rect rightmiddle = new Rect(endX,startY,ScreenWidth,endY);
					    canvas.drawBitmap(bg, src, top, null);
					    canvas.drawBitmap(bg, src, buttom, null);
					    canvas.drawBitmap(bg, src, leftmiddle, null);
					    canvas.drawBitmap(bg, src, rightmiddle, null);
					    // The picture is decoded on every draw. It is centered horizontally, and
					    // its bottom edge sits on the top of the gap.
					    Bitmap bitmap = BitmapFactory.decodeResource(getResources(),picRes);
					    int mLeft = (ScreenWidth-bitmap.getWidth())/2;
					    int mRight = mLeft+bitmap.getWidth();
					    Rect mTopPicSrc = new Rect(mLeft,startY-bitmap.getHeight(),mRight,startY);
					    canvas.drawBitmap(bitmap, null, mTopPicSrc,null);
					}
					
					// Moves the field on, not the parameter, after every draw, even one past the
					// last point. If an exception is thrown earlier in the try, the step is not
					// moved.
					this.step++;
				}catch (Exception e) {
					e.printStackTrace();
				}finally{
					if (canvas != null) getHolder().unlockCanvasAndPost(canvas);//解锁
				}
			}

			/**
			 * Returns the size unchanged as a float.
			 */
			private static float scalaFonts(int length){
				return (float)length;
			}
			
			/**生成文字居中的图片*/
			public static Bitmap getImage(int width,int height,String mString,int size){
				return getImage(width, height, mString, size, Color.WHITE, Typeface.create("楷体", Typeface.BOLD));
			}
			/**生成文字居中的图片*/
			public static Bitmap getImage(int width,int height,String mString,int size,int color){
				return getImage(width, height, mString, size, color, Typeface.create("宋体", Typeface.BOLD));
			}
			/**生成文字居中的图片*/
			public static Bitmap getImage(int width,int height,String mString,int size,int color, String typeface){
				return getImage(width, height, mString, size, color, Typeface.create(typeface, Typeface.BOLD));
			}
			/**生成文字居中的图片*/
			public static Bitmap getImage(int width,int height,String mString,int size,int color, Typeface typeface){
				// Creates a transparent ARGB bitmap of the given size and draws the text in it
				// with its measured width and font height centered.
				Bitmap bitmap = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.drawColor(Color.TRANSPARENT);
				Paint paint = new Paint();
				paint.setColor(color);
				paint.setTypeface(typeface);
				paint.setAntiAlias(true);
				paint.setFilterBitmap(true);
				paint.setTextSize(scalaFonts(size));
				float textWidth = getFontLength( paint, mString);
				float textHeight = getFontHeight(paint);
				float x = (width - textWidth)/2;//居中
				// The baseline is the top of the centered text block plus leading minus ascent.
				// With height 100, ascent -30, descent 8, and leading 0, the text height is 38 and
				// y = 31 + 30 = 61, so the glyphs span about 31 to 69.
				float y = (height - textHeight)/2 + getFontLeading(paint);//居中处理
				canvas.drawText(mString, x, y, paint);
				return bitmap;
			}
			
			/**
			 * @param paint
			 * @param str
			 * @return the width of this text.
			 */
			public static float getFontLength(Paint paint, String str) {
				return paint.measureText(str);
			}

			/** @return the font height,.*/
			public static float getFontHeight(Paint paint) {
				Paint.FontMetrics fm = paint.getFontMetrics();
				return fm.descent - fm.ascent;
			}
			/**
			 * @return the font's interline spacing. 
			 */
			public static float getFontLeading(Paint paint) {
			    Paint.FontMetrics fm = paint.getFontMetrics();
			    // Ascent is negative, so this gives the distance from the top of the line,
			    // including leading, down to the baseline.
			    return fm.leading - fm.ascent;
			}
			
			class Point{
				int x;
				int y;
			}
			
			/**
			 * Reads the id of the platform's internal status_bar_height dimension by reflection
			 * and turns it into pixels. If any step throws, it returns 0.
			 */
			private int getNotifyHeight(){
				Class<?> c = null;   
			    Object obj = null;   
			    Field field = null;   
			    int x = 0, statusBarHeight = 0;   
			    try {   
			        c = Class.forName("com.android.internal.R$dimen");   
			        obj = c.newInstance();   
			        field = c.getField("status_bar_height");   
			        x = Integer.parseInt(field.get(obj).toString());   
			        statusBarHeight = getResources().getDimensionPixelSize(x);   
			    } catch (Exception e) {   
			        e.printStackTrace();   
			    }
			    return statusBarHeight;
			}
		}
}
