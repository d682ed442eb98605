/*
 * An empty FragmentActivity subclass that adds no behaviour of its own.
 */
package com.quaviza.activity;

import androidx.fragment.app.FragmentActivity;

public class FeedbackFragmentActivity extends FragmentActivity {

}
