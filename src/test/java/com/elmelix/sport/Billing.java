package com.elmelix.sport;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Map;

/**
 * For tests only: puts a user of the serving stand-in server on a plan of its vip.json, as a paid
 * purchase would. The billing stand-in itself keeps every user unpaid.
 */
public class Billing {

    public static void setPaid(String uid, String gid) throws Exception {
        // A Robolectric test holds its own copy of the server class: reach the copy that serves.
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("stubserver.StandInServer");
        synchronized (server) {
            Object user = ((Map<?, ?>) open(server.getDeclaredField("users")).get(null)).get(uid);
            Method plan = open(server.getDeclaredMethod("plan", String.class));
            int days = new Gson().fromJson(plan.invoke(null, gid).toString(), JsonObject.class).get("youxiaoqi").getAsInt();
            open(user.getClass().getDeclaredField("gid")).set(user, gid);
            open(user.getClass().getDeclaredField("endtime")).set(user, days == 9999 ? "" : LocalDate.now().plusDays(days).toString());
        }
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }
}
