/*
 * Vertical layout with a title TextView followed by one CheckBox per option. mItems and mBoxes are
 * parallel lists of the same length and order, so index i in one matches index i in the other, and
 * setChoice and getChoice walk them together. Boxes exist only after setChoiceItems has run.
 */
package com.brilafen.adult.view.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 多选：标题加一组 CheckBox
 */
public class MultiChoiceLayout extends LinearLayout {
    private TextView tvTitle;
    private List<ChoiceEntity> mItems = new ArrayList<>();
    private List<CheckBox> mBoxes = new ArrayList<>();

    public MultiChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        addView(tvTitle);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setChoiceItems(List<ChoiceEntity> items) {
        // Only the previous boxes are removed, so the title stays as the first child.
        for (CheckBox box : mBoxes) {
            removeView(box);
        }
        // Stored by reference, so the caller must not change this list afterwards, or the index
        // pairing with mBoxes no longer holds.
        mItems = items;
        mBoxes = new ArrayList<>();
        for (ChoiceEntity item : items) {
            CheckBox box = new CheckBox(getContext());
            box.setText(item.getName());
            addView(box);
            mBoxes.add(box);
        }
    }

    /**
     * 按 id 选中（选项可能来自 JSON，不是同一对象）
     */
    public void setChoice(ChoiceEntity choice) {
        // Only ever checks boxes, never unchecks; every item with a matching id gets checked, and
        // an id with no match changes nothing.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == choice.getId()) {
                mBoxes.get(i).setChecked(true);
            }
        }
    }

    /**
     * 选中的选项，未选时为空列表
     */
    public List<ChoiceEntity> getChoice() {
        List<ChoiceEntity> choices = new ArrayList<>();
        // The result follows display order and holds the same ChoiceEntity objects passed to
        // setChoiceItems.
        for (int i = 0; i < mItems.size(); i++) {
            if (mBoxes.get(i).isChecked()) {
                choices.add(mItems.get(i));
            }
        }
        return choices;
    }
}
