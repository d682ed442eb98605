// Stand-in for the Youdao native-ads SDK (com.youdao.sdk), which no registry serves; it loads no ads.
package com.youdao.sdk.nativeads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The list positions where ads may go.
 */
public class YouDaoNativeAdPositioning {
    private final List<Integer> fixedPositions;

    private YouDaoNativeAdPositioning(List<Integer> fixedPositions) {
        this.fixedPositions = Collections.unmodifiableList(fixedPositions);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public List<Integer> getFixedPositions() {
        return fixedPositions;
    }

    public static class Builder {
        private final List<Integer> positions = new ArrayList<>();

        public Builder addFixedPosition(int position) {
            if (!positions.contains(position)) positions.add(position);
            Collections.sort(positions);
            return this;
        }

        public YouDaoNativeAdPositioning build() {
            return new YouDaoNativeAdPositioning(new ArrayList<>(positions));
        }
    }
}
