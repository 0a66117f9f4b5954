/*
 * Checks JsonUtil's formatJson indenting and decodeUnicode escape decoding against fixed expected
 * strings.
 */
package com.brisanor.cloud_memory.data.network;

import static com.brisanor.cloud_memory.data.network.JsonUtil.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class JsonUtilTest {
    @Test
    public void formatJsonIndentsByTabsAndKeepsEscapedCommas() {
        assertEquals("", formatJson(null));
        assertEquals("", formatJson(""));
        // Brackets and commas outside strings break the line, with one tab per nesting level,
        // while the escaped comma inside "x\,y" stays in place.
        assertEquals("{\n\t\"a\":[\n\t\t1,\n\t\t{\n\t\t\t\"b\":\"x\\,y\"\n\t\t}\n\t]\n}",
                formatJson("{\"a\":[1,{\"b\":\"x\\,y\"}]}"));
    }

    @Test
    public void decodeUnicodeDecodesEscapes() {
        assertEquals("中文JJ\t\n\r\f\"\\b", decodeUnicode("\\u4e2d\\u6587\\u004A\\u004a\\t\\n\\r\\f\\\"\\\\\\b"));
        assertThrows(IllegalArgumentException.class, () -> decodeUnicode("\\u12G4"));
    }
}
