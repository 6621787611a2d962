/*
 * Wraps the list under result, where each item pairs a title with its content. getResult returns
 * null until parsing sets it.
 */
package co.telnofen.bxsdkdemo.model;

import java.util.List;

/**
 * The dream interpretations of one category.
 */
public class JieMengBean {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
