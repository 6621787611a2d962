/*
 * Read-only holder with no setters, so only reflection, such as a JSON parse, can fill its fields.
 */
package co.telnofen.bxsdkdemo.model;

/**
 * One hot game: its code, current issue and number of draws a day.
 */
public class DataListBean {

    private String gameCode;
    private String issue;
    private int dailyTotal;

    public String getGameCode() {
        return gameCode;
    }

    public String getIssue() {
        return issue;
    }

    public int getDailyTotal() {
        return dailyTotal;
    }
}
