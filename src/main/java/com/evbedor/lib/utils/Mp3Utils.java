/*
 * Joins several audio files into one output file by copying the encoded sample bytes of each
 * file's first audio track, in list order, into one buffered stream, without decoding. heBingMP3
 * owns that stream for the whole run and closes it through closeQuietly on each error path before
 * an exception leaves.
 */
package com.evbedor.lib.utils;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

public class Mp3Utils {

    /**
     * Used both as the output buffer size and as the capacity of each sample buffer: 1024 * 200 =
     * 204800 bytes.
     */
    private static final int SAMPLE_SIZE = 1024 * 200;

    /**
     * 获取第一条音频轨道的索引，没有则返回-1
     */
    private static int getAudioTrack(MediaExtractor extractor) {
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            // Tracks are checked in index order, so with tracks [video/avc, audio/mpeg, audio/aac]
            // the result is 1.
            if (mime.startsWith("audio")) {
                return i;
            }
        }
        return -1;
    }

    private static void closeQuietly(BufferedOutputStream out) {
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Deletes any existing file at outPath and creates its parent folders before writing. A file
     * without an audio track aborts the merge with an exception naming its 1-based position, and
     * bytes already written stay in the output.
     */
    public static void heBingMP3(List<String> paths, String outPath, boolean isAdd) throws  Exception{

        /**
         *  创建目标文件
         */
        File file = new File(outPath);
        if (file.exists())
            file.delete();

        if(file.getParentFile()!=null && !file.getParentFile().exists()){
            //创建所需目录
            file.getParentFile().mkdirs();
        }


        /**
         *  目标文件的输出流
         */
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // isAdd is passed as the FileOutputStream append flag; an unopenable target is logged
            // and rethrown.
            bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(outPath, isAdd), SAMPLE_SIZE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }


        /**
         * 遍历mp3音频文件路径
         */
        for (int i = 0; i < paths.size(); i++) {
            MediaExtractor extractor = new MediaExtractor();
            try {
                extractor.setDataSource(paths.get(i));
            } catch (IOException e) {
                e.printStackTrace();
            }

            /**
             * 选择此音轨
             */
            int audioTrack = getAudioTrack(extractor);
            if (audioTrack < 0) {
                extractor.release();
                closeQuietly(bufferedOutputStream);
                throw new Exception("第"+(i+1)+"句合成失败了");
            }
            extractor.selectTrack(audioTrack);


            while (true) {
                // A fresh buffer per sample, so offset 0 and the returned size describe only this
                // sample.
                ByteBuffer buffer = ByteBuffer.allocate(SAMPLE_SIZE);
                /**
                 * 读取当前帧
                 */
                int sampleSize = extractor.readSampleData(buffer, 0);


                // readSampleData returns a negative value once the track has no more samples; a
                // zero-length sample also ends this file.
                if (sampleSize <= 0) {
                    /**
                     * 该音轨数据已经处理完成，退出循环，处理下一个音轨
                     */
                    break;
                }


                byte[] temparray = new byte[sampleSize];
                buffer.get(temparray, 0, sampleSize);

                // The output stream is checked before each write.
                if(bufferedOutputStream!=null) {
                    try {
                        bufferedOutputStream.write(temparray);
                    } catch (IOException e) {
                        e.printStackTrace();
                        extractor.release();
                        closeQuietly(bufferedOutputStream);
                        throw e;
                    }
                }

                // Moves to the next sample; without it the same sample would be read again
                // forever.
                extractor.advance();
            }

            extractor.release();

        }

        if(bufferedOutputStream!=null) {
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }



    }



}
