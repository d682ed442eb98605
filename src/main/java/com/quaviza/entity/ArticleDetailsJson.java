/*
 * Builds an ArticleDetails by hand from a parsed JSON object, using opt getters so that missing
 * keys become empty strings or zero instead of throwing. The top-level strings are copied first.
 * Each element of the "content" array then becomes an ADC_Type, with an optional list of "des"
 * style ranges and an optional "img" block. Last, the "teach" array fills two lists that stay
 * index-aligned. ADC_Type and its parts are inner classes, so each one needs an enclosing
 * instance; that is why a new ArticleDetails is created only to build each of them.
 */
package com.quaviza.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleDetailsJson {
    public static ArticleDetails jsonShop(JSONObject json) {
        ArticleDetails item = new ArticleDetails();
        item.title = json.optString("title");
        item.type = json.optString("type");
        item.m_switch = json.optString("switch");
        item.catid = json.optString("catid");
        item.catname = json.optString("catname");
        item.lmpic = json.optString("lmpic");
        item.shareurl = json.optString("shareurl");
        item.page = json.optString("page");

        // 拿所有的长句子
        ArrayList<ArticleDetails.ADC_Type> content = new ArrayList<>();
        item.mp3 = json.optString("mp3");
        item.lrc = json.optString("lrc");
        // 拿所有的 content 数据
        JSONArray array = json.optJSONArray("content");

        // 每次取出一个 每一句的全部数据
        for (int i = 0; array != null && i < array.length(); i++) {
            ArticleDetails.ADC_Type adc_type = new ArticleDetails().new ADC_Type();
            try {
                // getJSONObject throws if element i is not an object, and so does getJSONObject(j)
                // on a bad "des" entry. Either way the catch below drops the whole sentence, even
                // fields already read, so content can end up shorter than the array.
                JSONObject contentItem = array.getJSONObject(i);
                adc_type.cn = contentItem.optString("cn");
                adc_type.en = contentItem.optString("en");
                adc_type.time = contentItem.optString("time");
                adc_type.youku = contentItem.optString("youku");
                // des 不是必须的字段
                JSONArray des = contentItem.optJSONArray("des");
                // When "des" is absent, adc_type.des is left as it was.
                if (des != null) {
                    List<ArticleDetails.ADC_Type.ADC_Type_Des> adc_type_des_list = new ArrayList<>();
                    for (int j = 0; j < des.length(); j++) {
                        ArticleDetails.ADC_Type.ADC_Type_Des adc_type_des = new ArticleDetails().new ADC_Type().new ADC_Type_Des();
                        JSONObject adc_type_des_json = des.getJSONObject(j);
                        // optInt gives 0 for a missing or non-numeric value, so a style with no
                        // "start" begins at 0.
                        adc_type_des.start = adc_type_des_json.optInt("start");
                        adc_type_des.len = adc_type_des_json.optInt("len");
                        adc_type_des.bold = adc_type_des_json.optInt("bold");
                        adc_type_des.color = adc_type_des_json.optInt("color");
                        adc_type_des_list.add(adc_type_des);
                    }
                    adc_type.des = adc_type_des_list;
                }
                JSONObject image = contentItem.optJSONObject("img");
                if (image != null) {
                    ArticleDetails.ADC_Type.ADC_Type_Img adc_type_img = new ArticleDetails().new ADC_Type().new ADC_Type_Img();
                    adc_type_img.url = image.optString("url");
                    adc_type_img.width = image.optString("width");
                    adc_type_img.height = image.optString("height");
                    adc_type.img = adc_type_img;
                }
                content.add(adc_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Always non-null here, though it may be empty.
        item.content = content;
        JSONArray teachArr = json.optJSONArray("teach");
        // Without a "teach" key, neither teachs nor teachStyles is assigned.
        if (teachArr != null) {
            item.teachs = new ArrayList<>();
            item.teachStyles = new ArrayList<>();
            for (int i = 0; i < teachArr.length(); i++) {
                JSONObject object = teachArr.optJSONObject(i);
                // A non-object entry is skipped in both lists together, which keeps teachs.get(i)
                // paired with teachStyles.get(i).
                if (object == null) {
                    continue;
                }
                String cn = object.optString("cn");
                item.teachs.add(cn);

                JSONArray des = object.optJSONArray("des");
                // A missing or empty "des" adds null instead of a list, so the two lists keep the
                // same length. For example, teach entries [A with 2 styles, B with none] give
                // teachStyles [list of 2, null].
                if (des != null && des.length() != 0) {
                    ArrayList<ArticleDetails.TeachStyle> styles = new ArrayList<>();
                    for (int j = 0; j < des.length(); j++) {
                        ArticleDetails.TeachStyle cnstyle = new ArticleDetails().new TeachStyle();
                        try {
                            // Each field fetches element j again. If that element is not an
                            // object, the first call throws and the fixed fallback values below
                            // are used: an empty range, bold "0" and the given color string.
                            cnstyle.start = des.getJSONObject(j).optInt("start");
                            cnstyle.len = des.getJSONObject(j).optInt("len");
                            // Here bold and color are read as strings, while sentence-level styles
                            // above read them as ints.
                            cnstyle.bold = des.getJSONObject(j).optString("bold");
                            cnstyle.color = des.getJSONObject(j).optString("color");
                        } catch (JSONException e) {
                            cnstyle.start = 0;
                            cnstyle.len = 0;
                            cnstyle.bold = "0";
                            cnstyle.color = "FF017F00";
                        }
                        styles.add(cnstyle);
                    }
                    item.teachStyles.add(styles);
                } else {
                    item.teachStyles.add(null);
                }
            }
        }
        return item;
    }
}
