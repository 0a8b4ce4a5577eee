/*
 * Holds one row of a dance selection: a category, a series and a grade, each a separate reference
 * that may be null. Plain getters and setters with no checks; DanceCategoryAdapter reads each part
 * and shows null as blank.
 */
package com.brilafen.adult.profile.entity;

import com.brilafen.adult.appointment.entity.CategoryEntity;
import com.brilafen.adult.appointment.entity.GradeEntity;
import com.brilafen.adult.appointment.entity.SeriesEntity;

public class DanceStatusEntity {

    private CategoryEntity dances;
    private GradeEntity grade;
    private SeriesEntity series;

    public CategoryEntity getDances() {
        return dances;
    }

    public void setDances(CategoryEntity dances) {
        this.dances = dances;
    }

    public GradeEntity getGrade() {
        return grade;
    }

    public void setGrade(GradeEntity grade) {
        this.grade = grade;
    }

    public SeriesEntity getSeries() {
        return series;
    }

    public void setSeries(SeriesEntity series) {
        this.series = series;
    }
}
