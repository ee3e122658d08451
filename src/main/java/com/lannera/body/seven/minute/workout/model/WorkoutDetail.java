package com.lannera.body.seven.minute.workout.model;

/**
 * Plain data holder; string fields stay null and numeric fields zero until their setters run.
 */
public class WorkoutDetail {

    private String description;
    private int order;
    private String instructions;
    private int time;
    private String thumbnail;
    private String video;
    private String name;



    public String getThumbnail() {
        return thumbnail;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setThumbnail(String s) {
        thumbnail = s;
    }


    public String getInstructions() {
        return instructions;
    }

    /**
     * The argument is stored in time despite its name; order is set only by setOrder.
     */
    public void setTime(int order) {
        this.time = order;
    }

    public void setInstructions(String s) {
        instructions = s;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String s) {
        video = s ;
    }

    public int getOrder() {
        return order;
    }

    public void setName(String n) {
        name = n;
    }

    public int getTime() {
        return time;
    }

    public void setDescription(String desc) {
        description = desc;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

}
