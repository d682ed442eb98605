/*
 * Gathers the outcome of a composition submission: title, image name, size and result picture,
 * point score, time, grade, an overall report and per-sentence results.
 */
package com.quaviza.activity.composition.entity;

import java.util.List;

public class EnCommitResult {

    public String title;
    public String imageName;
    public float point;
    public int is_new;
    public String res_pic;
    public long time;
    public int h, w;
    public int grade;

    public CompositionCorrectingReport result;
    public List<CompositionCorrectingSentenceResult> sentence_result;
}
