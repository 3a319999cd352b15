package com.solraro.mfg.datamodel.bean;

import java.util.List;

/**
 * One FAQ group with its questions and answers.
 */
public class FAQBean {
    private String group;
    private List<ListBean> list;

    public String getGroup() {
        return group;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One question (title) and its answer (content). isOpen is the list's own state: whether the
     * answer shows.
     */
    public static class ListBean {
        private String title;
        private String content;
        private boolean isOpen;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public boolean isIsOpen() {
            return isOpen;
        }

        public void setIsOpen(boolean isOpen) {
            this.isOpen = isOpen;
        }
    }
}
