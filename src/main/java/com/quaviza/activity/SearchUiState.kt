/*
 * States a class search moves through; only Success carries class details, which may be null.
 */
package com.quaviza.activity

import com.quaviza.entity.ClassStatusDetailsEntity

sealed class SearchUiState {
    object Idle : SearchUiState()
    object Loading : SearchUiState()
    data class Success(val classInfo: ClassStatusDetailsEntity? = null) : SearchUiState()
    data class Error(val message: String) : SearchUiState()
}
