package com.brisanor.cloud_memory.data.network;

import static com.brisanor.cloud_memory.RecordingServer.*;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HttpLoggerTest {
    @Test
    public void eachExchangeIsOneLogEntryWithFormattedJson() throws Exception {
        reset();
        for (int i = 0; i < 2; i++) {
            answer(NetDataTest.P, "0000", "\\u6210\\u529F", "[1]");
            NetDataTest.Back b = NetDataTest.post();
            await(() -> b.data != null);
        }
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("cloud_memory")) {
            if (l.msg.contains("--> POST")) logs.add(l.msg);
        }
        assertEquals(2, logs.size());
        for (String m : logs) {
            // Equal first and last indexes mean the request line appears only once within one
            // entry.
            assertEquals(m.indexOf("--> POST"), m.lastIndexOf("--> POST"));
            assertTrue(m.contains("<-- END HTTP"));
            assertTrue(m.contains("\t\"phone\":\"1\""));
            assertTrue(m.contains("\"code\":\"0000\",\n\t\t\"message\":\"成功\"\n\t},\n\t\"data\":[\n\t\t1\n\t]\n}"));
        }
    }
}
