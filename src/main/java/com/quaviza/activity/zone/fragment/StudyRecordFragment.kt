/*
 * Shows a user's study-record counts in six tappable rows, each opening a list screen for that
 * user. newInstance packs the user id, name and record status into the arguments, and
 * onViewCreated reads them back. It requests the counts only when the status is 1 and shows the
 * no-data text otherwise. onClick converts the stored id string into whatever type each target
 * screen expects.
 */
package com.quaviza.activity.zone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.JsonObject
import com.quaviza.activity.HistoryListActivity
import com.quaviza.activity.UserGroupActivity
import com.quaviza.activity.UserHistoryActivity
import com.quaviza.activity.UserProgramsActivity
import com.quaviza.activity.review.video.VideoReviewListActivity
import com.quaviza.activity.speech.SpeechHistoryListActivity
import com.quaviza.entity.UserEntity
import com.quaviza.fragment.BaseFragment
import com.quaviza.http.JVolleyUtils
import com.quaviza.http.RequestCallBack
import com.quaviza.http.ResponseInfo
import com.velviria.R
import com.velviria.databinding.FragmentUserZoneStudyRecordBinding

class StudyRecordFragment : BaseFragment(), View.OnClickListener {
    private var binding: FragmentUserZoneStudyRecordBinding? = null
    /**
     * Set with !! from the arguments in onViewCreated, so a missing or null "user_id" or
     * "user_name" (including a null passed to newInstance) throws NullPointerException there.
     */
    private lateinit var user_id: String
    private lateinit var userName: String
    /**
     * Only the value 1 shows and loads the records; getInt yields 0 for a missing key, which hides
     * them.
     */
    private var study_record_status: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentUserZoneStudyRecordBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        user_id = arguments?.getString("user_id")!!
        userName = arguments?.getString("user_name")!!
        study_record_status = arguments?.getInt("study_record_status")!!
        binding?.llProgram?.setOnClickListener(this)
        binding?.llCourseVideo?.setOnClickListener(this)
        binding?.llStudyHistory?.setOnClickListener(this)
        binding?.llGroup?.setOnClickListener(this)
        binding?.llSpeech?.setOnClickListener(this)
        binding?.llSudoku?.setOnClickListener(this)
        // Records are only shown and loaded when the status allows it
        if (study_record_status == 1) {
            binding?.linRecord?.visibility = View.VISIBLE
            binding?.tvNoData?.visibility = View.GONE
            getData()
        } else {
            binding?.linRecord?.visibility = View.GONE
            binding?.tvNoData?.visibility = View.VISIBLE
        }
    }

    /**
     * Called only from the status-1 branch of onViewCreated, once per view creation; there is no
     * paging or refresh here.
     */
    private fun getData() {
        val obj = JsonObject()
        obj.addProperty("userid", user_id)
        obj.addProperty("flag", 2)
        JVolleyUtils.getInstance().send("customer_getuserspace", obj, object : RequestCallBack<UserEntity>() {
            override fun onSuccess(info: ResponseInfo<UserEntity>) {
                // A null result returns early and leaves every count label at its layout default.
                val user = info.result?:return
                // Each label is the raw count followed by a unit suffix, so teamnum 3 produces "3"
                // plus the suffix; binding?. skips the update if the view was destroyed before the
                // response arrived.
                binding?.tvGroup?.text = "${user.teamnum}个"
                binding?.tvCourseVideo?.text = "${user.listen_count}篇"
                binding?.tvStudyHistory?.text = "${user.history}篇"
                binding?.tvProgram?.text = "${user.subscription}个"
                binding?.tvSpeech?.text = "${user.article_follow_count}篇"
                binding?.tvSudoku?.text = "${user.article_sudoku_count}篇"
            }
        })
    }

    /**
     * The id string is parsed with toInt for three screens and toLong for the group screen; a
     * non-numeric id such as "abc" throws NumberFormatException on tap, while "12345" becomes
     * 12345.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            R.id.ll_course_video -> {
                VideoReviewListActivity.launch(context,user_id.toInt(),userName)
            }
            R.id.ll_group->{
                UserGroupActivity.launch(context, user_id.toLong(), userName)
            }
            R.id.ll_program->{
                UserProgramsActivity.launch(context,user_id.toInt(),userName)
            }
            R.id.ll_speech->{
                // The speech and sudoku screens take the id as the unparsed string, so these two
                // rows never fail on parsing.
                SpeechHistoryListActivity.launch(context,user_id)
            }
            R.id.ll_study_history->{
                UserHistoryActivity.launch(context,user_id.toInt(),userName)
            }
            R.id.ll_sudoku->{
                HistoryListActivity.launch(context,user_id,1)
            }
        }
    }

    companion object {
        /**
         * Keys here must match the ones onViewCreated reads; study_record_status decides whether
         * the records are loaded.
         */
        fun newInstance(userId: String?, userName: String?, study_record_status: Int): StudyRecordFragment {
            val fragment = StudyRecordFragment()
            val bundle = Bundle()
            bundle.putString("user_id", userId)
            bundle.putString("user_name", userName)
            bundle.putInt("study_record_status", study_record_status)
            fragment.arguments = bundle
            return fragment
        }
    }
}
