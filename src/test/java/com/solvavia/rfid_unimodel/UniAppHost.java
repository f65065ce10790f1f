/*
 * Acts as a reflective driver: it instantiates the first Android plugin class named in
 * package.json, then invokes the matching UniJSMethod-annotated methods for each requested call
 * and prints their replies.
 */
package com.solvavia.rfid_unimodel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Example host standing in for the uni-app runtime: registers the module that package.json names,
 * then makes the JavaScript calls listed in the system property "calls" ("name" or "name:number",
 * comma-separated) and prints each reply.
 */
@RunWith(RobolectricTestRunner.class)
public class UniAppHost {

    @Test
    public void run() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JSONObject plugin = JSON.parseObject(new String(Files.readAllBytes(Paths.get("package.json")), "UTF-8"))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android").getJSONArray("plugins").getJSONObject(0);
        Object module = Class.forName(plugin.getString("class")).getConstructor().newInstance();
        // With no calls property, the split yields one empty name, which matches no method, so
        // nothing runs.
        for (String call : System.getProperty("calls", "").split(",")) {
            String[] parts = call.split(":");
            for (Method method : module.getClass().getMethods()) {
                // Every public method of that name that carries the annotation is invoked,
                // inherited ones included, so overloads each get called.
                if (method.getName().equals(parts[0]) && method.isAnnotationPresent(UniJSMethod.class)) {
                    // Unfilled slots stay null; a number after the colon fills only the first, so
                    // setPower:20 passes 20.
                    Object[] args = new Object[method.getParameterCount()];
                    if (parts.length > 1) {
                        args[0] = Integer.valueOf(parts[1]);
                    }
                    System.out.println(plugin.getString("name") + " " + call + " -> " + method.invoke(module, args));
                }
            }
        }
    }
}
