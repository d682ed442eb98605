/*
 * Declares an empty internal class with no members, state or behavior.
 */
package com.quaviza

internal class MineUiStateExternalSyntheticBackport0
