/*
 * Holds one article in two parts: detail carries its text and dates, expertinfo carries the
 * author. Both are read-only, and each getter returns null until a parser sets its field.
 */
package co.telnofen.bxsdkdemo.model;

/**
 * A news article with its expert.
 */
public class HomeDetail500Bean {

    private DetailBean detail;
    private ExpertinfoBean expertinfo;

    public DetailBean getDetail() {
        return detail;
    }

    public ExpertinfoBean getExpertinfo() {
        return expertinfo;
    }

    /**
     * Times are kept as strings, so checking expiretime against "0" compares text, not numbers.
     */
    public static class DetailBean {
        private String title;
        private String publishtime;
        /** The article as html. */
        private String freecontent;
        /** "0" when the article has no data. */
        private String expiretime;

        public String getTitle() {
            return title;
        }

        public String getPublishtime() {
            return publishtime;
        }

        public String getFreecontent() {
            return freecontent;
        }

        public String getExpiretime() {
            return expiretime;
        }
    }

    /**
     * The article's author. Every field is a string, headimg included, so the picture has to be
     * loaded from that string rather than used as a resource.
     */
    public static class ExpertinfoBean {
        private String nickname;
        private String skill_cn;
        private String headimg;

        public String getNickname() {
            return nickname;
        }

        public String getSkill_cn() {
            return skill_cn;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
