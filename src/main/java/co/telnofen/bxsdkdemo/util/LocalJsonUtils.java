/*
 * Reads a text asset into one string and converts JSON into an object with Gson. The two methods
 * are independent but chain naturally: getJson reads a file and JsonToObject parses its result.
 */
package co.telnofen.bxsdkdemo.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class LocalJsonUtils {
    /**
     * 读取本地json文件
     *
     * @param fileName json文件名
     */
    public static String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        BufferedReader bf = null;
        try {
            bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName),"utf-8"));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line terminators and none are appended, so multi-line content
                // comes back joined with no separators.
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or a read error, whatever text was gathered so far, possibly
            // nothing, is still returned.
            e.printStackTrace();
        } finally {
            if (bf != null) {
                try {
                    bf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return stringBuilder.toString();
    }
    /**
     * json转对象
     */
    public static <T> T JsonToObject(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }
}
