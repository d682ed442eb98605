/*
 * Holds the reading state for one course book: a page map keyed by page number, a parallel list of
 * those page numbers that turns a position index into a page number, the current position, the
 * reading-mode flags, the A-B repeat locations, a bitmap LRU cache and a per-unit cache of audio
 * paragraphs. setBook must run before any page lookup, because book and booKey stay null until
 * then. Page lookups go from an index to booKey to a page number to book. release clears and nulls
 * every collection, so the manager must not be used after it.
 */
package com.quaviza.book;

import android.graphics.Bitmap;
import android.util.SparseArray;

import androidx.collection.LruCache;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 功能描述：book管理类
 */
class BookDataManager {
    public static BookDataManager instance;

    /**
     * book 页码的key
     */
    private List<Integer> booKey;
    /**
     * book 页码和page（存放书籍每一页的list，每一页中又包含了每一页的锚点信息）
     */
    private TreeMap<Integer, Book.Page> book;
    /**
     * 书籍背景图片缓存
     */
    private LruCache<String, Bitmap> mMemoryCache;
    /**
     * 当前阅读内该的位置，可以配合{@link #getPageByIndex(int)}获取当前page
     */
    private int curPageIndex;
    /**
     * 数据库名称
     */
    String dbName;

    /**
     * 阅读模式
     */
    ReadMode readMode = ReadMode.DIANDU;

    /**
     * unit页面是否显示录音锚点
     */
    boolean isShowAnchorArea;
    /**
     * 音频播放（book）
     */
    private SparseArray<TreeMap<Integer, AudioParagraph>> audioSegmentsAll = new SparseArray<>();


    /**
     * a-b复读
     */
    Book.Location ab_repeat_a, ab_repeat_b, ab_repeat_s, ab_repeat_e;

    /**
     * 目录
     */
    ArrayList<UnitEntity> units;
    /**
     * course_book信息
     */
    CourseBook courseBook;

    /**
     * The cache is built here so that addBitmapToMemoryCache and getBitmapFromMemCache work before
     * any book is set.
     */
    BookDataManager(CourseBook courseBook, ArrayList<UnitEntity> units) {
        this.units = units;
        this.courseBook = courseBook;
        // dbName comes from the course book's out name and selects the database that
        // getAudioParagraphs reads from.
        this.dbName = courseBook.getOutName();
        initPageCache();
    }

    void release() {
        if (units != null) {
            units.clear();
            units = null;
        }
        if (booKey != null) {
            booKey.clear();
            booKey = null;
        }
        if (book != null) {
            book.clear();
            book = null;
        }
        if (mMemoryCache != null) {
            // evictAll calls entryRemoved with evicted set to true for each entry, so every cached
            // bitmap is recycled here.
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }
        if (audioSegmentsAll != null) {
            audioSegmentsAll.clear();
            audioSegmentsAll = null;
        }
    }


    /**
     * Resets only the reading flags: the mode goes back to DIANDU, the anchor area is hidden and
     * all four A-B repeat locations are cleared. Pages and caches are left untouched.
     */
    void initSign() {
        readMode = ReadMode.DIANDU;
        isShowAnchorArea = false;
        ab_repeat_a = null;
        ab_repeat_b = null;
        ab_repeat_s = null;
        ab_repeat_e = null;
    }

    void setBook(TreeMap<Integer, Book.Page> book) {
        this.book = book;
        // The keys are copied from the TreeMap in ascending order, so index i holds the i-th
        // smallest page number; for keys {3, 5, 8}, index 1 maps to page 5.
        booKey = new ArrayList<>();
        booKey.addAll(book.keySet());
    }

    TreeMap<Integer, Book.Page> getBook() {
        return book;
    }


    /*****current操作*****/
    /**
     * 通过book在数组中的index获取pageNum对应的{@link Book.Page}
     *
     * @param pagePosition 当前book中的pageNum所在的index
     * @return Book.Page
     */
    Book.Page getPageByIndex(int pagePosition) {
        // Throws IndexOutOfBoundsException for a position outside 0 to booKey.size() - 1.
        return book.get(booKey.get(pagePosition));
    }

    /**
     * 通过当页显示的页码值获取当前{@link Book.Page}锚点信息{@link Book.Page#locations}
     *
     * @param pageNum 页码值
     * @return 锚点信息{@link Book.Page#locations}
     */
    TreeMap<Integer, TreeMap<Integer, Book.Location>> getAnchorsByPageNum(int pageNum) {
        // If the page number is not in the book, get returns null and reading locations throws
        // NullPointerException.
        return book.get(pageNum).locations;
    }

    /**
     * 通过页面位置获取这一页在book中的位置
     *
     * @param pageNum num
     * @return int
     */
    int getPageIndexByPageNum(int pageNum) {
        // This is a linear search that returns -1 for an absent page; with keys {3, 5, 8}, page 8
        // gives 2.
        return booKey.indexOf(pageNum);
    }

    void setCurPageIndex(int curPageIndex) {
        // No range check happens here; a bad index fails only when getCurPageNum reads it.
        this.curPageIndex = curPageIndex;
    }

    /**
     * 获取当前页码值,后台数据比如第1页，第2页
     *
     * @return num
     */
    int getCurPageNum() {
        // curPageIndex starts at 0, so before any setCurPageIndex call this returns the first page
        // number.
        return booKey.get(curPageIndex);
    }

    /**
     * 获取当前页码的{@link Book.Page}数据
     *
     * @return {@link Book.Page}
     */
    Book.Page getCurPage() {
        return book.get(getCurPageNum());
    }

    /**
     * 获取当前页码的{@link Book.Page#locations}数据
     *
     * @return {@link Book.Page#locations}
     */
    TreeMap<Integer, TreeMap<Integer, Book.Location>> getCurAnchors() {
        return book.get(getCurPageNum()).locations;
    }
    /*****current操作*****/


    /*****图片缓存*****/

    /**
     * 图片对象缓存
     */
    private void initPageCache() {
        // 获取到可用内存的最大值，使用内存超出这个值会引起OutOfMemory异常。
        // LruCache通过构造函数传入缓存值，以KB为单位。
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 使用最大可用内存值的1/3作为缓存的大小。
        int cacheSize = maxMemory / 3;
        // The capacity is in KB; a 256 MB heap gives 262144 KB, and a third of that is 87381 KB.
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // 重写此方法来衡量每张图片的大小，默认返回图片数量。
                /*
                2、复写sizeOf()方法
                 它的返回值是Int类型，而我们的缓存内存大小是在构造函数中输入的，所以首先需要解决Int类型和long类型的转换。
                 其次是内存大小的单位。 由于存入LruCache中的值单位是kb，所以用getByteCount()除以1024转换为KB。
                 */
                return bitmap.getByteCount() / 1024;
            }

            /**
             * 当想缓存中添加新图片，并且超过可用缓存内存就会被调用
             * @param evicted md
             * @param key key
             * @param oldValue old
             * @param newValue newValue
             */
            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                // LruCache passes evicted as true when it drops an entry for space or through
                // evictAll, and false when an entry is replaced by put or removed; only the first
                // case recycles the old bitmap.
                super.entryRemoved(evicted, key, oldValue, newValue);
                if (evicted && oldValue != null) {//如果原来已经有该对象被回收由该方法自行回收
                    oldValue.recycle();
                }
            }
        };
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // A bitmap goes in only when the key is absent, so an existing entry is kept and the new
        // bitmap is not stored. The get also marks that key as recently used.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }
    /*****图片缓存*****/

    /*****mp3处理部分*****/
    TreeMap<Integer, AudioParagraph> getAudioParagraphs(int unitId) {
        TreeMap<Integer, AudioParagraph> audioSegments = audioSegmentsAll.get(unitId);
        // A miss loads the unit's paragraphs synchronously from the database named by dbName.
        if (audioSegments == null) {
            audioSegments = BookDaoManager.i(dbName).getAudioParagraphSync(unitId);
            // A null result is not stored, so the next call for the same unit queries the database
            // again.
            if (audioSegments != null) audioSegmentsAll.put(unitId, audioSegments);
        }
        return audioSegments;
    }
}
