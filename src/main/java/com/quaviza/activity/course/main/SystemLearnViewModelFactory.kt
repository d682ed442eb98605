/*
 * Builds a SystemLearnViewModel with no arguments when the requested class can hold one, and
 * throws IllegalArgumentException for any other class.
 */
package com.quaviza.activity.course.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SystemLearnViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        if (modelClass.isAssignableFrom(SystemLearnViewModel::class.java)) {
            return SystemLearnViewModel() as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
