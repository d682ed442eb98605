/*
 * Builds media bytes in memory: a sine-tone WAV whose pitch comes from the name's hash, a
 * one-colour PNG whose colour comes from the same hash, and the CRC-64 of uploaded data.
 * contentType, isImage and isAudio go only by the path's extension.
 */
package com.velviria.backend;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Media made on request instead of shipped: a short WAV tone for every audio URL (pitch from the name, so
 * different words and articles sound different), a small PNG of one colour for every image URL, and the
 * CRC-64 (ECMA, as OSS reports it in x-oss-hash-crc64ecma) of uploaded objects.
 */
final class Media {

    private Media() {
    }

    /** 16-bit mono 16 kHz PCM WAV: a tone with a short fade in and out. */
    static byte[] wav(String name, double seconds) {
        int rate = 16000;
        int samples = (int) (rate * seconds);
        // floorMod keeps the offset in 0..439, so the tone lies between 220 and 659 Hz. The fade
        // of rate/50 is 320 samples, which is 20 ms at each end.
        double freq = 220 + Math.floorMod(name.hashCode(), 440);
        ByteBuffer b = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        int fade = rate / 50;
        for (int i = 0; i < samples; i++) {
            double env = Math.min(1.0, Math.min(i, samples - 1 - i) / (double) fade);
            b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 8000 * env));
        }
        return b.array();
    }

    /** A width x height RGB PNG of one colour taken from the name. */
    static byte[] png(String name, int width, int height) {
        int h = name.hashCode();
        byte r = (byte) (96 + ((h >> 16) & 0x7f)), g = (byte) (96 + ((h >> 8) & 0x7f)), bl = (byte) (96 + (h & 0x7f));
        byte[] raw = new byte[height * (1 + width * 3)];
        for (int y = 0, p = 0; y < height; y++) {
            raw[p++] = 0;
            for (int x = 0; x < width; x++) {
                raw[p++] = r;
                raw[p++] = g;
                raw[p++] = bl;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        ByteBuffer ihdr = ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static final long[] CRC64_TABLE = new long[256];

    static {
        for (int n = 0; n < 256; n++) {
            long c = n;
            for (int k = 0; k < 8; k++) c = (c & 1) != 0 ? (c >>> 1) ^ 0xC96C5795D7870F42L : c >>> 1;
            CRC64_TABLE[n] = c;
        }
    }

    /** CRC-64/ECMA-182 as OSS computes it (reflected, all-ones start and end), unsigned decimal. */
    static String crc64(byte[] data) {
        long crc = ~0L;
        for (byte b : data) crc = CRC64_TABLE[(int) ((crc ^ b) & 0xff)] ^ (crc >>> 8);
        return Long.toUnsignedString(~crc);
    }

    static String contentType(String path) {
        String p = path.toLowerCase(java.util.Locale.ROOT);
        if (p.endsWith(".json")) return "application/json; charset=utf-8";
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".wav")) return "audio/wav";
        if (p.endsWith(".mp3")) return "audio/mpeg";
        if (p.endsWith(".html") || p.endsWith(".htm")) return "text/html; charset=utf-8";
        if (p.endsWith(".txt") || p.endsWith(".lrc")) return "text/plain; charset=utf-8";
        if (p.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    static boolean isImage(String path) {
        return path.toLowerCase(java.util.Locale.ROOT).matches(".*\\.(png|jpe?g|gif|webp|bmp)$");
    }

    static boolean isAudio(String path) {
        return path.toLowerCase(java.util.Locale.ROOT).matches(".*\\.(wav|mp3|m4a|aac|amr|ogg|pcm)$");
    }
}
