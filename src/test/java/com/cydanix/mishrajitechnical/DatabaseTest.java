/*
 * Checks, under Robolectric, that a Database bookmark is keyed by both item and menu: item "42"
 * saved under menu "0" reads back as 1 only for that menu. It reads as 0 under menu "1", and as 0
 * under menu "0" once deleted.
 */
package com.cydanix.mishrajitechnical;

import static org.junit.Assert.assertEquals;

import com.cydanix.mishrajitechnical.utils.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void bookmarkIsKeptPerMenuUntilDeleted() {
        Database database = new Database(RuntimeEnvironment.getApplication());
        database.addItemBookmark("42", "0");
        assertEquals(1, database.existsItemBookmark("42", "0"));
        assertEquals(0, database.existsItemBookmark("42", "1"));
        database.deleteItemBookmark("42", "0");
        assertEquals(0, database.existsItemBookmark("42", "0"));
    }
}
