/*
 * Shows the play list screen for one class, taking the class number and an optional title from
 * intent extras. The screen uses this activity's PlayListViewModel, and clicking an item opens
 * ClassArticlePlaylistAct with that item's id and title. The companion's launch builds an intent
 * with the same extra keys that onCreate reads.
 */
package com.quaviza.activity.classroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.quaviza.activity.BaseActivity

class ClassPlayListAct : BaseActivity() {

    private val viewModel: PlayListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing class number becomes an empty string, which skips the load below.
        val classNum = intent.getStringExtra(KEY_CLASS_NUM) ?: ""
        val playListId = intent.getStringExtra(KEY_PLAY_LIST_ID)
        // This title may be null and is passed to the screen as className.
        val playListTitle = intent.getStringExtra(KEY_PLAY_LIST_TITLE)

        setContent {
            PlayListScreen(
                reading3DType = null,
                classId = classNum,
                className = playListTitle,
                onBackClick = { finish() },
                onItemClick = { id, title ->
                    ClassArticlePlaylistAct.launch(this@ClassPlayListAct, id, title)
                },
                model = viewModel
            )
        }

        // 页面打开时直接加载播放列表
        if (classNum.isNotEmpty()) {
            viewModel.loadPlayList(classNum)
        }
    }

    companion object {
        private const val KEY_CLASS_NUM = "class_num"
        private const val KEY_PLAY_LIST_ID = "play_list_id"
        private const val KEY_PLAY_LIST_TITLE = "play_list_title"

        /**
         * Only classNum is required, and a null playListId or title is stored as a null extra and
         * read back as null.
         */
        fun launch(context: Context, classNum: String, playListId: String? = null, playListTitle: String? = null) {
            val intent = Intent(context, ClassPlayListAct::class.java)
            intent.putExtra(KEY_CLASS_NUM, classNum)
            intent.putExtra(KEY_PLAY_LIST_ID, playListId)
            intent.putExtra(KEY_PLAY_LIST_TITLE, playListTitle)
            context.startActivity(intent)
        }
    }
}
