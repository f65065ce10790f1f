/*
 * Bridges JavaScript calls to one RfidConfig. Each exposed method runs off the UI thread and
 * returns a JSON object holding a code of RfidConfig.CODE_SUCCESS or CODE_FAILE and a res message.
 */
package com.solvavia.rfid_unimodel;

import com.alibaba.fastjson.JSONObject;
import com.solvavia.rfid_unimodel.rfid.RfidConfig;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

/**
 * JavaScript-facing module. Every method except initUHF uses the RfidConfig made by the last
 * initUHF call, or an unopened one before the first.
 */
public class RfidModule extends UniModule {

    /**
     * Starts with no reader, so redTag, closeRfid and setPower report failure until initUHF is
     * called.
     */
    RfidConfig rfidConfig = new RfidConfig();

    @UniJSMethod(uiThread = false)
    public JSONObject initUHF(UniJSCallback callback) {
        rfidConfig = new RfidConfig();
        return rfidConfig.initUHF();
    }

    @UniJSMethod(uiThread = false)
    public JSONObject redTag() {
        return rfidConfig.readTag();
    }

    @UniJSMethod(uiThread = false)
    public JSONObject closeRfid(){
        JSONObject data = new JSONObject();
        // False when no reader is open, such as on a second close in a row, which then yields
        // CODE_FAILE.
        if (rfidConfig.closeRfid()) {
            data.put("code", RfidConfig.CODE_SUCCESS);
            data.put("res", "Rfid设备关闭成功");
        }else {
            data.put("code", RfidConfig.CODE_FAILE);
            data.put("res", "Rfid设备未开启");
        }
        return data;

    }

    @UniJSMethod(uiThread = false)
    public JSONObject setPower(int power) {
        return rfidConfig.setPower(power);
    }

}
