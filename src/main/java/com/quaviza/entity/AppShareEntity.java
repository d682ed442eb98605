/*
 * Builds share payloads (logo, title, a description array whose first element is the share text,
 * and a link) for the app's share screens. Most static factories parse the JSON string stored
 * under the "AppShareEntity" key in BigJsonConfig, which saveEntity writes. They then copy one
 * ShareEntity section into the top-level title, description and url, filling its %-placeholders
 * with the caller's values. If parsing yields no entity, they fall back on getDefaultEntity or a
 * locally built entity. The remaining factories build entities straight from their arguments and
 * fixed Chinese text. Each parsing factory reads the stored string again on every call.
 */
package com.quaviza.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.quaviza.BaseApplication;
import com.quaviza.constant.BigJsonConfig;
import com.quaviza.constant.ServerUrl;
import com.news.utils.JsonFactory;

import java.util.Locale;

public class AppShareEntity {

	public String logo;
	public String title;
	/**分享内容**/
	@SerializedName("description")
	public String[] description;
	@SerializedName("url")
	public String url;
	@SerializedName("tingshare")
	public ShareEntity tingshare;
	@SerializedName("peiyin_record_share")
	public ShareEntity peiyin_record_share;
	@SerializedName("peiyin_record_share_others")
	public ShareEntity peiyin_record_share_others;
	@SerializedName("read_share")
	public ShareEntity read_share;
	@SerializedName("read_share_others")
	public ShareEntity read_share_others;
	@SerializedName("bdcshare")
		public ShareEntity bdcshare;
	@SerializedName("zhuanti_share")
	public ShareEntity zhuanti_share;
	@SerializedName("listen_sudoku_share")
	public ShareEntity listen_sudoku_share;
	@SerializedName("listen_write_share")
	public ShareEntity listen_write_share;
	@SerializedName("vip_share")
	public ShareEntity vip_share;
	@SerializedName("examshare")
	public ShareEntity examshare;
	@SerializedName("trainshare")
	public ShareEntity trainshare;
	@SerializedName("downloadshare")
	public ShareEntity downloadshare;
	@SerializedName("diandu_url")
	public String diandu_url;
	@SerializedName("wx_miniProgram_help")
	public String wx_miniProgram_help;
	/**
	 * Parsed from "point_store", but getPointStore reads only point_store_new, so this value is
	 * not used by any method here.
	 */
	@SerializedName("point_store")
	public PointStore pointStore;
	@SerializedName("point_store_new")
	public PointStore point_store_new;
	@SerializedName("changxueka_share")
	public ShareEntity changxueka_share;
	@SerializedName("invitefriends_share")
	public ShareEntity invitefriends_share;
	public BabyAd babyAd;
	public static class BabyAd{
		public String title;
		public String url;
		public int show;
	}
	public static class PointStore{
		public int status;
		public String msg;

		/**
		 * Used by getPointStore to build its fallback when no point_store_new section is
		 * available.
		 */
		PointStore(int status,String msg){
			this.status = status;
			this.msg = msg;
		}
	}

	/**
	 * Each field holds text from the stored JSON; factories may pass title, share and share_url to
	 * String.format as templates, so the order of their placeholders must match the argument order
	 * each factory passes.
	 */
	public static class ShareEntity {
		@SerializedName("share")
		public String share;
		@SerializedName("share_url")
		public String share_url;
		@SerializedName("title")
		public String title;
	}
	/**
	 * Neither iconRes nor mp3Url is set by any method in this class.
	 */
	public int iconRes;
	public String mp3Url;
	public AppShareEntity() {
	}
	
	/**
	 * Used by the locally built factories; it also fills bdcshare and tingshare from the first
	 * description entry, so getBdcEntity-style readers of those sections see the same text.
	 */
	private AppShareEntity(String logo, String title, String[] content, String url) {
		this.logo = logo;
		this.title = title;
		this.description = content;
		this.url = url;
		// ShareEntity is assigned before content[0] is read, so an empty content array leaves
		// bdcshare non-null with a null share; the exception is caught and the next block still
		// runs.
		try {
			bdcshare = new ShareEntity();
			bdcshare.share = content[0];
			bdcshare.title = title;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			tingshare = new ShareEntity();
			tingshare.share = content[0];
			tingshare.title = title;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	
	/**
	 * Copies vip_share into title, description and url. If the JSON parses but vip_share is
	 * absent, the NullPointerException is caught after entity is assigned, so the parsed entity is
	 * returned with whatever fields it already had, not the default.
	 */
	public static AppShareEntity getVipShare(){
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.vip_share.share};
			entity.title = entity.vip_share.title;
			entity.url = entity.vip_share.share_url;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// entity is null only when parsing failed or returned null (a null result throws on the
		// next dereference, before entity changes), and only then is the default used.
		return entity==null?getDefaultEntity():entity;
	}
	/**
	 * Only title and description come from tingshare; url keeps the top-level "url" value from the
	 * stored JSON.
	 */
	public static AppShareEntity getTingShare() {
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.tingshare.share};
			entity.title = entity.tingshare.title;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}
	
	/**
	 * The templates receive arguments in a fixed order: title gets the work title; share gets
	 * average, title, num; share_url gets wavName and the literal "0".
	 */
	public static AppShareEntity getPeiyinEntity(String title,int average,int num,String wavName){

		AppShareEntity entity =null;
		try {

			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.title = String.format(entity.peiyin_record_share.title,title);
			entity.description = new String[]{String.format(entity.peiyin_record_share.share,average,title,num)};
			entity.url = String.format(entity.peiyin_record_share.share_url,wavName,"0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;

	}
	
	/**
	 * Same as getPeiyinEntity but for another user's recording: share receives name then title,
	 * and the score is not passed.
	 */
	public static AppShareEntity getOtherPeiyinEntity(String title,String name,String wavName){
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.title = String.format(entity.peiyin_record_share_others.title,title);
			entity.description = new String[]{String.format(entity.peiyin_record_share_others.share,name,title)};
			entity.url = String.format(entity.peiyin_record_share_others.share_url,wavName,"0");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;

	}

	public static AppShareEntity getExamShare() {
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.examshare.share};
			entity.title = entity.examshare.title;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}
	/**
	 * Like getExamShare, copies only title and description; url is the stored top-level value.
	 */
	public static AppShareEntity gettTrainShare() {
		//trainshare
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.trainshare.share};
			entity.title = entity.trainshare.title;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}

	/**
	 * Locale.CHINA fixes how %d renders the numbers regardless of the device locale.
	 */
	public static AppShareEntity getSpeechShare(String channelName,int point,int rank) {
		String result = String.format(Locale.CHINA,"我在《%s》跟读训练中得了%d分，全国排名%d，你也来试试吧！",channelName,point,rank);
		return new AppShareEntity("", "《"+channelName+"》跟读训练", new String[]{result}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria");
	}

	public static AppShareEntity getSpeechShareSelf(String catName,int point,String catId,String id) {
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			// share takes catName then point, and share_url takes catId then id.
			entity.description = new String[]{ String.format(entity.read_share.share,catName,point)};
			entity.title = String.format(entity.read_share.title,catName);
			entity.url = String.format(entity.read_share.share_url,catId,id);;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fallback builds the link locally from ServerUrl.DEFAULT_URL with catId and id as
		// query values; point goes through %s, so 85 renders as "85".
		return entity==null? new AppShareEntity("", "《"+catName+"》朗读作品",new String[]{String.format("我朗读的作品《%s》，得了%s分，敢不敢和我PK一下!",catName,point)},ServerUrl.DEFAULT_URL+"/keke/page/article_follow_share.php?catid="+catId+"&id="+id):entity;
	}

	public static AppShareEntity getSpeechShareOther(String catName,int point,String userName,String catId,String id) {
		AppShareEntity entity =null;
		try {


			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			// userName comes first in the share template, before catName and point.
			entity.description = new String[]{ String.format(entity.read_share_others.share,userName, catName,point)};
			entity.title = String.format(entity.read_share_others.title,catName);
			entity.url = String.format(entity.read_share_others.share_url,catId,id);



		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fallback is the same as getSpeechShareSelf's and does not include userName.
		return entity==null? new AppShareEntity("", "《"+catName+"》朗读作品",new String[]{String.format("我朗读的作品《%s》，得了%s分，敢不敢和我PK一下!",catName,point)},ServerUrl.DEFAULT_URL+"/keke/page/article_follow_share.php?catid="+catId+"&id="+id):entity;
	}
	/**
	 * catName becomes the title and topTitle goes into the text; getVideoTopShare takes the same
	 * kinds of values in a different parameter order.
	 */
	public static AppShareEntity getVideoShare(String catName, String topTitle,String lmpic) {
		String result = String.format("我正在看%s练听力，效果棒棒的，你也来试试吧！",topTitle);
		return new AppShareEntity(lmpic, catName, new String[]{result}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria");
	}

	/**
	 * Builds its title from topTitle and its text from catName, the reverse of getVideoShare.
	 */
	public static AppShareEntity getVideoTopShare(String topTitle, String catName, String lmpic) {
		String topName = String.format("看《%s》不用字幕也能懂",topTitle);
		String desc = String.format("我正在看%s练听力，习题+听写，效果棒棒的，你也来试试看吧！",catName);
		return new AppShareEntity(lmpic, topName, new String[]{desc}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria");
	}

	/**
	 * Uses the device locale, unlike getSpeechShare; the text takes courseCount, continueCount,
	 * then maxPoint.
	 */
	public static AppShareEntity getVideoSignShare(int day,int continueCount,int courseCount,int maxPoint) {
		String title = String.format(Locale.getDefault(),"【可可英语】看电影练听力打卡第%d天，明天继续！",day);
		String result = String.format(Locale.getDefault(),"坚持就是胜利，我已经完成%d个训练课程，连续打卡%d天，最高分%d分，你也来试试看。",courseCount,continueCount,maxPoint);
		return new AppShareEntity("", title, new String[]{result}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria");
	}

	public static AppShareEntity getJingPinShare(String name) {
		String result = String.format("我觉得《%s》这个视频特别好，你也来看看吧",name);
		return new AppShareEntity("", "英语学习必备神器", new String[]{result}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria");
	}

	/**
	 * When dir_type is 0, the text is chosen by type: for example type 5 gets the video sentence
	 * and type 4 gets the program sentence; otherwise share_abstract is used if non-empty, else a
	 * fixed sentence, and lmpic becomes the logo. In both branches a non-empty category.url
	 * replaces the default link.
	 */
	public static AppShareEntity getJingPinShare(ProgramDetailCategory category) {

		try {
			String result;
			String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria";
			if(category.dir_type ==0){
				if (category.type>4){
					result =  String.format("我觉得《%s》这个视频特别好，你也来看看吧",category.channel);
				}else {
					result =  String.format("我觉得《%s》这个英语节目很不错，你来听听看？",category.channel);
				}

				if (!TextUtils.isEmpty(category.url)){
					url = category.url;
				}
				return new AppShareEntity("", "英语学习必备神器", new String[]{result}, url);
			}else {
				String name1 = category.channel;
				if (TextUtils.isEmpty(category.share_abstract)){
					result = "这套课程很不错，推荐你试试看";
				}else {
					result =  category.share_abstract;
				}
				if (!TextUtils.isEmpty(category.url)){
					url = category.url;
				}
				return new AppShareEntity(category.lmpic, name1, new String[]{result}, url);
			}

		} catch (Exception e) {
			// Any exception, such as a null category, yields the default entity.
			return getDefaultEntity();
		}
	}

	public static AppShareEntity getSudokuShare(String channelName,int point) {
		AppShareEntity entity =null;		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			// The share template gets channelName and the title template gets point, so score and
			// channel land in different fields.
			entity.description = new String[]{String.format(entity.listen_sudoku_share.share,channelName)};
			entity.title = String.format(entity.listen_sudoku_share.title,point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The fallback is used only when no entity was parsed, and it reuses the same arguments.
		return entity==null? new AppShareEntity("", "九宫格精听得分:"+point, new String[]{"我正在精听《"+channelName+"》节目，你也一起来试试吧！"}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria"):entity;

	}

	public static AppShareEntity getFillingShare(String channelName,int point) {
		AppShareEntity entity =null;		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			// Same shape as getSudokuShare, reading listen_write_share instead.
			entity.description = new String[]{String.format(entity.listen_write_share.share,channelName)};
			entity.title = String.format(entity.listen_write_share.title,point);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null? new AppShareEntity("", "听写挑战得分:"+point, new String[]{"我正在听写《"+channelName+"》节目，敢不敢和我PK一下！"}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria"):entity;

	}
	public static AppShareEntity getDownloadShare(String title) {
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			// Substitutes the literal "xxxx" in the stored text with title rather than using
			// String.format; title and url stay as stored at top level.
			entity.description = new String[]{ entity.downloadshare.share.replace("xxxx",title)};
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;

	}
	public static AppShareEntity getBdcEntity(){

		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.bdcshare.share};
			entity.title = entity.bdcshare.title;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}

	/**
	 * Returns point_store_new only when it is present; a missing section or any parse failure
	 * gives status 1 with a fixed maintenance message.
	 */
	public static PointStore getPointStore(){
		try {
			AppShareEntity entity =null;
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			if (entity.point_store_new!=null){
				return entity.point_store_new;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return new PointStore(1,"积分商城升级维护中，近期即将开放。");
	}

	/**
	 * Returns the stored entity as parsed, with no section copied into title, description or url.
	 */
	public static AppShareEntity getEntity(){
		try {
			AppShareEntity entity =null;
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			return entity == null? getDefaultEntity():entity;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return getDefaultEntity();
	}

	public static AppShareEntity getPhoneticShare(String title) {
		return new AppShareEntity("", "我已经成功闯过音标关《" + title + "》", new String[]{"这些音标你都认识吗？可可英语帮你一起结识他们！"}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria&g_f=991653");
	}
	
	/**
	 * The shared fallback for most factories; built through the private constructor, so its
	 * bdcshare and tingshare carry the same text.
	 */
	public static AppShareEntity getDefaultEntity(){
		return new AppShareEntity("", "英语听说学习神器", new String[]{"教育类APP排名前十，海量英语节目，可进行听力训练和口语跟读评分，快点击体验吧！"}, "https://a.app.qq.com/o/simple.jsp?pkgname=com.velviria");
	}
	
	/**
	 * Stores the string as given; every later factory call parses this new value.
	 */
	public static void saveEntity(String string){
		BigJsonConfig.getInstance().putString("AppShareEntity", string);
	}
	/**
	 * Copies zhuanti_share, including its link, into the top-level fields.
	 */
	public static AppShareEntity getWebCourseShare() {
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.zhuanti_share.share};
			entity.title = entity.zhuanti_share.title;
			entity.url = entity.zhuanti_share.share_url;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}

	public static AppShareEntity getChangxue() {
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.changxueka_share.share};
			entity.title = entity.changxueka_share.title;
			entity.url = entity.changxueka_share.share_url;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}

	public static AppShareEntity getInviteFriendsShare(){
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{entity.invitefriends_share.share};
			entity.title = entity.invitefriends_share.title;
			// share_url is a template that receives the current user's ID from BaseApplication.
			entity.url = String.format(entity.invitefriends_share.share_url,BaseApplication.getInstance().userID);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}

	/**
	 * Parses the stored JSON only to keep its other sections; title, description and url are
	 * replaced by the arguments.
	 */
	public static AppShareEntity getWeeklyReport(String title, String des, String url) {
		AppShareEntity entity =null;
		try {
			entity = JsonFactory.fromJson(BigJsonConfig.getInstance().getString("AppShareEntity"),AppShareEntity.class);
			entity.description = new String[]{des};
			entity.title = title;
			entity.url = url;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entity==null?getDefaultEntity():entity;
	}
}
