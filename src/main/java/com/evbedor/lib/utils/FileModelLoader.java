/*
 * Passes local File models through Glide's pipeline unchanged. buildLoadData keys each load by the
 * file's absolute path and pairs it with a fetcher that returns the same File at once, leaving
 * decoding to the decoder registered for File data.
 */
package com.evbedor.lib.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * Glide model loader that hands a local file on as it is, so that {@link FileDecoder} can decode
 * it; the file's path is its cache key.
 */
public class FileModelLoader implements ModelLoader<File, File> {

    @Nullable
    @Override
    public LoadData<File> buildLoadData(@NonNull File file, int width, int height, @NonNull Options options) {
        // The cache key is the absolute path alone, so loads of one path share a cache entry
        // whatever the file holds.
        return new LoadData<>(new ObjectKey(file.getAbsolutePath()), new FileFetcher(file));
    }

    @Override
    public boolean handles(@NonNull File file) {
        // Every File model is accepted, without checking that it exists.
        return true;
    }

    private static class FileFetcher implements DataFetcher<File> {
        private final File file;

        FileFetcher(File file) {
            this.file = file;
        }

        @Override
        public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super File> callback) {
            // Delivers the File synchronously on the calling thread. Nothing is opened, so cleanup
            // and cancel have nothing to release.
            callback.onDataReady(file);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @NonNull
        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        @NonNull
        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device rather than a remote source.
            return DataSource.LOCAL;
        }
    }
}
