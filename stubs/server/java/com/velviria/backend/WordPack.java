package com.velviria.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server's offline word packs (/keke/json/word/CID.7z): a 7z archive holding dic_CID.db, the SQLite database
 * the legacy word memoriser reads (tbWord: the book's words with phonetics, meaning and example; tbSentence: the
 * example sentences), made from the catalogue's word book. The database is written in SQLite's file format
 * directly (one page for the schema and one per table, which holds a small book), at user_version 2.
 */
final class WordPack {

    private static final int PAGE = 4096;

    private WordPack() {
    }

    /** The pack of word book cid, or null when the catalogue has no such book. */
    static byte[] sevenZip(Catalogue cat, String cid) {
        JsonObject book = null;
        for (JsonElement e : cat.list("wordbooks")) if (Catalogue.str(e, "id").equals(cid)) book = e.getAsJsonObject();
        if (book == null) return null;
        byte[] db = database(cat, book);
        SeekableInMemoryByteChannel channel = new SeekableInMemoryByteChannel();
        try (SevenZOutputFile out = new SevenZOutputFile(channel)) {
            SevenZArchiveEntry entry = new SevenZArchiveEntry();
            entry.setName("dic_" + cid + ".db");
            entry.setSize(db.length);
            out.putArchiveEntry(entry);
            out.write(db);
            out.closeArchiveEntry();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return Arrays.copyOf(channel.array(), (int) channel.size());
    }

    private static byte[] database(Catalogue cat, JsonObject book) {
        List<Object[]> words = new ArrayList<>();
        List<Object[]> sentences = new ArrayList<>();
        long id = 1;
        for (JsonElement e : book.getAsJsonArray("words")) {
            JsonObject w = cat.word(e.getAsString());
            if (w == null) continue;
            String word = Catalogue.str(w, "word");
            words.add(new Object[]{id, null, word, StudyApis.meaning(w), Catalogue.str(w, "uk"), StudyApis.voice(w, 1).replace("{base}", BackendServer.baseUrl()), "",
                    Catalogue.str(w, "example_en"), Catalogue.str(w, "example_cn"), 0L, Catalogue.str(w, "uk"), Catalogue.str(w, "us"), 0L});
            sentences.add(new Object[]{id, null, word, Catalogue.str(w, "example_en"), Catalogue.str(w, "example_cn"),
                    BackendServer.baseUrl() + "/media/word/" + word + ".wav"});
            id++;
        }
        String wordSql = "CREATE TABLE tbWord (id INTEGER PRIMARY KEY, word TEXT, meaning TEXT, spell TEXT, pronunciation TEXT, root TEXT,"
                + " sentence_en TEXT, sentence_cn TEXT, is_delete INTEGER DEFAULT 0, uk TEXT, us TEXT, iserror INTEGER DEFAULT 0)";
        String sentenceSql = "CREATE TABLE tbSentence (id INTEGER PRIMARY KEY, word TEXT, en TEXT, cn TEXT, voice TEXT)";
        List<Object[]> schema = new ArrayList<>();
        schema.add(new Object[]{1L, "table", "tbWord", "tbWord", 2L, wordSql});
        schema.add(new Object[]{2L, "table", "tbSentence", "tbSentence", 3L, sentenceSql});
        byte[] file = new byte[PAGE * 3];
        leaf(file, 0, 100, schema);
        leaf(file, PAGE, 0, words);
        leaf(file, 2 * PAGE, 0, sentences);
        ByteBuffer h = ByteBuffer.wrap(file, 0, 100);
        h.put("SQLite format 3\0".getBytes(StandardCharsets.US_ASCII));
        h.putShort((short) PAGE);
        h.put((byte) 1).put((byte) 1).put((byte) 0).put((byte) 64).put((byte) 32).put((byte) 32);
        h.putInt(1);        // file change counter
        h.putInt(3);        // pages
        h.putInt(0).putInt(0);
        h.putInt(1);        // schema cookie
        h.putInt(4);        // schema format
        h.putInt(0).putInt(0);
        h.putInt(1);        // UTF-8
        h.putInt(2);        // user_version: the helper's schema version
        h.putInt(0).putInt(0);
        h.put(new byte[20]);
        h.putInt(1);        // version-valid-for
        h.putInt(3039000);
        return file;
    }

    /** A table b-tree leaf page at offset base (its header after skip bytes): rows are {rowid, column values...}. */
    private static void leaf(byte[] file, int base, int skip, List<Object[]> rows) {
        int end = base + PAGE;
        int pointers = base + skip + 8;
        for (Object[] row : rows) {
            byte[] cell = cell(row);
            end -= cell.length;
            if (end < pointers + 2) throw new IllegalStateException("word book too large for one page");
            System.arraycopy(cell, 0, file, end, cell.length);
            file[pointers++] = (byte) ((end - base) >> 8);
            file[pointers++] = (byte) (end - base);
        }
        int h = base + skip;
        file[h] = 0x0D;
        file[h + 3] = (byte) (rows.size() >> 8);
        file[h + 4] = (byte) rows.size();
        file[h + 5] = (byte) ((end - base) >> 8 & 0xFF);
        file[h + 6] = (byte) (end - base);
    }

    private static byte[] cell(Object[] row) {
        ByteArrayOutputStream types = new ByteArrayOutputStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int i = 1; i < row.length; i++) {
            Object v = row[i];
            if (v == null) {
                varint(types, 0);
            } else if (v instanceof Long) {
                long n = (Long) v;
                if (n == 0 || n == 1) {
                    varint(types, 8 + n);
                } else {
                    varint(types, 6);
                    for (int k = 7; k >= 0; k--) body.write((int) (n >> (8 * k)));
                }
            } else {
                byte[] text = v.toString().getBytes(StandardCharsets.UTF_8);
                varint(types, 2L * text.length + 13);
                body.write(text, 0, text.length);
            }
        }
        ByteArrayOutputStream record = new ByteArrayOutputStream();
        int headerSize = types.size() + 1;
        if (headerSize > 127) headerSize++;
        varint(record, headerSize);
        record.write(types.toByteArray(), 0, types.size());
        record.write(body.toByteArray(), 0, body.size());
        ByteArrayOutputStream cell = new ByteArrayOutputStream();
        varint(cell, record.size());
        varint(cell, (Long) row[0]);
        cell.write(record.toByteArray(), 0, record.size());
        return cell.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long v) {
        if (v < 0x80) {
            out.write((int) v);
            return;
        }
        byte[] buf = new byte[9];
        int n = 0;
        while (v != 0 && n < 8) {
            buf[n++] = (byte) (v & 0x7F);
            v >>>= 7;
        }
        for (int i = n - 1; i >= 0; i--) out.write(buf[i] | (i > 0 ? 0x80 : 0));
    }
}
