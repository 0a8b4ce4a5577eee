/*
 * Checks that SingleChoiceLayout and MultiChoiceLayout match a choice by id. setChoice gets a new
 * ChoiceEntity holding only an id, and getChoice is expected to return the listed item, name
 * included.
 */
package com.brilafen.adult.view.choice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoiceLayoutTest {

    private final List<ChoiceEntity> items = Arrays.asList(
            new ChoiceEntity(1, "卷腰"), new ChoiceEntity(2, "元宝腰"), new ChoiceEntity(3, "跪下腰"));

    @Test
    public void singleChoiceMatchesById() {
        SingleChoiceLayout layout = new SingleChoiceLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        layout.setChoiceItem(items);
        // Before any setChoice, the single layout gives null and the multi layout gives an empty
        // list.
        assertNull(layout.getChoice());
        layout.setChoice(new ChoiceEntity(2, null));// 来自 JSON 的另一个对象
        assertEquals("元宝腰", layout.getChoice().getName());
        // A second setChoice replaces the first one in the single layout.
        layout.setChoice(new ChoiceEntity(3, null));
        assertEquals(3, layout.getChoice().getId());
    }

    @Test
    public void multiChoiceMatchesById() {
        MultiChoiceLayout layout = new MultiChoiceLayout(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().build());
        layout.setChoiceItems(items);
        assertTrue(layout.getChoice().isEmpty());
        layout.setChoice(new ChoiceEntity(3, null));
        layout.setChoice(new ChoiceEntity(1, null));
        // Chosen as 3 then 1, the items come back as 1 then 3, which follows the item list's order
        // rather than the order of choosing.
        List<ChoiceEntity> choice = layout.getChoice();
        assertEquals(2, choice.size());
        assertEquals("卷腰", choice.get(0).getName());
        assertEquals("跪下腰", choice.get(1).getName());
    }
}
