/*
 * Opens a full-screen overlay that points at one on-screen view, passing that view's screen center
 * to a GuideView as JSON. showGuide gathers the view's center, the description, the picture id,
 * the type and the fullscreen flag into intent extras. onCreate reads the fullscreen flag and
 * builds the GuideView, and onResume hands it the parsed points and the other values.
 */
package com.quaviza.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.quaviza.widget.GuideView;
import com.velviria.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuideIndexActivity extends Activity {
	private GuideView view;
	
	/**
	 * The target view must already be laid out, or its location and size read as zero. The
	 * transition animation is turned off so the overlay appears at once.
	 */
	public static void showGuide(Activity context, View view, String describe, int picId, int type, boolean isFull){
		Intent intent = new Intent(context, GuideIndexActivity.class);
		intent.putExtra("ArrayPoints", guidePoints(view));
		intent.putExtra("describes", new String[]{describe});
		intent.putExtra("picId", picId);
		intent.putExtra("type", type);
		intent.putExtra("isFull", isFull);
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
			// The point is the view's center in screen coordinates. For example, a 200x80 view at
			// (100, 400) gives x=200 and y=440.
			point.put("x", location[0] + view.getWidth()/2 + offsetX);
			point.put("y", location[1] + view.getHeight()/2 + offsetY);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return point;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean isFull = getIntent().getBooleanExtra("isFull", false);
		// The fullscreen flag is set on the window before the content view is attached.
		if(isFull){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		view = new GuideView(this);
		view.setFull(isFull);
		setContentView(view);
	}
	
	@Override
	protected void onResume() {
		// The extras are read again on every resume. Any parse failure is printed and skipped,
		// which leaves the view without points.
		try{
			Intent intent = getIntent();
			JSONArray arrayPoints = new JSONArray(intent.getStringExtra("ArrayPoints"));
			String[] describes = intent.getStringArrayExtra("describes");
			int picId = intent.getIntExtra("picId", R.drawable.bg_guide_focus_describe);
			int type = intent.getIntExtra("type", 0);
			view.setArrayPoint(arrayPoints, describes, picId, type);
		}catch(Exception e){
			e.printStackTrace();
		}
		super.onResume();
	}
}
