/*
 * Data holder for a list of ItemsBean records. Each record has a daytime string, ten string fields
 * named dotOne through dotTen, and an int id. The outer class only wraps the list. Every field in
 * both classes is private and is reached through a matching getter and setter pair, which
 * bean-style tools and JSON mappers can fill.
 */
package co.telnofen.bxsdkdemo.model;

import java.util.List;

public class ShuangseqiuBean {

    /**
     * Stays null until setItems is called, so callers of getItems must handle null as well as an
     * empty list.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * The class is static nested, so instances can be created without an outer ShuangseqiuBean,
     * for example with new ShuangseqiuBean.ItemsBean().
     */
    public static class ItemsBean {

        private String daytime;
        private String dotOne;
        private String dotTwo;
        private String dotThree;
        private String dotFour;
        private String dotFive;
        private String dotSix;
        private String dotSeven;
        private String dotEight;
        private String dotNine;
        private String dotTen;
        /**
         * This field is a primitive int, so an item that never gets setId reads as 0 rather than
         * null, unlike the String fields above.
         */
        private int id;

        public String getDaytime() {
            return daytime;
        }

        public void setDaytime(String daytime) {
            this.daytime = daytime;
        }

        public String getDotOne() {
            return dotOne;
        }

        public void setDotOne(String dotOne) {
            this.dotOne = dotOne;
        }

        public String getDotTwo() {
            return dotTwo;
        }

        public void setDotTwo(String dotTwo) {
            this.dotTwo = dotTwo;
        }

        public String getDotThree() {
            return dotThree;
        }

        public void setDotThree(String dotThree) {
            this.dotThree = dotThree;
        }

        public String getDotFour() {
            return dotFour;
        }

        public void setDotFour(String dotFour) {
            this.dotFour = dotFour;
        }

        public String getDotFive() {
            return dotFive;
        }

        public void setDotFive(String dotFive) {
            this.dotFive = dotFive;
        }

        public String getDotSix() {
            return dotSix;
        }

        public void setDotSix(String dotSix) {
            this.dotSix = dotSix;
        }

        public String getDotSeven() {
            return dotSeven;
        }

        public void setDotSeven(String dotSeven) {
            this.dotSeven = dotSeven;
        }

        public String getDotEight() {
            return dotEight;
        }

        public void setDotEight(String dotEight) {
            this.dotEight = dotEight;
        }

        public String getDotNine() {
            return dotNine;
        }

        public void setDotNine(String dotNine) {
            this.dotNine = dotNine;
        }

        public String getDotTen() {
            return dotTen;
        }

        public void setDotTen(String dotTen) {
            this.dotTen = dotTen;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
