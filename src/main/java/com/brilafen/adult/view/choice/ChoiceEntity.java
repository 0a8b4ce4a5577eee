/*
 * Immutable id and display-name pair that serves as one option in the choice layouts, which match
 * options by id rather than by object identity.
 */
package com.brilafen.adult.view.choice;

/**
 * 选项：id 与名称（字段名即 dance_base_skill 里的 JSON 名）
 */
public class ChoiceEntity {
    private int id;
    private String name;

    public ChoiceEntity(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
