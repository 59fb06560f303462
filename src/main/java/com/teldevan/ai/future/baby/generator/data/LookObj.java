/*
 * Carries one match record (actor, similarity, actor name, image id, description) as a mutable
 * bean that is built empty and then filled through setters. Every field stays null until it is
 * set, and similarity is a String, so numeric comparison or sorting needs parsing first.
 */
package com.teldevan.ai.future.baby.generator.data;

public class LookObj {
    private String actor;
    private String similarity;
    private String actor_name;
    private String imageID;
    private String description;

    public LookObj() {
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getSimilarity() {
        return similarity;
    }

    public void setSimilarity(String similarity) {
        this.similarity = similarity;
    }

    public String getActor_name() {
        return actor_name;
    }

    public void setActor_name(String actor_name) {
        this.actor_name = actor_name;
    }

    public String getImageID() {
        return imageID;
    }

    public void setImageID(String imageID) {
        this.imageID = imageID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
