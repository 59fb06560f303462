/*
 * Mutable bean with a no-argument constructor and a setter for each field, so a JSON mapper can
 * fill it field by field; every field stays null until it is set.
 */
package com.teldevan.ai.future.baby.generator.data;

/**
 * One entry of assets/celebrities.json; the date is yyyy-MM-dd.
 */
public class Celebrity {
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    private String date;
    private String name;
    private String details;
    private String imageUrl;

    public Celebrity() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
