// Stand-in for MultiThreadDownload (com.aspsine.multithreaddownload), which no registry serves.
package com.aspsine.multithreaddownload;

import java.io.File;

/**
 * What to fetch (uri) and where to save it: the file named title in folder.
 */
public class DownloadRequest {
    private final String uri;
    private final File folder;
    private final CharSequence title;

    private DownloadRequest(Builder builder) {
        uri = builder.uri;
        folder = builder.folder;
        title = builder.title;
    }

    public String getUri() {
        return uri;
    }

    public File getFolder() {
        return folder;
    }

    public CharSequence getTitle() {
        return title;
    }

    public static class Builder {
        private String uri;
        private File folder;
        private CharSequence title;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
