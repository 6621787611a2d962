/*
 * Holds a lottery's code and its draw list, with each draw's expect, opencode and opentime kept as
 * strings. kaijiangActivity hands both the bean and its list to the adapter.
 */
package co.telnofen.bxsdkdemo.model;

import java.util.List;

/**
 * The recent draws of one lottery.
 */
public class KaijiangBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String expect;
        private String opencode;
        private String opentime;

        public String getExpect() {
            return expect;
        }

        public String getOpencode() {
            return opencode;
        }

        public String getOpentime() {
            return opentime;
        }
    }
}
