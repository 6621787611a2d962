/*
 * Looks lotteries up by code through four parallel arrays: one linear search finds an index, which
 * then picks the name, the picture or the draw schedule.
 */
package co.telnofen.bxsdkdemo.util.image;

import co.telnofen.bxsdkdemo.R;

/**
 * Names, pictures and draw schedules of the lotteries, by their codes.
 */
public class LotteryUtil {
    /**
     * All four arrays share positions, so a new lottery must be added at the same index in each of
     * them.
     */
    private static final String[] CODES = {"ssq", "dlt", "fc3d", "pl3", "pl5", "qxc", "qlc", "bjpk10", "cqssc", "xylhc"};
    private static final String[] NAMES = {"双色球", "大乐透", "福彩3D", "排列三", "排列五", "七星彩", "七乐彩", "北京PK10", "重庆时时彩", "幸运六合彩"};
    private static final int[] IMAGES = {R.drawable.ssq, R.drawable.dlt, R.drawable.fc3d, R.drawable.pl3, R.drawable.pl5,
            R.drawable.qxc, R.drawable.qlc, R.drawable.bjpk10, R.drawable.cqssc, R.drawable.xylhc};
    /** Draw days of the lotteries that do not draw every day; null for those that do. */
    private static final String[] WEEKLY = {"每周二、四、日开奖", "每周一、三、六开奖", null, null, null, "每周二、五、日开奖", "每周一、三、五开奖",
            null, null, null};

    /**
     * Returns -1 for an unknown or null code, since equals on a stored code is never true for
     * null.
     */
    private static int indexOf(String code) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i].equals(code)) {
                return i;
            }
        }
        return -1;
    }

    /** The name shown over a draw result; an unknown code shows as it is. */
    public static String getOpenName(String code) {
        int i = indexOf(code);
        return i < 0 ? code : NAMES[i];
    }

    /** The lottery's name; an unknown code shows as it is. */
    public static String getNameByCode(String code) {
        return getOpenName(code);
    }

    /** The lottery's picture; an unknown code has none (0). */
    public static int getImageResourceByCode(String code) {
        int i = indexOf(code);
        return i < 0 ? 0 : IMAGES[i];
    }

    /** How often the lottery draws: its draw days, or the number of draws a day. */
    public static String getQI(String code, int dailyTotal) {
        int i = indexOf(code);
        // A weekly lottery ignores dailyTotal: getQI("ssq", 5) returns the first WEEKLY entry.
        // fc3d has a null entry, so getQI("fc3d", 1) returns 每天1期, and so does any unknown code.
        if (i >= 0 && WEEKLY[i] != null) {
            return WEEKLY[i];
        }
        return "每天" + dailyTotal + "期";
    }
}
