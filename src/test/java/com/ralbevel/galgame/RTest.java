/*
 * Reads every nested class of R by reflection and checks that each public int field's value has
 * top byte 0x7f, that all values in a class share one type byte (bits 16–23) and never repeat, and
 * that no two classes share a type byte.
 */
package com.ralbevel.galgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypeByteEachAndNoRepeats() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            // The first field sets the class's expected type byte, e.g. 0x7f040012 gives 0x04.
            int typeByte = type.getFields()[0].getInt(null) >> 16 & 0xff;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                assertEquals(name, typeByte, id >> 16 & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
            assertTrue(type.getSimpleName() + " shares a type byte", typeBytes.add(typeByte));
        }
    }
}
