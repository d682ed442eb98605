/*
 * Room entity with one column, the primary key articleId. A row marks that article id as present.
 */
package com.quaviza.arch.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SpeechFreeId {
    @PrimaryKey
    @NonNull
    public String articleId;

    public SpeechFreeId(@NonNull String articleId) {
        this.articleId = articleId;
    }
}
