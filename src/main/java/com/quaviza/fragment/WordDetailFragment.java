/*
 * Shows the details of one lookup result held in a WordSearchEntity. A header carries the word,
 * its spell and meaning, a pronounce button and an add or remove toggle for a local word book,
 * followed by four lists built from the entity's example, tongyi, fanyi and analyse collections.
 * The entity arrives only through newInstance as a plain field, so a fragment made any other way
 * shows no content. xUtils injects the views in onActivityCreated, after onCreateView has inflated
 * the layout, and each list with no data is hidden together with its title. Tapping a word inside
 * a list row opens WordDetailActivity for that word.
 */
package com.quaviza.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quaviza.BaseApplication;
import com.quaviza.activity.WordDetailActivity;
import com.quaviza.adapter.MyBaseAdapter;
import com.quaviza.db.NewWordDbAdapter;
import com.quaviza.entity.WordSearchEntity;
import com.quaviza.entity.WordSentence;
import com.quaviza.manager.PlayWordManager;
import com.quaviza.utils.NewWordSyncUtils;
import com.quaviza.utils.SpannableUtils;
import com.quaviza.widget.ExtractWordEditText;
import com.velviria.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WordDetailFragment extends BaseFragment implements View.OnClickListener
{

	@ViewInject(R.id.content)
	private View contentView;
	@ViewInject(R.id.analyseListView)
	private ListView analyseListView;
	@ViewInject(R.id.title_example)
	private TextView exampleTitle;
	@ViewInject(R.id.title_tongyi)
	private TextView tongyiTitle;
	@ViewInject(R.id.title_fanyi)
	private TextView fanyiTitle;
	@ViewInject(R.id.title_analyse)
	private TextView analyseTitle;
	@ViewInject(R.id.word_add)
	private ImageView wordAddButton;
	@ViewInject(R.id.ll_word)
	private LinearLayout wordLayout;
	@ViewInject(R.id.word_word)
	private TextView wordText;
	@ViewInject(R.id.word_prona)
	private ImageView pronaButton;
	@ViewInject(R.id.word_pron)
	private TextView pronText;
	@ViewInject(R.id.word_mean)
	private TextView meanText;
	@ViewInject(R.id.exampleListView)
	private ListView exampleListView;
	@ViewInject(R.id.tongyiListView)
	private ListView tongyiListView;
	@ViewInject(R.id.fanyiListView)
	private ListView fanyiListView;

	/**
	 * Records whether the current word is in the local word book and decides the toggle's icon. It
	 * is read again from the database after each add or remove.
	 */
	private boolean inWordBook;
	private NewWordDbAdapter wordDbAdapter;

	/**
	 * Set only by newInstance; a null value hides the whole content view.
	 */
	WordSearchEntity searchEntity;

	public static WordDetailFragment newInstance(WordSearchEntity searchEntity)
	{
		WordDetailFragment instance = new WordDetailFragment();
		instance.searchEntity = searchEntity;
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_word_detail, container, false);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Injection needs the view from onCreateView, so it cannot run earlier. Listeners are
		// attached before the null checks, and onClick guards against a missing entity on its own.
		ViewUtils.inject(this, getView());
		pronaButton.setOnClickListener(this);
		wordAddButton.setOnClickListener(this);
		if (null == searchEntity || null == searchEntity.word)
		{
			contentView.setVisibility(View.GONE);
		}
		else
		{
			contentView.setVisibility(View.VISIBLE);
			bindWord();
			if (null != searchEntity.example && searchEntity.example.size() != 0)
			{
				WordExampleAdapter exampleAdapter = new WordExampleAdapter(getActivity(), searchEntity.example);
				exampleListView.setAdapter(exampleAdapter);
			}
			else
			{
				exampleListView.setVisibility(View.GONE);
				exampleTitle.setVisibility(View.GONE);
			}

			if (null != searchEntity.tongyi && searchEntity.tongyi.size() != 0)
			{
				WordTongyiAdapter wordAdapter = new WordTongyiAdapter(getActivity(), searchEntity.tongyi);
				tongyiListView.setAdapter(wordAdapter);
			}
			else
			{
				tongyiListView.setVisibility(View.GONE);
				tongyiTitle.setVisibility(View.GONE);
			}

			if (null != searchEntity.fanyi && searchEntity.fanyi.size() != 0)
			{
				WordFanyiAdapter wordAdapter = new WordFanyiAdapter(getActivity(), searchEntity.fanyi);
				fanyiListView.setAdapter(wordAdapter);
			}
			else
			{
				fanyiListView.setVisibility(View.GONE);
				fanyiTitle.setVisibility(View.GONE);
			}

			if (null == searchEntity.analyse || searchEntity.analyse.size() == 0)
			{
				analyseListView.setVisibility(View.GONE);
				analyseTitle.setVisibility(View.GONE);
			}
			else
			{
				// A non-empty bianxi becomes a new Analyse placed at index 0 of the entity's own
				// list, so it shows first. It is added only when the list already has entries. Its
				// bianxi field stays null, so its row shows no word, and the text appears as the
				// description.
				if(!TextUtils.isEmpty(searchEntity.bianxi)){
					WordSearchEntity.Analyse  bianxi=new WordSearchEntity.Analyse();
					bianxi.analyse=searchEntity.bianxi;
					searchEntity.analyse.add(0,bianxi);
				}
				WordAnalyseAdapter wordAdapter = new WordAnalyseAdapter(getActivity(), searchEntity.analyse);
				analyseListView.setAdapter(wordAdapter);
			}
		}
	}

	private void bindWord()
	{
		// An empty word hides the header row, yet the three texts are still set and the word book
		// is still queried.
		if (TextUtils.isEmpty(searchEntity.word.word))
		{
			wordLayout.setVisibility(View.GONE);
		}
		else
		{
			wordLayout.setVisibility(View.VISIBLE);
		}
		wordText.setText(searchEntity.word.word);
		pronText.setText(searchEntity.word.spell);
		meanText.setText(searchEntity.word.meaning);

		// wordDbAdapter is assigned only here. onClick uses it under the same condition, a
		// non-null searchEntity.word, so it is set by the time onClick needs it.
		wordDbAdapter = NewWordDbAdapter.getInstance();
		inWordBook = wordDbAdapter.wordExist(searchEntity.word.word);
		if (inWordBook)
		{
			wordAddButton.setImageResource(R.drawable.word_remove);
		}
		else
		{
			wordAddButton.setImageResource(R.drawable.word_add);
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == pronaButton)
		{
			if (searchEntity != null && searchEntity.word != null)
			{
				PlayWordManager.play(searchEntity.word.word);
			}
		}
		else if (v == wordAddButton)
		{
			if (searchEntity != null && searchEntity.word != null)
			{
				// Removes the word when it is already in the book. Otherwise it stamps the update
				// time and first char before adding.
				if (inWordBook)
				{
					NewWordSyncUtils.getInstance().deleteWord(searchEntity.word.word);
					showToast("删除生词成功");
				}
				else
				{
					searchEntity.word.setUpdateTime();
					searchEntity.word.setFirstChar();
					NewWordSyncUtils.getInstance().addWord(searchEntity.word);
					showToast("添加生词成功");
				}
				// Reads the flag again from the database instead of inverting it, so the icon
				// follows what was actually stored.
				inWordBook = wordDbAdapter.wordExist(searchEntity.word.word);
				if (inWordBook)
				{
					wordAddButton.setImageResource(R.drawable.word_remove);
				}
				else
				{
					wordAddButton.setImageResource(R.drawable.word_add);
				}
			}
		}
	}

	/**
	 * Uses the same row layout and binding as WordTongyiAdapter, fed from the fanyi list.
	 */
	public class WordFanyiAdapter extends MyBaseAdapter<WordSearchEntity.Tongyi>
	{

		public WordFanyiAdapter(Context context, ArrayList<WordSearchEntity.Tongyi> listViewsource)
		{
			super(context, listViewsource);
		}

		@Override
		protected int getLayoutId()
		{
			return R.layout.item_word_tongyi;
		}

		@Override
		protected void bindView(View view, final WordSearchEntity.Tongyi item, int position)
		{
			TextView wordType = ViewHolder.get(view, R.id.word_type);
			ExtractWordEditText wordContent = ViewHolder.get(view, R.id.word_content);
			// cixing gets a trailing dot, so n becomes n., and words tapped in danci open their
			// own detail page.
			wordType.setText(String.format("%s.", item.cixing));
			wordContent.setText(item.danci);
			wordContent.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener()
			{
				@Override
				public void onClickWord(String word, ExtractWordEditText wordTextView, float locationX, float locationY)
				{
					if (!TextUtils.isEmpty(word))
					{
						Intent intent = new Intent(getActivity(), WordDetailActivity.class);
						intent.putExtra("word", word);
						startActivity(intent);
					}
				}
			});
		}
	}

	/**
	 * Fills item_word_tongyi rows from the tongyi list: a dotted cixing and a danci text whose
	 * words can be tapped.
	 */
	public class WordTongyiAdapter extends MyBaseAdapter<WordSearchEntity.Tongyi>
	{

		public WordTongyiAdapter(Context context, ArrayList<WordSearchEntity.Tongyi> listViewsource)
		{
			super(context, listViewsource);
		}

		@Override
		protected int getLayoutId()
		{
			return R.layout.item_word_tongyi;
		}

		@Override
		protected void bindView(View view, final WordSearchEntity.Tongyi item, int position)
		{
			TextView wordType = ViewHolder.get(view, R.id.word_type);
			ExtractWordEditText wordContent = ViewHolder.get(view, R.id.word_content);
			wordType.setText(String.format("%s.", item.cixing));
			wordContent.setText(item.danci);
			wordContent.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener()
			{
				@Override
				public void onClickWord(String word, ExtractWordEditText wordTextView, float locationX, float locationY)
				{
					if (!TextUtils.isEmpty(word))
					{
						Intent intent = new Intent(getActivity(), WordDetailActivity.class);
						intent.putExtra("word", word);
						startActivity(intent);
					}
				}
			});
		}
	}

	/**
	 * Fills each row with a numbered en sentence, with the looked-up word highlighted, plus the cn
	 * text and a play button.
	 */
	public class WordExampleAdapter extends MyBaseAdapter<WordSentence>
	{

		public WordExampleAdapter(Context context, ArrayList<WordSentence> listViewsource)
		{
			super(context, listViewsource);
		}

		@Override
		protected int getLayoutId()
		{
			return R.layout.item_word_example;
		}

		@Override
		protected void bindView(View view, final WordSentence item, int position)
		{
			TextView cn = ViewHolder.get(view, R.id.desc_cn);
			ExtractWordEditText desc_en = ViewHolder.get(view, R.id.desc_en);
			ImageView play = ViewHolder.get(view, R.id.play);
			TextView item_index = ViewHolder.get(view, R.id.index);
			// Numbering is one-based: position 0 shows 1., and position 4 shows 5.
			item_index.setText(String.format("%d.", position + 1));
			desc_en.setText(item.en);
			cn.setText(item.cn);

			play.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Plays the sentence's own voice field, separate from the word pronunciation.
					BaseApplication.getInstance().player.playByUriIndie(item.voice);
				}
			});

			try
			{
				// Both strings are lowercased with the English locale, so the match ignores case;
				// the matches are then applied to the original item.en. The word is matched
				// literally; if matching fails, the plain text stays.
				Pattern pattern = Pattern.compile(Pattern.quote(searchEntity.word.word.toLowerCase(Locale.ENGLISH)));
				Matcher matcher = pattern.matcher(item.en.toLowerCase(Locale.ENGLISH));
				// Example: for the word Go and the sentence Go home., the pattern go matches
				// characters 0 to 2 of go home., and that range of Go home. is coloured red. A
				// null result leaves the plain text set above.
				SpannableString sp = SpannableUtils.setTextForeground(Color.RED, item.en, matcher);
				if (sp != null)
				{
					desc_en.setText(sp);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			desc_en.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener()
			{
				@Override
				public void onClickWord(String word, ExtractWordEditText wordTextView, float locationX, float locationY)
				{
					if (!TextUtils.isEmpty(word))
					{
						Intent intent = new Intent(getActivity(), WordDetailActivity.class);
						intent.putExtra("word", word);
						startActivity(intent);
					}
				}
			});
		}
	}

	/**
	 * Fills item_word_analyse rows: an optional tappable bianxi word line and the analyse text
	 * below it.
	 */
	public class WordAnalyseAdapter extends MyBaseAdapter<WordSearchEntity.Analyse>
	{

		public WordAnalyseAdapter(Context context, ArrayList<WordSearchEntity.Analyse> listViewsource)
		{
			super(context, listViewsource);
		}

		@Override
		protected int getLayoutId()
		{
			return R.layout.item_word_analyse;
		}

		@Override
		protected void bindView(View view, final WordSearchEntity.Analyse item, int position)
		{
			ExtractWordEditText wordContent = ViewHolder.get(view, R.id.word_word);
			TextView wordDesc = ViewHolder.get(view, R.id.word_desc);
			// An item with an empty bianxi, such as the one inserted in onActivityCreated, gets a
			// cleared word text and no word listener, while its analyse text still fills the
			// description.
			if (TextUtils.isEmpty(item.bianxi))
			{
				wordContent.setText("");
			}
			else
			{
				wordContent.setText(item.bianxi);
				wordContent.setOnClickWordListener(new ExtractWordEditText.OnClickWordListener()
				{

					@Override
					public void onClickWord(String word, ExtractWordEditText wordTextView, float locationX, float locationY)
					{
						if (!TextUtils.isEmpty(word))
						{
							Intent intent = new Intent(getActivity(), WordDetailActivity.class);
							intent.putExtra("word", word);
							startActivity(intent);
						}
					}
				});
			}
			wordDesc.setText(item.analyse);
		}
	}
}
