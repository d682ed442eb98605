package com.velviria.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;

/**
 * Stand-in for the handwriting recognition behind text_read_getxfyunorcresult (the iFlytek OCR that reads a
 * photographed paper dictation or essay), a service no package serves. It reads only the photo's layout: each band
 * of rows holding dark ink is a line of the one text block; it reads no letters, so the lines come back without
 * words and the app's edit screen opens empty for the learner to type what the sheet says. A photo without ink (or
 * one it can't decode) has no block. The answer has the service's shape: code "0", desc, sid, data.block[].line[].word[].
 */
final class Handwriting {

    private Handwriting() {
    }

    static JsonObject read(String base64) {
        JsonArray lines = new JsonArray();
        BufferedImage image = decode(base64);
        if (image != null) {
            boolean inLine = false;
            for (int y = 0; y < image.getHeight(); y++) {
                boolean ink = inked(image, y);
                if (ink && !inLine) {
                    JsonObject line = new JsonObject();
                    line.addProperty("confidence", 0);
                    line.add("word", new JsonArray());
                    lines.add(line);
                }
                inLine = ink;
            }
        }
        JsonArray blocks = new JsonArray();
        if (lines.size() > 0) {
            JsonObject block = new JsonObject();
            block.addProperty("type", "text");
            block.add("line", lines);
            blocks.add(block);
        }
        JsonObject data = new JsonObject();
        data.add("block", blocks);
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("desc", "success");
        o.addProperty("sid", "hw" + Integer.toHexString(base64.hashCode()));
        o.add("data", data);
        return o;
    }

    private static BufferedImage decode(String base64) {
        try {
            return javax.imageio.ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether a row holds ink: a pixel much darker than the row's brightest (the paper; see-through counts as white). */
    private static boolean inked(BufferedImage image, int y) {
        int paper = 0;
        int darkest = 255;
        for (int x = 0; x < image.getWidth(); x++) {
            int rgb = image.getRGB(x, y);
            int grey = 255 - ((rgb >>> 24) * (255 - (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3)) / 255;
            paper = Math.max(paper, grey);
            darkest = Math.min(darkest, grey);
        }
        return paper - darkest > 96;
    }
}
