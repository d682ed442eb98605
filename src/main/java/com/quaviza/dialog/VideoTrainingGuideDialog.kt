/*
 * Shows a full-screen guide before a video exercise, or goes straight to the exam screen when the
 * current user has opted out. Callers use maybeShow instead of show. It reads a per-user boolean
 * preference, which defaults to true, and either shows the dialog or launches VideoExamActivity
 * with the entity. Inside the dialog, the start button hands control to the caller's
 * OnNextClickListener and then dismisses. The checkbox writes the same key that maybeShow reads,
 * so checking it makes later calls skip the dialog.
 */
package com.quaviza.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.CompoundButton
import com.quaviza.activity.video.VideoExamActivity
import com.quaviza.activity.video.entity.VideoDetailEntity
import com.quaviza.http.JVolleyUtils
import com.quaviza.utils.SPUtil
import com.velviria.databinding.DialogVideoExerciseGuideBinding

class VideoTrainingGuideDialog(val activity: Activity, val videoDetailEntity: VideoDetailEntity, val onNextClickListener: OnNextClickListener) : Dialog(activity) {
    private lateinit var binding: DialogVideoExerciseGuideBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogVideoExerciseGuideBinding.inflate(layoutInflater)
        val window = window
        if (window != null) {
            // requestFeature has to run before any content is set on the window, so the binding
            // root is attached through the window only after it.
            window.requestFeature(Window.FEATURE_NO_TITLE)
            window.setContentView(binding.root)
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
        binding.btnStart.setOnClickListener {
            onNextClickListener.nextClick()
            dismiss()
        }
        // Checking "no prompt" stores that the guide should not be shown again for this user
        binding.cbNoPrompt.setOnCheckedChangeListener { _: CompoundButton?, isChecked: Boolean ->
            SPUtil.put("show_video_exercise_guide_" + JVolleyUtils.getInstance().userId, !isChecked)
        }
    }

    fun maybeShow() {
        if (SPUtil.get("show_video_exercise_guide_" + JVolleyUtils.getInstance().userId, true)) {
            show()
        } else {
            VideoExamActivity.launch(
                activity,
                videoDetailEntity
            )
        }
    }

    interface OnNextClickListener {
        fun nextClick()
    }
}
