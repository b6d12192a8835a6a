/*
 * Holds an age breakdown and a gender breakdown as two lists of label-and-count pairs, plus one
 * URL string. The nested AgeBean and GenderBean have the same two fields but are distinct types,
 * so a list of one can't be passed where the other is expected. Every accessor stores or returns
 * the reference as given, with no copy and no null check.
 */
package com.telnono.common.data.home;

import java.util.List;

public class AgeGenderDataBean {
    private List<AgeBean> age;
    private List<GenderBean> gender;
    private String work_url;

    public List<AgeBean> getAge() {
        return age;
    }

    public void setAge(List<AgeBean> age) {
        this.age = age;
    }

    public List<GenderBean> getGender() {
        return gender;
    }

    public void setGender(List<GenderBean> gender) {
        this.gender = gender;
    }

    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }

    public static class AgeBean {
        private String info;
        /**
         * An int, so a count that was never set reads as 0, not null.
         */
        private int total;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    public static class GenderBean {
        private String info;
        private int total;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
