/*
 * Checks the module's replies against the stub reader that setUp attaches through rfid.tags,
 * taking each call through success and failure; 1001 marks success and 1000 marks failure.
 */
package com.solvavia.rfid_unimodel;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class RfidModuleTest {

    private final RfidModule module = new RfidModule();

    @Before
    public void setUp() {
        // Runs AsyncTask work inline on the calling thread, so anything the module queues that way
        // completes before its reply is checked.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        System.setProperty("rfid.tags", "3000E2003412DC03011882558923,2000AABBCCDDEEFF0011");
    }

    private static void assertReply(int code, String res, JSONObject reply) {
        assertEquals(code, reply.getIntValue("code"));
        assertEquals(res, reply.getString("res"));
    }

    @Test
    public void initUHF() {
        assertReply(1001, "设备开启成功", module.initUHF(null));
        System.clearProperty("rfid.tags");
        assertReply(1000, "设备开启失败", module.initUHF(null));
    }

    @Test
    public void redTag() {
        module.initUHF(null);
        // The stub yields tags in order, and each EPC is the UII minus its PC word, whose top five
        // bits count words: 0x3000 >>> 11 = 6 words, or 24 hex digits.
        assertReply(1001, "E2003412DC03011882558923", module.redTag());
        assertReply(1001, "AABBCCDDEEFF0011", module.redTag());
        System.setProperty("rfid.tags", "");
        module.initUHF(null);
        assertReply(1000, "数据获取失败", module.redTag());
    }

    @Test
    public void setPower() {
        module.initUHF(null);
        assertReply(1001, "设置成功", module.setPower(20));
        // 50 lies outside the stub's accepted range of 5 to 30.
        assertReply(1000, "功率设置失败", module.setPower(50));
    }

    @Test
    public void closeRfid() {
        assertReply(1000, "Rfid设备未开启", module.closeRfid());
        module.initUHF(null);
        assertReply(1001, "Rfid设备关闭成功", module.closeRfid());
        assertReply(1000, "Rfid设备未开启", module.closeRfid());
        assertReply(1000, "未开启RFID识别设备", module.redTag());
    }
}
