/*
 * Declares the Retrofit endpoints of the REST client. Most methods take the full target address
 * through @Url at call time and send a ReqEntity body, with the reply mapped into a ResEntity
 * envelope around a typed payload. Methods returning Call run once through execute or enqueue,
 * while the Observable ones plug into RxJava chains. xfHandwriting differs: it posts form fields
 * to a fixed absolute URL with per-call headers and returns its own response type.
 */
package com.quaviza.http.restapi;

import com.google.gson.JsonElement;
import com.quaviza.activity.articles.entity.NoteInfo;
import com.quaviza.activity.composition.entity.XFResponse;
import com.quaviza.activity.course.entity.CategoryContainer;
import com.quaviza.activity.course.periodical.ExplainPoint;
import com.quaviza.beidanci.entity.QuestionCategory;
import com.quaviza.comment.entity.CommentsEntity;
import com.quaviza.entity.CreateGroupCondition;
import com.quaviza.entity.GroupActionResStatus;
import com.quaviza.entity.GroupCreateRes;
import com.quaviza.entity.GroupDetailsEntity;
import com.quaviza.entity.GroupEntity;
import com.quaviza.entity.GroupInfoEntity;
import com.quaviza.entity.GroupJoinRespEntity;
import com.quaviza.entity.GroupMaster;
import com.quaviza.entity.GroupTypeEntity;
import com.quaviza.entity.ResStatus;
import com.quaviza.entity.ResponseExitGroupEntity;
import com.quaviza.entity.ResponseSendMsgEntity;
import com.quaviza.entity.SchoolCourseDetailsEntity;
import com.quaviza.entity.ThreadListEntity;
import com.quaviza.entity.Topic;
import com.quaviza.entity.TopicComments;
import com.quaviza.entity.TopicPulishEntity;
import com.quaviza.entity.WeiboEntity;
import com.quaviza.http.InitConfig;
import com.quaviza.http.restapi.httpmodel.ReqEntity;
import com.quaviza.http.restapi.httpmodel.ResEntity;
import com.quaviza.partner_training.entity.AITeacher;
import com.quaviza.partner_training.entity.AITrainingCategory;
import com.quaviza.partner_training.entity.AITrainingSceneItem;
import com.quaviza.waikan.entity.WaikanExerciseCate;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {


    /**
     * Observable with a raw JsonElement payload, left for the subscriber to read.
     */
    @POST("")
    Observable<ResEntity<JsonElement>> getCourseJudgeLevel(@Url String route, @Body ReqEntity info);

    /**
     * The payload is the nested DataEntity of ResponseSendMsgEntity, not the outer class.
     */
    @POST()
    Call<ResEntity<ResponseSendMsgEntity.DataEntity>> addChat(@Url String url, @Body ReqEntity info);

    /**
     * JsonElement payloads mark calls whose reply data is not mapped to a model.
     */
    @POST("")
    Call<ResEntity<JsonElement>> attentionFriend(@Url String url, @Body ReqEntity info);

    @POST("")
    Call<ResEntity<JsonElement>> cancelFriend(@Url String url, @Body ReqEntity info);

    /**
     * Publishing returns the created item as TopicPulishEntity, and weibo publishing below returns
     * a WeiboEntity.
     */
    @POST()
    Call<ResEntity<TopicPulishEntity>> topicPublish(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<JsonElement>> weiboDelete(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<WeiboEntity>> weiboPublish(@Url String url, @Body ReqEntity info);

    /**
     * Creation returns GroupCreateRes, while the condition check below returns
     * CreateGroupCondition.
     */
    @POST()
    Call<ResEntity<GroupCreateRes>> createGroup(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<CreateGroupCondition>> checkGroupCreateCondition(@Url String url, @Body ReqEntity info);

    /**
     * A list payload; Retrofit keeps the generic List type from the signature for the converter.
     */
    @POST()
    Call<ResEntity<List<GroupEntity>>> getUnVerifyGroups(@Url String url, @Body ReqEntity info);

    /**
     * Group actions report their outcome as GroupActionResStatus.
     */
    @POST()
    Call<ResEntity<GroupActionResStatus>> verifyGroup(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<GroupActionResStatus>> cancelGroupManager(@Url String url, @Body ReqEntity info);

    /**
     * Topics of one group come back inside a GroupDetailsEntity.
     */
    @POST()
    Call<ResEntity<GroupDetailsEntity>> getGroupTopics(@Url String url, @Body ReqEntity info);

    /**
     * The three delete calls for published, replied and collected topics all use raw JsonElement
     * payloads.
     */
    @POST()
    Call<ResEntity<JsonElement>> delMyPublishTopics(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<JsonElement>> delMyReplyTopics(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<JsonElement>> delMyCollectTopics(@Url String url, @Body ReqEntity info);

    /**
     * Setting and cancelling elite and top status all return ResStatus.
     */
    @POST()
    Call<ResEntity<ResStatus>> topicSetElite(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<ResStatus>> topicCancelSetElite(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<ResStatus>> topicCancelSetTop(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<ResStatus>> topicSetTop(@Url String url, @Body ReqEntity info);

    /**
     * Reply deletion uses a raw JsonElement payload like topic deletion.
     */
    @POST()
    Call<ResEntity<JsonElement>> topicDeleteReply(@Url String url, @Body ReqEntity info);

    /**
     * Leaving a group returns ResponseExitGroupEntity instead of a ResStatus.
     */
    @POST()
    Call<ResEntity<ResponseExitGroupEntity>> exitGroup(@Url String url, @Body ReqEntity info);

    /**
     * Accepting or refusing a manager application shares this one call.
     */
    @POST()
    Call<ResEntity<ResStatus>> agreeAndRefuseGroupManager(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<ResStatus>> applyGroupManager(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<JsonElement>> topicDelete(@Url String url, @Body ReqEntity info);

    /**
     * Returns a single Topic, unlike the list calls below.
     */
    @POST()
    Call<ResEntity<Topic>> getTopic(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<ResStatus>> topicCollect(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<ResStatus>> topicCancelCollect(@Url String url, @Body ReqEntity info);

    /**
     * Group types arrive as a list of GroupTypeEntity.
     */
    @POST()
    Call<ResEntity<List<GroupTypeEntity>>> getGroupTypes(@Url String url, @Body ReqEntity info);

    /**
     * The payload is a list of plain strings, with no model class.
     */
    @POST()
    Call<ResEntity<List<String>>> getKekeManagers(@Url String url, @Body ReqEntity info);

    /**
     * Joining returns GroupJoinRespEntity.
     */
    @POST()
    Call<ResEntity<GroupJoinRespEntity>> joinGroup(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<List<GroupMaster>>> getGroupMaster(@Url String url, @Body ReqEntity info);

    /**
     * Same payload type as getGroups and getUnVerifyGroups, so one adapter can show any of them.
     */
    @POST()
    Call<ResEntity<List<GroupEntity>>> getGroupsWithType(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<List<GroupEntity>>> getGroups(@Url String url, @Body ReqEntity info);

    /**
     * One group's details come back as GroupInfoEntity.
     */
    @POST()
    Call<ResEntity<GroupInfoEntity>> getGroupInfo(@Url String url, @Body ReqEntity info);

    /**
     * Collected and published topic lists share ThreadListEntity.
     */
    @POST()
    Call<ResEntity<List<ThreadListEntity>>> myCollectTopicList(@Url String url, @Body ReqEntity info);

    /**
     * Reply lists use the nested ReplylistEntity of TopicComments.
     */
    @POST()
    Call<ResEntity<List<TopicComments.ReplylistEntity>>> myReplyTopicList(@Url String url, @Body ReqEntity info);

    @POST()
    Call<ResEntity<List<ThreadListEntity>>> myPublishTopicList(@Url String url, @Body ReqEntity info);

    /**
     * Form-encoded call to a fixed absolute URL; the image field and the four X- headers are
     * supplied per call, Accept is fixed, and the reply is XFResponse without a ResEntity
     * envelope.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json,version=1.0"})
    @POST("https://webapi.xfyun.cn/v1/service/v1/ocr/handwriting")
    Call<XFResponse> xfHandwriting(@Field("image") String encode, @Header("X-Appid") String Appid, @Header("X-CurTime") String CurTime, @Header("X-Param") String Param, @Header("X-CheckSum") String CheckSum);

    /**
     * Chapter details come back as SchoolCourseDetailsEntity.
     */
    @POST("")
    Call<ResEntity<SchoolCourseDetailsEntity>> getCourseChapters(@Url String url, @Body ReqEntity info);

    //获取考试列表
    @POST("")
    Call<ResEntity<List<QuestionCategory>>> getWordsReviewExamList(@Url String url, @Body ReqEntity info);

    //获取考试分类
    @POST("")
    Observable<ResEntity<CategoryContainer>> requestCategoryData(@Url String url, @Body ReqEntity info);

    //获取讲义讲解
    @POST("")
    Observable<ResEntity<ExplainPoint>> requestHandout(@Url String url, @Body ReqEntity info);

    //获取讲义讲解答案评论
    @POST("")
    Observable<ResEntity<NoteInfo>> requestNoteInfo(@Url String url, @Body ReqEntity info);

    //大家的评论评论
    @POST("")
    Observable<ResEntity<NoteInfo>> getArticleNoteInfo(@Url String url, @Body ReqEntity info);

    /**
     * An Observable of a CommentsEntity list.
     */
    @POST("")
    Observable<ResEntity<List<CommentsEntity>>> requestcommentData(@Url String url, @Body ReqEntity info);

    /**
     * Same NoteInfo payload as requestNoteInfo and getArticleNoteInfo, only the route differs.
     */
    @POST("")
    Observable<ResEntity<NoteInfo>> comment_newscommentlist(@Url String url, @Body ReqEntity info);
    //外刊练习宝库分类列表
    @POST("")
    Observable<ResEntity<List<WaikanExerciseCate>>> requestWaikanCategoryData(@Url String url, @Body ReqEntity info);

    //获取互动话题提示
    @POST("")
    Observable<ResEntity<List<InitConfig.NoteSticky>>> sentence_getsentencetipslist(@Url String url, @Body ReqEntity info);

    //对练
    @POST("")
    Observable<ResEntity<List<AITeacher>>> keke_ai_gettrainteacherlist(@Url String url, @Body ReqEntity info);

    /**
     * Training categories come back as an AITrainingCategory list.
     */
    @POST("")
    Observable<ResEntity<List<AITrainingCategory>>> keke_ai_gettraincategorylist(@Url String url, @Body ReqEntity info);

    /**
     * Training topics come back as an AITrainingSceneItem list.
     */
    @POST("")
    Observable<ResEntity<List<AITrainingSceneItem>>> keke_ai_gettraintopiclist(@Url String url, @Body ReqEntity info);
}
