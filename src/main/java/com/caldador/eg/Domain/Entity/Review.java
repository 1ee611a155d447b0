/*
 * Carries one review between the service code and the screens as a mutable bean. Every getter
 * returns its field as stored and every setter replaces it, with no checks or conversion, so a
 * field left unset stays null, or 0 for the rating.
 */
package com.caldador.eg.Domain.Entity;

import com.caldador.eg.Domain.Entity.Abstracts.Entity;

/**
 * A review read from the service, or one being posted (then the token is the reviewer's sign-in
 * token). A rating of 0 means no rating.
 */
public class Review extends Entity {

    private String companyId;
    private String title;
    private String token;
    private String content;
    private String language;
    /**
     * The added date is kept as the text it arrives as; nothing here parses or validates it.
     */
    private String addedDate;
    /**
     * A float left unset defaults to 0, which is the no-rating case, so a review counts as rated
     * only after an explicit setRating with another value.
     */
    private float rating;
    private User user;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getAddedDate() {
        return addedDate;
    }

    public void setAddedDate(String addedDate) {
        this.addedDate = addedDate;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
