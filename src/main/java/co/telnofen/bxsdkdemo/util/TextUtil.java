/*
 * Maps a two-digit code string to a color resource resolved through the context. The codes "01" to
 * "10" each get their own color, and any other text gets one shared fallback color.
 */
package co.telnofen.bxsdkdemo.util;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import co.telnofen.bxsdkdemo.R;

public class TextUtil {
    /**
     * Context.getColor(int) only exists from API 23, so callers on older devices must not reach
     * this method.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public static int getColorByText(Context context, String text){
        // Matching uses exact string equality, so "1" or " 01" does not match "01" and falls
        // through to the fallback color; a null text throws on the first equals call.
        int color;
        if (text.equals("10")){
            color = context.getColor(R.color.darkgreen);//绿色
        }else if (text.equals("01")){
            color = context.getColor(R.color.teal);//青色
        }else if (text.equals("02")){
            color = context.getColor(R.color.mediumspringgreen);//春天中等绿色
        }else if (text.equals("03")){
            color = context.getColor(R.color.lime);//酒绿
        }else if (text.equals("04")){
            color = context.getColor(R.color.cyan);
        }else if (text.equals("05")){
            color = context.getColor(R.color.forestgreen);//森林绿
        }else if (text.equals("06")){
            color = context.getColor(R.color.maroon);//栗色
        }else if (text.equals("07")){
            color = context.getColor(R.color.lightskyblue);//亮蓝色
        }else if (text.equals("08")){
            color = context.getColor(R.color.firebrick);//火砖色
        }else if (text.equals("09")){
            color = context.getColor(R.color.mediumvioletred);//适中的淡紫罗兰红
        }else {
            color = context.getColor(R.color.limit_buy_border_bg);
        }
        return color;
    }
}
