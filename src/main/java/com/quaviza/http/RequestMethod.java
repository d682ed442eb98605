/*
 * Declares only string constants, each an operation name that in most cases is lowercase text
 * starting with a module prefix such as word_, keke_ai_, v9_news_, customer_, text_read_,
 * favorites_ or course_. Interface fields are implicitly public, static and final, and every
 * initializer here is a string literal, so each field is a compile-time constant that the compiler
 * copies into the classes that read it. The interface declares no methods and keeps no state, and
 * no field depends on another. Related operations are tied together by the prefix and stem of
 * their values, not by where they sit in the list.
 */
package com.quaviza.http;

/**
 * Any class can reach these fields as RequestMethod.NAME, or by bare name if it implements the
 * interface. Because each field is a compile-time constant, a changed value only reaches another
 * class once that class is recompiled. Identifiers here must be unique or the interface will not
 * compile, but values need not be, and several are shared, so a value does not always lead back to
 * a single constant.
 */
public interface RequestMethod {
    /**
     * The identifier drops the xueba_ prefix that its value carries, so a search for XUEBA_
     * identifiers misses it. Its value differs from XUEBA_GETOUTSIDEREADEXAMINFO only in listen
     * versus read, and OUT_SIDE_LISTEN_LIST uses the same shortened naming for another xueba_
     * value.
     */
    String GET_OUT_SIDE_LISTEN_EXAM_INFO = "xueba_getoutsidelistenexaminfo";

    /**
     * Here the identifier is the value in uppercase, so v9_news_getmenulistbycategory becomes
     * V9_NEWS_GETMENULISTBYCATEGORY. Many constants follow that rule and many others use METHOD_
     * or descriptive names, so when tracing which constant produced a string, search for the
     * string itself.
     */
    String V9_NEWS_GETMENULISTBYCATEGORY = "v9_news_getmenulistbycategory";
    /**
     * Values in this keke_ai_ run come in get and set forms for the same stem:
     * keke_ai_getuseraiconf and keke_ai_setuseraiconf differ only in the verb. They are separate
     * literals, so equals never treats one as the other.
     */
    String KEKE_AI_GETWORDESSAYFREENUM = "keke_ai_getwordessayfreenum";
    String KEKE_AI_GETUSERAICONF = "keke_ai_getuseraiconf";
    String KEKE_AI_GETUSERAIASKCOUNT = "keke_ai_getuseraiaskcount";
    String KEKE_AI_SETUSERAICONF = "keke_ai_setuseraiconf";
    String KEKE_AI_GETWORDESSAYCREATEINFO = "keke_ai_getwordessaycreateinfo";
    String KEKE_AI_GETWORDESSAYSETTINGLIST = "keke_ai_getwordessaysettinglist";
    String KEKE_AI_REQUESTAI = "keke_ai_requestai";
    /**
     * The word_ values in this run share the wordpk stem with WORD_GETUSERWORDPKCNT,
     * WORD_GETWORDPKRANKSORT and WORD_GETWORDPKWEEKSORT further down. A search on wordpk brings
     * the whole set together, because it is not kept in one place.
     */
    String WORD_GETWORDPKRULER = "word_getwordpkruler";
    String WORD_APPLYWORDPK = "word_applywordpk";
    String WORD_SETWORDPKLOG = "word_setwordpklog";
    String WORD_MOVESEARCH = "word_movesearch";
    String WORD_ADDDBDOWLOADRATE = "word_adddbdowloadrate";

    /**
     * These keke_ai_ values sit apart from the earlier keke_ai_ run. Where a field sits in the
     * interface has no effect, because each one is a static constant resolved by its name.
     */
    String KEKE_AI_GETTEXTTOSPEECH = "keke_ai_gettexttospeech";
    String KEKE_AI_GETENGLISHTOSPEECH = "keke_ai_getenglishtospeech";
    String KEKE_AI_GETAUDIORECOGNITIONINFO = "keke_ai_getaudiorecognitioninfo";

    /**
     * WORD_DELETEUSERSTUDYWORDBOOK shares the userstudywordbook stem with
     * WORD_GETUSERSTUDYWORDBOOKLIST in the word module block; the two values differ in their verb
     * and in the trailing list.
     */
    String WORD_GETWORDRECORDLIST = "word_getwordrecordlist";
    String WORD_DELETEUSERSTUDYWORDBOOK = "word_deleteuserstudywordbook";

    /**
     * The identifier and the value share no words. The value starts with doing_, like
     * MTHOD_WEIBO_PRAISE, METHOD_ADD_WEIBO and the other WEIBO constants, so the doing_ prefix,
     * not the identifier, is what ties this group together.
     */
    String METHOD_WEIBO_RECOMM_MASTER="doing_recommendexpert";

    /**
     * Values starting keke_ai_gettrain or keke_ai_settrain are spread over several runs, including
     * the ones below and KEKE_AI_GETTRAINSELECTLIST near the end. Collecting them takes a search
     * on the value stem.
     */
    String KEKE_AI_GETTRAINRANDTOPIC = "keke_ai_gettrainrandtopic";
    String KEKE_AI_GETTRAINUSERSENTENCEINFO = "keke_ai_gettrainusersentenceinfo";
    String KEKE_AI_GETTRAINTESTLOGDETAIL = "keke_ai_gettraintestlogdetail";

    /**
     * These examples values share their stem with WORD_GETWORDMOREEXAMPLES and
     * WORD_GETWORDMOREEXAMPLESPAPER in the word module block. Those two differ only by the
     * trailing paper, so word_getwordmoreexamples is a prefix of the other and only an exact
     * equals tells them apart.
     */
    String WORD_DELEXAMPLESLOG = "word_delexampleslog";
    String WORD_GETSORTEXAMPLESLIST = "word_getsortexampleslist";
    String WORD_SETEXAMPLESTESTLOG = "word_setexamplestestlog";
    String WORD_SETEXAMPLESPRAISE = "word_setexamplespraise";

    String XUEBA_GETOUTSIDEREADEXAMINFO = "xueba_getoutsidereadexaminfo";
    /**
     * This value is KEKE_AI_GETTRAINTOPICLIST's value with two appended. A startsWith test on
     * keke_ai_gettraintopiclist would therefore match both, while equals matches only one.
     */
    String KEKE_AI_GETTRAINTOPICLISTTWO = "keke_ai_gettraintopiclisttwo";
    String KEKE_AI_GETTRAINUSAGEBETTER = "keke_ai_gettrainusagebetter";
    /**
     * Three distinct customer_ values contain the word bind: this one, CUSTOMER_REUSERBIND and
     * CUSTOMER_USERBIND. None of them is a prefix of another, so even a startsWith comparison
     * keeps them apart.
     */
    String CUSTOMER_USERDELETEBIND = "customer_userdeletebind";
    String V9_NEWS_GETMENUTYPELIST = "v9_news_getmenutypelist";
    String KEKE_AI_GETTRAINMODELANSWER = "keke_ai_gettrainmodelanswer";
    String KEKE_AI_GETTRAINGRAMMARCORRECT = "keke_ai_gettraingrammarcorrect";
    /**
     * The kekeaddstudytimelog and kekestudytimeindex values join CUSTOMER_KEKEGETSTUDYDAYLOGS,
     * CUSTOMER_KEKEGETSTUDYWEEKLOGS and CUSTOMER_KEKEGETSTUDYMONTHLOGS in the sorted block near
     * the end. Across those three, only the day, week or month word changes.
     */
    String CUSTOMER_KEKEADDSTUDYTIMELOG = "customer_kekeaddstudytimelog";
    String CUSTOMER_KEKESTUDYTIMEINDEX = "customer_kekestudytimeindex";
    String CUSTOMER_GETADDRESSEE = "customer_getaddressee";
    String KEKE_AI_GETTRAINUSAGESCORE = "keke_ai_gettrainusagescore";
    String KEKE_AI_GETTRAINDIALOGLIST = "keke_ai_gettraindialoglist";

    String KEKE_AI_GETTRAINUSERDEFINETOPIC = "keke_ai_gettrainuserdefinetopic";
    String KEKE_AI_SETTRAINUSERSENTENCELOG = "keke_ai_settrainusersentencelog";
    String KEKE_AI_SETTRAINTESTLOG = "keke_ai_settraintestlog";
    String KEKE_AI_GETTRAINTEXTAUDIO = "keke_ai_gettraintextaudio";
    String KEKE_AI_GETTRAINTOPICINFO = "keke_ai_gettraintopicinfo";
    String KEKE_AI_GETTRAINTESTLIST = "keke_ai_gettraintestlist";
    /**
     * This value and WORD_CANCELWORDKNOWWELL on the next line differ only in the verb, set or
     * cancel, inside the same wordknowwell stem.
     */
    String WORD_SETWORDKNOWWELL = "word_setwordknowwell";
    String WORD_CANCELWORDKNOWWELL = "word_cancelwordknowwell";

    /**
     * The add and cancel values here differ only in their leading verb after the xueba_ prefix.
     * Check the value text rather than the identifier when comparing them with the exam_ prepare
     * constants further down.
     */
    String XUEBA_ADDPREPAERCOLLECTEXAM = "xueba_addprepaercollectexam";
    String XUEBA_CANCELPREPAERCOLLECTEXAM = "xueba_cancelprepaercollectexam";
    String XUEBA_SETEXAMPREPARETESTLOG = "xueba_setexampreparetestlog";
    String XUEBA_GETWRITEEXAMINFO = "xueba_getwriteexaminfo";

    /**
     * This block mixes the doing_, thread_, msg_, teacher_ and mtag_ prefixes under METHOD_ and
     * MTHOD_ identifiers, and no identifier shows its value's prefix. MTHOD_ is part of each
     * identifier and has to be written exactly that way in any reference.
     */
    String METHOD_REPLY_FLOOR = "doing_reply";
    String MTHOD_WEIBO_PRAISE = "doing_praise";
    /**
     * Its value is the same string as METHOD_GROUP_CATEGORY_GROUPS. Equal compile-time string
     * constants are interned to one object, so both equals and == see them as the same, and a
     * switch that lists both as case labels fails to compile with a duplicate label.
     */
    String MTHOD_RECOMMEND_GROUP = "thread_recommendmtag";
    /**
     * replyhost appears under doing_ here, under course_ in COURSE_REPLYHOST and under comment_ in
     * COMMENT_NEWSREPLYHOST. Only the prefix decides which constant a given string matches.
     */
    String METHOD_REPLY_HOST = "doing_replyhost";
    String METHOD_WEIBO_MY_LIST = "doing_mydoinglist";
    String METHOD_TOPIC_COMMENT_PRAISE = "thread_postpraise";
    /**
     * The values msg_add here and doing_add in METHOD_ADD_WEIBO share the suffix add. A check on
     * the part after the underscore alone cannot tell them apart; the whole string is needed.
     */
    String METHOD_SESSION_ADD = "msg_add";
    String METHOD_TOPIC_DETAILS = "thread_threadmsg";
    String METHOD_ADD_TOPIC = "thread_addthread";
    String METHOD_WEIBO_ALL_LIST = "doing_doinglist";
    /**
     * This holds the same string as TEACHER_GETCLASSMSG in the sorted block near the end. Either
     * identifier gives the same value, and the two cannot both be case labels in one switch.
     */
    String METHOD_GET_CLASS_INFO = "teacher_getclassmsg";
    String METHOD_JOIN_CLASS = "teacher_joinclass";
    /**
     * mtag_quitmtag here and mtag_join on METHOD_JOIN_GROUP share the mtag_ prefix, while
     * METHOD_GROUP_DETAILS and the other group constants use thread_. Group-related identifiers
     * therefore do not share a single value prefix.
     */
    String METHOD_EXIT_GROUP = "mtag_quitmtag";
    String METHOD_TOPIC_PRAISE = "thread_praise";
    /**
     * exam_getcolumn and exam_getsubcolumn are separate strings. EXAM_SYNSUBCOLUMN in the sorted
     * block shares the subcolumn stem with a different verb.
     */
    String METHOD_EXAM_GETCOLUMN = "exam_getcolumn";
    String METHOD_EXAM_UBCOLUMN = "exam_getsubcolumn";
    /**
     * The annotation makes the compiler warn at each use of this field outside the interface. The
     * string itself is an ordinary constant and behaves the same wherever it is used. Only this
     * field is marked; the collect constant that follows is not.
     */
    @Deprecated
    String METHOD_EXAM_ADDQUESTIONERRORS = "exam_addquestionerrors";
    /**
     * The identifier ends in COLLECT but the value ends in collects, the same ending that
     * METHOD_EXAM_DELETEQUESTIONCOLLECTS uses. Any comparison must use the value with the trailing
     * s.
     */
    String METHOD_EXAM_ADDQUESTIONCOLLECT = "exam_addquestioncollects";
    String METHOD_EXAM_GETQUESTIONS = "exam_getquestions";
    String METHOD_EXAM_GETUSERERRORTYPES = "exam_getusererrortypes";                       //  获得用户错题类型
    String METHOD_EXAM_GETUSERQUESTIONRECORDS = "exam_getuserquestionrecords";             //  获得用户答题记录
    String METHOD_EXAM_GETQUESTIONERRORIDS = "exam_getquestionerrorids";                   //  获得用户错题ID
    String METHOD_EXAM_GETQUESTIONCOLLECTIDS = "exam_getquestioncollectids";               //  获得用户收藏ID
    String METHOD_EXAM_GETUSERCOLLECTIONTYPES = "exam_getusercollectiontypes";             //  获得用户收藏类型
    String METHOD_EXAM_DELETEQUESTIONCOLLECTS = "exam_deletequestioncollects";             //  删除收藏
    String METHOD_EXAM_QUESTIONERRORS = "exam_getquestionerrors";                          //  获取错题列表
    String METHOD_EXAM_DELETEQUESTIONERRORS = "exam_deletequestionerrors";                 //  批量删除错题
    String METHOD_EXAM_SETEXAMLOG = "exam_setexamlog";                                     //  试题日志
    /**
     * This identifier starts with Method_ in mixed case. Java identifiers are case-sensitive, so
     * METHOD_EXAM_QUESTIONCOLLECTS would not resolve to this field.
     */
    String Method_EXAM_QUESTIONCOLLECTS = "exam_getquestioncollects";                 //  获取收藏列表
    /**
     * The value ends in the singular recordid, while METHOD_EXAM_GETUSERQUESTIONRECORDS ends in
     * records. The two share the prefix exam_getuserquestionrecord and differ only after it.
     */
    String METHOD_EXMA_RECORDIDLIST = "exam_getuserquestionrecordid";                   //  答题记录
    String METHOD_EXAM_GETQUESTIONIDPAGE = "exam_getquestionidpagelist";                   //  分页获取试题ID

    /**
     * The value thread_myteammore is METHOD_MYTEAM's value with more appended. A startsWith check
     * on thread_myteam matches both, so use equals to tell them apart.
     */
    String METHOD_MYGROUP_MORE = "thread_myteammore";
    String METHOD_MYTEAM = "thread_myteam";
    String METHOD_TOPIC_COMMENT = "thread_addpost";
    String METHOD_TOPIC_COMMENTS = "thread_postlist";
    String METHOD_GROUP_CATEGORY_LIST = "thread_recommendmtagnamelist";
    String METHOD_GROUP_CATEGORY_GROUPS = "thread_recommendmtag";
    String METHOD_GROUP_DETAILS = "thread_threadlist";
    String METHOD_JOIN_GROUP = "mtag_join";
    /**
     * This value uses the msg_ prefix, while METHOD_MSG_SEARCHMSG in the notification run uses
     * notification_. Both end in searchmsg, but they are different strings, so the identifiers are
     * not aliases of each other.
     */
    String METHOD_MSG_CHAT = "msg_searchmsg";


    /**
     * word_setwordsbookredo and word_getwordsbookredointro share the wordsbookredo stem. The get
     * form adds intro, so neither value is a prefix of the other.
     */
    String WORD_SEARCHWORD = "word_searchword";
    String WORD_SETWORDSBOOKREDO = "word_setwordsbookredo";
    String WORD_GETWORDSBOOKREDOINTRO = "word_getwordsbookredointro";
    String WORD_GETBATCHPRONOUNCE = "word_getbatchpronounce";

    /**
     * All six values in this run start with notification_, including METHOD_MSG_SEARCHMSG, whose
     * identifier does not show the prefix.
     */
    String NOTIFICATION_SYSTEMMESSAGESLIST = "notification_systemmessageslist";                                     //【通知消息模块】获取系统消息列表
    String NOTIFICATION_INTERACTMESSAGESLIST = "notification_interactmessageslist";                                 //【通知消息模块】获取互动消息列表
    String NOTIFICATION_INTERACTMESSAGESREAD = "notification_interactmessagesread";                                 //【通知消息模块】互动消息设未读状态
    String NOTIFICATION_USERUNREADMESSAGESNUM = "notification_userunreadmessagesnum";                               //【通知消息模块】获取未读消息未读数量
    String NOTIFICATION_GETSYSTEMMESSAGESDETAIL = "notification_getsystemmessagesdetail";                           //【通知消息模块】获取系统消息详细信息
    String METHOD_MSG_SEARCHMSG = "notification_searchmsg";                         //【通知消息模块】搜索聊天消息


    /**
     * These two values share the studysentence stem and differ only in add versus get after
     * v9_news_.
     */
    String METHOD_POST_COURSE_PASS="v9_news_addstudysentence";
    String METHOD_PASS_RESULT_DETAILS="v9_news_getstudysentence";

    /**
     * 单词
     */
    String WORD_GETCATEGORYS = "word_getcategorys";                          //【单词模块】获取用户单词分类列表
    /**
     * Every value in this block starts with word_, but the word_ prefix also appears in the PK,
     * examples and redo constants above and in WORD_GETTRAINWORDBOOKINDEX and
     * WORD_RECITEWORDSSORTNEW further down. The prefix therefore reaches beyond this block.
     */
    String WORD_UPDATECATEGORY = "word_updatecategory";                          //【单词模块】修改单词分类
    String WORD_ADDCATEGORY = "word_addcategory";                              //【单词模块】添加单词分类
    String WORD_GETDICTDOWLOADLIST = "word_getdictdowloadlist";                      //【单词模块】获取字典下载列表
    String WORD_DELETECATEGORY = "word_deletecategory";                          //【单词模块】删除单词分类
    String WORD_GETWORDDBLIST = "word_getworddblist";                            //【单词模块】获取单词本列表
    String WORD_GETWORDTYPELIST = "word_getwordtypelist";                          //【单词模块】获取用户单词用途分类列表
    /**
     * This value and WORD_GETWORDDBLIST's share word_getworddb and differ only in level versus
     * list.
     */
    String WORD_GETWORDDBLEVEL = "word_getworddblevel";                           //【单词模块】获取单词本列表
    String WORD_GETUSERSTUDYWORDBOOKLIST = "word_getuserstudywordbooklist";               //【单词模块】获取收藏单词本列表
    String WORD_GETWORDBOOKLIST = "word_getwordbooklist";                           //【单词模块】获取单词本内单词列表
    String WORD_GETWORDDETAIL = "word_getworddetail";                             //【单词模块】获取单词详情
    String WORD_ADDRECITEWORDSLOG = "word_addrecitewordslog";                         //【单词模块】添加单词背诵记录差异数据
    String WORD_GETWORDLIBRARYS = "word_getwordlibrarys";                           //【单词模块】获取用户单词本列表
    String WORD_GETBOOKALLWORDSLIST = "word_getbookallwordslist";                       //【单词模块】获取追加时的单词本列表
    /**
     * word_recitewordssort is a prefix of WORD_RECITEWORDSSORTNEW's value, so startsWith would
     * match both. TEACHER_RECITEWORDSSORT carries the same stem under teacher_.
     */
    String WORD_RECITEWORDSSORT = "word_recitewordssort";                             //【单词模块】获取单词背诵排行
    String WORD_GETTODAYREVIEWWORDSSTATISTICS = "word_gettodayreviewwordsstatistics";           //【单词模块】今日需复习单词统计
    String WORD_GETWORDSREVIEWLIST = "word_getwordsreviewlist";                        //【单词模块】获取需复习单词列表
    /**
     * The identifier leaves out the new that ends the value, so the string held here is
     * word_syncwordsnew. Searching for the exact text word_syncwords finds it only as a prefix.
     */
    String WORD_SYNCWORDS = "word_syncwordsnew";                              //【单词模块】同步单词记录
    String WORD_GETQUESTIONLISTBYPART = "word_getquestionlistbypart";                     //【单词模块】获取单词试题列表
    String WORD_SETWORDSREVIEWLOG = "word_setwordsreviewlog";                           //【单词模块】添加单词复习记录
    String WORD_GETWORDSPARTLIST = "word_getwordspartlist";                            //【单词模块】获取单词节列表
    String WORD_GETWORDSLISTBYPART = "word_getwordslistbypart";                          //【单词模块】获取单词课列表
    String WORD_SETWORDSTESTLOG = "word_setwordstestlog";                              //【单词模块】添加单词测试记录
    String WORD_GETUSERWORDNOTE = "word_getuserwordnote";                             //【单词模块】获取用户单词笔记
    String WORD_GETWORDMOREEXAMPLES = "word_getwordmoreexamples";                        //【单词模块】获取单词更多考法
    String WORD_GETWORDMOREEXAMPLESPAPER = "word_getwordmoreexamplespaper";                   //【单词模块】获取单词更多考法（试题）
    String WORD_GETWORDSREVIEWEXAMLIST = "word_getwordsreviewexamlist";                    //【单词模块】获取需复习单词试题列表
    String WORD_GETNEWSWORDLIST = "word_getnewswordlist";                           //【单词模块】获取单词判断词库列表
    String WORD_GETTOTALRECITEWORDSSTATISTICS = "word_gettotalrecitewordsstatistics";         //【单词模块】获取单词背诵统计
    String WORD_GETUSERWORDPKCNT = "word_getuserwordpkcnt";                          //【单词模块】获取用户单词判断词库列表
    /**
     * This value and WORD_GETWORDPKWEEKSORT's differ only in rank versus week before sort.
     */
    String WORD_GETWORDPKRANKSORT = "word_getwordpkranksort";
    String WORD_GETWORDPKWEEKSORT = "word_getwordpkweeksort";                          //【单词模块】获取用户单词排行
    String WORD_GETWORDSBOOKINDEX = "word_getwordsbookindex";                          //【单词模块】获取单词分册首页数据
    /**
     * The training values that follow share the wordtraining stem with WORD_GETWORDTRAININGINDEX
     * at the end of the block. WORD_SETWORDSTRAININGEXAMLOG uses words with an s, so a search on
     * wordtraining misses it.
     */
    String WORD_GETUSERTODAYSIGNINFO = "word_getusertodaysigninfo";
    String WORD_GETWORDSLISTBYARTICLE = "word_getwordslistbyarticle";
    String WORD_GETWORDTRAININGCATEGORYLIST = "word_getwordtrainingcategorylist";
    String WORD_GETWORDTRAININGREADLIST = "word_getwordtrainingreadlist";                  //【单词模块】获取英语短文阅读记录
    String WORD_GETWORDTRAININGEXAMLIST = "word_getwordtrainingexamlist";                  //【单词模块】获取单词听写记录
    String WORD_SETWORDSTRAININGEXAMLOG = "word_setwordstrainingexamlog";
    String WORD_GETARTICLEWORDLEVELLIST = "word_getarticlewordlevellist";
    String WORD_GETARTICLEWORDEXAMLIST = "word_getarticlewordexamlist";
    String WORD_GETCOIDBYCID = "word_getcoidbycid";                              //【单词模块】获取课最外层ID
    /**
     * WORD_SHOWWORDREMEMBER and WORD_GETWORDREMEMBER differ only in show versus get before the
     * shared wordremember stem.
     */
    String WORD_SHOWWORDREMEMBER = "word_showwordremember";                           //【单词模块】改变单词显示模式
    String WORD_GETWORDREMEMBER = "word_getwordremember";                             //【单词模块】获取单词显示模式
    String WORD_GETTEXTTMT = "word_gettexttmt";
    String WORD_SETRECITEWORDSPRAISE = "word_setrecitewordspraise";                       //【单词模块】推荐词单词设置点赞，取消点赞
    String WORD_GETWORDTRAININGINDEX = "word_getwordtrainingindex";                       //【单词模块】获取单词训练模块主页信息
    String WORD_GETARTICLEWORDLIST = "word_getarticlewordlist";                         //【单词模块】获取单词听写课程列表

    /**
     * friend_attentionlist and friend_fanslist share the friend_ prefix with METHOD_ATTENTION_USER
     * and METHOD_CANCEL_ATTENTION_USER, whose values are friend_addfriend and friend_cancelfriend.
     */
    String METHOD_USER_ATTENTIONS = "friend_attentionlist";
    String METHOD_USER_FANS = "friend_fanslist";
    /**
     * The value ends in getclasslevel, a stem it shares with V9_NEWS_GETUSERCLASSLEVEL and
     * V9_NEWS_SETUSERCLASSLEVEL, which add user and differ in the verb.
     */
    String METHOD_SCHOOL_COURSE_CATEGORY = "v9_news_getclasslevel";
    String METHOD_SCHOOL_STUDENT_PRAISE = "v9_news_setstudypraise";


    /**
     * The share values here are customer_getshareactionitems and customer_shareactivitygetpoint.
     * Only the first uses the get-first order, so a search for customer_get misses the second.
     */
    String CUSTOMER_GETSHAREACTIONITEMS = "customer_getshareactionitems";               //【用户模块】获取分享动作（完成成就）
    String CUSTOMER_SHAREACTIVITYGETPOINT = "customer_shareactivitygetpoint";               //【用户模块】分享活动获取积分
    String UPDATE_PASSWORD = "customer_updatepassword";                     //【用户模块】修改用户密码
    String CUSTOMER_REUSERBIND = "customer_reuserbind";                     //【用户模块】手机号绑定
    String CUSTOMER_USERBIND = "customer_userbind";
    /**
     * The morningreading stem also occurs under text_read_, in the drill constants, and in
     * V9_NEWS_MORNINGREADINGINDEX, whose value ends in indexnew. Only the full string tells these
     * apart.
     */
    String V9_NEWS_MORNINGREADINGLIST = "v9_news_morningreadinglist";                     //【用户模块】每日早读列表
    String V9_NEWS_MORNINGREADINGSIGN = "v9_news_morningreadingsign";                    //【用户模块】每日早读签到
    String V9_NEWS_MORNINGREADINGSIGNSORT = "v9_news_morningreadingsignsort";               //【用户模块】每日早读签到排行

    String METHOD_ADD_WEIBO = "doing_add";

    /**
     * 最近学习
     */
    String CUSTOMER_GETUSERSTUDYRECORDSTATUS = "customer_getuserstudyrecordstatus";               //【用户模块】获取用户学习记录状态
    /**
     * This set value and CUSTOMER_GETUSERSTUDYRECORDSTATUS above differ only in the verb after
     * customer_.
     */
    String CUSTOMER_SETUSERSTUDYRECORDSTATUS = "customer_setuserstudyrecordstatus";               //【用户模块】设置用户手动记录

    /**
     * The value is customer_usersudokulist. V9_NEWS_GETMYARTICLESUDOKULIST and the text_read_
     * values containing sudoku carry the same word under other prefixes.
     */
    String METHOD_USER_SUDOKU = "customer_usersudokulist";
    /**
     * doing_frienddoinglist, doing_attentiondoinglist, doing_doinglist and doing_mydoinglist all
     * end in doinglist. An endsWith test would match every one of them, so exact equality is
     * needed to pick one.
     */
    String METHOD_WEIBO_FRIENDS_LIST = "doing_frienddoinglist";
    String METHOD_WEIBO_ATTENTION_LIST = "doing_attentiondoinglist";

    String METHOD_USER_HISTORY = "customer_userhistorylist";

    /**
     * The value v9_news_getstudyreport differs from COURSE_GETMYSTUDYREPORT's
     * course_getmystudyreport in both prefix and stem.
     */
    String METHOD_LISTEN_WTITE_REPORT = "v9_news_getstudyreport";

    /**
     * The voucher values are split between the customer_ and common_ prefixes.
     * CUSTOMER_GETMYVOUCHERLIST further down is a third, separate string.
     */
    String CUSTOMER_GETUSERUSABLEVOUCHER = "customer_getuserusablevoucher";
    String COMMON_GETACTIVITYVOUCHER = "common_getactivityvoucher";
    String COMMON_GETBUYKEKEVIPVOUCHER = "common_getbuykekevipvoucher";

    /**
     * customer_getccardloglist differs from CUSTOMER_GETVCARDLOGLIST's value by one letter, c
     * versus v, so a one-character slip selects the other constant.
     */
    String CUSTOMER_GETCCARDLOGLIST = "customer_getccardloglist"; // C卡日志
    /**
     * The value v9_news_getcontent is a shorter string than V9_NEWS_GETEXCELLENTCONTENT's and
     * V9_NEWS_GETMP4CONTENT's, and it is not a prefix of either.
     */
    String PROGRAM_ARTICLE_CONTENT = "v9_news_getcontent";          // 文章详情

    /**
     * A praise value also exists for thread posts, course comments and news comments, under
     * thread_, course_ and comment_. This one is the v9_news_ form.
     */
    String METHOD_PROGRAM_COMMENT_PRAISE = "v9_news_commentpraise";        // 评论点赞

    /**
     * 功能类
     */
    String METHOD_WORD_FILTER = "v9_news_getwordfilter";
    /**
     * The msg_ values here share their prefix with METHOD_SESSION_ADD and METHOD_MSG_CHAT, not
     * with the notification_ run.
     */
    String METHOD_NEWS_DELETE = "msg_deletemsgs";        // 删除消息
    String METHOD_NEWS_OVERLOOK = "msg_overlookmsg";        // 设置成已阅
    /**
     * The news and program comment pairs each take a base value and a list value that appends
     * list, so v9_news_newscomment is a prefix of v9_news_newscommentlist.
     */
    String METHOD_NEWS_COMMENT = "v9_news_newscomment";        // 发表文章评论
    String METHOD_NEWS_COMMENT_LIST = "v9_news_newscommentlist";        // 文章评论列表
    String METHOD_PROGRAM_COMMENT = "v9_news_categorycomment";        // 发表课程评论
    String METHOD_PROGRAM_COMMENT_LIST = "v9_news_categorycommentlist";        // 评论列表
    /**
     * The guide read values use getguide, the write values below use setguide, and
     * V9_NEWS_GETGUIDEHANDOUT in the sorted block shares the same getguide stem.
     */
    String V9_NEWS_GETSTUDYGUIDELIST = "v9_news_getstudyguidelist";        // 新概念英语导航列表
    String V9_NEWS_GETGUIDENEWSLIST = "v9_news_getguidenewslist";        // 简单模式新闻列表

    String V9_NEWS_GETGUIDEEXAMLIST = "v9_news_getguideexamlist";        // 新闻试题
    String V9_NEWS_GETGUIDEWORDLIST = "v9_news_getguidewordlist";        // 单词试题
    String V9_NEWS_GETGUIDERETELLLIST = "v9_news_getguideretelllist";        // 段落
    String V9_NEWS_GETGUIDERETELLSORT = "v9_news_getguideretellsort";        // 段落排行
    String V9_NEWS_GETGUIDERETELLBEATINFO = "v9_news_getguideretellbeatinfo";        // 段落默写
    String V9_NEWS_GETGUIDELISTENSORT = "v9_news_getguidelistensort";        // 听力排行
    String V9_NEWS_GETGUIDELISTENBEATINFO = "v9_news_getguidelistenbeatinfo";        // 听力打卡



    //set
    String V9_NEWS_SETGUIDECURRENCY = "v9_news_setguidecurrency";
    /**
     * The log values here pair with V9_NEWS_GETGUIDELISTENBEATINFO and
     * V9_NEWS_GETGUIDERETELLBEATINFO by the listen and retell words inside them.
     */
    String V9_NEWS_SETGUIDELISTENLOG = "v9_news_setguidelistenlog";        // 听力试题
    String V9_NEWS_SETGUIDERETELLLOG = "v9_news_setguideretelllog";        // 段落试题


    /**
     * V9_NEWS_GETUSERCLASSLEVEL and V9_NEWS_GETUSERMAGAZINEFREEINFO in the sorted block are the
     * get forms of these two set values.
     */
    String V9_NEWS_SETUSERCLASSLEVEL = "v9_news_setuserclasslevel";
    String V9_NEWS_SETUSERMAGAZINEFREEINFO = "v9_news_setusermagazinefreeinfo";
    //other
    String METHOD_SCHOOL_COURSE_CHAPTER = "v9_news_getstudycourse";
    /**
     * In this run, identifiers do not repeat their values: METHOD_SCHOOL_COURSE_CHAPTER holds
     * v9_news_getstudycourse, and this one holds v9_news_getchapterlist. Match on the value rather
     * than the identifier.
     */
    String METHOD_SCHOOL_COURSE_DETAILS = "v9_news_getchapterlist";
    String METHOD_SCHOOL_COURSE_ARTICLE_RANKING = "v9_news_getstudynewssort";
    String METHOD_SCHOOL_COURSE_SEARCH = "v9_news_searchlist";
    /**
     * v9_news_addclass and v9_news_cancelclass differ only in their verb.
     */
    String METHOD_SCHOOL_COURSE_ADD = "v9_news_addclass";
    String METHOD_SCHOOL_COURSE_CANCEL = "v9_news_cancelclass";
    String METHOD_SCHOOL_COURSE_MINE = "v9_news_getstudymsg";
    String METHOD_SCHOOL_PROJECT = "v9_news_getclassindex";


    String METHOD_UPFILE = "customer_uploadfile";
    /**
     * customer_getmessages here is a different string from METHOD_NEWS_CENTER's
     * customer_messageceneter, so the two constants are not interchangeable.
     */
    String METHOD_NEW_NEWS_CENTER = "customer_getmessages";

    String TEXT_READ_GETCLASSLIST = "text_read_getclasslist";                 //【栏目模块】获取栏目列表
    /**
     * The TABPRO_ identifier carries a v9_news_ value, so searches by prefix must use the value.
     */
    String TABPRO_READ_GETCOLUMNLIST = "v9_news_getcolumnlist";              //【栏目模块】获取栏目新闻列表

    /**
     * 收藏历史模块
     */
    String FAVORITES_GETNEWSCOLLECTLISTBYDAY = "favorites_getnewscollectlistbyday";                    //【收藏历史模块】收藏文章按日期获取列表
    /**
     * Every value in this block starts with favorites_. It repeats one pattern for two stems,
     * newscollectcate and menusubscribecate, each with add, delete, edit and move suffixes plus a
     * setdefaultcate value.
     */
    String FAVORITES_SYNCNEWS = "favorites_syncnews";                           //【收藏历史模块】同步阅读阅览记录
    String FAVORITES_GETNEWSCOLLECTLISTBYCATE = "favorites_getnewscollectlistbycate";                 //【收藏历史模块】收藏文章按分类获取列表
    String FAVORITES_NEWSCOLLECTCATEADD = "favorites_newscollectcateadd";                        //【收藏历史模块】添加收藏文章分类
    String FAVORITES_NEWSCOLLECTCATEDELETE = "favorites_newscollectcatedelete";                     //【收藏历史模块】删除收藏文章分类
    String FAVORITES_NEWSCOLLECTCATEEDIT = "favorites_newscollectcateedit";                       //【收藏历史模块】编辑收藏文章分类
    String FAVORITES_NEWSCOLLECTCATEMOVE = "favorites_newscollectcatemove";                       //【收藏历史模块】移动收藏文章分类
    String FAVORITES_SETNEWSCOLLECTDEFAULTCATE = "favorites_setnewscollectdefaultcate";                 //【收藏历史模块】设置收藏默认分类
    String FAVORITES_GETNEWSCOLLECTTIMELIST = "favorites_getnewscollecttimelist";                     //【收藏历史模块】获取阅览分组时间列表
    String FAVORITES_HISTORYNEWSLIST = "favorites_historynewslist";                            //【收藏历史模块】获取阅览记录列表
    String FAVORITES_ADDNEWSHISTORY = "favorites_addnewshistory";                             //【收藏历史模块】添加阅览记录
    String FAVORITES_CANCELNEWSHISTORY = "favorites_cancelnewshistory";                          //【收藏历史模块】取消阅览记录
    String FAVORITES_GETNEWSCOLLECTCATELIST = "favorites_getnewscollectcatelist";                     //【收藏历史模块】获取收藏文章分类列表
    String FAVORITES_GETMENUSUBSCRIBELISTBYCATE = "favorites_getmenusubscribelistbycate";                  //【收藏历史模块】获取订阅栏目按分类列表
    /**
     * The sync values come in pairs for menus and news: getsyncmenulist and getsyncnewslist,
     * editsyncmenuinfo and editsyncnewsinfo, and syncmenus and syncnews.
     */
    String FAVORITES_GETSYNCMENULIST = "favorites_getsyncmenulist";                           //【收藏历史模块】同步栏目列表
    String FAVORITES_GETSYNCNEWSLIST = "favorites_getsyncnewslist";                            //【收藏历史模块】同步新闻列表
    String FAVORITES_MENUSUBSCRIBECATEADD = "favorites_menusubscribecateadd";                       //【收藏历史模块】添加订阅栏目分类
    String FAVORITES_MENUSUBSCRIBECATEDELETE = "favorites_menusubscribecatedelete";                    //【收藏历史模块】删除订阅栏目分类
    String FAVORITES_MENUSUBSCRIBECATEEDIT = "favorites_menusubscribecateedit";                      //【收藏历史模块】编辑订阅栏目分类
    String FAVORITES_MENUSUBSCRIBECATEMOVE = "favorites_menusubscribecatemove";                      //【收藏历史模块】移动订阅栏目分类
    String FAVORITES_SETMENUSUBSCRIBEDEFAULTCATE = "favorites_setmenusubscribedefaultcate";                //【收藏历史模块】设置订阅栏目默认分类
    String FAVORITES_MENUSUBSCRIBESEARCH = "favorites_menusubscribesearch";                         //【收藏历史模块】搜索订阅栏目列表
    String FAVORITES_NEWSCOLLECTSEARCH = "favorites_newscollectsearch";                           //【收藏历史模块】搜索收藏文章列表
    String FAVORITES_EDITSYNCNEWSINFO = "favorites_editsyncnewsinfo";                            //【收藏历史模块】编辑同步新闻记录信息
    String FAVORITES_GETMENUSUBSCRIBECATELIST = "favorites_getmenusubscribecatelist";                  //【收藏历史模块】获取订阅栏目分类列表
    String FAVORITES_EDITSYNCMENUINFO = "favorites_editsyncmenuinfo";                            //【收藏历史模块】编辑同步栏目记录信息
    String FAVORITES_SYNCMENUS = "favorites_syncmenus";                             //【收藏历史模块】同步订阅栏目记录


    /**
     * 课程模块
     */
    String COURSE_SYNCOURSES = "course_syncourses";                         //【课程模块】课程批量学习
    /**
     * Values in this block start with course_ except the last two, which start with comment_. The
     * comment grouping above this block does not match those two prefixes.
     */
    String COURSE_GETNEWSLIST = "course_getnewslist";                          //【课程模块】获取课程文章学习列表
    /**
     * course_reply, held by COURSE_REPLY, is a prefix of course_replyhost, so equals is needed to
     * tell these two apart.
     */
    String COURSE_REPLYHOST = "course_replyhost";                            //【课程模块】课程回帖楼主
    String COURSE_GETCOMMENTMSG = "course_getcommentmsg";                         //【课程模块】获取当前课程评论以及回复列表
    String COURSE_SETSTUDYPRAISE = "course_setstudypraise";                        //【课程模块】点赞申述
    String COURSE_DELETECATEGROYCOMMENT = "course_deletecategroycomment";                   //【课程模块】删除当前课程的评论或者回复
    String COURSE_ADDCATEGROYCOMMENT = "course_addcategroycomment";                      //【课程模块】添加评论或者回复
    String COURSE_GETCONVERSATIONTOP = "course_getconversationtop";                       //【课程模块】获取会话置顶数据
    String COURSE_SETSTUDYCOURSELOG = "course_setstudycourselog";                       //【课程模块】记录用户当前学习课程
    String COURSE_GETMYSTUDYREPORT = "course_getmystudyreport";                         //【课程模块】获取学习报告
    String COURSE_GETDYNAMICLIST = "course_getdynamiclist";                            //【课程模块】获取文章动态列表
    String COURSE_CATEGROYCOMMENTPRAISE = "course_categroycommentpraise";                  //【课程模块】点赞接口
    String COURSE_GETCOURSESORT = "course_getcoursesort";                          //【课程模块】获取学习排行列表
    String COURSE_GETCOURSETYPELIST = "course_getcoursetypelist";                       //【课程模块】获取课程分类列表
    String COURSE_CATEGROYCOMMENTLIST = "course_categroycommentlist";                     //【课程模块】获取课程评论列表
    String COURSE_REPLY = "course_reply";                                 //【课程模块】课程回复
    String COURSE_GETUSERSTUDYLIST = "course_getuserstudylist";                        //【课程模块】获取用户正在学习课程列表
    String COURSE_GETSTUDYLOG = "course_getstudylog";                             //【课程模块】课程学习记录拉取
    String COURSE_SYNLISTENS = "course_synlistens";                               //【课程模块】听写课程批量学习
    String COURSE_SEARCHLIST = "course_searchlist";                              //【课程模块】课程模糊搜索
    /**
     * course_getstudymsg and METHOD_SCHOOL_COURSE_MINE's v9_news_getstudymsg share everything
     * after the prefix.
     */
    String COURSE_GETSTUDYMSG = "course_getstudymsg";                             //【课程模块】获取课程基本信息及学习记录
    String COURSE_GETSTUDYNAVIGATION = "course_getstudynavigation";                    //【课程模块】获取课程导航
    String COMMENT_GETNEWSCOMMENTMSG = "comment_getnewscommentmsg";                          //【课程模块】获取学习文章评论详细信息
    String COMMENT_DELETENEWSCOMMENT = "comment_deletenewscomment";                 //【课程模块】删除学习文章评论或者回复


    /**
     * customer_getspace is distinct from CUSTOMER_GETUSERSPACE's customer_getuserspace and from
     * its top variant.
     */
    String METHOD_USER_HOME_PAGE = "customer_getspace";
    String METHOD_USER_PROGRAM = "customer_usercolumnlist";
    String METHOD_MY_CLASS_LIST = "teacher_getmyclasslist";
    /**
     * This holds the same string as TEACHER_QUITCLASS in the sorted block. The two are equal,
     * interned constants and cannot both be case labels in one switch.
     */
    String METHOD_SIGN_OUT_CLASS = "teacher_quitclass";


    /**
     * 我的录音模块等
     */
    String KEKE_AI_GETTRAINCUSTOMERTIME = "keke_ai_gettraincustomertime";                      //【我的记录模块】评测平台客户端可用时长查询
    /**
     * The soundmark values under text_read_ form index, info, exam and settestlog variants of one
     * stem.
     */
    String TEXT_READ_GETSOUNDMARKINFO = "text_read_getsoundmarkinfo";                        //【我的记录模块】获取声律目录信息及测试记录
    String TEXT_READ_GETSOUNDMARKEXAM = "text_read_getsoundmarkexam";                        //【我的记录模块】获取声律试题
    String TEXT_READ_SETSOUNDMARKTESTLOG = "text_read_setsoundmarktestlog";                    //【我的记录模块】添加声律测试记录
    String TEXT_READ_GETDUBBINGTOPICCATELIST = "text_read_getdubbingtopiccatelist";               //【我的记录模块】获取我的录音标签及话题标签列表
    String TEXT_READ_SETARTICLEFOLLOWWORKLOG = "text_read_setarticlefollowworklog";               //【我的记录模块】文章跟读作品记录上传
    String TEXT_READ_GETWRITELEVELLIST = "text_read_getwritelevellist";                      //【我的记录模块】获取写作类型
    String TEXT_READ_GETSOUNDMARKINDEX = "text_read_getsoundmarkindex";                       //【我的记录模块】获取声律首页信息
    String TEXT_READ_GETDUBBINGINDEX = "text_read_getdubbingindex";                        //【测试模块】获取配音首页信息
    String TEXT_READ_FOLLOWEXAMSORT = "text_read_followexamsort";                         //【我的记录模块】跟读测试排行
    String TEXT_READ_FILLEXAMSORT = "text_read_fillexamsort";                             //【我的记录模块】听力测试排行
    String TEXT_READ_GETTXYUNCORRECTTXTRESULT = "text_read_gettxyuncorrecttxtresult";
    /**
     * The podcast values share the getpodcast stem with V9_NEWS_GETPODCASTLATESTLIST in the sorted
     * block.
     */
    String V9_NEWS_GETPODCASTMENULISTBYLEVEL = "v9_news_getpodcastmenulistbylevel";
    String V9_NEWS_GETPODCASTINDEX = "v9_news_getpodcastindex";

    /**
     * v9_news_getuserstudylevel differs from V9_NEWS_GETSTUDYLEVEL's value only by user, and
     * V9_NEWS_SETUSERSTUDYLEVEL is its set form.
     */
    String V9_NEWS_GETUSERSTUDYLEVEL = "v9_news_getuserstudylevel";

    String KEKE_AI_GETTRAINRECOMMENDATIONLIST = "keke_ai_gettrainrecommendationlist";
    String KEKE_AI_GETTRAINTEACHERLIST = "keke_ai_gettrainteacherlist";
    String KEKE_AI_GETTRAINSENTENCELIST = "keke_ai_gettrainsentencelist";


    /**
     * text_read_getmyalldubbinglog and text_read_getmyworklistall both hold all, placed at
     * different points in the stem.
     */
    String TEXT_READ_GETMYALLDUBBINGLOG = "text_read_getmyalldubbinglog"; //【作业模块】获取我的录音作业列表
    String TEXT_READ_GETMYWORKLISTALL = "text_read_getmyworklistall"; //【作业模块】获取我的awp语音作业列表


    /**
     * This set value and TEXT_READ_GETEXCELLENTSYNEXAM share the excellentsyn stem.
     */
    String TEXT_READ_SETEXCELLENTSYNTESTLOG = "text_read_setexcellentsyntestlog";     //【我的记录模块】听写精选同步测试记录
    String TEXT_READ_GETFOLLOWBEATINFO = "text_read_getfollowbeatinfo";  //【我的记录模块】获取英语短文精选跟读默写信息
    String TEXT_READ_GETDUBBINGEXAMLOGINFO = "text_read_getdubbingexamloginfo";    //【我的记录模块】获取配音习题详情

    /**
     * Five article-follow log values exist under text_read_: setarticlefollowlog,
     * setarticlefollownewlog, setarticlefollowworklog, delarticlefollowlog and
     * setarticlefollowpraise. They differ only after the follow stem.
     */
    String TEXT_READ_SETARTICLEFOLLOWLOG = "text_read_setarticlefollowlog";//【作业模块】上传用户音频（作业）信息
    String TEXT_READ_GETMYWORKDETAIL = "text_read_getmyworkdetail"; //【我的记录模块】获取我的录音作业详情   awp的语法

    /**
     * The identifier uses underscores that the value lacks. Converting this identifier to
     * lowercase does not give the value text_read_uploadarticlefollowwork.
     */
    String TEXT_READ_UPLOAD_ARTICLE_FOLLOW_WORK = "text_read_uploadarticlefollowwork"; //【我的记录模块】添加跟读作品
    String TEXT_READ_GETARTICLEFOLLOWDETAIL = "text_read_getarticlefollowdetail"; //【我的记录模块】获取我的跟读作品详情

    /**
     * This article-follow value uses v9_news_, while the other article-follow values use
     * text_read_.
     */
    String V9_NEWS_GETMYARTICLEFOLLOWLIST = "v9_news_getmyarticlefollowlist";

    /**
     * setwritechecklog here, delwritechecklog and setwriteaichecklog in the sorted block share the
     * writechecklog ending.
     */
    String TEXT_READ_SETWRITECHECKLOG = "text_read_setwritechecklog";//【作业模块】添加文章批改日志
    String TEXT_READ_GETWRITELOGLIST = "text_read_getwriteloglist";    //【作业模块】获取我的写作记录列表
    String TEXT_READ_GETWRITESHAREINFO = "text_read_getwriteshareinfo";  //【作业模块】获取评测分享内容
    String TEXT_READ_GETWRITEDETAILLOG = "text_read_getwritedetaillog";  //【作业模块】获取我的写作批改

    String TEXT_READ_GETPRESSLIST = "text_read_getpresslist";       //【素材模块】获取资源列表
    String TEXT_READ_GETALBUMNEWESTLIST = "text_read_getalbumnewestlist";//【我的记录模块】获取专辑详情最新列表
    String TEXT_READ_GETSORTDUBBINGLIST = "text_read_getsortdubbinglist";//【我的记录模块】获取排行配音列表
    String TEXT_READ_GETPEIYINLIST = "text_read_getpeiyinlist";   //【我的记录模块】获取配音大师伴音列表
    /**
     * The onlinelive values pair beforelist with futurelist and addappoint with cancelappoint.
     * Within each pair only one word changes.
     */
    String TEXT_READ_SETDUBBINGPRAISE = "text_read_setdubbingpraise";//	【我的记录模块】点赞配音话题
    String TEXT_READ_ONLINELIVEBEFORELIST = "text_read_onlinelivebeforelist";	//	【我的记录模块】直播往期列表

    String TEXT_READ_ONLINELIVEFUTURELIST = "text_read_onlinelivefuturelist";	//	【我的记录模块】预约列表（未来的直播）
    String TEXT_READ_ONLINELIVEADDHITS = "text_read_onlineliveaddhits";	//	【我的记录模块】直播列表点击量统计
    String TEXT_READ_ONLINELIVEADDAPPOINT = "text_read_onlineliveaddappoint";//  【我的记录模块】预约直播
    String TEXT_READ_ONLINELIVECANCELAPPOINT = "text_read_onlinelivecancelappoint";	//	【直播预约模块】取消预约直播
    String TEXT_READ_GETEXCELLENTEXAMBOX = "text_read_getexcellentexambox";//	【专项习题模块】专项习题详情

    /**
     * text_read_articlefollowsort, held by TEXT_READ_ARTICLEFOLLOWSORT, is a prefix of this value,
     * so only an exact comparison separates them.
     */
    String TEXT_READ_ARTICLEFOLLOWSORTNEW = "text_read_articlefollowsortnew";//	【口语评测模块】口语评测排行榜中排行
    String TEXT_READ_GETEXCELLENTEXAMINDEX = "text_read_getexcellentexamindex";//	【精选英语模块】精选课程索引
    String TEXT_READ_GETEXCELLENTSYNEXAM = "text_read_getexcellentsynexam";//	【精选英语模块】听写精选试题列表id集合
    String TEXT_READ_GETEXCELLENTKOUYUEXAM = "text_read_getexcellentkouyuexam";//	【精选英语模块】口语测试列表
    String TEXT_READ_GETEXCELLRATEPROGRESS = "text_read_getexcellrateprogress";//	【精选英语模块】获取精选英语完成度
    String TEXT_READ_GETEXCELLCOURSEREPORT = "text_read_getexcellcoursereport";//	【精选英语模块】获取精选课程报告
    /**
     * This pair shares writeaicorrection and differs in sentence versus report.
     * TEXT_READ_SETWRITEAISENTENCELOG uses writeai without correction.
     */
    String TEXT_READ_GETWRITEAICORRECTIONSENTENCE = "text_read_getwriteaicorrectionsentence";//	【作业模块】获取AI批改每句详情
    String TEXT_READ_GETWRITEAICORRECTIONREPORT = "text_read_getwriteaicorrectionreport";//	【作业模块】获取AI修改建议



    /**
     * The intensivesort values differ in getlist versus setpraise.
     */
    String V9_NEWS_GETINTENSIVESORTLIST = "v9_news_getintensivesortlist";//	【作业模块】获取精听快速听榜单
    String V9_NEWS_SETINTENSIVESORTPRAISE = "v9_news_setintensivesortpraise";//	【作业模块】点赞精听
    String V9_NEWS_GETSTUDYALLSORT = "v9_news_getstudyallsort";//	【作业模块】获取全站排行榜
    String V9_NEWS_GETEXCELLENTMENULIST = "v9_news_getexcellentmenulist";//	【	】获取精选英语学习一级栏目
    /**
     * The current values also include V9_NEWS_GETCURRENTEXAMINDEX and V9_NEWS_GETCURRENTTOPICLIST
     * elsewhere. v9_news_getcurrentindex is not a prefix of either.
     */
    String V9_NEWS_GETCURRENTINDEX = "v9_news_getcurrentindex";//	【	】获取时事资讯首页
    String V9_NEWS_GETCURRENTNEWSLIST = "v9_news_getcurrentnewslist";//	【	】获取时事资讯列表
    String V9_NEWS_GETCURRENTLEVELLIST = "v9_news_getcurrentlevellist";//	【	】获取时事资讯难度列表

    String TEXT_READ_SUDOKUEXAMSORT = "text_read_sudokuexamsort";
    String V9_NEWS_GETKEYPOINTMENULIST = "v9_news_getkeypointmenulist";
    /**
     * The value carries a suffix after getsubcategorys that the identifier leaves out.
     * V9_NEWS_GETSUBCATEGORYSTWO adds two instead, so the two values never compare equal.
     */
    String V9_NEWS_GETSUBCATEGORYS = "v9_news_getsubcategorysad";

    /**
     * The magazine values use get for index, sortlist, combinedexaminfo and report, and set for
     * comment, evaluate and speakerpraise. V9_NEWS_GETMAGAZINECOMMENT is the get form of
     * setmagazinecomment.
     */
    String V9_NEWS_GETMAGAZINEINDEX = "v9_news_getmagazineindex";         //【重点精读】文轩天下首页
    String V9_NEWS_GETMAGAZINESORTLIST = "v9_news_getmagazinesortlist";         //【重点精读】文轩天下精品列表
    String V9_NEWS_GETMAGAZINECOMBINEDEXAMINFO = "v9_news_getmagazinecombinedexaminfo";         //【重点精读】模块三模拟试题
    String V9_NEWS_GETMAGAZINEREPORT = "v9_news_getmagazinereport";         //【重点精读】文轩天下评测报告
    String V9_NEWS_SETMAGAZINECOMMENT = "v9_news_setmagazinecomment";         //【重点精读】添加点评作业

    String V9_NEWS_SETMAGAZINEEVALUATE = "v9_news_setmagazineevaluate";    //    【文轩天下】评价

    String TEXT_READ_GETCOURSELIST = "text_read_getcourselist";                  //【课程模块】获取精品课程列表


    String V9_NEWS_SETMAGAZINESPEAKERPRAISE = "v9_news_setmagazinespeakerpraise";


    String V9_NEWS_GETMAGAZINECOMMENT = "v9_news_getmagazinecomment";        // 获取点评内容

    /**
     * The masterwork values share getmasterwork, apart from V9_NEWS_GETUSERMASTERWORKMENUFREEINFO,
     * which inserts user.
     */
    String V9_NEWS_GETMASTERWORKINDEX = "v9_news_getmasterworkindex";         //【巨人天下】模块一进阶模块首页
    String V9_NEWS_GETMASTERWORKFILTERLIST = "v9_news_getmasterworkfilterlist";         //【巨人天下】模块一精品列表筛选
    String V9_NEWS_GETMASTERWORKMENULISTBYLEVEL = "v9_news_getmasterworkmenulistbylevel";         //【巨人天下】精品列表
    String V9_NEWS_GETUSERMASTERWORKMENUFREEINFO = "v9_news_getusermasterworkmenufreeinfo";

    /**
     * text_read_synwordlog and text_read_syncourselist share the syn stem but are unrelated
     * strings to COURSE_SYNCOURSES.
     */
    String TEXT_READ_SYNWORDLOG = "text_read_synwordlog";                         //【栏目模块】模块一中同步小记录
    String TEXT_READ_SYNCOURSELIST = "text_read_syncourselist";                       //【栏目模块】模块二中同步小语音/小排行/同步做过的课程
    String V9_NEWS_GETNEWSFILTERLIST = "v9_news_getnewsfilterlist";                //【栏目模块】模块二中获取报刊类型筛选列表

    String TEXT_READ_GETSYNCVIDEODETAILINFO = "text_read_getsyncvideodetailinfo";                //【栏目模块】模块四中获取精品课程详情
    /**
     * The identifier includes HOT, but the value is text_read_getdubbingalllist without it.
     */
    String TEXT_READ_GETHOTDUBBINGALLLIST = "text_read_getdubbingalllist";                     //【栏目模块】配音大全列表

    /**
     * The value ends in indexnew, which the identifier omits.
     */
    String V9_NEWS_MORNINGREADINGINDEX = "v9_news_morningreadingindexnew";

    String TEXT_READ_GETALBUMVIDEOLIST = "text_read_getalbumvideolist";             //【栏目模块】专辑详情视频列表
    /**
     * text_read_getpeiyintoplist differs from TEXT_READ_GETPEIYINLIST's value by top.
     */
    String TEXT_READ_GETPEIYINTOPLIST = "text_read_getpeiyintoplist";              //【栏目模块】伴音top列表

    String TEXT_READ_ARTICLEFOLLOWHISTORY = "text_read_articlefollowhistory";             //【跟读模块】跟读历史
    String TEXT_READ_MORNINGREADINGLOGLIST = "text_read_morningreadingloglist";          //【 】获取个人说的课程列表
    String TEXT_READ_ARTICLEFOLLOWSORT = "text_read_articlefollowsort";                //【作业模块】文章跟读获取排行列表
    String V9_NEWS_SETARTICLESTUDYTIME = "v9_news_setarticlestudytime";                      //【模块二】提交文章阅读时长
    String V9_NEWS_ADDEXCELLENTHITS = "v9_news_addexcellenthits";                           //【精选霸屏】精选套题点击率
    /**
     * These two set values differ only in section versus sentence.
     */
    String V9_NEWS_SETARTICLEREADSECTIONLOG = "v9_news_setarticlereadsectionlog";                          //【模块二】上传跟读作品
    String V9_NEWS_SETARTICLEREADSENTENCELOG = "v9_news_setarticlereadsentencelog";                 //【模块二】文章批注
    String TEXT_READ_ADDDUBBINGTESTLOG = "text_read_adddubbingtestlog";                           //【测试模块】完成配音测试

    String V9_NEWS_GETMYEXCELLENTLIST = "v9_news_getmyexcellentlist";     //【巨人】精品课程学习列表

    /**
     * EXAM_GETEXAMPREPAREINDEXNEW in the sorted block holds this value with new appended, so
     * startsWith matches both.
     */
    String EXAM_GETEXAMCATELIST = "exam_getexamcatelist";
    String EXAM_GETEXAMPREPAREINDEX = "exam_getexamprepareindex";
    String EXAM_GETEXAMPREPARECHAPTER = "exam_getexampreparechapter";

    /**
     * XUEBA_GETPREPARECOLLECTEXAMLIST contains preparecollectexam, as this value does, but under
     * xueba_. The prefix selects between them.
     */
    String EXAM_GETPREPARECOLLECTEXAMINDEX = "exam_getpreparecollectexamindex";                     //【试卷模块】真题中的模拟（收藏试卷列表）
    String EXAM_GETPREPAREERROREXAMINDEX = "exam_getprepareerrorexamindex";                       //【试卷模块】真题中的历年真题（错误试卷列表）
    String EXAM_GETEXAMPREPAREWRITELIST = "exam_getexampreparewritelist";                         //【试卷模块】真题中的听写书写（听写书写列表）
    String EXAM_GETEXAMPREPAREHISTORYLIST = "exam_getexampreparehistorylist";                        //【试卷模块】真题中的历年真题（历年真题列表）
    String EXAM_GETEXAMPREPAREWRITELISTTOP = "exam_getexampreparewritelisttop";                       //【试卷模块】真题中的听写书写顶部信息
    String XUEBA_GETPREPARECOLLECTEXAMLIST = "xueba_getpreparecollectexamlist";                           //【测试（小语种不要使用）】获取准备模块收藏试卷列表

    String TEXT_READ_ARTICLEPAPERWRITEINDEX = "text_read_articlepaperwriteindex";       //【作业模块】获取试卷制作阶段
    /**
     * This get value pairs with CUSTOMER_SETUSERCEFRANDFANINFO, which differs only in the verb.
     */
    String CUSTOMER_GETUSERCEFRANDFANINFO = "customer_getusercefrandfaninfo";       //【作业模块】获取评测和巨人信息

    String V9_NEWS_VIDEOINDEX = "v9_news_videoindex";       //【用户模块】视频播客模块：首页

    String V9_NEWS_GETKEYPOINTINDEX = "v9_news_getkeypointindex";

    /**
     * This delete value pairs with the set article-follow log values above and differs only in the
     * verb.
     */
    String TEXT_READ_DELARTICLEFOLLOWLOG = "text_read_delarticlefollowlog";       // 【跟读】 取消跟读

    String V9_NEWS_SETPLAYLOG = "v9_news_setplaylog";    // 新概念更新播放进度

    String V9_NEWS_GETCURRENTEXAMINDEX = "v9_news_getcurrentexamindex";    //获取时事试题首页
    String V9_NEWS_GETACTIVITYINDEX = "v9_news_getactivityindex";    //【文章】模块：获取文章精选目录
    String V9_NEWS_GETACTIVITYMENULIST = "v9_news_getactivitymenulist";    //【文章】模块：获取文章精选单篇文章
    /**
     * getmp4content and getarticlepdfurl are v9_news_ reads with unrelated stems.
     */
    String V9_NEWS_GETMP4CONTENT = "v9_news_getmp4content"; // 新概念精听更新视频地址信息
    String V9_NEWS_GETARTICLEPDFURL = "v9_news_getarticlepdfurl"; // 文章哪里更新PDF信息

    String V9_NEWS_GETCONVERSATIONRECOMMEND = "v9_news_getconversationrecommend"; // 获取对话推荐

    String V9_NEWS_SETARTICLETYPECOMPLETE = "v9_news_setarticletypecomplete"; // 新闻设置完成状态

    /**
     * Every value in this comment_ run starts with comment_. comment_newsreply is a prefix of
     * comment_newsreplyhost, so equals must be used to tell them apart.
     */
    String COMMENT_NEWSCOMMENTPRAISE = "comment_newscommentpraise";
    String COMMENT_NEWSCOMMENTADD = "comment_newscommentadd";
    String COMMENT_NEWSCOMMENTLIST = "comment_newscommentlist";
    String COMMENT_NEWSREPLY = "comment_newsreply";
    String COMMENT_NEWSREPLYHOST = "comment_newsreplyhost";
    String COMMENT_DELETENEWSREPLY = "comment_deletenewsreply";
    String COMMENT_DELETEMANYNEWSCOMMENT = "comment_deletemanynewscomment";
    String COMMENT_SETUSERREPORTLOG = "comment_setuserreportlog";
    /**
     * The aitalk values use collection in the set, list and delete forms but collect in
     * getaitalkcollectdetail, so a search for aitalkcollection misses that one.
     */
    String KEKE_AI_GETAITALKHISTORY = "keke_ai_getaitalkhistory";
    String KEKE_AI_GETAITALKCOLLECTIONLIST = "keke_ai_getaitalkcollectionlist";
    String KEKE_AI_SETAITALKCOLLECTION = "keke_ai_setaitalkcollection";
    String KEKE_AI_GETAITALKCOLLECTDETAIL = "keke_ai_getaitalkcollectdetail";
    String KEKE_AI_DELAITALKCOLLECTION = "keke_ai_delaitalkcollection";
    String KEKE_AI_GETAITALKALLLOG = "keke_ai_getaitalkalllog";
    String KEKE_AI_GETAITALKINIT = "keke_ai_getaitalkinit";
    String KEKE_AI_SETAITALKPRAISE = "keke_ai_setaitalkpraise";


    /**
     * The value ends in new, which the identifier omits. V9_NEWS_GETINDEXMENULISTRENEW ends in
     * renew instead, so the two strings share a stem but never compare equal.
     */
    String V9_NEWS_GETINDEXMENULIST = "v9_news_getindexmenulistnew";
    String V9_NEWS_GETINDEXMENULISTRENEW = "v9_news_getindexmenulistrenew";
    String V9_NEWS_GETINDEXVIDEOLIST = "v9_news_getindexvideolist";
    String V9_NEWS_GETARTICLESOUNDLIST = "v9_news_getarticlesoundlist";
    String V9_NEWS_SETARTICLESYNLOG = "v9_news_setarticlesynlog";
    String V9_NEWS_GETADLIST = "v9_news_getadlist";
    String V9_NEWS_GETPOPUPLISTNEW = "v9_news_getpopuplistnew";
    String V9_NEWS_GETRECOMMENDCLASSLIST = "v9_news_getrecommendclasslist";
    String V9_NEWS_GETSTUDYCATIDLIST = "v9_news_getstudycatidlist";
    String V9_NEWS_GETSUBCATEGORYSTWO = "v9_news_getsubcategorystwo";
    String V9_NEWS_GETTODAYNEXTLIST = "v9_news_gettodaynextlist";
    /**
     * v9_news_search is a prefix of v9_news_searchnew and of METHOD_SCHOOL_COURSE_SEARCH's
     * v9_news_searchlist, so only equals isolates it.
     */
    String V9_NEWS_SEARCH = "v9_news_search";
    String V9_NEWS_SEARCHNEW = "v9_news_searchnew";
    String V9_NEWS_ADDMENUHITS = "v9_news_addmenuhits";
    String V9_NEWS_GETSTUDYLEVEL = "v9_news_getstudylevel";
    String V9_NEWS_SETUSERSTUDYNEWSCOMPLETE = "v9_news_setuserstudynewscomplete";
    String V9_NEWS_SETARTICLEEXAMLOG = "v9_news_setarticleexamlog";
    String V9_NEWS_SETUSERSTUDYLEVEL = "v9_news_setuserstudylevel";
    String V9_NEWS_GETARTICLEBANNER = "v9_news_getarticlebanner";
    String V9_NEWS_GETARTICLEINFOBANNER = "v9_news_getarticleinfobanner";
    String V9_NEWS_VIPADVANTAGELIST = "v9_news_vipadvantagelist";
    String V9_NEWS_GETCURRENTTOPICLIST = "v9_news_getcurrenttopiclist";
    String V9_NEWS_SETERRORCORRECT = "v9_news_seterrorcorrect";
    /**
     * As with the index menu list, this value carries a trailing new that the identifier omits.
     */
    String V9_NEWS_GETINDEXARTICLELIST = "v9_news_getindexarticlelistnew";
    String V9_NEWS_GETCHANNELLIST = "v9_news_getchannellist";
    String V9_NEWS_GETCHANGLEARNINDEX = "v9_news_getchanglearnindex";
    /**
     * The morningreadingdrill values cover a set log, the base drill, an add history and
     * V9_NEWS_MORNINGREADINGDRILLSORT near the end.
     */
    String V9_NEWS_SETMORNINGREADINGDRILLLOG = "v9_news_setmorningreadingdrilllog";
    String V9_NEWS_MORNINGREADINGDRILL = "v9_news_morningreadingdrill";
    String V9_NEWS_SETBANNERCLICKRATE = "v9_news_setbannerclickrate";
    String V9_NEWS_MORNINGREADINGDRILLADDHISTORY = "v9_news_morningreadingdrilladdhistory";
    /**
     * The systemlearn values under v9_news_ share their stem with LISTEN_VIDEO_GETSYSTEMLEARNINDEX
     * under listen_video_.
     */
    String V9_NEWS_GETSYSTEMLEARNMOREKOUYUALBUM = "v9_news_getsystemlearnmorekouyualbum";
    String V9_NEWS_GETFEATURETHEDAYLIST = "v9_news_getfeaturethedaylist";
    String V9_NEWS_GETSYSTEMLEARNYUEDU = "v9_news_getsystemlearnyuedu";
    String V9_NEWS_GETSYSTEMLEARNTINGLI = "v9_news_getsystemlearntingli";
    String V9_NEWS_GETSYSTEMLEARNKOUYU = "v9_news_getsystemlearnkouyu";
    String V9_NEWS_GETKEYPOINTARTICLELIST = "v9_news_getkeypointarticlelist";
    String V9_NEWS_GETTEAMLIST = "v9_news_getteamlist";
    String V9_NEWS_SETARTICLEKOUYUTESTLOG = "v9_news_setarticlekouyutestlog";
    String V9_NEWS_SETDOWNLOADLOG = "v9_news_setdownloadlog";
    String V9_NEWS_GETMYARTICLESUDOKULIST = "v9_news_getmyarticlesudokulist";
    String V9_NEWS_GETSYSTEMLEARNMORETINGLITOPIC = "v9_news_getsystemlearnmoretinglitopic";
    String V9_NEWS_GETSYSTEMLEARNMORECLASSMENU = "v9_news_getsystemlearnmoreclassmenu";
    String V9_NEWS_GETSYSTEMLEARNMORERECMENU = "v9_news_getsystemlearnmorerecmenu";
    /**
     * The TABPRO_ALL_NEWEST identifiers hold v9_news_getbanner and v9_news_newcolumnlists, which
     * are unrelated to TABPRO_READ_GETCOLUMNLIST's value.
     */
    String TABPRO_ALL_NEWEST_BANNER = "v9_news_getbanner";
    String LISTEN_VIDEO_GETVIDEOLISTENLIST = "listen_video_getvideolistenlist";
    String TABPRO_ALL_NEWEST_NEWCOLUMNLISTS = "v9_news_newcolumnlists";
    String V9_NEWS_GETARTICLEHANDOUT = "v9_news_getarticlehandout";
    String V9_NEWS_GETARTICLINTENSIFYEXAM = "v9_news_getarticleintensifyexam";
    String V9_NEWS_GETRADIOLIST = "v9_news_getradiolist";
    /**
     * friend_invitfriend is a prefix of FRIEND_INVITFRIENDSORT's value, while FRIEND_MYINVITFRIEND
     * adds my in the middle.
     */
    String FRIEND_INVITFRIEND = "friend_invitfriend";
    String CUSTOMER_CANCEL = "customer_cancel";
    String WORD_GETTRAINWORDBOOKINDEX = "word_gettrainwordbookindex";
    String EXAM_GETQUESTIONTOPICIDLIST = "exam_getquestiontopicidlist";
    String LISTEN_VIDEO_GETVIDEOEXTENSIVELISTEN = "listen_video_getvideoextensivelisten";
    String LISTEN_EXAM_SORT = "xueba_listenexamsort";
    String OUT_SIDE_LISTEN_LIST = "xueba_getoutsidelistenlist";
    String LISTEN_VIDEO_SETLISTENREADPRAISE = "listen_video_setlistenreadpraise";
    /**
     * customer_getteamlist and V9_NEWS_GETTEAMLIST's v9_news_getteamlist differ only in prefix.
     */
    String METHOD_USER_GROUP = "customer_getteamlist";
    String CUSTOMER_GETMYVOUCHERLIST = "customer_getmyvoucherlist";
    String LISTEN_VIDEO_GETWORDSINFO = "listen_video_getwordsinfo";
    String CUSTOMER_BUYVIPSERVICE = "customer_buyvipservice";

    /**
     * customer_tasklist and CUSTOMER_GETTASKLIST's customer_gettasklist are distinct strings
     * despite similar identifiers.
     */
    String CUSTOMER_TASKLIST = "customer_tasklist";
    String CUSTOMER_GETBUYTIPS = "customer_getbuytips";

    /**
     * The identifier describes the action rather than its value, which is
     * customer_loginusedeviceid.
     */
    String ONE_KEY_LOGIN = "customer_loginusedeviceid";

    /**
     * Unlike its neighbours, this value has no underscore and no module prefix, so splitting it on
     * the underscore gives a single part.
     */
    String LOGIN = "login";

    String CUSTOMER_GETMORESETTING = "customer_getmoresetting";

    String V9_NEWS_GETCATEGORYTOPLIST = "v9_news_getcategorytoplist";

    String V9_NEWS_GETUSERSENTENCENOTE = "v9_news_getusersentencenote";

    /**
     * Every value in this run starts with customer_, and each identifier is its value in
     * uppercase. This one and CUSTOMER_CHECKMOBILECODE are separate strings.
     */
    String CUSTOMER_VALIDATEMOBILE = "customer_validatemobile";          //【用户模块】检测手机验证码
    String CUSTOMER_SETPROFILE = "customer_setprofile";                  //【用户模块】设置用户资料
    String CUSTOMER_SENDEMAILCODE = "customer_sendemailcode";                //【用户模块】弹出验证码
    String CUSTOMER_REGISTER = "customer_register";                      //【用户模块】用户注册
    String CUSTOMER_LOGOUT = "customer_logout";                        //【用户模块】手机客户端的注销操作
    String CUSTOMER_CHECKMOBILECODE = "customer_checkmobilecode";               //【用户模块】检测手机验证码
    String CUSTOMER_FASTREGISTER = "customer_fastregister";                  //【用户模块】快速注册
    String CUSTOMER_FORGETPASSWORD = "customer_forgetpassword";                //【用户模块】忘记密码
    String CUSTOMER_VCARDTOVIP = "customer_vcardtovip";                     //【用户模块】V卡充值
    String CUSTOMER_GETWXNOTICEOPTION = "customer_getwxnoticeoption";             //【用户模块】获取微信关注数据
    String CUSTOMER_SETUSERCEFREVALFLAG = "customer_setusercefrevalflag";          //【用户模块】刷新用户角色信息
    String CUSTOMER_GETRECHARGEORDERS = "customer_getrechargeorders";            //【用户模块】查看提取记录
    String CUSTOMER_GETUSERCURRENCY = "customer_getusercurrency";             //【用户模块】查询用户龙元豆余额
    String CUSTOMER_GETTASKTOPINFO = "customer_gettasktopinfo";              //【用户模块】获取奖励回报模式顶部信息
    String CUSTOMER_GETACCESSTOKEN = "customer_getaccesstoken";               //【用户模块】获取aixuelogin的成功回调
    String CUSTOMER_CHECKUPDATEVIPPRODUCT = "customer_checkupdatevipproduct";        //【用户模块】用户是否可以升级课程
    String CUSTOMER_EXCHANGEGOODS = "customer_exchangegoods";                 //【用户模块】兑换商品
    String CUSTOMER_CCARDTOCOURSE = "customer_ccardtocourse";                //【用户模块】充值C卡
    String CUSTOMER_CONTENTCHECK = "customer_contentcheck";                  //【用户模块】微信内容审核
    String CUSTOMER_EXCHANGEINDEX = "customer_exchangeindex";                 //【用户模块】兑换页面
    String CUSTOMER_GETUSERNAMESBYEMAIL = "customer_getusernamesbyemail";          //【用户模块】根据邮箱获取用户名
    String CUSTOMER_SETADDRESSEE = "customer_setaddressee";                   //【用户模块】设置新地址
    String CUSTOMER_MYORDERS = "customer_myorders";
    /**
     * customer_sign is a prefix of CUSTOMER_SIGNSORT's value, and CUSTOMER_AGAINSIGN and
     * CUSTOMER_STUDYSIGN are other sign strings, so equals is needed to single out one.
     */
    String CUSTOMER_AGAINSIGN = "customer_againsign";                     //【用户模块】补签
    String CUSTOMER_SIGN = "customer_sign";                          //【用户模块】签到
    String CUSTOMER_CHECKMOBILESTATUS = "customer_checkmobilestatus";           //【用户模块】检测手机绑定情况
    String CUSTOMER_GETCOUNTRYCODE = "customer_getcountrycode";               //【用户模块】获取国家列表
    String CUSTOMER_MYEXCHANGELIST = "customer_myexchangelist";             //【用户模块】查看兑换日志
    String CUSTOMER_FRIENDSHARESORT = "customer_friendsharesort";
    String CUSTOMER_SIGNSORT = "customer_signsort";             //【用户模块】签到排行
    String CUSTOMER_GOODSDETAIL = "customer_goodsdetail";               //【用户模块】商品详情
    String CUSTOMER_GETCITYLIST = "customer_getcitylist";               //【用户模块】获取城市列表
    String CUSTOMER_SEARCHUSER = "customer_searchuser";                  //【用户模块】搜索用户信息
    String CUSTOMER_GETLOGINURL = "customer_getloginurl";                //【用户模块】获取联合登陆链接
    String CUSTOMER_SENDMSG = "customer_sendmsg";                      //【用户模块】发送消息
    String CUSTOMER_ISBINDMOBILE = "customer_isbindmobile";                //【用户模块】判断手机号是否绑定
    String CUSTOMER_SETUSERCEFRANDFANINFO = "customer_setusercefrandfaninfo";            //【用户模块】设置巨人信息
    String CUSTOMER_STUDYSIGNSHARE = "customer_studysignshare";                //【用户模块】学再与签到分享
    String CUSTOMER_GETTASKMSG = "customer_gettaskmsg";                  //【用户模块】获取奖励任务信息
    String CUSTOMER_GETRECHARGERRICELIST = "customer_getrechargerricelist";         //【用户模块】充值价格列表
    String CUSTOMER_ISVIP = "customer_isvip";                          //【用户模块】检测当前用户是否是VIP
    /**
     * The alipay and wx order info values differ only in that leading word.
     */
    String CUSTOMER_GETALIPAYORDERINFO = "customer_getalipayorderinfo";           //【用户模块】获取支付宝订单所需参数
    String CUSTOMER_GETBROADSIDEINFO = "customer_getbroadsideinfo";             //【用户模块】获取侧边栏信息
    String CUSTOMER_GETVCARDLOGLIST = "customer_getvcardloglist";             //【用户模块】VIP卡使用记录
    String CUSTOMER_GETVIPPRICELIST = "customer_getvippricelist";             //【用户模块】获取充值VIP方案列表
    String CUSTOMER_GETSIGNEVENTS = "customer_getsignevents";               //【用户模块】签到事件
    String CUSTOMER_GETSTUDYSIGNSORT = "customer_getstudysignsort";           //【用户模块】签到学习排行榜
    String CUSTOMER_DOTASK = "customer_dotask";                         //【用户模块】执行任务
    String CUSTOMER_GETMEMBERREMINDER = "customer_getmemberreminder";           //【用户模块】到期会员提醒
    String CUSTOMER_MYCREDITRECORD = "customer_mycreditrecord";               //【用户模块】查看龙元豆记录
    String CUSTOMER_USERHASORDER = "customer_userhasorder";                 //【用户模块】用户是否进行过首次充值
    String CUSTOMER_GETWXORDERINFO = "customer_getwxorderinfo";               //【用户模块】获取微信订单所需数据
    String CUSTOMER_PURCHASESUCCESSPOPUP = "customer_purchasesuccesspopup";         //【用户模块】购买成功弹窗
    String CUSTOMER_GETUSERBOUGHTCLASS = "customer_getuserboughtclass";             //【用户模块】获取购买成功
    /**
     * customer_readingrecord is a suffix of CUSTOMER_SYNCREADINGRECORD's value, so endsWith cannot
     * tell the two apart.
     */
    String CUSTOMER_READINGRECORD = "customer_readingrecord";               //【用户模块】学习记录上传
    String CUSTOMER_SYNCREADINGRECORD = "customer_syncreadingrecord";           //【用户模块】学习记录拉取
    String CUSTOMER_GETUSERWEEKLYHISTORY = "customer_getuserweeklyhistory";          //【用户模块】获取用户每周学习情况
    String CUSTOMER_POINTSORT = "customer_pointsort";                     //【用户模块】积分排行
    String CUSTOMER_CHECKSHOWTRYVIPPOP = "customer_checkshowtryvippop";           //【用户模块】刷新用户试用权限

    /**
     * Both phone lookup identifiers differ from their values, which are
     * customer_getdevicemobilefromapi and customer_getmobilefromdevice.
     */
    String QUERY_PHONE_BY_MOB = "customer_getdevicemobilefromapi";

    String QUERY_PHONE_BY_DEVICE_ID = "customer_getmobilefromdevice";


    String FRIEND_ACTIVATEAUTHCODE="friend_activateauthcode"; //激活
    String FRIEND_ACTIVATEMESSAGE="friend_activatemessage";//激活详情
    /**
     * This delete value shares userlatelystudynews with V9_NEWS_GETUSERLATELYSTUDYNEWSLIST.
     */
    String V9_NEWS_DELETEUSERLATELYSTUDYNEWS="v9_news_deleteuserlatelystudynews";

    String KEKE_AI_GETTRAINCATEGORYLIST="keke_ai_gettraincategorylist";

    /**
     * From here to the end, constants are ordered by identifier in ASCII order, uppercase before
     * lowercase, so a new entry keeps that order if placed by its identifier.
     */
    String COMMENT_ADDCOMMENTOSS = "comment_addcommentoss";
    String COMMENT_COMMENTLIST = "comment_commentlist";
    /**
     * The COURSE_ identifier holds a text_read_ value, so it is not found by searching for course_
     * values.
     */
    String COURSE_ARTICLE_DYNAMIC_LIST = "text_read_articlefollowactionlist";
    String CUSTOMER_GETSIGNEVENTSCOUNT = "customer_getsigneventscount";
    String CUSTOMER_GETSTUDYEVENTS = "customer_getstudyevents";
    String CUSTOMER_GETTASKLIST = "customer_gettasklist";
    String CUSTOMER_GETUSERAGAINSIGNNUM = "customer_getuseragainsignnum";
    String CUSTOMER_GETUSERSPACE = "customer_getuserspace";
    String CUSTOMER_GETUSERSPACETOP = "customer_getuserspacetop";
    String CUSTOMER_GETVIPMSG = "customer_getvipmsg";
    String CUSTOMER_KEKEGETSTUDYDAYLOGS = "customer_kekegetstudydaylogs";
    String CUSTOMER_KEKEGETSTUDYMONTHLOGS = "customer_kekegetstudymonthlogs";
    String CUSTOMER_KEKEGETSTUDYWEEKLOGS = "customer_kekegetstudyweeklogs";
    String CUSTOMER_STUDYSIGN = "customer_studysign";
    String EXAM_GETEXAMPREPAREINDEXNEW = "exam_getexamprepareindexnew";
    String EXAM_GETQUESTIONIDLIST = "exam_getquestionidlist";
    String EXAM_GETQUESTIONMSG = "exam_getquestionmsg";
    String EXAM_GETREPLACETIME = "exam_getreplacetime";
    String EXAM_GETTOPLEVELLIST = "exam_gettoplevellist";
    String EXAM_GETUSERRECORDLIST = "exam_getuserrecordlist";
    String EXAM_SYNSUBCOLUMN = "exam_synsubcolumn";
    /**
     * The identifier describes the action, while the value is text_read_setarticlefilllog.
     */
    String FILLING_COMMIT_RESULT = "text_read_setarticlefilllog";
    String FRIEND_INVITFRIENDSORT = "friend_invitfriendsort";
    String FRIEND_MYINVITFRIEND = "friend_myinvitfriend";
    /**
     * The JIUGONGGE identifiers hold text_read_ values containing sudoku, which their identifiers
     * do not show.
     */
    String JIUGONGGE_COMMIT_RESULT = "text_read_setarticlesudokulog";
    String JIUGONGGE_RESULT_SHOW = "text_read_getsudokubeatinfo";
    String KEKE_AI_GETTRAINSELECTLIST = "keke_ai_gettrainselectlist";
    String KEKE_AI_GETTRAINTOPICLIST = "keke_ai_gettraintopiclist";
    String KEKE_AI_GETTRAINTWOCATEGORYLIST = "keke_ai_gettraintwocategorylist";
    /**
     * This identifier holds a xueba_ value, which its name does not reveal.
     */
    String LISTEN_TEST_LOG = "xueba_setlistentestlog";
    String LISTEN_VIDEO_ADDLISTENREADLOG = "listen_video_addlistenreadlog";
    String LISTEN_VIDEO_ADDVIDEOLISTENEXAMGRADE = "listen_video_addvideolistenexamgrade";
    String LISTEN_VIDEO_ADDVIDEOLISTENINFO = "listen_video_addvideolisteninfo";
    String LISTEN_VIDEO_GETCAPTIONANALYSIS = "listen_video_getcaptionanalysis";
    String LISTEN_VIDEO_GETDETAILEXAMLOG = "listen_video_getdetailexamlog";
    /**
     * The value ends in new, which the identifier omits.
     */
    String LISTEN_VIDEO_GETINDEXMENULIST = "listen_video_getindexmenulistnew";
    String LISTEN_VIDEO_GETLISTENEXAMLOG = "listen_video_getlistenexamlog";
    String LISTEN_VIDEO_GETLISTENREADLOGINFO = "listen_video_getlistenreadloginfo";
    String LISTEN_VIDEO_GETLISTENREADSORT = "listen_video_getlistenreadsort";
    String LISTEN_VIDEO_GETLISTENRESULTINFO = "listen_video_getlistenresultinfo";
    String LISTEN_VIDEO_GETLISTENSIGNSORT = "listen_video_getlistensignsort";
    String LISTEN_VIDEO_GETLISTENTOPLIST = "listen_video_getlistentoplist";
    String LISTEN_VIDEO_GETMYALLVIDEOLOG = "listen_video_getmyallvideolog";
    String LISTEN_VIDEO_GETREADSORT = "listen_video_getreadsort";
    String LISTEN_VIDEO_GETSYSTEMLEARNINDEX = "listen_video_getsystemlearnindex";
    String LISTEN_VIDEO_GETTODAYTIME = "listen_video_gettodaytime";
    String LISTEN_VIDEO_GETTOPLIST = "listen_video_gettoplist";
    String LISTEN_VIDEO_HEARSIGN = "listen_video_hearsign";
    String LISTEN_VIDEO_INDEX = "listen_video_index";
    String LISTEN_VIDEO_INTENSIVELISTENINGINDEX = "listen_video_Intensivelisteningindex";
    String LISTEN_VIDEO_PRAISECAPTIONANALYSIS = "listen_video_praisecaptionanalysis";
    String LISTEN_VIDEO_SEARCH = "listen_video_search";
    String LISTEN_VIDEO_SETLISTENREADLOG = "listen_video_setlistenreadlog";
    String LISTEN_VIDEO_SETTASKSUCCESSENGLISH = "listen_video_settasksuccessenglish";
    String LISTEN_VIDEO_SETUSERCURRENCY = "listen_video_setusercurrency";
    String LISTEN_VIDEO_TASKINDEXENGLISH = "listen_video_taskindexenglish";
    String LISTEN_VIDEO_TRAININGINDEX = "listen_video_trainingindex";
    /**
     * friend_addfriend and friend_cancelfriend differ only in their verb.
     */
    String METHOD_ATTENTION_USER = "friend_addfriend";
    String METHOD_CANCEL_ATTENTION_USER = "friend_cancelfriend";
    String METHOD_NEWS_CENTER = "customer_messageceneter";
    String METHOD_WEIBO_DETAILS = "doing_getdoingmsg";
    /**
     * doing_praise, held by MTHOD_WEIBO_PRAISE, is a prefix of this value, so a startsWith check
     * would match both.
     */
    String METHOD_WEIBO_PARISE_LIST = "doing_praiselist";
    String PERSONALITY_ADDUSERHITSPOPUP = "personality_adduserhitspopup";
    String PERSONALITY_GETMENUTEACHPAGELIST = "personality_getmenuteachpagelist";
    String PERSONALITY_GETUSERBOTTOMPOPUP = "personality_getuserbottompopup";
    String PERSONALITY_GETUSERCHANNEL = "personality_getuserchannel";
    String PERSONALITY_GETVIPAREAINDEX = "personality_getvipareaindex";
    String PERSONALITY_SETUSERCHANNELRANK = "personality_setuserchannelrank";
    /**
     * v9_news_getexcellentnewslist is a prefix of PROGRAM_ARTICLE_LIST_DOUBLE's value, which ends
     * in two, while this base value is unrelated to both.
     */
    String PROGRAM_ARTICLE_LIST = "v9_news_getnewslist";
    String PROGRAM_ARTICLE_LIST_DOUBLE = "v9_news_getexcellentnewslisttwo";
    String PROGRAM_ARTICLE_LIST_SINGLE = "v9_news_getexcellentnewslist";
    /**
     * The sentence values split into sentence and phrase forms for category and collect
     * operations.
     */
    String SENTENCE_ADDCATEGORY = "sentence_addcategory";
    String SENTENCE_ADDPHRASECATEGORY = "sentence_addphrasecategory";
    String SENTENCE_ADDPHRASECELLECT = "sentence_addphrasecellect";
    String SENTENCE_ADDRECORD = "sentence_addrecord";
    String SENTENCE_ADDSENTENCECELLECT = "sentence_addsentencecellect";
    String SENTENCE_ADDSENTENCETIPS = "sentence_addsentencetips";
    String SENTENCE_DELETECATEGORY = "sentence_deletecategory";
    String SENTENCE_DELETERECORD = "sentence_deleterecord";
    String SENTENCE_DELETESENTENCETIPS = "sentence_deletesentencetips";
    String SENTENCE_DELPHRASECATEGORY = "sentence_delphrasecategory";
    String SENTENCE_DELPHRASECELLECT = "sentence_delphrasecellect";
    String SENTENCE_DELSENTENCECELLECT = "sentence_delsentencecellect";
    String SENTENCE_GETCATEGORYLIST = "sentence_getcategorylist";
    String SENTENCE_GETDATEPHRASECELLECTLIST = "sentence_getdatephrasecellectlist";
    String SENTENCE_GETDATESENTENCECELLECTLIST = "sentence_getdatesentencecellectlist";
    String SENTENCE_GETNOTESENTENCETIPSLIST = "sentence_getnotesentencetipslist";
    String SENTENCE_GETPHRASECELLECTLIST = "sentence_getphrasecellectlist";
    String SENTENCE_GETSENTENCECELLECTLIST = "sentence_getsentencecellectlist";
    String SENTENCE_GETSENTENCETIPSCATELIST = "sentence_getsentencetipscatelist";
    String SENTENCE_GETSENTENCETIPSLIST = "sentence_getsentencetipslist";
    String SENTENCE_GETUSERPHRASECATEGORY = "sentence_getuserphrasecategory";
    String SENTENCE_MOVEPHRASECATE = "sentence_movephrasecate";
    String SENTENCE_MOVESENTONCECATE = "sentence_movesentoncecate";
    String SENTENCE_RENAMECATEGORY = "sentence_renamecategory";
    String SENTENCE_RENAMEPHRASECATENAME = "sentence_renamephrasecatename";
    String SENTENCE_SETDEFAULTCATEGORY = "sentence_setdefaultcategory";
    String SENTENCE_SETPHRASEDEFAULTCATEGORY = "sentence_setphrasedefaultcategory";
    /**
     * synchronizesentences and synclistensentences share sync and sentences but neither is a
     * prefix of the other.
     */
    String SENTENCE_SYNCHRONIZESENTENCES = "sentence_synchronizesentences";
    String SENTENCE_SYNCLISTENSENTENCES = "sentence_synclistensentences";
    String SENTENCE_UPDATEPHRASECATE = "sentence_updatephrasecate";
    String SENTENCE_UPDATESENTENCECATE = "sentence_updatesentencecate";
    /**
     * The identifier holds listen_video_setlistensharecount, which its name does not reveal.
     */
    String SHARE_CLICK_COUNT = "listen_video_setlistensharecount";
    /**
     * TEACHER_GETCLASSMSG and TEACHER_QUITCLASS in this run repeat the values of
     * METHOD_GET_CLASS_INFO and METHOD_SIGN_OUT_CLASS, so each pair is one interned string.
     */
    String TEACHER_GETCLASSINDEX = "teacher_getclassindex";
    String TEACHER_GETCLASSMSG = "teacher_getclassmsg";
    String TEACHER_GETCLASSPLAYLIST = "teacher_getclassplaylist";
    /**
     * teacher_getclassplaylist is a prefix of this value, so equals is needed to tell the two
     * apart.
     */
    String TEACHER_GETCLASSPLAYLISTBYPAGE = "teacher_getclassplaylistbypage";
    String TEACHER_GETHOMEWORKMSG = "teacher_gethomeworkmsg";
    String TEACHER_GETMYHOMEWORK = "teacher_getmyhomework";
    String TEACHER_GETSTUDENTLIST = "teacher_getstudentlist";
    String TEACHER_QUITCLASS = "teacher_quitclass";
    String TEACHER_RECITEWORDSSORT = "teacher_recitewordssort";
    String TEACHER_SETSTUDENTMSG = "teacher_setstudentmsg";
    String TEACHER_STUDENTSIGNSORT = "teacher_studentsignsort";
    String TEACHER_STUDENTSTUDYSORT = "teacher_studentstudysort";
    String TEXT_READ_ADDTEXTBOOKHITS = "text_read_addtextbookhits";
    String TEXT_READ_DELDUBBINGLOG = "text_read_deldubbinglog";
    String TEXT_READ_DELMORNINGREADINGLOG = "text_read_delmorningreadinglog";
    String TEXT_READ_DELWRITECHECKLOG = "text_read_delwritechecklog";
    String TEXT_READ_GETDUBBINGSUPERIORLIST = "text_read_getdubbingsuperiorlist";
    String TEXT_READ_GETMYARTICLEPAPERWRITELIST = "text_read_getmyarticlepaperwritelist";
    String TEXT_READ_GETMYDUBBINGEXAM = "text_read_getmydubbingexam";
    String TEXT_READ_GETONEUSERDYNAMICMSG = "text_read_getoneuserdynamicmsg";
    String TEXT_READ_GETTEXTBOOKLIST = "text_read_gettextbooklist";
    String TEXT_READ_GETUSERDYNAMICKEKE = "text_read_getuserdynamickeke";
    String TEXT_READ_GETUSERDYNAMICSQUAREKEKE = "text_read_getuserdynamicsquarekeke";
    String TEXT_READ_GETXFYUNORCRESULT = "text_read_getxfyunorcresult";
    String TEXT_READ_MYMORNINGREADINGLIST = "text_read_mymorningreadinglist";
    String TEXT_READ_SETARTICLEFOLLOWPRAISE = "text_read_setarticlefollowpraise";
    /**
     * The identifier puts underscores around NEW, while the value is
     * text_read_setarticlefollownewlog with none.
     */
    String TEXT_READ_SETARTICLEFOLLOW_NEW_LOG = "text_read_setarticlefollownewlog";
    String TEXT_READ_SETARTICLEPAPERWRITELOG = "text_read_setarticlepaperwritelog";
    String TEXT_READ_SETEXCELLENTKOUYUTESTLOG = "text_read_setexcellentkouyutestlog";
    String TEXT_READ_SETMORNINGREADINGLOG = "text_read_setmorningreadinglog";
    String TEXT_READ_SETMORNINGREADINGPRAISE = "text_read_setmorningreadingpraise";
    String TEXT_READ_SETWRITEAICHECKLOG = "text_read_setwriteaichecklog";
    String TEXT_READ_SETWRITEAISENTENCELOG = "text_read_setwriteaisentencelog";
    String V9_NEWS_ADDUSERCATSHARE = "v9_news_addusercatshare";
    String V9_NEWS_DEDUCTKEKEGOLD = "v9_news_deductkekegold";
    String V9_NEWS_GETBANNERTOPIC = "v9_news_getbannertopic";
    String V9_NEWS_GETCAPTIONANALYSIS = "v9_news_getcaptionanalysis";
    String V9_NEWS_GETCOMMONLIST = "v9_news_getcommonlist";
    String V9_NEWS_GETEXCELLENTCONTENT = "v9_news_getexcellentcontent";
    String V9_NEWS_GETEXCELLENTMENULISTBYTOPIC = "v9_news_getexcellentmenulistbytopic";
    String V9_NEWS_GETGUIDEHANDOUT = "v9_news_getguidehandout";
    String V9_NEWS_GETMAGAZINESORTPRAISE = "v9_news_setmagazinesortpraise";
    String V9_NEWS_GETPODCASTLATESTLIST = "v9_news_getpodcastlatestlist";
    String V9_NEWS_GETUSERAIFREEDETAIL = "v9_news_getuseraifreedetail";
    String V9_NEWS_GETUSERARTICLENOTE = "v9_news_getuserarticlenote";
    String V9_NEWS_GETUSERCLASSLEVEL = "v9_news_getuserclasslevel";
    String V9_NEWS_GETUSERLATELYSTUDYMENULIST = "v9_news_getuserlatelystudymenulist";
    String V9_NEWS_GETUSERLATELYSTUDYNEWSLIST = "v9_news_getuserlatelystudynewslist";
    String V9_NEWS_GETUSERMAGAZINECOMPLETEINFO = "v9_news_getusermagazinecompleteinfo";
    String V9_NEWS_GETUSERMAGAZINEFREEINFO = "v9_news_getusermagazinefreeinfo";
    String V9_NEWS_GETUSERMAGAZINEINFO = "v9_news_getusermagazineinfo";
    String V9_NEWS_GETUSERUPLOADMENULIST = "v9_news_getuseruploadmenulist";
    String V9_NEWS_GETUSERUPLOADNEWSLIST = "v9_news_getuseruploadnewslist";
    String V9_NEWS_GETUSERWORDNOTE = "v9_news_getuserwordnote";
    /**
     * The drill sort and reading praise values differ in the words after morningreading.
     */
    String V9_NEWS_MORNINGREADINGDRILLSORT = "v9_news_morningreadingdrillsort";
    String V9_NEWS_MORNINGREADINGPRAISE = "v9_news_morningreadingpraise";
    String V9_NEWS_PARISECAPTIONANALYSIS = "v9_news_parisecaptionanalysis";
    String V9_NEWS_SETARTICLEKOUYUEXAM = "v9_news_getarticlekouyuexam";
    String V9_NEWS_SETARTICLEWORDEXAMLOG = "v9_news_setarticlewordexamlog";
    /**
     * This value extends WORD_RECITEWORDSSORT's word_recitewordssort with new.
     */
    String WORD_RECITEWORDSSORTNEW = "word_recitewordssortnew";
    /**
     * The identifier is lowercase and equals its own value. It is still a constant, references
     * must use this exact spelling, and it sorts last because lowercase letters follow uppercase
     * in ASCII.
     */
    String keke_ai_getcommonlist = "keke_ai_getcommonlist";
}
