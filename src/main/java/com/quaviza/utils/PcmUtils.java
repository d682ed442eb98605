/*
 * Wraps a raw PCM file in a 44-byte WAV header by reading the source twice. The first pass only
 * counts bytes to fill the size fields, and the second copies them after the header. The header
 * always describes 16-bit mono PCM at 16000 Hz, whatever the source holds.
 */
package com.quaviza.utils;

import com.evbedor.lib.utils.StreamUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class PcmUtils {
    public static void convertAudioFiles(String source, String desti) throws Exception {
        FileInputStream   fis = new FileInputStream(source);
        FileOutputStream fos = null;
        try {
            File file = new File(desti);
            File parentFile = file.getParentFile();
            // Missing parent directories are created so the output stream can open.
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            fos = new FileOutputStream(file);
            byte[] buf = new byte[1024 * 4];
            int size = fis.read(buf);
            int PCMSize = 0;
            while (size != -1) {
                PCMSize += size;
                size = fis.read(buf);
            }
            fis.close();
            //  写入WAV头
            WaveHeader header = new WaveHeader();
            // The RIFF size counts everything after its own 8 bytes, which is the 36 remaining
            // header bytes plus the data; 32000 bytes of PCM give 32036.
            header.fileLength = PCMSize + 36;
            header.FmtHdrLeth = 16;
            header.BitsPerSample = 16;
            header.Channels = 1;
            header.FormatTag = 0x0001;
            header.SamplesPerSec = 16000;
            // One 16-bit mono frame is 1*16/8 = 2 bytes, so AvgBytesPerSec is 2*16000 = 32000, and
            // 32000 data bytes last one second.
            header.BlockAlign = (short) (header.Channels * header.BitsPerSample / 8);
            header.AvgBytesPerSec = header.BlockAlign * header.SamplesPerSec;
            header.DataHdrLeth = PCMSize;
            byte[] h = header.getHeader();
            //  作为开头插入
            fos.write(h, 0, h.length);
            //  写入文件中
            fis = new FileInputStream(source);
            size = fis.read(buf);
            while (size != -1) {
                fos.write(buf, 0, size);
                size = fis.read(buf);
            }
            fis.close();
            fos.close();
            System.out.println("Convert OK!");
        } finally {
            // Hands both streams to StreamUtil.close on any exit from the try, including a failure
            // to open the destination.
            StreamUtil.close(fis, fos);
        }
    }

    /**
     * Fields are written in declaration order with multi-byte values little-endian, giving
     * 4+4+4+4+4+2+2+4+4+2+2+4+4 = 44 bytes.
     */
    public static class WaveHeader
    {
        public final char fileID[] = { 'R', 'I', 'F', 'F' };
        public int fileLength;
        public char wavTag[] =  { 'W', 'A', 'V', 'E' };
        public char FmtHdrID[] = { 'f', 'm', 't', ' ' };
        public int FmtHdrLeth;
        public short FormatTag;
        public short Channels;
        public int SamplesPerSec;
        public int AvgBytesPerSec;
        public short BlockAlign;
        public short BitsPerSample;
        public char DataHdrID[] = { 'd', 'a', 't', 'a' };
        public int DataHdrLeth;


        public byte[] getHeader() throws IOException
        {
            byte[] bytes = null;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            WriteChar(bos, fileID);
            WriteInt(bos, fileLength);
            WriteChar(bos, wavTag);
            WriteChar(bos, FmtHdrID);
            WriteInt(bos, FmtHdrLeth);
            WriteShort(bos, FormatTag);
            WriteShort(bos,Channels);
            WriteInt(bos,SamplesPerSec);
            WriteInt(bos,AvgBytesPerSec);
            WriteShort(bos,BlockAlign);
            WriteShort(bos,BitsPerSample);
            WriteChar(bos,DataHdrID);
            WriteInt(bos,DataHdrLeth);
            bos.flush();
            bytes = bos.toByteArray();
            bos.close();

            return bytes;
        }
        /**
         * Little-endian: a left shift followed by an arithmetic right shift isolates one byte,
         * putting bits 0-7 into byte 0 and bits 8-15 into byte 1, so 16 is written as hex 10 00.
         */
        private void WriteShort(ByteArrayOutputStream bos, int s) throws IOException {
            byte[] mybyte = new byte[2];
            mybyte[1] = (byte) ((s << 16) >> 24);
            mybyte[0] = (byte) ((s << 24) >> 24);
            bos.write(mybyte);
        }

        /**
         * Uses the same scheme over four bytes, least significant first, so 16000 (0x3E80) is
         * written as 80 3E 00 00.
         */
        private void WriteInt(ByteArrayOutputStream bos, int n) throws IOException
        {
            byte[] buf = new byte[4];
            buf[3] = (byte) (n >> 24);
            buf[2] = (byte) ((n << 8) >> 24);
            buf[1] = (byte) ((n << 16) >> 24);
            buf[0] = (byte) ((n << 24) >> 24);
            bos.write(buf);
        }

        /**
         * ByteArrayOutputStream.write keeps only the low 8 bits of each char, so these ASCII tags
         * take one byte per char.
         */
        private void WriteChar(ByteArrayOutputStream bos, char[] id)
        {
            for (char c : id) {
                bos.write(c);
            }
        }
    }
}
