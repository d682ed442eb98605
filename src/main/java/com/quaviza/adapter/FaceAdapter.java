/*
 * Fills one page of an emoji grid with facesPerPage face cells plus one final cell for the delete
 * button. Drawable ids are copied from the application's face map in its entry order. The cell at
 * position p on page pageIndex shows the id at facesPerPage * pageIndex + p.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.quaviza.BaseApplication;
import com.velviria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class FaceAdapter extends BaseAdapter {



	private Map<String, Integer> faceMap;
	private Context context;
	private LayoutInflater inflater;
	private int pageIndex = 0;
	/**
	 * Drawable ids of every face, in the map's entry order. Each page indexes into this list from
	 * its own offset.
	 */
	private List<Integer> emotionIds = new ArrayList<>();
	private Resources resources;
	private int pageStart = 0;

	public FaceAdapter(Context context, int index) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.pageIndex = index;
		resources = this.context.getResources();
		faceMap = BaseApplication.getInstance().getFaceMap();
		loadEmotionIds();
	}

	private void loadEmotionIds() {
		Set<Entry<String, Integer>> entrySet = faceMap.entrySet();
		for (Entry<String, Integer> entry : entrySet) {
			emotionIds.add(entry.getValue());
		}

	}

	private int lookupDrawableId(Entry<String, Integer> entry) {
		String path = resources.getString(entry.getValue());
		String indexOfPath = path.substring(path.lastIndexOf("/") + 1,
				path.lastIndexOf("."));
		String field = "d" + indexOfPath;
		int res = 0;
		try {
			res = Integer.parseInt(R.drawable.class.getDeclaredField(field)
					.get(null).toString());
			return res;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return res;
	}

	@Override
	public int getCount() {
      return BaseApplication.facesPerPage+1;
	}

	@Override
	public Object getItem(int position) {
		// Uses the same index as getView. For example, with 20 faces per page, cell 3 on page 2
		// reads entry 43.
		return emotionIds.get(BaseApplication.facesPerPage * pageIndex + position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.item_face, null, false);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.face_iv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		} 
		// the last cell of each page is the delete button
		if(position==BaseApplication.facesPerPage){
			holder.imageView.setImageResource(R.drawable.emotion_del_selector);
			holder.imageView.setBackgroundDrawable(null);
		}else{ 
		 int leftIndex = BaseApplication.facesPerPage * pageIndex + position;
		 // Indexes of 107 or more get no image. Setting null also clears whatever a recycled cell
		 // was showing.
		 if(leftIndex<107){
				holder.imageView.setImageResource(emotionIds.get(leftIndex));
			}else{
				holder.imageView.setImageDrawable(null);
			}
				
		}
		return convertView;

	}

	public static class ViewHolder {
		ImageView imageView;
	}

}
