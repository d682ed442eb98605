/*
 * Shows one article's course page: it reads a news id from its launch intent, fetches that
 * article's detail and exam list from the server, and draws a Compose page with a cover card,
 * numbered study steps with their scores, and optional PDF and handout download buttons. The
 * fetched entity lives in the Compose state field detail, so each successful response redraws the
 * whole page, while isRefreshing ties the pull-to-refresh gesture to the request's finish
 * callback. Taps on the top bar, the steps and the buttons read that entity and start another
 * screen with its id, category and title. Callers start it through the companion launch, which
 * writes the id under the same key that onCreate reads.
 */
package com.quaviza.activity.shiwen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import com.google.gson.JsonObject
import com.quaviza.activity.BaseActivity
import com.quaviza.activity.articles.ArticleWordActivity
import com.quaviza.activity.articles.exam.SyncTestDetailActivity
import com.quaviza.activity.course.periodical.PeriodicalExplainPointActivity
import com.quaviza.activity.pdf.EssayPdfExportPreviewAct
import com.quaviza.activity.shiwen.entity.ShiWenDetailEntity
import com.quaviza.activity.shiwen.entity.ShiWenExam
import com.quaviza.activity.speech.ArticleSpeechActivity
import com.quaviza.activity.speech.RankType
import com.quaviza.activity.speech.SpeechRankActivity
import com.quaviza.activity.t5index.T5HandoutActivity
import com.quaviza.entity.Channel
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.quaviza.manager.ArticleManager
import com.quaviza.widget.ArticlePlayingImage
import com.velviria.R

/**
 * Holds the request id and two pieces of Compose state; every composable here is a member, so each
 * can read that state and call finish or the launch helpers directly.
 */
class ShiWenDetailAct : BaseActivity() {

    /**
     * Set once in onCreate from the intent extra; it stays 0 when the extra is missing, and that 0
     * is still sent as news_id.
     */
    private var newsId = 0

    /**
     * Null until the first successful response; because it is snapshot state, assigning it from
     * the callback recomposes the page. A failed request leaves the previous value in place.
     */
    private var detail by mutableStateOf<ShiWenDetailEntity?>(null)
    /**
     * True only while a pull-triggered reload is in flight; the first load in onCreate does not
     * set it, so no spinner shows when the screen opens.
     */
    private var isRefreshing by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set before newsId is read and the request is sent; this works because the
        // page draws nothing below the top bar until detail is filled.
        setContent {
            ShiWenDetailPage()
        }

        newsId = intent.getIntExtra(KEY_NEWS_ID, 0)

        // Starts the first fetch; later fetches come only from pulling down on the list.
        loadDetail()
    }

    private fun loadDetail() {
        // The request body carries only the id, under the key news_id.
        val params = JsonObject().apply { addProperty("news_id", newsId) }
        // Sends to the named endpoint and parses the result into ShiWenDetailEntity; the callback
        // writes its result back into the two state fields.
        JVolleyUtils.getInstance().send("v9_news_getcurrentexamindex", params,
            object : RequestCallBack<ShiWenDetailEntity>() {
                override fun onSuccess(info: ResponseInfo<ShiWenDetailEntity>) {
                    // Replaces the whole entity, so step scores and download flags all change
                    // together after a refresh.
                    detail = info.result
                }

                override fun onFinish(fromSuccess: Boolean) {
                    super.onFinish(fromSuccess)
                    // Clears the spinner in onFinish whether fromSuccess is true or false, so a
                    // failed refresh does not leave the indicator showing.
                    isRefreshing = false
                }
            })
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ShiWenDetailPage() {
        // Remembered so the pull offset survives recomposition when detail or isRefreshing change.
        val state = rememberPullToRefreshState()
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFF14202A))
        ) {
            // Drawn first inside the Box so it sits behind the column, stretched to the full
            // screen regardless of its own aspect ratio.
            Image(
                painter = painterResource(R.drawable.bg_shiwen_detail),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.FillBounds
            )
            // Status bar padding keeps the top bar below the system status bar while the
            // background image still reaches the top edge.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TopBar()
                // weight(1f) gives the refresh area all height left under the 48 dp top bar.
                // Pulling sets isRefreshing before reloading, so the indicator stays shown until
                // onFinish clears it.
                PullToRefreshBox(
                    isRefreshing = isRefreshing,
                    onRefresh = {
                        isRefreshing = true
                        loadDetail()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    state = state
                ) {
                    // The inner column scrolls, so a long exam list can move under the fixed top
                    // bar while the pull gesture still starts at its top.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Until detail is loaded the scroll column stays empty; after that, this
                        // one read of the entity feeds the whole pass.
                        val data = detail ?: return@Column
                        Spacer(modifier = Modifier.height(4.dp))
                        ArticleCard(data)
                        Spacer(modifier = Modifier.height(22.dp))
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = "课程学习流程",
                                color = TextSection,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold
                            )
                            Spacer(modifier = Modifier.weight(1f))
                            Text(text = "完成", color = TextDone, fontSize = 14.sp)
                            Spacer(modifier = Modifier.width(4.dp))
                            // Shows finished steps over total steps, for example 2/5 when
                            // getFinishedCount returns 2 and exam_list holds five items.
                            Text(
                                text = "${data.getFinishedCount()}/${data.exam_list.size}",
                                color = TextSection,
                                fontSize = 14.sp
                            )
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        // Numbers come from the list position plus one, not from any exam field,
                        // so the third item is labelled 3 whatever its type.
                        data.exam_list.forEachIndexed { index, exam ->
                            StepRow(
                                number = index + 1,
                                exam = exam,
                            )
                            Spacer(modifier = Modifier.height(9.dp))
                        }
                        Spacer(modifier = Modifier.fillMaxHeight().weight(1f))
                        // Draws nothing when the entity has neither a PDF nor a handout.
                        DownloadButtons(data)
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        }
    }

    @Composable
    private fun TopBar() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .padding(horizontal = 4.dp)
        ) {
            // The back arrow closes this activity.
            Icon(
                painter = painterResource(R.drawable.svg_back_btn),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(36.dp)
                    .clickable { finish() },
                tint = Color.White
            )
            Text(
                text = "时文课程学习",
                modifier = Modifier.align(Alignment.Center),
                color = TextSection,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
            // Never animated here, as isPlaying is fixed to false; it serves as the tap target
            // that opens the speech rank.
            ArticlePlayingImage(
                isPlaying = false,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(36.dp)
                    .clickable {
                        onRankClick()
                    }
            )
        }
    }

    private fun onRankClick() {
        // Taps before the first successful load do nothing.
        val data = detail ?: return
        // Passes the id as a string and catid unchanged, with the speech rank type.
        SpeechRankActivity.launch(this, data.news_id.toString(), data.catid, RankType.TypeSpeech)
    }


    /* 文章基础信息卡片，依次展示文章封面、左下难度、右下词数、标题和英文副标题。
    */
    @Composable
    private fun ArticleCard(entity: ShiWenDetailEntity) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(CardWhite),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f)
            ) {
                // The Coil request is built from the composition's context and the thumb value and
                // fades in once loaded; Crop fills the 2:1 box and trims whatever overflows.
                val context = LocalContext.current
                val imageRequest = ImageRequest.Builder(context)
                    .data(entity.thumb)
                    .crossfade(true)
                    .build()
                AsyncImage(
                    model = imageRequest,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // 只在 cefrText 不为空时展示左下角难度标签。
                if (entity.getCefrText().isNotBlank()) {
                    ShiWenImageBadge(
                        text = entity.getCefrText(),
                        modifier = Modifier.align(Alignment.BottomStart)
                    )
                }
                // 只在 word_num 大于 0 时展示右下角词数标签。
                if (entity.word_num > 0) {
                    ShiWenImageBadge(
                        text = "${entity.word_num}词",
                        modifier = Modifier.align(Alignment.BottomEnd)
                    )
                }
            }
            Text(
                text = entity.title,
                modifier = Modifier.padding(start = 16.dp, top = 14.dp, end = 16.dp),
                color = TextTitle,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Text(
                text = entity.en_title,
                modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp, bottom = 16.dp),
                color = TextSub,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
    }

    /**
     * 课程学习流程里的每一项
     */
    @Composable
    private fun StepRow(
        number: Int,
        exam: ShiWenExam,
    ) {
        // The whole 54 dp row is the tap target; clip comes before background and clickable, so
        // both the fill and the ripple follow the rounded corners.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(54.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(CardWhite)
                .clickable { onStepClick(exam) }
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = number.toString(),
                color = TextNum,
                fontSize = 20.sp,
                fontStyle = FontStyle.Italic
            )
            Spacer(modifier = Modifier.width(12.dp))
            // The icon follows exam.type through stepIcon, the same value that onStepClick uses to
            // choose the target screen.
            Image(
                painter = painterResource(stepIcon(exam.type)),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(10.dp))
            Text(
                text = exam.name,
                modifier = Modifier.weight(1f),
                color = TextTitle,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // 按 point 区分展示：100 分及以上展示完成图标，0 分及以上展示分数，否则展示“未完成”。
            if (exam.point >= 100) {
                Icon(
                    painter = painterResource(R.drawable.ic_shiwen_step_done),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            } else if (exam.point >= 0) {
                // Scores from 0 to 59 use the low colour and scores from 60 to 99 use the high
                // one; for example, 45 shows 45分 in ColorScoreLow and 80 shows 80分 in
                // ColorScoreHigh.
                Text(
                    text = "${exam.point}分",
                    color = if (exam.point < 60) ColorScoreLow else ColorScoreHigh,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Bold
                )
            } else {
                Text(text = "未完成", color = TextNum, fontSize = 14.sp)
            }
        }
    }

    /**
     * 原文 PDF 和讲义下载按钮，两者都没有时不显示
     */
    @Composable
    private fun DownloadButtons(entity: ShiWenDetailEntity) {
        // When both flags are 0 there is no row at all. Each button below checks for exactly 1, so
        // a flag counts as on only at that value.
        if (entity.is_pdf == 0 && entity.is_note == 0) return
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (entity.is_pdf == 1) {
                // With weight(1f) on both buttons they split the row evenly, less the 16 dp gap;
                // when only one flag is 1, that single button takes the full width.
                DownloadButton(
                    label = "原文PDF下载",
                    highlighted = false,
                    modifier = Modifier.weight(1f)
                ) {
                    onPdfClick(entity)
                }
            }
            if (entity.is_note == 1) {
                DownloadButton(
                    label = "讲义下载",
                    highlighted = true,
                    modifier = Modifier.weight(1f)
                ) {
                    onNoteClick(entity)
                }
            }
        }
    }

    @Composable
    private fun DownloadButton(
        label: String,
        highlighted: Boolean,
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // The caller's modifier comes first, so the weight from the row is applied before this
        // fixed height and the rounded background.
        Box(
            modifier = modifier
                .height(46.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(if (highlighted) ColorButton else CardWhite)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            // The colours swap with highlighted: white text on ColorButton, or ColorButton text on
            // the white card.
            Text(
                text = label,
                color = if (highlighted) Color.White else ColorButton,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }

    private fun onStepClick(exam: ShiWenExam) {
        // Ignores the tap if detail is still null; the rows are only drawn after it loads, so this
        // is a guard for the callback.
        val data = detail ?: return
        // Types 2 to 5 each open their own screen; any other value, which stepIcon shows with the
        // read icon, enters the article through ArticleManager.
        when (exam.type) {
            2 -> ArticleWordActivity.launch(this, data.news_id.toString())
            3 -> SyncTestDetailActivity.launch(this, data.catid.toString(), data.news_id.toString(), false)
            4 -> ArticleSpeechActivity.launch(this, data.news_id.toString(), data.title)
            // Passes the entity's vip_type along with the channel built from it.
            5 -> PeriodicalExplainPointActivity.launch(this, channel(data), data.vip_type)
            else -> ArticleManager.enterAD(this, channel(data))
        }
    }

    private fun onPdfClick(data: ShiWenDetailEntity) {
        // Opens the PDF preview with the channel built from the tapped entity.
        EssayPdfExportPreviewAct.launch(this, channel(data), "")
    }

    private fun onNoteClick(data: ShiWenDetailEntity) {
        // Gives the handout screen both ids as strings, plus the title and category name.
        T5HandoutActivity.launch(this, data.news_id.toString(), data.catid.toString(), data.title, data.catname)
    }

    /** The article as the article screens take it. */
    private fun channel(data: ShiWenDetailEntity) = Channel().apply {
        // The ids are numbers on the entity and strings on Channel, so each is converted; other
        // Channel fields keep whatever values Channel() starts with.
        catid = data.catid.toString()
        news_id = data.news_id.toString()
        title = data.title
        catname = data.catname
    }

    /**
     * 课程学习流程里的不同类型对应不同图标
     */
    private fun stepIcon(type: Int): Int {
        // Types 2 to 5 get their own icon; every other value falls back to the read icon, which
        // matches the else branch in onStepClick.
        return when (type) {
            2 -> R.drawable.ic_shiwen_step_word
            3 -> R.drawable.ic_shiwen_step_exercise
            4 -> R.drawable.ic_shiwen_step_speak
            5 -> R.drawable.ic_shiwen_step_sentence
            else -> R.drawable.ic_shiwen_step_read
        }
    }

    companion object {
        /**
         * Shared by launch and onCreate, so the extra that is written and the extra that is read
         * always use the same key.
         */
        private const val KEY_NEWS_ID = "news_id"

        /**
         * Only the id is passed; the activity fetches everything else itself once it is created.
         */
        fun launch(context: Context, newsId: Int) {
            val intent = Intent(context, ShiWenDetailAct::class.java)
            intent.putExtra(KEY_NEWS_ID, newsId)
            context.startActivity(intent)
        }
    }
}
