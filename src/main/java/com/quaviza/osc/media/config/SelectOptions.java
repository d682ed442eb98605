package com.quaviza.osc.media.config;

import java.util.ArrayList;
import java.util.List;

/**
 * What SelectImageActivity is to do: how many images, whether the camera is offered, the size of
 * the crop (none when 0), and whom to give the chosen files.
 */
public class SelectOptions {

    /**
     * Receives the chosen (and cropped) image files.
     */
    public interface Callback {
        void doSelected(String[] images);
    }

    private final boolean hasCam;
    private final int cropWidth, cropHeight;
    private final int selectCount;
    private final List<String> selectedImages;
    private final Callback callback;

    private SelectOptions(Builder builder) {
        hasCam = builder.hasCam;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
        selectCount = builder.selectCount;
        selectedImages = builder.selectedImages;
        callback = builder.callback;
    }

    public boolean isHasCam() {
        return hasCam;
    }

    public boolean isCrop() {
        return cropWidth > 0 && cropHeight > 0;
    }

    public int getCropWidth() {
        return cropWidth;
    }

    public int getCropHeight() {
        return cropHeight;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public List<String> getSelectedImages() {
        return selectedImages;
    }

    public Callback getCallback() {
        return callback;
    }

    public static class Builder {
        private boolean hasCam;
        private int cropWidth, cropHeight;
        private int selectCount = 1;
        private List<String> selectedImages = new ArrayList<>();
        private Callback callback;

        public Builder setHasCam(boolean hasCam) {
            this.hasCam = hasCam;
            return this;
        }

        /**
         * Crops the one chosen image to width x height pixels.
         */
        public Builder setCrop(int width, int height) {
            cropWidth = width;
            cropHeight = height;
            return this;
        }

        public Builder setSelectCount(int selectCount) {
            this.selectCount = selectCount <= 0 ? 1 : selectCount;
            return this;
        }

        public Builder setSelectedImages(List<String> selectedImages) {
            this.selectedImages = selectedImages == null ? new ArrayList<>() : selectedImages;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public SelectOptions build() {
            // A crop works on one image.
            if (cropWidth > 0 && cropHeight > 0) selectCount = 1;
            return new SelectOptions(this);
        }
    }
}
