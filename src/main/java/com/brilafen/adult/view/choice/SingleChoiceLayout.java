/*
 * Vertical layout with a title and a RadioGroup holding one RadioButton per option, added in the
 * order of mItems, so child i of the group stands for mItems.get(i). The RadioGroup itself allows
 * only one checked button.
 */
package com.brilafen.adult.view.choice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单选：标题加一组 RadioButton
 */
public class SingleChoiceLayout extends LinearLayout {
    private TextView tvTitle;
    private RadioGroup rgChoices;
    private List<ChoiceEntity> mItems = new ArrayList<>();

    public SingleChoiceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tvTitle = new TextView(context);
        addView(tvTitle);
        rgChoices = new RadioGroup(context);
        addView(rgChoices);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setChoiceItem(List<ChoiceEntity> items) {
        mItems = items;
        // Clears the old buttons before the new list is added, so child indexes start again at 0
        // and match mItems.
        rgChoices.removeAllViews();
        for (ChoiceEntity item : items) {
            RadioButton button = new RadioButton(getContext());
            button.setText(item.getName());
            rgChoices.addView(button);
        }
    }

    /**
     * 按 id 选中（选项可能来自 JSON，不是同一对象）
     */
    public void setChoice(ChoiceEntity choice) {
        // If several items share the id, the last one checked stays selected, because the group
        // keeps a single selection.
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).getId() == choice.getId()) {
                ((RadioButton) rgChoices.getChildAt(i)).setChecked(true);
            }
        }
    }

    /**
     * 未选时为 null
     */
    public ChoiceEntity getChoice() {
        // Maps the checked id to its button and then to its child index. With nothing checked, the
        // id is -1, findViewById returns null and indexOfChild gives -1.
        int index = rgChoices.indexOfChild(rgChoices.findViewById(rgChoices.getCheckedRadioButtonId()));
        return index < 0 ? null : mItems.get(index);
    }
}
