/*
 * Turns each handler message into a change on the activity, switching on msg.what. Both failure
 * codes show a tip and, when a lyrics manager exists, mark its search as failed. A successful load
 * stores the article, fills four index-aligned sentence lists from its contents, passes them to
 * the lyrics manager, builds the tab titles and calls setupPager. An article whose type is neither
 * 3 nor 4 closes this screen and reopens through ArticleManager.enterAD instead. Sentence and
 * progress messages pass arg1 and arg2 straight through to the activity.
 */
package com.quaviza.activity;

import android.os.Handler;
import android.os.Message;

import com.quaviza.entity.ArticleDetailsT34;
import com.quaviza.entity.Content;
import com.quaviza.manager.ArticleManager;
import com.velviria.R;
import com.media.desklyric.LyricsDefine;

import java.util.ArrayList;

/**
 * Handles the activity's handler messages: NO_NET and ERROR are load failures, SUCCESS is loaded
 * article data, UPDATE_LRC refreshes the highlighted sentence, and REFRESH_SEEK_PROGRESS updates
 * playback progress.
 */
class ArticleDetailsT3T4Activity$MessageCallback implements Handler.Callback {
	final ArticleDetailsT3T4Activity activity;

	ArticleDetailsT3T4Activity$MessageCallback(ArticleDetailsT3T4Activity activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// A finishing activity still consumes the message, so nothing touches views that are being
		// torn down.
		if (activity.isFinishing()) {
			return true;
		}
		// Runs for every message, including the frequent sentence and progress updates, so any
		// open progress dialog is gone after the first message of any kind.
		activity.closeProgressDialog();

		switch (msg.what) {
			// internet error
			case ArticleManager.NO_NET:
				activity.showTips(R.drawable.tips_cry, "网络不帮忙,请检查网络");
				if (activity.app.lyricsMgr != null) {
					activity.app.lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.FAIL);
				}
				break;
			// unknown error
			case ArticleManager.ERROR:
				activity.showTips(R.drawable.tips_cry, "亲,您很不幸\n小可出现了未知的问题\n请重新打开该文章或跳过");
				if (activity.app.lyricsMgr != null) {
					activity.app.lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.FAIL);
				}
				break;
			// get data successfully
			case ArticleManager.SUCCESS:
				ArticleDetailsT34 data = (ArticleDetailsT34) msg.obj;
				if (data == null || data.contents == null
						|| data.contents.size() == 0) {
					// Empty data shows no tip and returns false, so under Handler.Callback rules
					// the Handler's own handleMessage runs next.
					return false;
				}
				activity.articleDetails = data;
				if (data.type == 3 || data.type == 4) {

					// Each content appends one entry to each of the four lists, keeping them
					// index-aligned; three contents give three positions, three combined texts,
					// three en and three cn strings.
					for (Content content : activity.articleDetails.contents) {
						//add sentence positions
						activity.sentencePositions.add(ArticleManager.TimeStr(content.time));
						activity.sentenceTexts.add(content.en + "\n" + content.cn);
						activity.translations.add(content.en);
						activity.sentenceWords.add(content.cn);
					}
					// -1, -1 is the same pair that onPageSelected passes.
					activity.refreshSentenceView(-1, -1);
					if(activity.app.lyricsMgr != null){
						activity.app.lyricsMgr.setLyricsList(activity.translations, activity.sentencePositions);
						activity.app.lyricsMgr.setLyricsTranslationList(activity.sentenceWords);
						activity.app.lyricsMgr.setInfo(data.title, data.catname, "示例应用", "示例应用");
						activity.app.lyricsMgr.setLyricsSearchStatus(LyricsDefine.LyricsSearchStatus.SUCCESS);
					}
				} else {
					// The type is copied into the channel so enterAD opens the screen that matches
					// it; returning here skips pager setup for a screen that is closing.
					activity.showTipsDefault("亲\n检测到您当前文章类型\n与播放界面不匹配\n小可已经自动为您矫正");
					activity.channel.type = data.type;
					activity.channel.download = data.mp3;
					activity.finish();
					ArticleManager.enterAD(activity.context, activity.channel);
					return true;
				}
				ArrayList<String> titles = new ArrayList<String>();
				// Type 4 gets two tabs. Any other type reaching here (only 3) gets four, plus a
				// fifth when teaches is non-empty, so the tab count is 2, 4 or 5.
				if (data.type == 4) {
					titles.add("文章");
					titles.add("生词");
				} else {
					titles.add("双语");
					titles.add("英文");
					titles.add("中文");
					titles.add("生词");
					if(data.teaches != null && data.teaches.size()>0){
						titles.add("讲解");
					}
				}
				activity.setupPager(titles,data);
				break;
			// refresh the highlighted sentence
			case MediaBaseActivity.UPDATE_LRC:
				activity.refreshSentenceView(msg.arg1, msg.arg2);
				break;
			// update the time of the player is playing
			case MediaBaseActivity.REFRESH_SEEK_PROGRESS:
				activity.updateProgress(msg.arg1, msg.arg2);
				break;
		}
		return true;
	}

}
