package com.quaviza.activity.sudoku.entity;

import com.quaviza.entity.WordEntity;

import java.util.ArrayList;

/**
 * The stored answer of one sentence of a sudoku/fill-in exercise (row of SUDOKU_ENTITY, unique per
 * catId, articleId and sentence position): difficulty, number of blanks, correct count and the
 * per-word result.
 */
public class SudokuEntity {
    String catId;
    String articleId;
    int position;
    int difficulty;
    int wordNum;
    int correct;
    ArrayList<WordEntity> result;

    /**
     * Argument order matches the column order that SudokuEntityDao.readEntity reads.
     */
    public SudokuEntity(String catId, String articleId, int position, int difficulty, int wordNum,
                        int correct, ArrayList<WordEntity> result) {
        this.catId = catId;
        this.articleId = articleId;
        this.position = position;
        this.difficulty = difficulty;
        this.wordNum = wordNum;
        this.correct = correct;
        this.result = result;
    }

    public SudokuEntity() {
    }

    public String getCatId() {
        return this.catId;
    }

    public void setCatId(String catId) {
        this.catId = catId;
    }

    public String getArticleId() {
        return this.articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(int difficulty) {
        this.difficulty = difficulty;
    }

    public int getWordNum() {
        return this.wordNum;
    }

    public void setWordNum(int wordNum) {
        this.wordNum = wordNum;
    }

    public int getCorrect() {
        return this.correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public ArrayList<WordEntity> getResult() {
        return this.result;
    }

    public void setResult(ArrayList<WordEntity> result) {
        this.result = result;
    }
}
