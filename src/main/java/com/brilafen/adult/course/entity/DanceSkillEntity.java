/*
 * Groups five ChoiceEntity values, four single and one a list, behind getters and setters, with no
 * parceling or other logic; every field stays null until set.
 */
package com.brilafen.adult.course.entity;

import com.brilafen.adult.view.choice.ChoiceEntity;

import java.util.List;

public class DanceSkillEntity {
    /**
     * waist is the only list-valued field. The setter stores the given list reference, so later
     * changes the caller makes to that list show through getWaist.
     */
    private List<ChoiceEntity> waist;
    private ChoiceEntity leg_vertical;
    private ChoiceEntity leg_horizontal;
    private ChoiceEntity leg_frog;
    private ChoiceEntity situp;

    public List<ChoiceEntity> getWaist() {
        return waist;
    }

    public void setWaist(List<ChoiceEntity> waist) {
        this.waist = waist;
    }

    public ChoiceEntity getLeg_vertical() {
        return leg_vertical;
    }

    public void setLeg_vertical(ChoiceEntity leg_vertical) {
        this.leg_vertical = leg_vertical;
    }

    public ChoiceEntity getLeg_horizontal() {
        return leg_horizontal;
    }

    public void setLeg_horizontal(ChoiceEntity leg_horizontal) {
        this.leg_horizontal = leg_horizontal;
    }

    public ChoiceEntity getLeg_frog() {
        return leg_frog;
    }

    public void setLeg_frog(ChoiceEntity leg_frog) {
        this.leg_frog = leg_frog;
    }

    public ChoiceEntity getSitup() {
        return situp;
    }

    public void setSitup(ChoiceEntity situp) {
        this.situp = situp;
    }
}
