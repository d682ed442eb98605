// Stand-in for handmark Android-PullToRefresh, which no registry serves as a usable artifact.
package com.handmark.pulltorefresh.library;

/**
 * The texts of the pull header and footer.
 */
public interface ILoadingLayout {
    void setLastUpdatedLabel(CharSequence label);
}
