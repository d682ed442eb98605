package com.quaviza.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.quaviza.utils.SpannableUtils;
import com.velviria.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows the score and rank of a speech result.
 * Use the {@link SpeechResultFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SpeechResultFragment extends BaseFragment
{

	/**
	 * Which digits get enlarged depends only on the layout's text, because onActivityCreated
	 * restyles whatever text the layout inflated.
	 */
	@InjectView(R.id.score) TextView mScore;

	@InjectView(R.id.rank) TextView mRank;

	// the fragment initialization parameters
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";

	private String mParam1;

	private String mParam2;

	private OnFragmentInteractionListener mListener;

	/**
	 * The framework recreates fragments through this constructor, so inputs must come through
	 * setArguments, as newInstance does.
	 */
	public SpeechResultFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param param1 Parameter 1.
	 * @param param2 Parameter 2.
	 * @return A new instance of fragment SpeechResultFragment.
	 */
	public static SpeechResultFragment newInstance(String param1, String param2)
	{
		SpeechResultFragment fragment = new SpeechResultFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, param1);
		args.putString(ARG_PARAM2, param2);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Arguments are absent when the fragment is built without newInstance; both params then
		// stay null.
		if (getArguments() != null) {
			mParam1 = getArguments().getString(ARG_PARAM1);
			mParam2 = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_speech_result,container,false);
		ButterKnife.inject(this,view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		// This runs after onCreateView, so mScore and mRank are already injected here.
		super.onActivityCreated(savedInstanceState);
		// style the numeric parts of the score and rank texts
		String scoreStr = mScore.getText().toString();
		String rankStr = mRank.getText().toString();
		// Every run of digits is matched, so a text like "85 of 100" has both numbers resized, not
		// just the first.
		Pattern pattern = Pattern.compile("[0-9]+");
		Matcher scorematcher = pattern.matcher(scoreStr);
		Matcher rankmatcher = pattern.matcher(rankStr);
		// Score and rank are both resized with this one pixel value, rounded to whole pixels by
		// getDimensionPixelSize.
		mScoreTextSize = getResources().getDimensionPixelSize(R.dimen.score);
		SpannableString scoreString = SpannableUtils.setTextSize(mScoreTextSize,scoreStr,scorematcher);
		mScore.setText(scoreString);
		SpannableString rankString = SpannableUtils.setTextSize(mScoreTextSize, rankStr, rankmatcher);
		mRank.setText(rankString);
	}

	public void onButtonPressed(Uri uri) {
		if (mListener != null) {
			mListener.onFragmentInteraction(uri);
		}
	}

	private int mScoreTextSize;

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		try {
			// The host activity need not implement the listener. A failed cast is only logged,
			// leaving mListener null so onButtonPressed does nothing.
			mListener = (OnFragmentInteractionListener) activity;
		} catch (ClassCastException ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		// Dropping the listener stops the fragment from calling into an activity it is no longer
		// attached to.
		mListener = null;
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The injected views are null from here on and must not be touched until the next
		// onCreateView.
		ButterKnife.reset(this);
	}

	/**
	 * Optionally implemented by the hosting activity to receive
	 * interactions from this fragment.
	 */
	public interface OnFragmentInteractionListener
	{
		public void onFragmentInteraction(Uri uri);
	}

}
