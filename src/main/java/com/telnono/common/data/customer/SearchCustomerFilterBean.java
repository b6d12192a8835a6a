/*
 * Groups seven lists of selectable options (role, types, intents, genders, ages, clerks, labels),
 * each option a DateBean with an id, name, avatar and checked flag. Getters return the stored
 * lists themselves, so toggling an option's flag through a getter changes the state held by this
 * bean and seen by every other holder of those lists.
 */
package com.telnono.common.data.customer;

import java.util.List;

public class SearchCustomerFilterBean {

    /**
     * Each list stays null until its setter runs, so callers that iterate one must handle that
     * case.
     */
    private List<DateBean> role;
    private List<DateBean> types;
    private List<DateBean> intents;
    private List<DateBean> genders;
    private List<DateBean> ages;
    private List<DateBean> clerks;
    private List<DateBean> labels;

    public List<DateBean> getRole() {
        return role;
    }

    public void setRole(List<DateBean> role) {
        this.role = role;
    }

    public List<DateBean> getTypes() {
        return types;
    }

    public void setTypes(List<DateBean> types) {
        this.types = types;
    }

    public List<DateBean> getIntents() {
        return intents;
    }

    public void setIntents(List<DateBean> intents) {
        this.intents = intents;
    }

    public List<DateBean> getGenders() {
        return genders;
    }

    public void setGenders(List<DateBean> genders) {
        this.genders = genders;
    }

    public List<DateBean> getAges() {
        return ages;
    }

    public void setAges(List<DateBean> ages) {
        this.ages = ages;
    }

    public List<DateBean> getClerks() {
        return clerks;
    }

    public void setClerks(List<DateBean> clerks) {
        this.clerks = clerks;
    }

    public List<DateBean> getLabels() {
        return labels;
    }

    public void setLabels(List<DateBean> labels) {
        this.labels = labels;
    }

    public static class DateBean {

        private String id;
        private String name;
        private String avatar;
        /**
         * A new option starts unchecked, and only setCheck changes the flag.
         */
        private boolean isCheck = false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        /**
         * The accessors are named isCheck and setCheck, so the property is exposed as check while
         * the field is named isCheck.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

}
