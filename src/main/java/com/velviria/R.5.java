package com.velviria;

public final class R {

    public static final class layout {
        public static final int act_ai_chat_collection = 2131558428;
        public static final int act_ai_chat_collection_list = 2131558429;
        public static final int act_ai_chat_home = 2131558430;
        public static final int act_ai_partner_training_detail = 2131558431;
        public static final int act_ai_partner_training_follow_reading = 2131558432;
        public static final int act_ai_partner_training_high_fryquence_sentence = 2131558433;
        public static final int act_ai_partner_training_history = 2131558434;
        public static final int act_ai_partner_training_home = 2131558435;
        public static final int act_ai_partner_training_home1 = 2131558436;
        public static final int act_ai_partner_training_home2 = 2131558437;
        public static final int act_ai_partner_training_result = 2131558438;
        public static final int act_ai_partner_training_teachers = 2131558439;
        public static final int act_ai_sentence_analysis = 2131558440;
        public static final int act_ai_sentence_analysis_follow_up = 2131558441;
        public static final int act_ai_sentence_history = 2131558442;
        public static final int act_ai_word2essay_pdf_preview = 2131558443;
        public static final int act_all_category = 2131558444;
        public static final int act_answer_sheet = 2131558445;
        public static final int act_article_collection = 2131558446;
        public static final int act_article_search = 2131558447;
        public static final int act_beikao_close_word = 2131558448;
        public static final int act_beikao_essay = 2131558449;
        public static final int act_beikao_essay_chapter = 2131558450;
        public static final int act_beikao_exam_result = 2131558451;
        public static final int act_beikao_home = 2131558452;
        public static final int act_beikao_practice_chapter = 2131558453;
        public static final int act_channel_sort = 2131558454;
        public static final int act_choose_word_book = 2131558455;
        public static final int act_collection_article_list = 2131558456;
        public static final int act_collection_article_search = 2131558457;
        public static final int act_collection_by_date_articles = 2131558458;
        public static final int act_daily_picks_list = 2131558459;
        public static final int act_essay_pdf_export_preview = 2131558460;
        public static final int act_follow_reading_homework_result = 2131558461;
        public static final int act_home_category = 2131558462;
        public static final int act_jingjiang_home = 2131558463;
        public static final int act_jingting_exercise = 2131558464;
        public static final int act_mingzhu_list = 2131558465;
        public static final int act_my_subscribe_by_category = 2131558466;
        public static final int act_my_subscription = 2131558467;
        public static final int act_my_upload_article = 2131558468;
        public static final int act_my_upload_column = 2131558469;
        public static final int act_paper_sentence_list = 2131558470;
        public static final int act_paragraph_reading = 2131558471;
        public static final int act_pdf_export_preview = 2131558472;
        public static final int act_podcast = 2131558473;
        public static final int act_podcast_list = 2131558474;
        public static final int act_radio_collection_list = 2131558475;
        public static final int act_reading_comprehension = 2131558476;
        public static final int act_recite_word_detail = 2131558477;
        public static final int act_recite_word_practice = 2131558478;
        public static final int act_recite_word_review_statistics = 2131558479;
        public static final int act_recite_word_select_training_content = 2131558480;
        public static final int act_recite_word_statistics = 2131558481;
        public static final int act_recite_word_table = 2131558482;
        public static final int act_recite_word_training = 2131558483;
        public static final int act_regions = 2131558484;
        public static final int act_same_root_words = 2131558485;
        public static final int act_sentence_note_edit = 2131558486;
        public static final int act_share_get_vip = 2131558487;
        public static final int act_share_get_vip_guide = 2131558488;
        public static final int act_teacher_home_web = 2131558489;
        public static final int act_us_tv_english = 2131558490;
        public static final int act_video_dubbing_result = 2131558491;
        public static final int act_vip_all_rights = 2131558492;
        public static final int act_vip_home = 2131558493;
        public static final int act_waikan_detail = 2131558494;
        public static final int act_waikan_home = 2131558495;
        public static final int act_waikan_periodical_explain_point = 2131558496;
        public static final int act_weekly_report_history = 2131558497;
        public static final int act_word_book_search = 2131558498;
        public static final int act_word_export_pdf_preview = 2131558499;
        public static final int act_word_special_test_result = 2131558500;
        public static final int act_word_test_result = 2131558501;
        public static final int activity_about = 2131558502;
        public static final int activity_account_security = 2131558503;
        public static final int activity_activation = 2131558504;
        public static final int activity_alarm_clock = 2131558505;
        public static final int activity_album_detail = 2131558506;
        public static final int activity_all_leader_board = 2131558507;
        public static final int activity_all_ranking = 2131558508;
        public static final int activity_all_test_report = 2131558509;
        public static final int activity_all_videos = 2131558510;
        public static final int activity_article_detail_new_t5 = 2131558511;
        public static final int activity_article_preview_list = 2131558512;
        public static final int activity_article_speech = 2131558513;
        public static final int activity_article_speech_ranking = 2131558514;
        public static final int activity_article_t12 = 2131558515;
        public static final int activity_article_t34 = 2131558516;
        public static final int activity_article_t7 = 2131558517;
        public static final int activity_article_t7_landscape = 2131558518;
        public static final int activity_article_word = 2131558519;
        public static final int activity_audio_setting = 2131558520;
        public static final int activity_back_statistics = 2131558521;
        public static final int activity_back_word = 2131558522;
        public static final int activity_back_word_detail = 2131558523;
        public static final int activity_back_word_home = 2131558524;
        public static final int activity_back_word_info = 2131558525;
        public static final int activity_back_word_rank = 2131558526;
        public static final int activity_back_word_result = 2131558527;
        public static final int activity_base_web = 2131558528;
        public static final int activity_before_live_detail = 2131558529;
        public static final int activity_beikao_practice_history = 2131558530;
        public static final int activity_bind_phone = 2131558531;
        public static final int activity_book = 2131558532;
        public static final int activity_book_detail = 2131558533;
        public static final int activity_book_list = 2131558534;
        public static final int activity_book_word_list = 2131558535;
        public static final int activity_bought_courses = 2131558536;
        public static final int activity_business_cooperation = 2131558537;
        public static final int activity_calendar = 2131558538;
        public static final int activity_change_bind_email = 2131558539;
        public static final int activity_change_bind_phone = 2131558540;
        public static final int activity_change_lock_screen = 2131558541;
        public static final int activity_change_password = 2131558542;
        public static final int activity_change_user = 2131558543;
        public static final int activity_chapter_list = 2131558544;
        public static final int activity_chat = 2131558545;
        public static final int activity_check_in_alarm = 2131558546;
        public static final int activity_check_in_rank = 2131558547;
        public static final int activity_choose_book = 2131558548;
        public static final int activity_class_details = 2131558549;
        public static final int activity_class_details2 = 2131558550;
        public static final int activity_class_home = 2131558551;
        public static final int activity_class_operation = 2131558552;
        public static final int activity_classmates = 2131558553;
        public static final int activity_cloze_pager = 2131558554;
        public static final int activity_cloze_word = 2131558555;
        public static final int activity_comments_details = 2131558556;
        public static final int activity_comments_details_new = 2131558557;
        public static final int activity_comments_publish = 2131558558;
        public static final int activity_comments_publish_new = 2131558559;
        public static final int activity_common_question = 2131558560;
        public static final int activity_common_setting = 2131558561;
        public static final int activity_constant_us = 2131558562;
        public static final int activity_contact_teacher = 2131558563;
        public static final int activity_conversation = 2131558564;
        public static final int activity_conversation_challenges = 2131558565;
        public static final int activity_conversation_list = 2131558566;
        public static final int activity_conversation_report = 2131558567;
        public static final int activity_conversations_board = 2131558568;
        public static final int activity_coupons = 2131558569;
        public static final int activity_course_comment = 2131558570;
        public static final int activity_course_comment_new = 2131558571;
        public static final int activity_course_exam = 2131558572;
        public static final int activity_course_finish = 2131558573;
        public static final int activity_course_guide = 2131558574;
        public static final int activity_course_list = 2131558575;
        public static final int activity_course_nine_grid = 2131558576;
        public static final int activity_course_nine_grid_report = 2131558577;
        public static final int activity_course_nine_grid_result = 2131558578;
        public static final int activity_course_pass_record = 2131558579;
        public static final int activity_course_practice_pass = 2131558580;
        public static final int activity_course_repeat_detail = 2131558581;
        public static final int activity_course_select = 2131558582;
        public static final int activity_course_sentence_listen_write = 2131558583;
        public static final int activity_course_spoken_challenage = 2131558584;
        public static final int activity_course_spoken_passsummy = 2131558585;
        public static final int activity_course_spoken_practice = 2131558586;
        public static final int activity_course_spoken_read = 2131558587;
        public static final int activity_course_spoken_result = 2131558588;
        public static final int activity_course_spoken_roleplay = 2131558589;
        public static final int activity_course_study_word = 2131558590;
        public static final int activity_course_video = 2131558591;
        public static final int activity_crop = 2131558592;
        public static final int activity_custom_service_center = 2131558593;
        public static final int activity_custom_service_center2 = 2131558594;
        public static final int activity_daily_spoken_article_t12 = 2131558595;
        public static final int activity_delete_account = 2131558596;
        public static final int activity_delete_account2 = 2131558597;
        public static final int activity_delete_account_waiting = 2131558598;
        public static final int activity_dication_paper_home = 2131558599;
        public static final int activity_dict_download = 2131558600;
        public static final int activity_dictation_completion = 2131558601;
        public static final int activity_dictation_home = 2131558602;
        public static final int activity_dictation_paper = 2131558603;
        public static final int activity_dictation_paper_edit = 2131558604;
        public static final int activity_dictation_paper_result = 2131558605;
        public static final int activity_dictation_select_sentence = 2131558606;
        public static final int activity_dictation_take_photo = 2131558607;
        public static final int activity_discovery_group = 2131558608;
        public static final int activity_download = 2131558609;
        public static final int activity_download_default_dir = 2131558610;
        public static final int activity_download_dir = 2131558611;
        public static final int activity_download_success = 2131558612;
        public static final int activity_dubbing_album_all_and_vip = 2131558613;
        public static final int activity_dubbing_detail = 2131558614;
        public static final int activity_dubbing_detail_bk = 2131558615;
        public static final int activity_dubbing_home = 2131558616;
        public static final int activity_dubbing_result = 2131558617;
        public static final int activity_dubbing_sentence_result = 2131558618;
        public static final int activity_dubbing_video = 2131558619;
        public static final int activity_dynamic_list = 2131558620;
        public static final int activity_earn_money = 2131558621;
        public static final int activity_edit_address = 2131558622;
        public static final int activity_edit_class_info = 2131558623;
        public static final int activity_en_composition_edit = 2131558624;
        public static final int activity_en_composition_home = 2131558625;
        public static final int activity_en_photo = 2131558626;
        public static final int activity_en_photo_home = 2131558627;
        public static final int activity_english_practice_pass = 2131558628;
        public static final int activity_error_correction = 2131558629;
        public static final int activity_error_word_correction = 2131558630;
        public static final int activity_examination = 2131558631;
        public static final int activity_extract_word_guide = 2131558632;
        public static final int activity_find_password = 2131558633;
        public static final int activity_follow_us = 2131558634;
        public static final int activity_fragment = 2131558635;
        public static final int activity_fragment_container = 2131558636;
        public static final int activity_friend_add = 2131558637;
        public static final int activity_friend_home = 2131558638;
        public static final int activity_goods_detail = 2131558639;
        public static final int activity_goods_exchange_history = 2131558640;
        public static final int activity_group = 2131558641;
        public static final int activity_group_classfication = 2131558642;
        public static final int activity_group_create = 2131558643;
        public static final int activity_group_create_guide = 2131558644;
        public static final int activity_group_details = 2131558645;
        public static final int activity_group_details_old = 2131558646;
        public static final int activity_group_info = 2131558647;
        public static final int activity_guide = 2131558648;
        public static final int activity_history_list = 2131558649;
        public static final int activity_home_listener_training = 2131558650;
        public static final int activity_home_search = 2131558651;
        public static final int activity_home_setting = 2131558652;
        public static final int activity_hot_dubbing = 2131558653;
        public static final int activity_image_gallery = 2131558654;
        public static final int activity_invite_annal = 2131558655;
        public static final int activity_invite_friend = 2131558656;
        public static final int activity_jpush_setting = 2131558657;
        public static final int activity_keke_mall = 2131558658;
        public static final int activity_latest_article_menu = 2131558659;
        public static final int activity_listener_train_gradle_select = 2131558660;
        public static final int activity_listening_training_detail = 2131558661;
        public static final int activity_live = 2131558662;
        public static final int activity_logcat = 2131558663;
        public static final int activity_main = 2131558664;
        public static final int activity_math_photo_history = 2131558665;
        public static final int activity_memorize_word_review_detail = 2131558666;
        public static final int activity_memorize_word_review_list = 2131558667;
        public static final int activity_memorize_word_review_result = 2131558668;
        public static final int activity_memorizing_word_info_pager = 2131558669;
        public static final int activity_memorizing_word_review = 2131558670;
        public static final int activity_message_center = 2131558671;
        public static final int activity_message_details = 2131558672;
        public static final int activity_mine_download = 2131558673;
        public static final int activity_mini_collect = 2131558674;
        public static final int activity_mobile_bind = 2131558675;
        public static final int activity_money_rank = 2131558676;
        public static final int activity_money_record = 2131558677;
        public static final int activity_more_course = 2131558678;
        public static final int activity_morning_reading_camp_ad = 2131558679;
        public static final int activity_morning_reading_home = 2131558680;
        public static final int activity_morning_reading_list = 2131558681;
        public static final int activity_morning_reading_rank = 2131558682;
        public static final int activity_morning_reading_video = 2131558683;
        public static final int activity_my_book_collect = 2131558684;
        public static final int activity_my_class = 2131558685;
        public static final int activity_my_dubbing_record = 2131558686;
        public static final int activity_my_morning_reading = 2131558687;
        public static final int activity_my_morning_reading2 = 2131558688;
        public static final int activity_my_subscribe_program = 2131558689;
        public static final int activity_my_topic = 2131558690;
        public static final int activity_myclasslist = 2131558691;
        public static final int activity_new_word_detail = 2131558692;
        public static final int activity_new_word_result = 2131558693;
        public static final int activity_new_word_test = 2131558694;
        public static final int activity_notes_details = 2131558695;
        public static final int activity_passage_dicatation = 2131558696;
        public static final int activity_passage_fill_blank = 2131558697;
        public static final int activity_periodical_exam_detail = 2131558698;
        public static final int activity_periodical_explain_point = 2131558699;
        public static final int activity_periodical_home = 2131558700;
        public static final int activity_periodical_preview_word = 2131558701;
        public static final int activity_periodical_program = 2131558702;
        public static final int activity_periodical_rank = 2131558703;
        public static final int activity_personlity_settings = 2131558704;
        public static final int activity_phonetic_detail = 2131558705;
        public static final int activity_phonetic_list = 2131558706;
        public static final int activity_phonetic_result = 2131558707;
        public static final int activity_photo_tip = 2131558708;
        public static final int activity_phrase_home = 2131558709;
        public static final int activity_phrase_list = 2131558710;
        public static final int activity_play_video = 2131558711;
        public static final int activity_preview = 2131558712;
        public static final int activity_program = 2131558713;
        public static final int activity_program_category = 2131558714;
        public static final int activity_program_comments = 2131558715;
        public static final int activity_program_detail2 = 2131558716;
        public static final int activity_program_home = 2131558717;
        public static final int activity_program_home_video = 2131558718;
        public static final int activity_program_oral = 2131558719;
        public static final int activity_program_pay = 2131558720;
        public static final int activity_program_test_result = 2131558721;
        public static final int activity_publish_topic = 2131558722;
        public static final int activity_publish_topic_old = 2131558723;
        public static final int activity_radio_list = 2131558724;
        public static final int activity_radio_play = 2131558725;
        public static final int activity_rank_group_by_cycle = 2131558726;
        public static final int activity_read_article = 2131558727;
        public static final int activity_read_history = 2131558728;
        public static final int activity_read_result = 2131558729;
        public static final int activity_reading_compreh_disp = 2131558730;
        public static final int activity_reading_comprehension = 2131558731;
        public static final int activity_readingcompre_result = 2131558732;
        public static final int activity_readingcomprehension2 = 2131558733;
        public static final int activity_recite_word_select_level = 2131558734;
        public static final int activity_recite_word_sentence_detail = 2131558735;
        public static final int activity_recite_word_study = 2131558736;
        public static final int activity_recite_words_home = 2131558737;
        public static final int activity_recite_words_rank = 2131558738;
        public static final int activity_refresh_list_layout = 2131558739;
        public static final int activity_register2 = 2131558740;
        public static final int activity_school_course_details = 2131558741;
        public static final int activity_school_course_listen_guide = 2131558742;
        public static final int activity_school_course_pass_record = 2131558743;
        public static final int activity_school_course_pass_result = 2131558744;
        public static final int activity_school_course_pass_summary = 2131558745;
        public static final int activity_school_course_sentence_listen = 2131558746;
        public static final int activity_school_project_practice = 2131558747;
        public static final int activity_school_project_select = 2131558748;
        public static final int activity_search_group = 2131558749;
        public static final int activity_select_image = 2131558750;
        public static final int activity_select_music = 2131558751;
        public static final int activity_select_type = 2131558752;
        public static final int activity_select_words = 2131558753;
        public static final int activity_sentence_category = 2131558754;
        public static final int activity_sentence_detail = 2131558755;
        public static final int activity_sentence_home = 2131558756;
        public static final int activity_sentence_list = 2131558757;
        public static final int activity_session_challenges = 2131558758;
        public static final int activity_session_repeat = 2131558759;
        public static final int activity_session_repeat1 = 2131558760;
        public static final int activity_set_alarm = 2131558761;
        public static final int activity_set_password = 2131558762;
        public static final int activity_shcool_couse_sentence_practice = 2131558763;
        public static final int activity_sign = 2131558764;
        public static final int activity_sign_sort = 2131558765;
        public static final int activity_sign_statistical = 2131558766;
        public static final int activity_single_leader_board = 2131558767;
        public static final int activity_single_pic = 2131558768;
        public static final int activity_speech_history = 2131558769;
        public static final int activity_speech_rank = 2131558770;
        public static final int activity_speech_result = 2131558771;
        public static final int activity_speech_result_record = 2131558772;
        public static final int activity_speech_review = 2131558773;
        public static final int activity_study_difficulty = 2131558774;
        public static final int activity_study_record = 2131558775;
        public static final int activity_sudoku_report = 2131558776;
        public static final int activity_super_dubbing = 2131558777;
        public static final int activity_sync_test_detail = 2131558778;
        public static final int activity_task_center = 2131558779;
        public static final int activity_test = 2131558780;
        public static final int activity_topic_details2 = 2131558781;
        public static final int activity_training_camp_follow_reading = 2131558782;
        public static final int activity_training_camp_follow_reading_result = 2131558783;

    }

    public static final class id {
        public static final int weibo_user_name = 2131366793;

        public static final int weibo_view_num = 2131366794;

        public static final int weibo_voice = 2131366795;

        public static final int weibo_voice_record = 2131366796;

        public static final int will_live_refresh = 2131366799;

        public static final int will_live_rv = 2131366800;

        public static final int word = 2131366804;

        public static final int word1 = 2131366805;

        public static final int word2 = 2131366806;

        public static final int wordAIEssay = 2131366807;

        public static final int wordContent = 2131366808;

        public static final int wordSingleCount = 2131366809;

        public static final int wordTotalCount = 2131366810;

        public static final int word_add = 2131366811;

        public static final int word_affixes = 2131366812;

        public static final int word_analyse = 2131366813;

        public static final int word_answer = 2131366814;

        public static final int word_button_list = 2131366815;

        public static final int word_cn = 2131366816;

        public static final int word_collins = 2131366817;

        public static final int word_container = 2131366818;

        public static final int word_content = 2131366819;

        public static final int word_derive = 2131366820;

        public static final int word_des = 2131366821;

        public static final int word_desc = 2131366822;

        public static final int word_detail = 2131366823;

        public static final int word_edit = 2131366824;

        public static final int word_en = 2131366825;

        public static final int word_extra = 2131366826;

        public static final int word_layout = 2131366827;

        public static final int word_layout1 = 2131366828;

        public static final int word_layout2 = 2131366829;

        public static final int word_mean = 2131366830;

        public static final int word_meaning = 2131366831;

        public static final int word_num = 2131366832;

        public static final int word_out = 2131366833;

        public static final int word_pdf = 2131366834;

        public static final int word_phrase = 2131366835;

        public static final int word_pic = 2131366836;

        public static final int word_play = 2131366837;

        public static final int word_point = 2131366838;

        public static final int word_pron = 2131366839;

        public static final int word_pron_2 = 2131366840;

        public static final int word_pron_conainer = 2131366841;

        public static final int word_pron_icon = 2131366842;

        public static final int word_prona = 2131366843;

        public static final int word_right = 2131366844;

        public static final int word_root = 2131366845;

        public static final int word_root_ll = 2131366846;

        public static final int word_rv = 2131366847;

        public static final int word_size = 2131366848;

        public static final int word_spell = 2131366849;

        public static final int word_spell_container = 2131366850;

        public static final int word_spell_tip_container = 2131366851;

        public static final int word_spelling = 2131366852;

        public static final int word_spelling_tip = 2131366853;

        public static final int word_tag = 2131366854;

        public static final int word_test = 2131366855;

        public static final int word_text = 2131366856;

        public static final int word_tip = 2131366857;

        public static final int word_tip_content = 2131366858;

        public static final int word_title = 2131366859;

        public static final int word_type = 2131366860;

        public static final int word_word = 2131366861;

        public static final int words_chinese = 2131366862;

        public static final int words_en = 2131366863;

        public static final int words_layout = 2131366864;

        public static final int wrapper_buttons = 2131366870;

        public static final int wrapper_text = 2131366875;

        public static final int wx_login = 2131366876;

        public static final int y1 = 2131366879;

        public static final int y2 = 2131366880;

        public static final int y3 = 2131366881;

        public static final int y4 = 2131366882;

        public static final int zoomin = 2131366884;

        public static final int zoomout = 2131366885;

        private id() {}
    }

    public static final class integer {
        public static final int default_circle_indicator_orientation = 2131427335;

        public static final int subtitle_shadow_dx = 2131427402;

        public static final int subtitle_shadow_dy = 2131427403;

        public static final int subtitle_shadow_radius = 2131427404;

        private integer() {}
    }
}
