/*
 * Holds one UHF reader obtained from the library's getInstance and answers each request with a
 * JSON object. Its code is 1001 on success or 1000 on failure, and its res carries an EPC or a
 * message. initUHF must run first: before it obtains a reader, and again after closeRfid, readTag
 * and setPower return failure without touching the hardware.
 */
package com.solvavia.rfid_unimodel.rfid;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.rscja.deviceapi.RFIDWithUHF;

public class RfidConfig {

    RFIDWithUHF mReader;

    public final static int CODE_SUCCESS = 1001;
    public final static int CODE_FAILE = 1000;

    public JSONObject initUHF() {
        JSONObject data = new JSONObject();
        try {
            // If getInstance throws, the exception is only logged and mReader keeps its earlier
            // value.
            mReader = RFIDWithUHF.getInstance();
        } catch (Exception ex) {
            Log.e("RFID_msg", "设备开启失败", ex);
        }

        if (mReader != null) {
            // Success is reported as soon as InitTask is started; its outcome is not awaited.
            new InitTask(mReader).execute();
            Log.i("RFID_msg", "初始化成功！！！！！！");
            data.put("code", CODE_SUCCESS);
            data.put("res", "设备开启成功");
        } else {
            data.put("code", CODE_FAILE);
            data.put("res", "设备开启失败");
        }
        return data;
    }


    public boolean closeRfid() {
        if (mReader != null) {
            mReader.free();
            // Clearing the field makes a later close return false and makes readTag and setPower
            // report the reader as unopened.
            mReader = null;
            return true;
        } else {
            return false;
        }
    }

    public JSONObject readTag() {
        JSONObject data = new JSONObject();
        if (mReader == null) {
            data.put("code", CODE_FAILE);
            data.put("res", "未开启RFID识别设备");
        } else {

            String strUII = mReader.inventorySingleTag();
            // A null or empty UII means no tag answered, which is reported as a failure.
            if (!TextUtils.isEmpty(strUII)) {
                String strEPC = mReader.convertUiiToEPC(strUII);
                data.put("code", CODE_SUCCESS);
                data.put("res", strEPC);
                Log.i("RFID_msg:", strEPC);
            } else {
                data.put("code", CODE_FAILE);
                data.put("res", "数据获取失败");
                Log.i("RFID_msg:", "数据获取失败！！！！！！！！！！！！");
            }

        }
        return data;
    }

    public JSONObject setPower(int power) {
        JSONObject data = new JSONObject();
        if (mReader == null) {
            data.put("code", CODE_FAILE);
            data.put("res", "未开启RFID识别设备");
        } else {
            // The power value goes to the reader unchanged, and the reader's boolean alone picks
            // the code.
            if (mReader.setPower(power)) {
                data.put("code", CODE_SUCCESS);
                data.put("res", "设置成功");
                Log.i("RFID_msg:", "功率设置成功");
            } else {
                data.put("code", CODE_FAILE);
                data.put("res", "功率设置失败");
                Log.i("RFID_msg:", "功率设置失败！！！！！！！！！！！！");
            }

        }
        return data;
    }

}
