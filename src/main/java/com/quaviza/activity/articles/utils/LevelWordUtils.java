/*
 * Decides, for each sentence item, which of its level-tagged words to highlight and which saved
 * vocabulary-book words occur in its English text. transformData reads two switches, level and
 * book, from per-user MMKV storage when isWaikan is set and from SPUtil otherwise, then refills
 * levelWordsShow and bookWordsShow. The level pass runs first and records its words in a lowercase
 * map, so the book pass can skip any word already shown as a level word. splitWord tokenizes the
 * lowercased English text for the book pass.
 */
package com.quaviza.activity.articles.utils;

import android.text.TextUtils;

import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.Content;
import com.quaviza.entity.LevelWordBean;
import com.quaviza.entity.NewWordEntity;
import com.quaviza.utils.MMKVUtil;
import com.quaviza.utils.SPUtil;
import com.quaviza.waikan.WaikanDetailAct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LevelWordUtils {

    public static void transformData(List<Content> contentArrayList) {
        transformData(contentArrayList, false);
    }

    public static void transformData(List<Content> contentArrayList, boolean isWaikan) {
        Map<String, LevelWordBean> map = new HashMap<>();
        if ((isWaikan ? MMKVUtil.getBoolean("enable_level", false, WaikanDetailAct.userId()) : SPUtil.get("enable_level", false))) {
            // Falls back to "5" when no level has been saved; each word's isShow decides against
            // this string.
            String selectedLevel = isWaikan ? MMKVUtil.getString("select_level", "5", WaikanDetailAct.userId()) : SPUtil.get("select_level", "5");
            for (Content content : contentArrayList) {
                content.levelWordsShow.clear();
                if (content.words != null) {
                    for (LevelWordBean temp : content.words) {
                        if (temp.isShow(selectedLevel)) {
                            // Keyed in lower case so it matches the tokens splitWord produces from
                            // the lowercased English text at the book pass.
                            map.put(temp.word.toLowerCase(), temp);
                            content.levelWordsShow.add(temp);
                        }
                    }
                }
            }
        } else {
            for (Content content : contentArrayList) {
                content.levelWordsShow.clear();
            }
        }

        if ((isWaikan ? MMKVUtil.getBoolean("enable_book", false, WaikanDetailAct.userId()) : SPUtil.get("enable_book", false))) {
            Map<String, NewWordEntity> entityMap = new HashMap<>();
            // One database read per call; the map built from it is shared by every content item in
            // the list.
            List<NewWordEntity> wordEntities = NewWordDbAdapter.getInstance().getWordListByTimeAndSkill();
            for (NewWordEntity newWordEntity : wordEntities) {
                entityMap.put(newWordEntity.word.toLowerCase(), newWordEntity);
            }
            for (Content content : contentArrayList) {
                content.bookWordsShow.clear();
                List<String> strings = splitWord(content.en.toLowerCase());
                for (String string : strings) {
                    // A word already highlighted as a level word anywhere in the list is not shown
                    // again as a book word.
                    if (entityMap.containsKey(string) && !map.containsKey(string)) {
                        content.bookWordsShow.add(entityMap.get(string));
                        // Removing the entry means each book word is attached only to the first
                        // content item whose text contains it, even if later items repeat it.
                        entityMap.remove(string);
                    }
                }
            }
        } else {
            for (Content content : contentArrayList) {
                content.bookWordsShow.clear();
            }
        }
    }

    public static List<String> splitWord(String str) {
        if (TextUtils.isEmpty(str)) {
            return new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        // A token is a run of Latin letters, apostrophes and the listed accented letters, so
        // digits and spaces split words; for example "it's 5pm" yields "it's" and "pm". The
        // pattern is compiled on every call.
        Pattern p = Pattern.compile("[a-zA-Z-’'àâäèéêëîïôœùûüÿçÀÂÄÈÉÊËÎÏÔŒÙÛÜŸÇ]+");
        Matcher m = p.matcher(str);
        // 查找字符串中是否有匹配正则表达式的字符/字符串
        while (m.find()) {
            list.add(m.group(0));
        }
        return list;
    }
}
