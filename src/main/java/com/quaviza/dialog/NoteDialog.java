package com.quaviza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.velviria.R;

/**
 * The scratch note of the reading-comprehension screens: a bottom sheet (dialog_note) with one text
 * field. What the user writes is kept while the app runs, so the note is there again the next time
 * it is opened.
 */
public class NoteDialog extends Dialog {

    private static String note = "";
    private EditText etNote;

    public NoteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_note);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        etNote = findViewById(R.id.etNote);
        if (etNote != null) {
            etNote.setText(note);
            etNote.setSelection(etNote.length());
        }
        setOnDismissListener(dialog -> {
            if (etNote != null) note = etNote.getText().toString();
        });
    }
}
