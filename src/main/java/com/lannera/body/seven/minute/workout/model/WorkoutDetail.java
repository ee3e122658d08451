/*
 * Mutable record of one workout item's texts, media references, order and time. Each setter stores
 * its argument as given, with no checks, so the strings stay null and order and time stay zero
 * until set.
 */
package com.lannera.body.seven.minute.workout.model;

public class WorkoutDetail {

    private String description;
    private int order;
    private String instructions;
    private int time;
    private String thumbnail;
    /**
     * Thumbnail and video are kept as strings only; nothing in this class loads or resolves them.
     */
    private String video;
    private String name;



    public String getThumbnail() {
        return thumbnail;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }


    public String getInstructions() {
        return instructions;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public int getOrder() {
        return order;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTime() {
        return time;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

}
