/*
 * Shows each NewWordEntity as a row with its word and meaning, and offers a Filter for text input.
 * The filter returns the whole list whatever is typed, never publishes its results, and turns a
 * picked entry back into its word.
 */
package com.quaviza.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.quaviza.entity.NewWordEntity;
import com.velviria.R;

import java.util.ArrayList;

public class WordCursorAdapter extends MyBaseAdapter<NewWordEntity> implements Filterable {

    /**
     * Created on the first getFilter call and reused after that.
     */
    private WordFilter wordFilter;

    public WordCursorAdapter(Context context, ArrayList<NewWordEntity> mData) {
        super(context, mData);
    }

    @Override
    protected void bindView(View v, NewWordEntity item, int position) {
        TextView word = (TextView) ViewHolder.get(v, R.id.text_word);
        TextView meaning = (TextView) ViewHolder.get(v, R.id.text_meaning);

        word.setText(item.word);
        meaning.setText(item.meaning);
    }

    @Override
    public Filter getFilter() {
        if (wordFilter == null) {
            wordFilter = new WordFilter();
        }
        return wordFilter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_word_cursor;
    }

    private class WordFilter extends Filter {

        /**
         * A NewWordEntity converts to its word; anything else falls back to the default conversion
         * in Filter.
         */
        @Override
        public CharSequence convertResultToString(Object resultValue) {

            try {
                if (resultValue instanceof NewWordEntity) {
                    return ((NewWordEntity) resultValue).word;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return super.convertResultToString(resultValue);
        }

        /**
         * Left empty, so filtering never notifies the adapter or changes its data.
         */
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }

        // Returns the whole data set regardless of the constraint
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null list gives a count of 0 and null values.
            if (mData == null) {
                results.count = 0;
                results.values = null;
                return results;
            } else {
                results.count = mData.size();
                results.values = mData;
                return results;
            }
        }
    }
}
