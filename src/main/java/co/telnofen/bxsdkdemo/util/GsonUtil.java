/*
 * Thin wrappers around one shared Gson instance, which is thread-safe.
 */
package co.telnofen.bxsdkdemo.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    /**
     * Parses a json array into a list of the given class.
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> classOfT) {
        // getParameterized builds the runtime type ArrayList<T>, which the erased Class alone
        // can't express, so Gson builds T objects instead of maps.
        return GSON.fromJson(json, TypeToken.getParameterized(ArrayList.class, classOfT).getType());
    }
}
