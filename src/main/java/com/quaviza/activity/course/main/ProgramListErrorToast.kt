/*
 * Shows the state's error message as a short Toast, and does nothing when error is null.
 */
package com.quaviza.activity.course.main

import android.content.Context
import android.widget.Toast

internal fun ListeningProgramListActivity.showProgramListError(
    uiState: ProgramListUiState,
    context: Context
) {
    uiState.error?.let { message ->
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
