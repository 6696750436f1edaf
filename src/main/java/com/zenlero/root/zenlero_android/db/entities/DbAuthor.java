/*
 * Stores an author's id, nickname, description, avatar URL and creation time as a Realm object.
 * The Author-based constructor and the no-argument constructor both hand their values to the
 * five-argument constructor.
 */
package com.zenlero.root.zenlero_android.db.entities;

import com.zenlero.root.zenlero_android.author.model.Author;

import io.realm.RealmObject;

import java.util.Date;

public class DbAuthor extends RealmObject {

    private Integer id;

    private String nickname;

    private String description;

    private String avatarUrl;

    private Date createdTime;

    public DbAuthor(Integer id, String nickname, String description, String avatarUrl, Date createdTime) {
        this.id = id;
        this.nickname = nickname;
        this.description = description;
        this.avatarUrl = avatarUrl;
        this.createdTime = createdTime;
    }

    public DbAuthor(Author author) {
        // Reads each field from the given Author and passes it straight through, so nulls from the
        // author are kept.
        this(author.getId(), author.getNickname(), author.getDescription(), author.getAvatarUrl(), author.getCreatedTime());
    }

    public DbAuthor(){
        // Unlike DbArticle, the no-argument form fills in values instead of nulls: id 0, three
        // empty strings and the current time as createdTime.
        this(0, "", "", "", new Date());
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public String getDescription() {
        return description;
    }

    public Integer getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
