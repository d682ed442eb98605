/*
 * Maps layout resource ids and root-view tags to the binding classes of 124 layouts. getDataBinder
 * turns a resource id into a dense number n from 1 to 124 through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then picks one of three switch methods by (n - 1) / 50, which constructs the binding only if the
 * root view's tag equals the string expected for that layout. getLayoutId runs the reverse path,
 * from tag to resource id, through InnerLayoutIdLookup, and convertBrIdToString names variable ids
 * 0 to 7. Static initializers fill every table and nothing here writes to them later, so each
 * layout must stay consistent across its constant, lookup entry, switch case and tag entry.
 */
package com.velviria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velviria.databinding.ActivityAlbumDetailBindingImpl;
import com.velviria.databinding.ActivityBackWordResultBindingImpl;
import com.velviria.databinding.ActivityBeforeLiveDetailBindingImpl;
import com.velviria.databinding.ActivityDubbingAlbumAllAndVipBindingImpl;
import com.velviria.databinding.ActivityDubbingDetailBkBindingImpl;
import com.velviria.databinding.ActivityDubbingHomeBindingImpl;
import com.velviria.databinding.ActivityErrorWordCorrectionBindingImpl;
import com.velviria.databinding.ActivityHotDubbingBindingImpl;
import com.velviria.databinding.ActivityListenerTrainGradleSelectBindingImpl;
import com.velviria.databinding.ActivityLiveBindingImpl;
import com.velviria.databinding.ActivityMemorizeWordReviewDetailBindingImpl;
import com.velviria.databinding.ActivityMemorizeWordReviewResultBindingImpl;
import com.velviria.databinding.ActivityMemorizingWordInfoPagerBindingImpl;
import com.velviria.databinding.ActivityMorningReadingVideoBindingImpl;
import com.velviria.databinding.ActivityNewWordResultBindingImpl;
import com.velviria.databinding.ActivityNewWordTestBindingImpl;
import com.velviria.databinding.ActivityPeriodicalExamDetailBindingImpl;
import com.velviria.databinding.ActivityPeriodicalExplainPointBindingImpl;
import com.velviria.databinding.ActivityPeriodicalHomeBindingImpl;
import com.velviria.databinding.ActivityPeriodicalPreviewWordBindingImpl;
import com.velviria.databinding.ActivityPeriodicalRankBindingImpl;
import com.velviria.databinding.ActivitySuperDubbingBindingImpl;
import com.velviria.databinding.ActivityTestBindingImpl;
import com.velviria.databinding.ActivityWordInfoBindingImpl;
import com.velviria.databinding.AddWordBookActivityBindingImpl;
import com.velviria.databinding.AddWordBookItemBindingImpl;
import com.velviria.databinding.ArticleWordExamListActivityBindingImpl;
import com.velviria.databinding.BgSettingItemBindingImpl;
import com.velviria.databinding.BuyGuideActivityBindingImpl;
import com.velviria.databinding.ChildBottomItemBindingImpl;
import com.velviria.databinding.ChildChooseItemBindingImpl;
import com.velviria.databinding.ChildFillVacancyBindingImpl;
import com.velviria.databinding.CollinsExampleItemBindingImpl;
import com.velviria.databinding.ExplainPointItemNotesBindingImpl;
import com.velviria.databinding.ExplainPointNotesTitleBindingImpl;
import com.velviria.databinding.ExplainPointSentenceItemBindingImpl;
import com.velviria.databinding.FragDubbingHomeBindingImpl;
import com.velviria.databinding.FragmentGroupCategoryBindingImpl;
import com.velviria.databinding.FragmentHotDubbingBindingImpl;
import com.velviria.databinding.FragmentLiveHomeBindingImpl;
import com.velviria.databinding.FragmentMemorizingWordInfoBindingImpl;
import com.velviria.databinding.FragmentPeriodicalRankBindingImpl;
import com.velviria.databinding.FragmentWillStartLiveListBindingImpl;
import com.velviria.databinding.ItemBeforeLiveBindingImpl;
import com.velviria.databinding.ItemBeforeLiveContainerBindingImpl;
import com.velviria.databinding.ItemCollectArticleBindingImpl;
import com.velviria.databinding.ItemCommentBindingImpl;
import com.velviria.databinding.ItemDubbingAlbumBindingImpl;
import com.velviria.databinding.ItemDubbingHomeIconBindingImpl;
import com.velviria.databinding.ItemErrorWordBindingImpl;
import com.velviria.databinding.ItemExplainPointBindingImpl;
import com.velviria.databinding.ItemExplainPointTopBindingImpl;
import com.velviria.databinding.ItemHotAllDubbingBindingImpl;
import com.velviria.databinding.ItemListVocabBindingImpl;
import com.velviria.databinding.ItemMySubscriptionBindingImpl;
import com.velviria.databinding.ItemNewProgramSubscribeBindingImpl;
import com.velviria.databinding.ItemNextBindingImpl;
import com.velviria.databinding.ItemPeriodicalPreviewWordBindingImpl;
import com.velviria.databinding.ItemRankPeriodicalBindingImpl;
import com.velviria.databinding.ItemResultScoreBindingImpl;
import com.velviria.databinding.ItemSelectBindingImpl;
import com.velviria.databinding.ItemSuperDubbingBindingImpl;
import com.velviria.databinding.ItemTestBindingImpl;
import com.velviria.databinding.ItemWillStartLiveBannerContainerBindingImpl;
import com.velviria.databinding.ItemWillStartLiveBindingImpl;
import com.velviria.databinding.ItemWordCollinsBindingImpl;
import com.velviria.databinding.ItemWordListChangeBindingImpl;
import com.velviria.databinding.ItemWordMemorizingBindingImpl;
import com.velviria.databinding.KekedouDialogBindingImpl;
import com.velviria.databinding.LayouOtherLoginBindingImpl;
import com.velviria.databinding.LayouOtherLoginNewBindingImpl;
import com.velviria.databinding.LayoutLoginBindingImpl;
import com.velviria.databinding.LessonItemBindingImpl;
import com.velviria.databinding.LevelWordDialogBindingImpl;
import com.velviria.databinding.LevelWordRankItemBindingImpl;
import com.velviria.databinding.MemorizingWordSentenceItemBindingImpl;
import com.velviria.databinding.MenuSelectGradeBindingImpl;
import com.velviria.databinding.MessageFragmentListBindingImpl;
import com.velviria.databinding.MessageListGroupItemBindingImpl;
import com.velviria.databinding.MessageManagerActivityBindingImpl;
import com.velviria.databinding.MessageSysDetailActivityBindingImpl;
import com.velviria.databinding.MessageSysItemBindingImpl;
import com.velviria.databinding.MessageUserItemBindingImpl;
import com.velviria.databinding.MyCollcetAllActivityBindingImpl;
import com.velviria.databinding.NotesActivityBindingImpl;
import com.velviria.databinding.NotesFragmentMySelfBindingImpl;
import com.velviria.databinding.NotesMySelfItemBindingImpl;
import com.velviria.databinding.OralChangeDialogBindingImpl;
import com.velviria.databinding.OralCountDownDialogBindingImpl;
import com.velviria.databinding.OralItemBindingImpl;
import com.velviria.databinding.OralJiuyinItemBindingImpl;
import com.velviria.databinding.OralNextItemBindingImpl;
import com.velviria.databinding.OralResultItemBindingImpl;
import com.velviria.databinding.PdfChooseLanDialogBindingImpl;
import com.velviria.databinding.PdfDialogBindingImpl;
import com.velviria.databinding.PeriodcalHomeClassItemBindingImpl;
import com.velviria.databinding.PeriodcalHomeClassTitleItemBindingImpl;
import com.velviria.databinding.PeriodicalHomeCageoryTitleBindingImpl;
import com.velviria.databinding.PeriodicalHomeCategoryItemBindingImpl;
import com.velviria.databinding.PeriodicalHomeGoResultBindingImpl;
import com.velviria.databinding.PeriodicalHomeNotesTitleBindingImpl;
import com.velviria.databinding.PeriodicalOralActivityBindingImpl;
import com.velviria.databinding.PeriodicalOralJiuyinActivityBindingImpl;
import com.velviria.databinding.PeriodicalOralJiuyinItemBindingImpl;
import com.velviria.databinding.PeriodicalOralResultActivityBindingImpl;
import com.velviria.databinding.PeriodicalReportActivityBindingImpl;
import com.velviria.databinding.PeriodicalReportContentItemBindingImpl;
import com.velviria.databinding.ReportContentItemBindingImpl;
import com.velviria.databinding.ReportEvaluateItemBindingImpl;
import com.velviria.databinding.SelectWordCategoryItemBindingImpl;
import com.velviria.databinding.SignDialogBindingImpl;
import com.velviria.databinding.TermItemViewBindingImpl;
import com.velviria.databinding.WaikanArticleHeaderViewBindingImpl;
import com.velviria.databinding.WaikanExplainPointItemNotesBindingImpl;
import com.velviria.databinding.WaikanItemExplainPointBindingImpl;
import com.velviria.databinding.WaikanItemExplainPointTopBindingImpl;
import com.velviria.databinding.WaikanWordExamListItemBindingImpl;
import com.velviria.databinding.WordExamCategoryDialogBindingImpl;
import com.velviria.databinding.WordExamListItemBindingImpl;
import com.velviria.databinding.WordExamRankDialogBindingImpl;
import com.velviria.databinding.WordExamRankItemBindingImpl;
import com.velviria.databinding.WordHomeExplainDialogBindingImpl;
import com.velviria.databinding.WordHomeSettingsDialogBindingImpl;
import com.velviria.databinding.WordListChangeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of androidx DataBinderMapper; each override answers one kind of lookup the data binding
 * runtime makes for this module. The class has no instance fields, so all instances behave alike
 * and only the static tables below carry data.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Dense internal numbers, one per layout, starting at 1 and rising by one with no gaps. Zero is
   * never assigned, which matters because SparseIntArray.get returns 0 for a missing key, so
   * getDataBinder reads 0 as an unknown resource id. The routing step (n - 1) / 50 depends on
   * these exact values, so renumbering can move a layout into a different switch method.
   */
  private static final int LAYOUT_ACTIVITYALBUMDETAIL = 1;
  private static final int LAYOUT_ACTIVITYBACKWORDRESULT = 2;
  private static final int LAYOUT_ACTIVITYBEFORELIVEDETAIL = 3;
  private static final int LAYOUT_ACTIVITYDUBBINGALBUMALLANDVIP = 4;
  private static final int LAYOUT_ACTIVITYDUBBINGDETAILBK = 5;
  private static final int LAYOUT_ACTIVITYDUBBINGHOME = 6;
  private static final int LAYOUT_ACTIVITYERRORWORDCORRECTION = 7;
  private static final int LAYOUT_ACTIVITYHOTDUBBING = 8;
  private static final int LAYOUT_ACTIVITYLISTENERTRAINGRADLESELECT = 9;
  private static final int LAYOUT_ACTIVITYLIVE = 10;
  private static final int LAYOUT_ACTIVITYMEMORIZEWORDREVIEWDETAIL = 11;
  private static final int LAYOUT_ACTIVITYMEMORIZEWORDREVIEWRESULT = 12;
  private static final int LAYOUT_ACTIVITYMEMORIZINGWORDINFOPAGER = 13;
  private static final int LAYOUT_ACTIVITYMORNINGREADINGVIDEO = 14;
  private static final int LAYOUT_ACTIVITYNEWWORDRESULT = 15;
  private static final int LAYOUT_ACTIVITYNEWWORDTEST = 16;
  private static final int LAYOUT_ACTIVITYPERIODICALEXAMDETAIL = 17;
  private static final int LAYOUT_ACTIVITYPERIODICALEXPLAINPOINT = 18;
  /**
   * A constant only needs to be unique and to fall in the same block of fifty as the method
   * holding its case; 19 gives (19 - 1) / 50 = 0, so its case must stay in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYPERIODICALHOME = 19;
  private static final int LAYOUT_ACTIVITYPERIODICALPREVIEWWORD = 20;
  private static final int LAYOUT_ACTIVITYPERIODICALRANK = 21;
  private static final int LAYOUT_ACTIVITYSUPERDUBBING = 22;
  private static final int LAYOUT_ACTIVITYTEST = 23;
  private static final int LAYOUT_ACTIVITYWORDINFO = 24;
  private static final int LAYOUT_ADDWORDBOOKACTIVITY = 25;
  private static final int LAYOUT_ADDWORDBOOKITEM = 26;
  private static final int LAYOUT_ARTICLEWORDEXAMLISTACTIVITY = 27;
  private static final int LAYOUT_BGSETTINGITEM = 28;
  private static final int LAYOUT_BUYGUIDEACTIVITY = 29;
  private static final int LAYOUT_CHILDBOTTOMITEM = 30;
  private static final int LAYOUT_CHILDCHOOSEITEM = 31;
  private static final int LAYOUT_CHILDFILLVACANCY = 32;
  private static final int LAYOUT_COLLINSEXAMPLEITEM = 33;
  private static final int LAYOUT_EXPLAINPOINTITEMNOTES = 34;
  private static final int LAYOUT_EXPLAINPOINTNOTESTITLE = 35;
  private static final int LAYOUT_EXPLAINPOINTSENTENCEITEM = 36;
  private static final int LAYOUT_FRAGDUBBINGHOME = 37;
  private static final int LAYOUT_FRAGMENTGROUPCATEGORY = 38;
  private static final int LAYOUT_FRAGMENTHOTDUBBING = 39;
  private static final int LAYOUT_FRAGMENTLIVEHOME = 40;
  private static final int LAYOUT_FRAGMENTMEMORIZINGWORDINFO = 41;
  private static final int LAYOUT_FRAGMENTPERIODICALRANK = 42;
  private static final int LAYOUT_FRAGMENTWILLSTARTLIVELIST = 43;
  /**
   * 44 and 45 belong to two layouts whose names share a prefix; each has its own tag string, so a
   * view tagged for the container layout is refused by the plain item case and the other way
   * round.
   */
  private static final int LAYOUT_ITEMBEFORELIVE = 44;
  private static final int LAYOUT_ITEMBEFORELIVECONTAINER = 45;
  private static final int LAYOUT_ITEMCOLLECTARTICLE = 46;
  private static final int LAYOUT_ITEMCOMMENT = 47;
  private static final int LAYOUT_ITEMDUBBINGALBUM = 48;
  private static final int LAYOUT_ITEMDUBBINGHOMEICON = 49;
  /**
   * 50 is the last value of the first block: (50 - 1) / 50 = 0, so this layout is handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ITEMERRORWORD = 50;
  /**
   * 51 opens the second block: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1, which
   * is why its case comes first in that method.
   */
  private static final int LAYOUT_ITEMEXPLAINPOINT = 51;
  private static final int LAYOUT_ITEMEXPLAINPOINTTOP = 52;
  private static final int LAYOUT_ITEMHOTALLDUBBING = 53;
  private static final int LAYOUT_ITEMLISTVOCAB = 54;
  private static final int LAYOUT_ITEMMYSUBSCRIPTION = 55;
  private static final int LAYOUT_ITEMNEWPROGRAMSUBSCRIBE = 56;
  private static final int LAYOUT_ITEMNEXT = 57;
  private static final int LAYOUT_ITEMPERIODICALPREVIEWWORD = 58;
  private static final int LAYOUT_ITEMRANKPERIODICAL = 59;
  private static final int LAYOUT_ITEMRESULTSCORE = 60;
  private static final int LAYOUT_ITEMSELECT = 61;
  private static final int LAYOUT_ITEMSUPERDUBBING = 62;
  private static final int LAYOUT_ITEMTEST = 63;
  /**
   * 64 and 65 are adjacent layouts with a shared name prefix, both in block 1 since (64 - 1) / 50
   * and (65 - 1) / 50 both truncate to 1.
   */
  private static final int LAYOUT_ITEMWILLSTARTLIVE = 64;
  private static final int LAYOUT_ITEMWILLSTARTLIVEBANNERCONTAINER = 65;
  private static final int LAYOUT_ITEMWORDCOLLINS = 66;
  private static final int LAYOUT_ITEMWORDLISTCHANGE = 67;
  private static final int LAYOUT_ITEMWORDMEMORIZING = 68;
  private static final int LAYOUT_KEKEDOUDIALOG = 69;
  /**
   * 70 and 71 differ only by the _new suffix in the layout name; both land in block 1 and carry
   * different tags, so neither binding is ever built for the other's view.
   */
  private static final int LAYOUT_LAYOUOTHERLOGIN = 70;
  private static final int LAYOUT_LAYOUOTHERLOGINNEW = 71;
  private static final int LAYOUT_LAYOUTLOGIN = 72;
  private static final int LAYOUT_LESSONITEM = 73;
  private static final int LAYOUT_LEVELWORDDIALOG = 74;
  private static final int LAYOUT_LEVELWORDRANKITEM = 75;
  private static final int LAYOUT_MEMORIZINGWORDSENTENCEITEM = 76;
  private static final int LAYOUT_MENUSELECTGRADE = 77;
  private static final int LAYOUT_MESSAGEFRAGMENTLIST = 78;
  private static final int LAYOUT_MESSAGELISTGROUPITEM = 79;
  private static final int LAYOUT_MESSAGEMANAGERACTIVITY = 80;
  private static final int LAYOUT_MESSAGESYSDETAILACTIVITY = 81;
  private static final int LAYOUT_MESSAGESYSITEM = 82;
  private static final int LAYOUT_MESSAGEUSERITEM = 83;
  private static final int LAYOUT_MYCOLLCETALLACTIVITY = 84;
  private static final int LAYOUT_NOTESACTIVITY = 85;
  private static final int LAYOUT_NOTESFRAGMENTMYSELF = 86;
  private static final int LAYOUT_NOTESMYSELFITEM = 87;
  private static final int LAYOUT_ORALCHANGEDIALOG = 88;
  private static final int LAYOUT_ORALCOUNTDOWNDIALOG = 89;
  private static final int LAYOUT_ORALITEM = 90;
  private static final int LAYOUT_ORALJIUYINITEM = 91;
  private static final int LAYOUT_ORALNEXTITEM = 92;
  private static final int LAYOUT_ORALRESULTITEM = 93;
  private static final int LAYOUT_PDFCHOOSELANDIALOG = 94;
  private static final int LAYOUT_PDFDIALOG = 95;
  private static final int LAYOUT_PERIODCALHOMECLASSITEM = 96;
  private static final int LAYOUT_PERIODCALHOMECLASSTITLEITEM = 97;
  private static final int LAYOUT_PERIODICALHOMECAGEORYTITLE = 98;
  private static final int LAYOUT_PERIODICALHOMECATEGORYITEM = 99;
  /**
   * 100 closes block 1: (100 - 1) / 50 is 1.98, which integer division truncates to 1.
   */
  private static final int LAYOUT_PERIODICALHOMEGORESULT = 100;
  /**
   * 101 opens block 2: (101 - 1) / 50 = 2, handled by internalGetViewDataBinding2.
   */
  private static final int LAYOUT_PERIODICALHOMENOTESTITLE = 101;
  private static final int LAYOUT_PERIODICALORALACTIVITY = 102;
  private static final int LAYOUT_PERIODICALORALJIUYINACTIVITY = 103;
  private static final int LAYOUT_PERIODICALORALJIUYINITEM = 104;
  private static final int LAYOUT_PERIODICALORALRESULTACTIVITY = 105;
  private static final int LAYOUT_PERIODICALREPORTACTIVITY = 106;
  private static final int LAYOUT_PERIODICALREPORTCONTENTITEM = 107;
  private static final int LAYOUT_REPORTCONTENTITEM = 108;
  private static final int LAYOUT_REPORTEVALUATEITEM = 109;
  private static final int LAYOUT_SELECTWORDCATEGORYITEM = 110;
  private static final int LAYOUT_SIGNDIALOG = 111;
  private static final int LAYOUT_TERMITEMVIEW = 112;
  private static final int LAYOUT_WAIKANARTICLEHEADERVIEW = 113;
  private static final int LAYOUT_WAIKANEXPLAINPOINTITEMNOTES = 114;
  private static final int LAYOUT_WAIKANITEMEXPLAINPOINT = 115;
  private static final int LAYOUT_WAIKANITEMEXPLAINPOINTTOP = 116;
  private static final int LAYOUT_WAIKANWORDEXAMLISTITEM = 117;
  private static final int LAYOUT_WORDEXAMCATEGORYDIALOG = 118;
  private static final int LAYOUT_WORDEXAMLISTITEM = 119;
  private static final int LAYOUT_WORDEXAMRANKDIALOG = 120;
  private static final int LAYOUT_WORDEXAMRANKITEM = 121;
  private static final int LAYOUT_WORDHOMEEXPLAINDIALOG = 122;
  private static final int LAYOUT_WORDHOMESETTINGSDIALOG = 123;
  /**
   * 124 is the highest value and equals the number of entries in both lookup tables. (124 - 1) /
   * 50 = 2. A layout added as 125 would still land in block 2, but one at 151 would compute 3, for
   * which getDataBinder has no case and returns null.
   */
  private static final int LAYOUT_WORDLISTCHANGEDIALOG = 124;
  /**
   * Maps an R.layout resource id to the internal number above. The 124 passed in is only an
   * initial capacity. A resource id absent from this table reads back as 0, which the > 0 test in
   * both getDataBinder overloads turns into a null result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(124);
  static {
    // Runs once, when the class is initialized, so the table is full before any method here can
    // read it. SparseIntArray.put replaces an existing key, so if two lines named the same
    // resource id only the later internal number would survive.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_album_detail, LAYOUT_ACTIVITYALBUMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_back_word_result, LAYOUT_ACTIVITYBACKWORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_before_live_detail, LAYOUT_ACTIVITYBEFORELIVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_dubbing_album_all_and_vip, LAYOUT_ACTIVITYDUBBINGALBUMALLANDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_dubbing_detail_bk, LAYOUT_ACTIVITYDUBBINGDETAILBK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_dubbing_home, LAYOUT_ACTIVITYDUBBINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_error_word_correction, LAYOUT_ACTIVITYERRORWORDCORRECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_hot_dubbing, LAYOUT_ACTIVITYHOTDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_listener_train_gradle_select, LAYOUT_ACTIVITYLISTENERTRAINGRADLESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_live, LAYOUT_ACTIVITYLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_memorize_word_review_detail, LAYOUT_ACTIVITYMEMORIZEWORDREVIEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_memorize_word_review_result, LAYOUT_ACTIVITYMEMORIZEWORDREVIEWRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_memorizing_word_info_pager, LAYOUT_ACTIVITYMEMORIZINGWORDINFOPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_morning_reading_video, LAYOUT_ACTIVITYMORNINGREADINGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_new_word_result, LAYOUT_ACTIVITYNEWWORDRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_new_word_test, LAYOUT_ACTIVITYNEWWORDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_periodical_exam_detail, LAYOUT_ACTIVITYPERIODICALEXAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_periodical_explain_point, LAYOUT_ACTIVITYPERIODICALEXPLAINPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_periodical_home, LAYOUT_ACTIVITYPERIODICALHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_periodical_preview_word, LAYOUT_ACTIVITYPERIODICALPREVIEWWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_periodical_rank, LAYOUT_ACTIVITYPERIODICALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_super_dubbing, LAYOUT_ACTIVITYSUPERDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    // Traced example: R.layout.activity_word_info yields 24, (24 - 1) / 50 = 0, and
    // internalGetViewDataBinding0 builds ActivityWordInfoBindingImpl once the tag matches.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.activity_word_info, LAYOUT_ACTIVITYWORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.add_word_book_activity, LAYOUT_ADDWORDBOOKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.add_word_book_item, LAYOUT_ADDWORDBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.article_word_exam_list_activity, LAYOUT_ARTICLEWORDEXAMLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.bg_setting_item, LAYOUT_BGSETTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.buy_guide_activity, LAYOUT_BUYGUIDEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.child_bottom_item, LAYOUT_CHILDBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.child_choose_item, LAYOUT_CHILDCHOOSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.child_fill_vacancy, LAYOUT_CHILDFILLVACANCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.collins_example_item, LAYOUT_COLLINSEXAMPLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.explain_point_item_notes, LAYOUT_EXPLAINPOINTITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.explain_point_notes_title, LAYOUT_EXPLAINPOINTNOTESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.explain_point_sentence_item, LAYOUT_EXPLAINPOINTSENTENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.frag_dubbing_home, LAYOUT_FRAGDUBBINGHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.fragment_group_category, LAYOUT_FRAGMENTGROUPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.fragment_hot_dubbing, LAYOUT_FRAGMENTHOTDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.fragment_live_home, LAYOUT_FRAGMENTLIVEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.fragment_memorizing_word_info, LAYOUT_FRAGMENTMEMORIZINGWORDINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.fragment_periodical_rank, LAYOUT_FRAGMENTPERIODICALRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.fragment_will_start_live_list, LAYOUT_FRAGMENTWILLSTARTLIVELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_before_live, LAYOUT_ITEMBEFORELIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_before_live_container, LAYOUT_ITEMBEFORELIVECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_collect_article, LAYOUT_ITEMCOLLECTARTICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_comment, LAYOUT_ITEMCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_dubbing_album, LAYOUT_ITEMDUBBINGALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_dubbing_home_icon, LAYOUT_ITEMDUBBINGHOMEICON);
    // Last pairing of block 0; the next line starts block 1, and the order of these puts has no
    // effect, since only the stored values decide routing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_error_word, LAYOUT_ITEMERRORWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_explain_point, LAYOUT_ITEMEXPLAINPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_explain_point_top, LAYOUT_ITEMEXPLAINPOINTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_hot_all_dubbing, LAYOUT_ITEMHOTALLDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_list_vocab, LAYOUT_ITEMLISTVOCAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_my_subscription, LAYOUT_ITEMMYSUBSCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_new_program_subscribe, LAYOUT_ITEMNEWPROGRAMSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_next, LAYOUT_ITEMNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_periodical_preview_word, LAYOUT_ITEMPERIODICALPREVIEWWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_rank_periodical, LAYOUT_ITEMRANKPERIODICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_result_score, LAYOUT_ITEMRESULTSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_select, LAYOUT_ITEMSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_super_dubbing, LAYOUT_ITEMSUPERDUBBING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_test, LAYOUT_ITEMTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_will_start_live, LAYOUT_ITEMWILLSTARTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_will_start_live_banner_container, LAYOUT_ITEMWILLSTARTLIVEBANNERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_word_collins, LAYOUT_ITEMWORDCOLLINS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_word_list_change, LAYOUT_ITEMWORDLISTCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.item_word_memorizing, LAYOUT_ITEMWORDMEMORIZING);
    // Traced example: R.layout.kekedou_dialog yields 69, (69 - 1) / 50 = 1, so
    // internalGetViewDataBinding1 handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.kekedou_dialog, LAYOUT_KEKEDOUDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.layou_other_login, LAYOUT_LAYOUOTHERLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.layou_other_login_new, LAYOUT_LAYOUOTHERLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.layout_login, LAYOUT_LAYOUTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.lesson_item, LAYOUT_LESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.level_word_dialog, LAYOUT_LEVELWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.level_word_rank_item, LAYOUT_LEVELWORDRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.memorizing_word_sentence_item, LAYOUT_MEMORIZINGWORDSENTENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.menu_select_grade, LAYOUT_MENUSELECTGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.message_fragment_list, LAYOUT_MESSAGEFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.message_list_group_item, LAYOUT_MESSAGELISTGROUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.message_manager_activity, LAYOUT_MESSAGEMANAGERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.message_sys_detail_activity, LAYOUT_MESSAGESYSDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.message_sys_item, LAYOUT_MESSAGESYSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.message_user_item, LAYOUT_MESSAGEUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.my_collcet_all_activity, LAYOUT_MYCOLLCETALLACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.notes_activity, LAYOUT_NOTESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.notes_fragment_my_self, LAYOUT_NOTESFRAGMENTMYSELF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.notes_my_self_item, LAYOUT_NOTESMYSELFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.oral_change_dialog, LAYOUT_ORALCHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.oral_count_down_dialog, LAYOUT_ORALCOUNTDOWNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.oral_item, LAYOUT_ORALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.oral_jiuyin_item, LAYOUT_ORALJIUYINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.oral_next_item, LAYOUT_ORALNEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.oral_result_item, LAYOUT_ORALRESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.pdf_choose_lan_dialog, LAYOUT_PDFCHOOSELANDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.pdf_dialog, LAYOUT_PDFDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodcal_home_class_item, LAYOUT_PERIODCALHOMECLASSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodcal_home_class_title_item, LAYOUT_PERIODCALHOMECLASSTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_home_cageory_title, LAYOUT_PERIODICALHOMECAGEORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_home_category_item, LAYOUT_PERIODICALHOMECATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_home_go_result, LAYOUT_PERIODICALHOMEGORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_home_notes_title, LAYOUT_PERIODICALHOMENOTESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_oral_activity, LAYOUT_PERIODICALORALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_oral_jiuyin_activity, LAYOUT_PERIODICALORALJIUYINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_oral_jiuyin_item, LAYOUT_PERIODICALORALJIUYINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_oral_result_activity, LAYOUT_PERIODICALORALRESULTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_report_activity, LAYOUT_PERIODICALREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.periodical_report_content_item, LAYOUT_PERIODICALREPORTCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.report_content_item, LAYOUT_REPORTCONTENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.report_evaluate_item, LAYOUT_REPORTEVALUATEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.select_word_category_item, LAYOUT_SELECTWORDCATEGORYITEM);
    // Traced example: R.layout.sign_dialog yields 111, (111 - 1) / 50 = 2, so
    // internalGetViewDataBinding2 handles it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.sign_dialog, LAYOUT_SIGNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.term_item_view, LAYOUT_TERMITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.waikan_article_header_view, LAYOUT_WAIKANARTICLEHEADERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.waikan_explain_point_item_notes, LAYOUT_WAIKANEXPLAINPOINTITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.waikan_item_explain_point, LAYOUT_WAIKANITEMEXPLAINPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.waikan_item_explain_point_top, LAYOUT_WAIKANITEMEXPLAINPOINTTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.waikan_word_exam_list_item, LAYOUT_WAIKANWORDEXAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.word_exam_category_dialog, LAYOUT_WORDEXAMCATEGORYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.word_exam_list_item, LAYOUT_WORDEXAMLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.word_exam_rank_dialog, LAYOUT_WORDEXAMRANKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.word_exam_rank_item, LAYOUT_WORDEXAMRANKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.word_home_explain_dialog, LAYOUT_WORDHOMEEXPLAINDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.word_home_settings_dialog, LAYOUT_WORDHOMESETTINGSDIALOG);
    // Last of the 124 pairings; word_list_change_dialog yields 124, the top of block 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velviria.R.layout.word_list_change_dialog, LAYOUT_WORDLISTCHANGEDIALOG);
  }

  /**
   * Builds bindings for internal numbers 1 to 50; getDataBinder calls it only for those, and any
   * other number falls out of the switch to the null at the end. The tag test puts the string
   * literal first, so a tag that is not a String, or a String for another layout, simply fails
   * equals and leads to the exception rather than a ClassCastException or a wrong binding class.
   * The tag is never null here because getDataBinder throws before routing.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // No default branch: numbers without a case skip the whole switch and reach the final return
    // null.
    switch(internalId) {
      // Internal number 1, the smallest in use; (1 - 1) / 50 = 0 routes it here. The comparison is
      // exact and case-sensitive, so a tag differing in one character, or with an extra space, is
      // rejected with the exception below.
      case  LAYOUT_ACTIVITYALBUMDETAIL: {
        if ("layout/activity_album_detail_0".equals(tag)) {
          return new ActivityAlbumDetailBindingImpl(component, view);
        }
        // The tag is joined to the message by string concatenation, so a non-String tag appears
        // through its toString; an Integer tag of 7 would end the message with "Received: 7".
        throw new IllegalArgumentException("The tag for activity_album_detail is invalid. Received: " + tag);
      }
      // Internal number 2. Every case ends in either return or throw, so control never falls into
      // the following case even though the cases have no break.
      case  LAYOUT_ACTIVITYBACKWORDRESULT: {
        if ("layout/activity_back_word_result_0".equals(tag)) {
          return new ActivityBackWordResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_back_word_result is invalid. Received: " + tag);
      }
      // A fresh binding object is built on each call and this method keeps no reference to it, so
      // two getDataBinder calls for the same view return two distinct objects.
      case  LAYOUT_ACTIVITYBEFORELIVEDETAIL: {
        if ("layout/activity_before_live_detail_0".equals(tag)) {
          return new ActivityBeforeLiveDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_before_live_detail is invalid. Received: " + tag);
      }
      // Reached when R.layout.activity_dubbing_album_all_and_vip was looked up, since the static
      // table maps it to 4 and (4 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYDUBBINGALBUMALLANDVIP: {
        if ("layout/activity_dubbing_album_all_and_vip_0".equals(tag)) {
          return new ActivityDubbingAlbumAllAndVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubbing_album_all_and_vip is invalid. Received: " + tag);
      }
      // A view whose tag passes this check also maps back through getLayoutId to
      // R.layout.activity_dubbing_detail_bk, so the two directions agree for this layout.
      case  LAYOUT_ACTIVITYDUBBINGDETAILBK: {
        if ("layout/activity_dubbing_detail_bk_0".equals(tag)) {
          return new ActivityDubbingDetailBkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubbing_detail_bk is invalid. Received: " + tag);
      }
      // Number 6 and frag_dubbing_home at 37 are separate layouts with separate tags and binding
      // classes; both sit in this block.
      case  LAYOUT_ACTIVITYDUBBINGHOME: {
        if ("layout/activity_dubbing_home_0".equals(tag)) {
          return new ActivityDubbingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dubbing_home is invalid. Received: " + tag);
      }
      // The component argument is handed to the constructor unchanged; this method neither reads
      // nor checks it.
      case  LAYOUT_ACTIVITYERRORWORDCORRECTION: {
        if ("layout/activity_error_word_correction_0".equals(tag)) {
          return new ActivityErrorWordCorrectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_error_word_correction is invalid. Received: " + tag);
      }
      // activity_hot_dubbing (8) and fragment_hot_dubbing (39) share part of their name but are
      // told apart by tag, so a view tagged for one is refused by the other's case.
      case  LAYOUT_ACTIVITYHOTDUBBING: {
        if ("layout/activity_hot_dubbing_0".equals(tag)) {
          return new ActivityHotDubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_hot_dubbing is invalid. Received: " + tag);
      }
      // Internal number 9: (9 - 1) / 50 = 0. The layout name appears exactly as spelled in the
      // resource, both in the tag literal and in the error text.
      case  LAYOUT_ACTIVITYLISTENERTRAINGRADLESELECT: {
        if ("layout/activity_listener_train_gradle_select_0".equals(tag)) {
          return new ActivityListenerTrainGradleSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_listener_train_gradle_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVE: {
        if ("layout/activity_live_0".equals(tag)) {
          return new ActivityLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live is invalid. Received: " + tag);
      }
      // Numbers 11 and 12 are neighbouring layouts whose names differ only in the last word; a tag
      // mix-up between them throws here instead of binding the wrong screen.
      case  LAYOUT_ACTIVITYMEMORIZEWORDREVIEWDETAIL: {
        if ("layout/activity_memorize_word_review_detail_0".equals(tag)) {
          return new ActivityMemorizeWordReviewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorize_word_review_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMEMORIZEWORDREVIEWRESULT: {
        if ("layout/activity_memorize_word_review_result_0".equals(tag)) {
          return new ActivityMemorizeWordReviewResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorize_word_review_result is invalid. Received: " + tag);
      }
      // Internal number 13; like every case, it accepts one tag string only, so a view inflated
      // from any other layout fails here.
      case  LAYOUT_ACTIVITYMEMORIZINGWORDINFOPAGER: {
        if ("layout/activity_memorizing_word_info_pager_0".equals(tag)) {
          return new ActivityMemorizingWordInfoPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_memorizing_word_info_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMORNINGREADINGVIDEO: {
        if ("layout/activity_morning_reading_video_0".equals(tag)) {
          return new ActivityMorningReadingVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_morning_reading_video is invalid. Received: " + tag);
      }
      // 15 and 16 are consecutive layouts in the same block; each case checks only its own tag and
      // never consults the other.
      case  LAYOUT_ACTIVITYNEWWORDRESULT: {
        if ("layout/activity_new_word_result_0".equals(tag)) {
          return new ActivityNewWordResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_word_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWWORDTEST: {
        if ("layout/activity_new_word_test_0".equals(tag)) {
          return new ActivityNewWordTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_word_test is invalid. Received: " + tag);
      }
      // Internal number 17, (17 - 1) / 50 = 0. The view argument goes straight to the constructor;
      // no part of it besides its tag is examined here.
      case  LAYOUT_ACTIVITYPERIODICALEXAMDETAIL: {
        if ("layout/activity_periodical_exam_detail_0".equals(tag)) {
          return new ActivityPeriodicalExamDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodical_exam_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIODICALEXPLAINPOINT: {
        if ("layout/activity_periodical_explain_point_0".equals(tag)) {
          return new ActivityPeriodicalExplainPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodical_explain_point is invalid. Received: " + tag);
      }
      // Number 19, the value traced in the constant comments: its case must stay in this method or
      // getDataBinder would route it here and find nothing, returning null.
      case  LAYOUT_ACTIVITYPERIODICALHOME: {
        if ("layout/activity_periodical_home_0".equals(tag)) {
          return new ActivityPeriodicalHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodical_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIODICALPREVIEWWORD: {
        if ("layout/activity_periodical_preview_word_0".equals(tag)) {
          return new ActivityPeriodicalPreviewWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodical_preview_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPERIODICALRANK: {
        if ("layout/activity_periodical_rank_0".equals(tag)) {
          return new ActivityPeriodicalRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodical_rank is invalid. Received: " + tag);
      }
      // activity_super_dubbing is 22 and handled here, while item_super_dubbing is 62 and handled
      // in internalGetViewDataBinding1; the shared wording in their names has no effect on
      // routing.
      case  LAYOUT_ACTIVITYSUPERDUBBING: {
        if ("layout/activity_super_dubbing_0".equals(tag)) {
          return new ActivitySuperDubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_dubbing is invalid. Received: " + tag);
      }
      // activity_test (23) lives in this block and item_test (63) in the next; the two cases
      // accept different tags and build different classes.
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWORDINFO: {
        if ("layout/activity_word_info_0".equals(tag)) {
          return new ActivityWordInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_word_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ADDWORDBOOKACTIVITY: {
        if ("layout/add_word_book_activity_0".equals(tag)) {
          return new AddWordBookActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_word_book_activity is invalid. Received: " + tag);
      }
      // 25 and 26 both begin with add_word_book but are separate layouts; each tag names its own
      // layout in full.
      case  LAYOUT_ADDWORDBOOKITEM: {
        if ("layout/add_word_book_item_0".equals(tag)) {
          return new AddWordBookItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for add_word_book_item is invalid. Received: " + tag);
      }
      // Number 27. Related layouts word_exam_list_item (119) and waikan_word_exam_list_item (117)
      // sit in block 2, three methods apart from nothing but their numbers.
      case  LAYOUT_ARTICLEWORDEXAMLISTACTIVITY: {
        if ("layout/article_word_exam_list_activity_0".equals(tag)) {
          return new ArticleWordExamListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for article_word_exam_list_activity is invalid. Received: " + tag);
      }
      // Internal number 28, (28 - 1) / 50 = 0; the exception below is the only outcome for a tag
      // that names any other layout.
      case  LAYOUT_BGSETTINGITEM: {
        if ("layout/bg_setting_item_0".equals(tag)) {
          return new BgSettingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for bg_setting_item is invalid. Received: " + tag);
      }
      case  LAYOUT_BUYGUIDEACTIVITY: {
        if ("layout/buy_guide_activity_0".equals(tag)) {
          return new BuyGuideActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_guide_activity is invalid. Received: " + tag);
      }
      // 30, 31 and 32 are three consecutive layouts starting with child_; each is matched on its
      // own full tag.
      case  LAYOUT_CHILDBOTTOMITEM: {
        if ("layout/child_bottom_item_0".equals(tag)) {
          return new ChildBottomItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_bottom_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDCHOOSEITEM: {
        if ("layout/child_choose_item_0".equals(tag)) {
          return new ChildChooseItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_choose_item is invalid. Received: " + tag);
      }
      case  LAYOUT_CHILDFILLVACANCY: {
        if ("layout/child_fill_vacancy_0".equals(tag)) {
          return new ChildFillVacancyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for child_fill_vacancy is invalid. Received: " + tag);
      }
      // Number 33. item_word_collins is 66 and therefore handled by internalGetViewDataBinding1,
      // not here.
      case  LAYOUT_COLLINSEXAMPLEITEM: {
        if ("layout/collins_example_item_0".equals(tag)) {
          return new CollinsExampleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for collins_example_item is invalid. Received: " + tag);
      }
      // explain_point_item_notes (34) and waikan_explain_point_item_notes (114) are separate
      // layouts, in blocks 0 and 2 respectively.
      case  LAYOUT_EXPLAINPOINTITEMNOTES: {
        if ("layout/explain_point_item_notes_0".equals(tag)) {
          return new ExplainPointItemNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explain_point_item_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLAINPOINTNOTESTITLE: {
        if ("layout/explain_point_notes_title_0".equals(tag)) {
          return new ExplainPointNotesTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explain_point_notes_title is invalid. Received: " + tag);
      }
      case  LAYOUT_EXPLAINPOINTSENTENCEITEM: {
        if ("layout/explain_point_sentence_item_0".equals(tag)) {
          return new ExplainPointSentenceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for explain_point_sentence_item is invalid. Received: " + tag);
      }
      // frag_dubbing_home is 37: (37 - 1) / 50 = 0. Its tag begins with frag_, not fragment_, and
      // must match character for character.
      case  LAYOUT_FRAGDUBBINGHOME: {
        if ("layout/frag_dubbing_home_0".equals(tag)) {
          return new FragDubbingHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for frag_dubbing_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPCATEGORY: {
        if ("layout/fragment_group_category_0".equals(tag)) {
          return new FragmentGroupCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_category is invalid. Received: " + tag);
      }
      // Number 39, the fragment counterpart of number 8; both are handled in this same method.
      case  LAYOUT_FRAGMENTHOTDUBBING: {
        if ("layout/fragment_hot_dubbing_0".equals(tag)) {
          return new FragmentHotDubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hot_dubbing is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEHOME: {
        if ("layout/fragment_live_home_0".equals(tag)) {
          return new FragmentLiveHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEMORIZINGWORDINFO: {
        if ("layout/fragment_memorizing_word_info_0".equals(tag)) {
          return new FragmentMemorizingWordInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_memorizing_word_info is invalid. Received: " + tag);
      }
      // Three rank layouts are spread by number: activity_periodical_rank 21 and
      // fragment_periodical_rank 42 in block 0, item_rank_periodical 59 in block 1.
      case  LAYOUT_FRAGMENTPERIODICALRANK: {
        if ("layout/fragment_periodical_rank_0".equals(tag)) {
          return new FragmentPeriodicalRankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_periodical_rank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWILLSTARTLIVELIST: {
        if ("layout/fragment_will_start_live_list_0".equals(tag)) {
          return new FragmentWillStartLiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_will_start_live_list is invalid. Received: " + tag);
      }
      // Number 44. A view tagged for item_before_live_container reaches case 45 instead, since the
      // resource id given to getDataBinder picks the case and the tag must then agree.
      case  LAYOUT_ITEMBEFORELIVE: {
        if ("layout/item_before_live_0".equals(tag)) {
          return new ItemBeforeLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_before_live is invalid. Received: " + tag);
      }
      // Number 45; if the resource id says 45 but the view carries the tag of 44, this case
      // throws.
      case  LAYOUT_ITEMBEFORELIVECONTAINER: {
        if ("layout/item_before_live_container_0".equals(tag)) {
          return new ItemBeforeLiveContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_before_live_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTARTICLE: {
        if ("layout/item_collect_article_0".equals(tag)) {
          return new ItemCollectArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collect_article is invalid. Received: " + tag);
      }
      // Internal number 47, (47 - 1) / 50 = 0; the constructor receives the same component and
      // view that getDataBinder was given.
      case  LAYOUT_ITEMCOMMENT: {
        if ("layout/item_comment_0".equals(tag)) {
          return new ItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBBINGALBUM: {
        if ("layout/item_dubbing_album_0".equals(tag)) {
          return new ItemDubbingAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dubbing_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDUBBINGHOMEICON: {
        if ("layout/item_dubbing_home_icon_0".equals(tag)) {
          return new ItemDubbingHomeIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dubbing_home_icon is invalid. Received: " + tag);
      }
      // Number 50, the highest this method handles; anything above belongs to the next method.
      case  LAYOUT_ITEMERRORWORD: {
        if ("layout/item_error_word_0".equals(tag)) {
          return new ItemErrorWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_error_word is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case in this method, which getDataBinder's routing never
    // sends here.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0, for internal numbers 51 to 100. getDataBinder's
   * (n - 1) / 50 step alone chooses this method, so a case placed here must carry a number in
   * 51..100 or it is never reached.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51, the lowest of this block; (51 - 1) / 50 = 1.
      case  LAYOUT_ITEMEXPLAINPOINT: {
        if ("layout/item_explain_point_0".equals(tag)) {
          return new ItemExplainPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explain_point is invalid. Received: " + tag);
      }
      // item_explain_point_top (52) and waikan_item_explain_point_top (116) are distinct layouts;
      // the second is handled in internalGetViewDataBinding2.
      case  LAYOUT_ITEMEXPLAINPOINTTOP: {
        if ("layout/item_explain_point_top_0".equals(tag)) {
          return new ItemExplainPointTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_explain_point_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTALLDUBBING: {
        if ("layout/item_hot_all_dubbing_0".equals(tag)) {
          return new ItemHotAllDubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_all_dubbing is invalid. Received: " + tag);
      }
      // Internal number 54, (54 - 1) / 50 = 1; as in every case, a non-matching tag ends in
      // IllegalArgumentException, never in null.
      case  LAYOUT_ITEMLISTVOCAB: {
        if ("layout/item_list_vocab_0".equals(tag)) {
          return new ItemListVocabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_vocab is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSUBSCRIPTION: {
        if ("layout/item_my_subscription_0".equals(tag)) {
          return new ItemMySubscriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_subscription is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWPROGRAMSUBSCRIBE: {
        if ("layout/item_new_program_subscribe_0".equals(tag)) {
          return new ItemNewProgramSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_program_subscribe is invalid. Received: " + tag);
      }
      // Number 57, the value used in the routing example: R.layout.item_next gives 57, (57 - 1) /
      // 50 = 1. oral_next_item at 92 is a separate layout in this same method.
      case  LAYOUT_ITEMNEXT: {
        if ("layout/item_next_0".equals(tag)) {
          return new ItemNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_next is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPERIODICALPREVIEWWORD: {
        if ("layout/item_periodical_preview_word_0".equals(tag)) {
          return new ItemPeriodicalPreviewWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_periodical_preview_word is invalid. Received: " + tag);
      }
      // Number 59, the only one of the three rank layouts handled in this method.
      case  LAYOUT_ITEMRANKPERIODICAL: {
        if ("layout/item_rank_periodical_0".equals(tag)) {
          return new ItemRankPeriodicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rank_periodical is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRESULTSCORE: {
        if ("layout/item_result_score_0".equals(tag)) {
          return new ItemResultScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_result_score is invalid. Received: " + tag);
      }
      // Internal number 61; the binding is created only after the tag check succeeds, so a failing
      // check constructs nothing.
      case  LAYOUT_ITEMSELECT: {
        if ("layout/item_select_0".equals(tag)) {
          return new ItemSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPERDUBBING: {
        if ("layout/item_super_dubbing_0".equals(tag)) {
          return new ItemSuperDubbingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_dubbing is invalid. Received: " + tag);
      }
      // item_test at 63; its counterpart activity_test at 23 is matched in
      // internalGetViewDataBinding0.
      case  LAYOUT_ITEMTEST: {
        if ("layout/item_test_0".equals(tag)) {
          return new ItemTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
      }
      // Number 64. A view tagged for the banner container (65) fails this check even though both
      // names start with item_will_start_live.
      case  LAYOUT_ITEMWILLSTARTLIVE: {
        if ("layout/item_will_start_live_0".equals(tag)) {
          return new ItemWillStartLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_will_start_live is invalid. Received: " + tag);
      }
      // Number 65, the longer-named neighbour of 64; the tag must include the full
      // banner_container suffix.
      case  LAYOUT_ITEMWILLSTARTLIVEBANNERCONTAINER: {
        if ("layout/item_will_start_live_banner_container_0".equals(tag)) {
          return new ItemWillStartLiveBannerContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_will_start_live_banner_container is invalid. Received: " + tag);
      }
      // Number 66, (66 - 1) / 50 = 1. collins_example_item at 33 is a different layout handled in
      // block 0.
      case  LAYOUT_ITEMWORDCOLLINS: {
        if ("layout/item_word_collins_0".equals(tag)) {
          return new ItemWordCollinsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_word_collins is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORDLISTCHANGE: {
        if ("layout/item_word_list_change_0".equals(tag)) {
          return new ItemWordListChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_word_list_change is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORDMEMORIZING: {
        if ("layout/item_word_memorizing_0".equals(tag)) {
          return new ItemWordMemorizingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_word_memorizing is invalid. Received: " + tag);
      }
      // Number 69, traced in the lookup comments: R.layout.kekedou_dialog yields 69 and arrives
      // here.
      case  LAYOUT_KEKEDOUDIALOG: {
        if ("layout/kekedou_dialog_0".equals(tag)) {
          return new KekedouDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for kekedou_dialog is invalid. Received: " + tag);
      }
      // Number 70; the tag ends in other_login_0, so the tag for number 71 (other_login_new_0)
      // does not match.
      case  LAYOUT_LAYOUOTHERLOGIN: {
        if ("layout/layou_other_login_0".equals(tag)) {
          return new LayouOtherLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layou_other_login is invalid. Received: " + tag);
      }
      // Number 71; equals compares whole strings, so the shared prefix with 70 gives no partial
      // match.
      case  LAYOUT_LAYOUOTHERLOGINNEW: {
        if ("layout/layou_other_login_new_0".equals(tag)) {
          return new LayouOtherLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layou_other_login_new is invalid. Received: " + tag);
      }
      // layout_login at 72 is separate from layou_other_login at 70; the two prefixes differ by
      // one letter and each tag is matched in full.
      case  LAYOUT_LAYOUTLOGIN: {
        if ("layout/layout_login_0".equals(tag)) {
          return new LayoutLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_login is invalid. Received: " + tag);
      }
      case  LAYOUT_LESSONITEM: {
        if ("layout/lesson_item_0".equals(tag)) {
          return new LessonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lesson_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LEVELWORDDIALOG: {
        if ("layout/level_word_dialog_0".equals(tag)) {
          return new LevelWordDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for level_word_dialog is invalid. Received: " + tag);
      }
      // level_word_rank_item (75) follows level_word_dialog (74); each needs its own tag.
      case  LAYOUT_LEVELWORDRANKITEM: {
        if ("layout/level_word_rank_item_0".equals(tag)) {
          return new LevelWordRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for level_word_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMORIZINGWORDSENTENCEITEM: {
        if ("layout/memorizing_word_sentence_item_0".equals(tag)) {
          return new MemorizingWordSentenceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for memorizing_word_sentence_item is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUSELECTGRADE: {
        if ("layout/menu_select_grade_0".equals(tag)) {
          return new MenuSelectGradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_select_grade is invalid. Received: " + tag);
      }
      // Number 78, the first of six message_ layouts (78 to 83), all handled in this method.
      case  LAYOUT_MESSAGEFRAGMENTLIST: {
        if ("layout/message_fragment_list_0".equals(tag)) {
          return new MessageFragmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_fragment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGELISTGROUPITEM: {
        if ("layout/message_list_group_item_0".equals(tag)) {
          return new MessageListGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_list_group_item is invalid. Received: " + tag);
      }
      // Number 80; it and 81 both end in _activity but are distinct layouts with distinct tags.
      case  LAYOUT_MESSAGEMANAGERACTIVITY: {
        if ("layout/message_manager_activity_0".equals(tag)) {
          return new MessageManagerActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_manager_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGESYSDETAILACTIVITY: {
        if ("layout/message_sys_detail_activity_0".equals(tag)) {
          return new MessageSysDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_sys_detail_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_MESSAGESYSITEM: {
        if ("layout/message_sys_item_0".equals(tag)) {
          return new MessageSysItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_sys_item is invalid. Received: " + tag);
      }
      // Number 83, the last of the message_ group; (83 - 1) / 50 = 1.
      case  LAYOUT_MESSAGEUSERITEM: {
        if ("layout/message_user_item_0".equals(tag)) {
          return new MessageUserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_user_item is invalid. Received: " + tag);
      }
      // Number 84; the layout name is used as spelled in the resource, with collcet, in both the
      // tag and the message.
      case  LAYOUT_MYCOLLCETALLACTIVITY: {
        if ("layout/my_collcet_all_activity_0".equals(tag)) {
          return new MyCollcetAllActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_collcet_all_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTESACTIVITY: {
        if ("layout/notes_activity_0".equals(tag)) {
          return new NotesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_NOTESFRAGMENTMYSELF: {
        if ("layout/notes_fragment_my_self_0".equals(tag)) {
          return new NotesFragmentMySelfBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_fragment_my_self is invalid. Received: " + tag);
      }
      // Number 87, (87 - 1) / 50 = 1; notes_activity (85) and notes_fragment_my_self (86) are its
      // neighbours and each is matched separately.
      case  LAYOUT_NOTESMYSELFITEM: {
        if ("layout/notes_my_self_item_0".equals(tag)) {
          return new NotesMySelfItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notes_my_self_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORALCHANGEDIALOG: {
        if ("layout/oral_change_dialog_0".equals(tag)) {
          return new OralChangeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oral_change_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ORALCOUNTDOWNDIALOG: {
        if ("layout/oral_count_down_dialog_0".equals(tag)) {
          return new OralCountDownDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oral_count_down_dialog is invalid. Received: " + tag);
      }
      // Number 90, the first of four oral_ item layouts (90 to 93); oral_change_dialog and
      // oral_count_down_dialog at 88 and 89 precede them.
      case  LAYOUT_ORALITEM: {
        if ("layout/oral_item_0".equals(tag)) {
          return new OralItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oral_item is invalid. Received: " + tag);
      }
      // oral_jiuyin_item (91) here and periodical_oral_jiuyin_item (104) in block 2 are separate
      // layouts.
      case  LAYOUT_ORALJIUYINITEM: {
        if ("layout/oral_jiuyin_item_0".equals(tag)) {
          return new OralJiuyinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oral_jiuyin_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORALNEXTITEM: {
        if ("layout/oral_next_item_0".equals(tag)) {
          return new OralNextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oral_next_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ORALRESULTITEM: {
        if ("layout/oral_result_item_0".equals(tag)) {
          return new OralResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for oral_result_item is invalid. Received: " + tag);
      }
      // Number 94; pdf_dialog (95) is the next layout, and its tag is not a prefix match for this
      // one.
      case  LAYOUT_PDFCHOOSELANDIALOG: {
        if ("layout/pdf_choose_lan_dialog_0".equals(tag)) {
          return new PdfChooseLanDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_choose_lan_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_PDFDIALOG: {
        if ("layout/pdf_dialog_0".equals(tag)) {
          return new PdfDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_dialog is invalid. Received: " + tag);
      }
      // Number 96. Names 96 and 97 begin with periodcal_ while 98 onward begin with periodical_;
      // tags must match whichever spelling the resource uses.
      case  LAYOUT_PERIODCALHOMECLASSITEM: {
        if ("layout/periodcal_home_class_item_0".equals(tag)) {
          return new PeriodcalHomeClassItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodcal_home_class_item is invalid. Received: " + tag);
      }
      case  LAYOUT_PERIODCALHOMECLASSTITLEITEM: {
        if ("layout/periodcal_home_class_title_item_0".equals(tag)) {
          return new PeriodcalHomeClassTitleItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodcal_home_class_title_item is invalid. Received: " + tag);
      }
      // Number 98; its name uses cageory, and 99 uses category, so the two tags differ and each
      // case accepts only its own.
      case  LAYOUT_PERIODICALHOMECAGEORYTITLE: {
        if ("layout/periodical_home_cageory_title_0".equals(tag)) {
          return new PeriodicalHomeCageoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_home_cageory_title is invalid. Received: " + tag);
      }
      case  LAYOUT_PERIODICALHOMECATEGORYITEM: {
        if ("layout/periodical_home_category_item_0".equals(tag)) {
          return new PeriodicalHomeCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_home_category_item is invalid. Received: " + tag);
      }
      // Number 100, the top of this block: (100 - 1) / 50 = 1.
      case  LAYOUT_PERIODICALHOMEGORESULT: {
        if ("layout/periodical_home_go_result_0".equals(tag)) {
          return new PeriodicalHomeGoResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_home_go_result is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 51..100, which getDataBinder does not send here.
    return null;
  }

  /**
   * Same contract for internal numbers 101 to 124, 24 cases in all; numbers 125 to 150 would also
   * route here, while 151 and above would need another method and another case in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 101, the lowest of this block: (101 - 1) / 50 = 2.
      case  LAYOUT_PERIODICALHOMENOTESTITLE: {
        if ("layout/periodical_home_notes_title_0".equals(tag)) {
          return new PeriodicalHomeNotesTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_home_notes_title is invalid. Received: " + tag);
      }
      case  LAYOUT_PERIODICALORALACTIVITY: {
        if ("layout/periodical_oral_activity_0".equals(tag)) {
          return new PeriodicalOralActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_oral_activity is invalid. Received: " + tag);
      }
      // Number 103; periodical_oral_jiuyin_item at 104 is its neighbour, with its own tag.
      case  LAYOUT_PERIODICALORALJIUYINACTIVITY: {
        if ("layout/periodical_oral_jiuyin_activity_0".equals(tag)) {
          return new PeriodicalOralJiuyinActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_oral_jiuyin_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PERIODICALORALJIUYINITEM: {
        if ("layout/periodical_oral_jiuyin_item_0".equals(tag)) {
          return new PeriodicalOralJiuyinItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_oral_jiuyin_item is invalid. Received: " + tag);
      }
      // Number 105; as elsewhere, a null tag never arrives because getDataBinder throws first.
      case  LAYOUT_PERIODICALORALRESULTACTIVITY: {
        if ("layout/periodical_oral_result_activity_0".equals(tag)) {
          return new PeriodicalOralResultActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_oral_result_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_PERIODICALREPORTACTIVITY: {
        if ("layout/periodical_report_activity_0".equals(tag)) {
          return new PeriodicalReportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_report_activity is invalid. Received: " + tag);
      }
      // periodical_report_content_item (107) and report_content_item (108) differ only by prefix;
      // each tag is compared in full, so neither matches the other.
      case  LAYOUT_PERIODICALREPORTCONTENTITEM: {
        if ("layout/periodical_report_content_item_0".equals(tag)) {
          return new PeriodicalReportContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for periodical_report_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTCONTENTITEM: {
        if ("layout/report_content_item_0".equals(tag)) {
          return new ReportContentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_content_item is invalid. Received: " + tag);
      }
      case  LAYOUT_REPORTEVALUATEITEM: {
        if ("layout/report_evaluate_item_0".equals(tag)) {
          return new ReportEvaluateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_evaluate_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SELECTWORDCATEGORYITEM: {
        if ("layout/select_word_category_item_0".equals(tag)) {
          return new SelectWordCategoryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_word_category_item is invalid. Received: " + tag);
      }
      // Number 111, traced from R.layout.sign_dialog: (111 - 1) / 50 = 2 routes it here.
      case  LAYOUT_SIGNDIALOG: {
        if ("layout/sign_dialog_0".equals(tag)) {
          return new SignDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sign_dialog is invalid. Received: " + tag);
      }
      // Number 112, (112 - 1) / 50 = 2; the view is passed to the binding constructor only once
      // its tag matches.
      case  LAYOUT_TERMITEMVIEW: {
        if ("layout/term_item_view_0".equals(tag)) {
          return new TermItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for term_item_view is invalid. Received: " + tag);
      }
      // Number 113, the first of five waikan_ layouts (113 to 117).
      case  LAYOUT_WAIKANARTICLEHEADERVIEW: {
        if ("layout/waikan_article_header_view_0".equals(tag)) {
          return new WaikanArticleHeaderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for waikan_article_header_view is invalid. Received: " + tag);
      }
      case  LAYOUT_WAIKANEXPLAINPOINTITEMNOTES: {
        if ("layout/waikan_explain_point_item_notes_0".equals(tag)) {
          return new WaikanExplainPointItemNotesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for waikan_explain_point_item_notes is invalid. Received: " + tag);
      }
      case  LAYOUT_WAIKANITEMEXPLAINPOINT: {
        if ("layout/waikan_item_explain_point_0".equals(tag)) {
          return new WaikanItemExplainPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for waikan_item_explain_point is invalid. Received: " + tag);
      }
      case  LAYOUT_WAIKANITEMEXPLAINPOINTTOP: {
        if ("layout/waikan_item_explain_point_top_0".equals(tag)) {
          return new WaikanItemExplainPointTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for waikan_item_explain_point_top is invalid. Received: " + tag);
      }
      // Number 117; word_exam_list_item at 119 is a separate layout matched two cases further on.
      case  LAYOUT_WAIKANWORDEXAMLISTITEM: {
        if ("layout/waikan_word_exam_list_item_0".equals(tag)) {
          return new WaikanWordExamListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for waikan_word_exam_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WORDEXAMCATEGORYDIALOG: {
        if ("layout/word_exam_category_dialog_0".equals(tag)) {
          return new WordExamCategoryDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_exam_category_dialog is invalid. Received: " + tag);
      }
      // Number 119, (119 - 1) / 50 = 2.
      case  LAYOUT_WORDEXAMLISTITEM: {
        if ("layout/word_exam_list_item_0".equals(tag)) {
          return new WordExamListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_exam_list_item is invalid. Received: " + tag);
      }
      // 120 and 121 both start with word_exam_rank; the dialog and item tags differ after that
      // prefix.
      case  LAYOUT_WORDEXAMRANKDIALOG: {
        if ("layout/word_exam_rank_dialog_0".equals(tag)) {
          return new WordExamRankDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_exam_rank_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WORDEXAMRANKITEM: {
        if ("layout/word_exam_rank_item_0".equals(tag)) {
          return new WordExamRankItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_exam_rank_item is invalid. Received: " + tag);
      }
      case  LAYOUT_WORDHOMEEXPLAINDIALOG: {
        if ("layout/word_home_explain_dialog_0".equals(tag)) {
          return new WordHomeExplainDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_home_explain_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_WORDHOMESETTINGSDIALOG: {
        if ("layout/word_home_settings_dialog_0".equals(tag)) {
          return new WordHomeSettingsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_home_settings_dialog is invalid. Received: " + tag);
      }
      // Number 124, the highest in use; a tag mismatch here throws just like every other case.
      case  LAYOUT_WORDLISTCHANGEDIALOG: {
        if ("layout/word_list_change_dialog_0".equals(tag)) {
          return new WordListChangeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for word_list_change_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case here, for example 125 to 150 if they were routed
    // without a matching case.
    return null;
  }

  /**
   * Entry point for a single root view: resource id to internal number, number to block, block to
   * tag check, tag check to a new binding. Returns null for resource ids not in the table. It
   * throws RuntimeException when a known layout's view has no tag, and IllegalArgumentException
   * from the switch methods when the tag names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_next gives 57, while an id missing from the table gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are real layouts here, because 0 stands for "not found".
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the check and the error message in the switch
      // method see the same value.
      final Object tag = view.getTag();
      // The only null check on the tag; the switch methods rely on it and would otherwise throw
      // IllegalArgumentException with "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the block: 57 gives 56 / 50 = 1, 124 gives 123 / 50 = 2, and 50
      // gives 49 / 50 = 0. There is no default, so a block number of 3 or more falls through to
      // return null.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is not in the table or the block has no case.
    return null;
  }

  /**
   * Overload for several root views. It returns null for a null or empty array and for unknown
   * resource ids. For known ones it checks the tag and then also returns null, since no binding is
   * constructed in this method, so every layout here is bound only through the single-view
   * overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below, which would throw ArrayIndexOutOfBoundsException on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload; 0 again means the resource id is unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, although a tagged one returns null
      // anyway.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: turns a tag string into an R.layout id, or 0 when the tag is null or
   * unknown. For example, "layout/sign_dialog_0" gives R.layout.sign_dialog; handing that to
   * getDataBinder yields 111, (111 - 1) / 50 = 2, and the same tag then passes the check in
   * internalGetViewDataBinding2.
   */
  @Override
  public int getLayoutId(String tag) {
    // The early return gives 0 for a null tag without reading InnerLayoutIdLookup at all, so that
    // class is not initialized by this call.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that nested class's static initializer,
    // so the 124-entry map is built on the first non-null call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // get returns null for an unknown tag, and unboxing null would throw NullPointerException, so
    // the null case becomes 0, the same "no layout" value INTERNAL_LAYOUT_ID_LOOKUP uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. SparseArray.get returns null
   * for ids that were never put, so 3 gives "item" and 8 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup; no fallback is applied, so a null result is
    // returned as is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists other mappers to consult alongside this one; here exactly one, the androidx base
   * adapters mapper. A new list and a new mapper instance are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for the eight binding variables. As a nested static class, its
   * table is built only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight puts, ids 0 through 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Id 0 is "_all"; ids 1 to 7 then follow the names in ascending ASCII order, from
      // "backlistener" to "viewModel".
      sKeys.put(0, "_all");
      sKeys.put(1, "backlistener");
      sKeys.put(2, "goWillStartListener");
      sKeys.put(3, "item");
      sKeys.put(4, "itemListener");
      sKeys.put(5, "onRefreshing");
      sKeys.put(6, "pullToLeftListener");
      // 7 is the highest id, so any id from 8 upward, or any negative id, gives null from
      // convertBrIdToString.
      sKeys.put(7, "viewModel");
    }
  }

  /**
   * Maps a tag string to an R.layout id. Each key has exactly the text the matching switch case
   * compares against, so a tag that getLayoutId accepts is also the tag that getDataBinder's case
   * for that layout accepts. It is built lazily, on the first non-null getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 124 is an initial capacity, not a limit; HashMap grows as entries are added.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

    static {
      // The key equals the literal tested in the case for internal number 1, and the value equals
      // the key INTERNAL_LAYOUT_ID_LOOKUP maps to 1, which closes the round trip between the two
      // tables.
      sKeys.put("layout/activity_album_detail_0", com.velviria.R.layout.activity_album_detail);
      sKeys.put("layout/activity_back_word_result_0", com.velviria.R.layout.activity_back_word_result);
      sKeys.put("layout/activity_before_live_detail_0", com.velviria.R.layout.activity_before_live_detail);
      sKeys.put("layout/activity_dubbing_album_all_and_vip_0", com.velviria.R.layout.activity_dubbing_album_all_and_vip);
      sKeys.put("layout/activity_dubbing_detail_bk_0", com.velviria.R.layout.activity_dubbing_detail_bk);
      sKeys.put("layout/activity_dubbing_home_0", com.velviria.R.layout.activity_dubbing_home);
      sKeys.put("layout/activity_error_word_correction_0", com.velviria.R.layout.activity_error_word_correction);
      sKeys.put("layout/activity_hot_dubbing_0", com.velviria.R.layout.activity_hot_dubbing);
      sKeys.put("layout/activity_listener_train_gradle_select_0", com.velviria.R.layout.activity_listener_train_gradle_select);
      sKeys.put("layout/activity_live_0", com.velviria.R.layout.activity_live);
      sKeys.put("layout/activity_memorize_word_review_detail_0", com.velviria.R.layout.activity_memorize_word_review_detail);
      sKeys.put("layout/activity_memorize_word_review_result_0", com.velviria.R.layout.activity_memorize_word_review_result);
      sKeys.put("layout/activity_memorizing_word_info_pager_0", com.velviria.R.layout.activity_memorizing_word_info_pager);
      sKeys.put("layout/activity_morning_reading_video_0", com.velviria.R.layout.activity_morning_reading_video);
      sKeys.put("layout/activity_new_word_result_0", com.velviria.R.layout.activity_new_word_result);
      sKeys.put("layout/activity_new_word_test_0", com.velviria.R.layout.activity_new_word_test);
      sKeys.put("layout/activity_periodical_exam_detail_0", com.velviria.R.layout.activity_periodical_exam_detail);
      sKeys.put("layout/activity_periodical_explain_point_0", com.velviria.R.layout.activity_periodical_explain_point);
      sKeys.put("layout/activity_periodical_home_0", com.velviria.R.layout.activity_periodical_home);
      sKeys.put("layout/activity_periodical_preview_word_0", com.velviria.R.layout.activity_periodical_preview_word);
      sKeys.put("layout/activity_periodical_rank_0", com.velviria.R.layout.activity_periodical_rank);
      sKeys.put("layout/activity_super_dubbing_0", com.velviria.R.layout.activity_super_dubbing);
      sKeys.put("layout/activity_test_0", com.velviria.R.layout.activity_test);
      sKeys.put("layout/activity_word_info_0", com.velviria.R.layout.activity_word_info);
      sKeys.put("layout/add_word_book_activity_0", com.velviria.R.layout.add_word_book_activity);
      sKeys.put("layout/add_word_book_item_0", com.velviria.R.layout.add_word_book_item);
      sKeys.put("layout/article_word_exam_list_activity_0", com.velviria.R.layout.article_word_exam_list_activity);
      sKeys.put("layout/bg_setting_item_0", com.velviria.R.layout.bg_setting_item);
      sKeys.put("layout/buy_guide_activity_0", com.velviria.R.layout.buy_guide_activity);
      sKeys.put("layout/child_bottom_item_0", com.velviria.R.layout.child_bottom_item);
      sKeys.put("layout/child_choose_item_0", com.velviria.R.layout.child_choose_item);
      sKeys.put("layout/child_fill_vacancy_0", com.velviria.R.layout.child_fill_vacancy);
      sKeys.put("layout/collins_example_item_0", com.velviria.R.layout.collins_example_item);
      sKeys.put("layout/explain_point_item_notes_0", com.velviria.R.layout.explain_point_item_notes);
      sKeys.put("layout/explain_point_notes_title_0", com.velviria.R.layout.explain_point_notes_title);
      sKeys.put("layout/explain_point_sentence_item_0", com.velviria.R.layout.explain_point_sentence_item);
      sKeys.put("layout/frag_dubbing_home_0", com.velviria.R.layout.frag_dubbing_home);
      sKeys.put("layout/fragment_group_category_0", com.velviria.R.layout.fragment_group_category);
      sKeys.put("layout/fragment_hot_dubbing_0", com.velviria.R.layout.fragment_hot_dubbing);
      sKeys.put("layout/fragment_live_home_0", com.velviria.R.layout.fragment_live_home);
      sKeys.put("layout/fragment_memorizing_word_info_0", com.velviria.R.layout.fragment_memorizing_word_info);
      sKeys.put("layout/fragment_periodical_rank_0", com.velviria.R.layout.fragment_periodical_rank);
      sKeys.put("layout/fragment_will_start_live_list_0", com.velviria.R.layout.fragment_will_start_live_list);
      sKeys.put("layout/item_before_live_0", com.velviria.R.layout.item_before_live);
      sKeys.put("layout/item_before_live_container_0", com.velviria.R.layout.item_before_live_container);
      sKeys.put("layout/item_collect_article_0", com.velviria.R.layout.item_collect_article);
      sKeys.put("layout/item_comment_0", com.velviria.R.layout.item_comment);
      sKeys.put("layout/item_dubbing_album_0", com.velviria.R.layout.item_dubbing_album);
      sKeys.put("layout/item_dubbing_home_icon_0", com.velviria.R.layout.item_dubbing_home_icon);
      // Last entry whose layout routes to block 0 (internal number 50); the order of entries in
      // this map has no effect on lookups.
      sKeys.put("layout/item_error_word_0", com.velviria.R.layout.item_error_word);
      sKeys.put("layout/item_explain_point_0", com.velviria.R.layout.item_explain_point);
      sKeys.put("layout/item_explain_point_top_0", com.velviria.R.layout.item_explain_point_top);
      sKeys.put("layout/item_hot_all_dubbing_0", com.velviria.R.layout.item_hot_all_dubbing);
      sKeys.put("layout/item_list_vocab_0", com.velviria.R.layout.item_list_vocab);
      sKeys.put("layout/item_my_subscription_0", com.velviria.R.layout.item_my_subscription);
      sKeys.put("layout/item_new_program_subscribe_0", com.velviria.R.layout.item_new_program_subscribe);
      sKeys.put("layout/item_next_0", com.velviria.R.layout.item_next);
      sKeys.put("layout/item_periodical_preview_word_0", com.velviria.R.layout.item_periodical_preview_word);
      sKeys.put("layout/item_rank_periodical_0", com.velviria.R.layout.item_rank_periodical);
      sKeys.put("layout/item_result_score_0", com.velviria.R.layout.item_result_score);
      sKeys.put("layout/item_select_0", com.velviria.R.layout.item_select);
      sKeys.put("layout/item_super_dubbing_0", com.velviria.R.layout.item_super_dubbing);
      sKeys.put("layout/item_test_0", com.velviria.R.layout.item_test);
      sKeys.put("layout/item_will_start_live_0", com.velviria.R.layout.item_will_start_live);
      sKeys.put("layout/item_will_start_live_banner_container_0", com.velviria.R.layout.item_will_start_live_banner_container);
      sKeys.put("layout/item_word_collins_0", com.velviria.R.layout.item_word_collins);
      sKeys.put("layout/item_word_list_change_0", com.velviria.R.layout.item_word_list_change);
      sKeys.put("layout/item_word_memorizing_0", com.velviria.R.layout.item_word_memorizing);
      // kekedou_dialog's entry; the resource id it returns maps to 69 and so to
      // internalGetViewDataBinding1.
      sKeys.put("layout/kekedou_dialog_0", com.velviria.R.layout.kekedou_dialog);
      sKeys.put("layout/layou_other_login_0", com.velviria.R.layout.layou_other_login);
      sKeys.put("layout/layou_other_login_new_0", com.velviria.R.layout.layou_other_login_new);
      sKeys.put("layout/layout_login_0", com.velviria.R.layout.layout_login);
      sKeys.put("layout/lesson_item_0", com.velviria.R.layout.lesson_item);
      sKeys.put("layout/level_word_dialog_0", com.velviria.R.layout.level_word_dialog);
      sKeys.put("layout/level_word_rank_item_0", com.velviria.R.layout.level_word_rank_item);
      sKeys.put("layout/memorizing_word_sentence_item_0", com.velviria.R.layout.memorizing_word_sentence_item);
      sKeys.put("layout/menu_select_grade_0", com.velviria.R.layout.menu_select_grade);
      sKeys.put("layout/message_fragment_list_0", com.velviria.R.layout.message_fragment_list);
      sKeys.put("layout/message_list_group_item_0", com.velviria.R.layout.message_list_group_item);
      sKeys.put("layout/message_manager_activity_0", com.velviria.R.layout.message_manager_activity);
      sKeys.put("layout/message_sys_detail_activity_0", com.velviria.R.layout.message_sys_detail_activity);
      sKeys.put("layout/message_sys_item_0", com.velviria.R.layout.message_sys_item);
      sKeys.put("layout/message_user_item_0", com.velviria.R.layout.message_user_item);
      sKeys.put("layout/my_collcet_all_activity_0", com.velviria.R.layout.my_collcet_all_activity);
      sKeys.put("layout/notes_activity_0", com.velviria.R.layout.notes_activity);
      sKeys.put("layout/notes_fragment_my_self_0", com.velviria.R.layout.notes_fragment_my_self);
      sKeys.put("layout/notes_my_self_item_0", com.velviria.R.layout.notes_my_self_item);
      sKeys.put("layout/oral_change_dialog_0", com.velviria.R.layout.oral_change_dialog);
      sKeys.put("layout/oral_count_down_dialog_0", com.velviria.R.layout.oral_count_down_dialog);
      sKeys.put("layout/oral_item_0", com.velviria.R.layout.oral_item);
      sKeys.put("layout/oral_jiuyin_item_0", com.velviria.R.layout.oral_jiuyin_item);
      sKeys.put("layout/oral_next_item_0", com.velviria.R.layout.oral_next_item);
      sKeys.put("layout/oral_result_item_0", com.velviria.R.layout.oral_result_item);
      sKeys.put("layout/pdf_choose_lan_dialog_0", com.velviria.R.layout.pdf_choose_lan_dialog);
      sKeys.put("layout/pdf_dialog_0", com.velviria.R.layout.pdf_dialog);
      sKeys.put("layout/periodcal_home_class_item_0", com.velviria.R.layout.periodcal_home_class_item);
      sKeys.put("layout/periodcal_home_class_title_item_0", com.velviria.R.layout.periodcal_home_class_title_item);
      sKeys.put("layout/periodical_home_cageory_title_0", com.velviria.R.layout.periodical_home_cageory_title);
      sKeys.put("layout/periodical_home_category_item_0", com.velviria.R.layout.periodical_home_category_item);
      // Entry for internal number 100, the last layout routed to block 1.
      sKeys.put("layout/periodical_home_go_result_0", com.velviria.R.layout.periodical_home_go_result);
      sKeys.put("layout/periodical_home_notes_title_0", com.velviria.R.layout.periodical_home_notes_title);
      sKeys.put("layout/periodical_oral_activity_0", com.velviria.R.layout.periodical_oral_activity);
      sKeys.put("layout/periodical_oral_jiuyin_activity_0", com.velviria.R.layout.periodical_oral_jiuyin_activity);
      sKeys.put("layout/periodical_oral_jiuyin_item_0", com.velviria.R.layout.periodical_oral_jiuyin_item);
      sKeys.put("layout/periodical_oral_result_activity_0", com.velviria.R.layout.periodical_oral_result_activity);
      sKeys.put("layout/periodical_report_activity_0", com.velviria.R.layout.periodical_report_activity);
      sKeys.put("layout/periodical_report_content_item_0", com.velviria.R.layout.periodical_report_content_item);
      sKeys.put("layout/report_content_item_0", com.velviria.R.layout.report_content_item);
      sKeys.put("layout/report_evaluate_item_0", com.velviria.R.layout.report_evaluate_item);
      sKeys.put("layout/select_word_category_item_0", com.velviria.R.layout.select_word_category_item);
      sKeys.put("layout/sign_dialog_0", com.velviria.R.layout.sign_dialog);
      sKeys.put("layout/term_item_view_0", com.velviria.R.layout.term_item_view);
      sKeys.put("layout/waikan_article_header_view_0", com.velviria.R.layout.waikan_article_header_view);
      sKeys.put("layout/waikan_explain_point_item_notes_0", com.velviria.R.layout.waikan_explain_point_item_notes);
      sKeys.put("layout/waikan_item_explain_point_0", com.velviria.R.layout.waikan_item_explain_point);
      sKeys.put("layout/waikan_item_explain_point_top_0", com.velviria.R.layout.waikan_item_explain_point_top);
      sKeys.put("layout/waikan_word_exam_list_item_0", com.velviria.R.layout.waikan_word_exam_list_item);
      sKeys.put("layout/word_exam_category_dialog_0", com.velviria.R.layout.word_exam_category_dialog);
      sKeys.put("layout/word_exam_list_item_0", com.velviria.R.layout.word_exam_list_item);
      sKeys.put("layout/word_exam_rank_dialog_0", com.velviria.R.layout.word_exam_rank_dialog);
      sKeys.put("layout/word_exam_rank_item_0", com.velviria.R.layout.word_exam_rank_item);
      sKeys.put("layout/word_home_explain_dialog_0", com.velviria.R.layout.word_home_explain_dialog);
      sKeys.put("layout/word_home_settings_dialog_0", com.velviria.R.layout.word_home_settings_dialog);
      // Last of the 124 entries. The keys are all distinct, so no put overwrites another and the
      // map ends with 124 entries, one per internal number.
      sKeys.put("layout/word_list_change_dialog_0", com.velviria.R.layout.word_list_change_dialog);
    }
  }
}
