/*
 * Saves a label through LabelDAOImpl against the services started once per class by StandIns, then
 * finds it by id, by exact value and by a fragment of the value.
 */
package com.dao;

import java.util.UUID;

import notary.Label;

import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class LabelDAOImplTest {

    @BeforeClass
    public static void start() throws Exception {
        stubs.StandIns.start();
    }

    @Test
    public void savesAndFindsLabels() {
        LabelDAOImpl dao = new LabelDAOImpl();
        // The random suffix keeps exact-value lookups from hitting a label left by an earlier run.
        String value = "label " + UUID.randomUUID();
        Label label = Label.create(value);
        assertTrue(dao.save(label));
        assertEquals(value, dao.get(label.getId()).getValue());
        assertEquals(label.getId(), dao.getIdByValue(value));
        // With value "label <uuid>", substring(3) is "el <uuid>": the like lookup finds the label
        // by this fragment, while the exact lookup on the next line returns null.
        assertEquals(label.getId(), dao.getByValueLike(value.substring(3)).getId());
        assertNull(dao.getByValue(value.substring(3)));
    }
}
