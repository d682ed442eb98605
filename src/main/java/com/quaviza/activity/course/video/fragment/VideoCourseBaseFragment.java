/*
 * Base class for the video-course exercise pages, one fragment per sentence. The static factory
 * packs the sentence content, page index, page count and article id into the arguments Bundle, and
 * onCreate unpacks them under the same keys. Subclasses render the exercise and implement
 * calculateCorrectNum, which runs on every pause so the page's score is written back before the
 * learner leaves it. replay asks the host activity, which must implement CourseEvent, to play the
 * sentence's clip range.
 */
package com.quaviza.activity.course.video.fragment;

import android.os.Bundle;

import com.quaviza.activity.course.video.CourseEvent;
import com.quaviza.entity.Content;
import com.quaviza.fragment.LazyBaseFragment;

public abstract class VideoCourseBaseFragment extends LazyBaseFragment {
    protected CourseEvent courseEvent;
    protected Content content;
    protected int pagePosition;
    protected int totalSize;
    protected String articleId;

    /**
     * 根据题型创建对应的练习页：3 跟读，5 进阶跟读，其余为听写
     */
    public static VideoCourseBaseFragment getInstance(Content pcontent, int position, int totalSize, int type, String articleId) {
        VideoCourseBaseFragment fragment;
        // Types 2 and 4 and any unknown type all fall through to the dictation page.
        switch (type) {
            case 2:
                fragment = new VideoDictationFragment();
                break;
            case 3:
                fragment = new VideoRepeatFragment();
                break;
            case 5:
                fragment = new VideoRepeatAdvancedFragment();
                break;
            default:
            case 4:
                fragment = new VideoDictationFragment();
                break;
        }
        // These keys must match the ones read in onCreate. A missing key makes getInt fall back to
        // 0 and getString return null.
        Bundle bundle = new Bundle();
        bundle.putParcelable("content", pcontent);
        bundle.putInt("position", position);
        bundle.putInt("totalSize", totalSize);
        bundle.putString("articleId", articleId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast fails with ClassCastException if the host activity does not implement
        // CourseEvent.
        courseEvent = (CourseEvent) getActivity();
        content = getArguments().getParcelable("content");
        pagePosition = getArguments().getInt("position", 0);
        totalSize = getArguments().getInt("totalSize", 0);
        articleId = getArguments().getString("articleId");
    }

    @Override
    public void onPause() {
        super.onPause();
        // The return value is ignored here. Subclasses store their results on content as a side
        // effect.
        calculateCorrectNum();
    }

    public abstract int calculateCorrectNum();

    public void replay() {
        // A start time after the end time is not a valid clip range, so nothing plays. Equal times
        // are still passed on.
        if (content.millisecond > content.endMillisecond) {
            return;
        } else {
            courseEvent.play(content.millisecond, content.endMillisecond);
        }
    }
}
