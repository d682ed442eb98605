/*
 * An e-mail field whose text watcher rebuilds the suggestion list after each edit from the typed
 * name and a fixed list of mail domains. Its enoughToFilter lets the dropdown appear only once the
 * text contains "@".
 */
package com.quaviza.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * E-mail field that, once "@" is typed, suggests the address completed with common mail
 * domains.
 */
public class EmailAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private static final String[] DOMAINS = {"qq.com", "163.com", "126.com", "sina.com", "sohu.com", "gmail.com", "hotmail.com", "outlook.com", "yeah.net", "139.com"};

    public EmailAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setThreshold(1);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int at = text.indexOf('@');
                // With no "@", or with "@" as the first character and no name before it, the
                // previous suggestions stay in place.
                if (at <= 0) {
                    return;
                }
                String name = text.substring(0, at);
                String typedDomain = text.substring(at + 1);
                List<String> suggestions = new ArrayList<>();
                for (String domain : DOMAINS) {
                    if (domain.startsWith(typedDomain) && !domain.equals(typedDomain)) {
                        suggestions.add(name + "@" + domain);
                    }
                }
                setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_dropdown_item_1line, suggestions));
                // The dropdown opens only while the field has focus.
                if (!suggestions.isEmpty() && hasFocus()) {
                    showDropDown();
                }
            }
        });
    }

    @Override
    public boolean enoughToFilter() {
        return getText() != null && getText().toString().contains("@");
    }
}
