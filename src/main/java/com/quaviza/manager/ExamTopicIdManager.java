/*
 * Keeps an in-memory queue of unstudied topic ids for each column, so callers can draw topics one
 * at a time or ten at a time. A single shared instance fills a column's queue lazily from
 * ExamDaoManager on the first request and reuses it until refreshByColumnId rebuilds it or
 * removeFirstByColumnId empties it. Each fill splits the loaded list into two halves, shuffles
 * each half separately, and places the second half first.
 */
package com.quaviza.manager;

import android.util.SparseArray;

import com.dao.exam.ExamTopicId;
import com.quaviza.daomanager.ExamDaoManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ExamTopicIdManager {
    public static ExamTopicIdManager instance;

    public static ExamTopicIdManager getInstance() {
        // Created lazily on the first call, with a check both outside and inside the lock.
        if (instance == null)
            synchronized (ExamTopicIdManager.class) {
                if (instance == null)
                    instance = new ExamTopicIdManager();
            }
        return instance;
    }
    /**
     * Returns null for a null list and a new empty list for an empty one; otherwise the topic ids
     * in the same order.
     */
    public static ArrayList<Integer> toIntegerList(List<ExamTopicId> list){
        if(list == null ) return null;
        if(list.isEmpty()) return new ArrayList<>();
        ArrayList<Integer> temp = new ArrayList<>();
        for (ExamTopicId examTopicId : list) {
            temp.add(examTopicId.getTopicId());
        }
        return temp;
    }
    private ExamTopicIdManager() {
    }

    /**
     * Cached queues keyed by column id; the head of each list is the next topic to serve.
     */
    private final SparseArray<ArrayList<ExamTopicId>> map = new SparseArray<>();

    /**
     * Returns the head without removing it; removeFirstByColumnId consumes it. For ids a..e the
     * halves are [a,b] and [c,d,e], so the queue is a shuffle of c,d,e followed by a shuffle of
     * a,b. A missing or empty queue triggers a reload.
     */
    public ExamTopicId getNextTopicIdByColumnId(int columnId) {
        ArrayList<ExamTopicId> list = map.get(columnId);
        if (list != null && !list.isEmpty()) return list.get(0);
        List<ExamTopicId> idList = ExamDaoManager.getInstance().queryUnStudyByColumnId(columnId);
        if (idList == null || idList.isEmpty()) return null;
        List<ExamTopicId> shuffle_1 = idList.subList(0, idList.size() / 2);
        List<ExamTopicId> shuffle_2 = idList.subList(idList.size() / 2, idList.size());
        Collections.shuffle(shuffle_1);
        Collections.shuffle(shuffle_2);
        ArrayList<ExamTopicId> target = new ArrayList<>();
        target.addAll(shuffle_2);
        target.addAll(shuffle_1);
        map.put(columnId,target);
        return target.get(0);
    }
    public void removeFirstByColumnId(int columnId) {
        ArrayList<ExamTopicId> list = map.get(columnId);
        if (list != null && !list.isEmpty()){
            list.remove(0);
        }
    }

    public List<ExamTopicId> getNextIdList(int columnId){
        ArrayList<ExamTopicId> list = map.get(columnId);
        // Returns a subList view of up to 10 ids, not a copy; using it after the cached list is
        // changed, for example by removeFirstByColumnId, throws ConcurrentModificationException.
        if (list != null && !list.isEmpty()) return list.subList(0,10 > list.size() ? list.size() : 10);
        List<ExamTopicId> idList = ExamDaoManager.getInstance().queryUnStudyByColumnId(columnId);
        if (idList == null || idList.isEmpty()) return null;
        List<ExamTopicId> shuffle_1 = idList.subList(0, idList.size() / 2);
        List<ExamTopicId> shuffle_2 = idList.subList(idList.size() / 2, idList.size());
        Collections.shuffle(shuffle_1);
        Collections.shuffle(shuffle_2);
        ArrayList<ExamTopicId> target = new ArrayList<>();
        target.addAll(shuffle_2);
        target.addAll(shuffle_1);
        map.put(columnId,target);
        return target.subList(0,10 > target.size() ? target.size() : 10);
    }

    /**
     * Rebuilds the column's queue from the database. When no unstudied ids remain, the entry is
     * removed, so the next get queries the database again.
     */
    public void refreshByColumnId(int columnId){
        List<ExamTopicId> idList = ExamDaoManager.getInstance().queryUnStudyByColumnId(columnId);
        if (idList == null || idList.isEmpty()) {
            try {
                map.remove(columnId);
            }catch (Exception e){
                e.printStackTrace();
            }
            return;
        }
        List<ExamTopicId> shuffle_1 = idList.subList(0, idList.size() / 2);
        List<ExamTopicId> shuffle_2 = idList.subList(idList.size() / 2, idList.size());
        Collections.shuffle(shuffle_1);
        Collections.shuffle(shuffle_2);
        ArrayList<ExamTopicId> target = new ArrayList<>();
        target.addAll(shuffle_2);
        target.addAll(shuffle_1);
        map.put(columnId,target);
    }

}
