/*
 * Checks that IntegerWithWrongFormatHandlingTypeAdapter reads a non-integer JSON value as null
 * while still consuming it, so the reader can go on to the next name.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegerWithWrongFormatHandlingTypeAdapterTest {

    @Test
    public void aValueInTheWrongFormatReadsAsNullAndTheRestOfTheObjectStillParses() throws Exception {
        IntegerWithWrongFormatHandlingTypeAdapter adapter = new IntegerWithWrongFormatHandlingTypeAdapter();
        JsonReader in = new JsonReader(new StringReader("{\"a\":\"abc\",\"b\":1.5,\"c\":true,\"d\":\"42\"}"));
        in.beginObject();
        // A non-numeric string, a fraction and a boolean each read as null. Because nextName then
        // succeeds on the following key, each bad value must have been consumed.
        for (String name : new String[] {"a", "b", "c"}) {
            assertEquals(name, in.nextName());
            assertNull(adapter.read(in));
        }
        assertEquals("d", in.nextName());
        assertEquals(Integer.valueOf(42), adapter.read(in));
        in.endObject();
    }
}
