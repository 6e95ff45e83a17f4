/*
 * Carries one goal choice with its id, name, description and image, all fixed at construction,
 * plus a selection flag that callers can flip through setSelected.
 */
package com.cydanix.mishrajitechnical.model;

public class GoalModel {
    public final String description;
    public final String goal;
    public final String id;
    public final String image;
    public boolean selected;

    public GoalModel(String id, String goal, String description, String image, boolean selected) {
        this.id = id;
        this.goal = goal;
        this.description = description;
        this.image = image;
        this.selected = selected;
    }

    public String getDescription() {
        return description;
    }

    public String getGoal() {
        return goal;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Returns only the goal text, so anything that renders this object through toString shows just
     * the goal name.
     */
    @Override
    public String toString() {
        return goal;
    }
}
