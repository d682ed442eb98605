package com.quaviza.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.quaviza.BaseApplication;
import com.quaviza.constant.BigJsonConfig;
import com.news.utils.JsonFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class AdShowEntity {

	public static final int ID_READ_LIST = 1;// 慢速阅读吗列表页
	public static final int ID_CATEGORY = 2;
	public static final int ID_LATEST = 3;// 精听专区
	public static final int ID_TRAINING = 4; // 精选听力
	public static final int ID_INIT_PAGE = 5; // 启动页
	public static final int ID_LATEST_HOME = 6; // 发现页的精听


	public static final int ID_PROGRAM_LIST = 7; // 节目列表页
	public static final int ID_CATGORY_LIST = 8; // 首页主页目录页

	@SerializedName("adIndexs")
	public int[] mAdIndexs;
	@SerializedName("aid")
	public int mAId;
	@SerializedName("catid")
	public int[] catid;
	@SerializedName("adId")
	public String mAdId;
	@SerializedName("adName")
	public String mAdName;
	@SerializedName("adIsShow")
	public boolean mAdIsShow;

	public static final String ENTITY_LIST_STRING = "entity_list_string";

	/**
	 * Overwrites the stored list. Nothing is kept in memory, so the next lookup sees the new JSON.
	 */
	public static void saveList(String json){
		BigJsonConfig.getInstance().putString(ENTITY_LIST_STRING,json);
	}


	/**
	 * Returns null for VIP users, when no list is stored, when no aid matches, or on any
	 * exception.
	 */
	public static AdShowEntity getAdByAId(int id){
		return find(entity -> entity.mAId == id);
	}

	/**
	 * Same as getAdByAId, but matched on the ad unit id (adId).
	 */
	public static AdShowEntity getAdById(String adId){
		return adId == null ? null : find(entity -> adId.equals(entity.mAdId));
	}

	/**
	 * The first stored ad that matches; null for VIP users, when no list is stored, when none
	 * matches, or on any exception.
	 */
	private static AdShowEntity find(java.util.function.Predicate<AdShowEntity> matches){
		try {
			// Any nonzero isVip counts as VIP.
			if (BaseApplication.getInstance().isVip != 0){
				//永远不显示广告
				return null;
			}
			ArrayList<AdShowEntity> data = getAdList();
			if(data == null){
				return null;
			}
			// If several entries match, the first one wins.
			for (AdShowEntity entity : data) {
				if(matches.test(entity)){
					return entity;
				}
			}

		}catch (Exception e){}
		return null;
	}

	/**
	 * Parses the stored JSON on every call; a parse failure gives null instead of throwing.
	 */
	private static ArrayList<AdShowEntity> getAdList(){
		try {
			Type type = new TypeToken<ArrayList<AdShowEntity>>(){}.getType();
			String json = BigJsonConfig.getInstance().getString(ENTITY_LIST_STRING);
			ArrayList<AdShowEntity> list;
			list = JsonFactory.fromJson(json,type);
			return list;
		}catch (Exception e){
			return null;
		}
	}
}
