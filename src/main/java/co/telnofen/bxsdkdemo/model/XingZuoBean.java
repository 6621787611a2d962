/*
 * Holds one sign's two lists: biaoQian holds title and text pairs, and yueHui holds titles, each
 * with a url.
 */
package co.telnofen.bxsdkdemo.model;

import java.util.List;

/**
 * A sign file. Every sign keeps its tags and articles under "baiyang".
 */
public class XingZuoBean {

    private BaiyangBean baiyang;

    public BaiyangBean getBaiyang() {
        return baiyang;
    }

    public static class BaiyangBean {
        private List<BiaoQianBean> biaoQian;
        private List<YueHuiBean> yueHui;

        public List<BiaoQianBean> getBiaoQian() {
            return biaoQian;
        }

        public List<YueHuiBean> getYueHui() {
            return yueHui;
        }

        /**
         * One tag: title names the trait and text gives its value, the two fields the sign page
         * shows per tag.
         */
        public static class BiaoQianBean {
            private String title;
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }

        /**
         * One article link: title is what the list shows and url is the page address, both plain
         * strings.
         */
        public static class YueHuiBean {
            private String title;
            private String url;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
