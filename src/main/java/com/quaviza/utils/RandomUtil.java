/*
 * Random helpers for index work: uniform integers in a range, shuffles inside fixed-size groups of
 * indexes or list items, picks without repeats, and a permutation that a seed can reproduce.
 */
package com.quaviza.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class RandomUtil {
    /**
     * 生成指定范围的随机数
     *
     * @param min
     * @param max
     * @return
     */
    public static int getIntervalRandom(int min, int max) {
        // Both ends are inclusive, because Math.random() in [0, 1) times (max - min + 1) truncates
        // to 0 through max - min; for min 3 and max 5 the result is 3, 4 or 5.
        return (int) (Math.random() * (max - min + 1) + min);
    }

    /**
     * 用于生成按组打乱的不重复数组
     *
     * @param size  数组大小
     * @param sep   每组的元素个数
     * @return
     */
    public static int[] getSequence(int size, int sep) {
        // Fills 0 to size - 1, then swaps only inside consecutive blocks of sep, so each value
        // stays within its block; for size 7 and sep 3 the blocks are [0,3), [3,6) and [6,7).
        int array[] = new int[size];
        int index;
        for (index = 0; index < size; index++) {
            array[index] = index;
        }
        int counts = size / sep;
        int lastMove = size % sep;
        // A partial last block counts as an extra group, and its end is clamped to size below.
        if (lastMove != 0) {
            counts++;
        }
        int[] sa = new int[counts];
        int[] ea = new int[counts];
        int index2 = sep;
        int index3 = 0;
        for (int i = 0; i < sa.length; i++) {
            sa[i] = index3;
            index3 += sep;
            ea[i] = index2;
            index2 += sep;
        }
        if (lastMove != 0) {
            ea[counts - 1] = size;
        }
        for (int i = 0; i < counts; i++) {
            for (int a = sa[i]; a < ea[i]; a++) {
                // Each position in the block is swapped once with a partner drawn from the whole
                // block.
                int random = getIntervalRandom(sa[i], ea[i] - 1);
                int temp = array[a];
                array[a] = array[random];
                array[random] = temp;
            }
        }
        return array;
    }

    /**
     * Returns up to index entries from rules in random order, with the first occurrence of
     * defaultstr excluded and no entry picked twice; for 5 rules including the default and index
     * 3, it returns 3 of the other 4. Null rules give null.
     */
    public static String[] getNewRuleByRadom(String[] rules, int index, String defaultstr) {
        List<String> holdLogs = new ArrayList<>();
        if (rules != null) {
            List<String> logs = new ArrayList<>(Arrays.asList(rules));
            logs.remove(defaultstr);
            Random random = new Random();
            int size = logs.size() < index ? logs.size() : index;
            for (int i = 0; i < size; i++) {
                int pos = random.nextInt(logs.size());
                holdLogs.add(logs.get(pos));
                // Removing the picked entry is what stops it being picked again.
                logs.remove(pos);
            }
            return holdLogs.toArray(new String[0]);
        }
        return null;
    }

    /**
     * @param total 所需随机数总数
     * @param max   随机数生成的最大值（不包含）
     * @param exist 需要排除的值
     * @return
     */
    public static Integer[] randomSet(int total, int max, int exist) {
        // total must be at most max - 1 because exist may occupy one of the max values; the result
        // holds distinct values in [0, max) in HashSet iteration order, not in draw order.
        if (total < 1) {
            throw new RuntimeException("需要生成的随机数个数不能小于1");
        }
        if (total > (max - 1)) {
            throw new RuntimeException("有无限循环风险，例如：total = 1，max = 1 ， excludePosition = 0");
        }
        Random rand = new Random(System.currentTimeMillis());
        Set<Integer> set = new HashSet<>();

        while (set.size() < total) {

            int tmp = rand.nextInt(max);
            if (tmp == exist) {
                continue;
            }
            set.add(tmp);
        }
        return set.toArray(new Integer[total]);
    }

    /**
     * 按step分组，组内打乱
     *
     * @param s
     * @param step
     */
    public static <T> void shufflePacket(List<T> s, int step) {
        // Works in place: consecutive runs of step items are shuffled internally while the runs
        // keep their order; for step 2, [a,b,c,d,e] becomes shuffles of [a,b], [c,d] and [e].
        if (s == null || s.isEmpty()) {
            return;
        }
        ArrayList<ArrayList<T>> pack = new ArrayList<>();
        for (int i = 0; i < s.size(); i++) {
            int sIndex = i / step;
            if (pack.size() <= sIndex) {
                ArrayList<T> list = new ArrayList<>();
                list.add(s.get(i));
                pack.add(list);
            } else {
                pack.get(sIndex).add(s.get(i));
            }
        }
        // s is cleared only after every item has been copied into the groups, and it must accept
        // clear and addAll.
        s.clear();
        for (ArrayList<T> list : pack) {
            Collections.shuffle(list);
            s.addAll(list);
        }
    }

    /**
     * 根据随机种子生成指定范围的，不重复的索引值
     *
     * @param seed
     * @param range
     * @return
     */
    public static int[] getRandomIndex(int seed, int range) {
        // The same seed and range always give the same permutation of 0 to range - 1; on a
        // repeated draw the cursor drops back and the loop redraws for that same slot, so the
        // number of draws grows as the slots fill.
        Random random = new Random(seed);
        int[] result = new int[range];
        int cursor = 0;
        while (cursor < range) {
            int value = random.nextInt(range);
            boolean repeat = false;
            for (int i = 0; i < cursor; i++) {
                if (result[i] == value) {
                    repeat = true;
                    cursor--;
                    break;
                }
            }
            if (!repeat) {
                result[cursor] = value;
            }
            cursor++;
        }
        return result;
    }
}
