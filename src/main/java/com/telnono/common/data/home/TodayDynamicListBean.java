/*
 * Holds two lists, today and month, whose entries share the one InfoBean type. Each entry has an
 * int type, text fields such as info, title and content, two time strings, a user name, a customer
 * id and a nested ParamsBean. The ParamsBean adds a name, its own content, a customer name and a
 * project id. Nothing here reads type to decide which fields are filled: every field is set and
 * read on its own, with ints reading 0 and references null until set.
 */
package com.telnono.common.data.home;

import java.util.List;

public class TodayDynamicListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * today and month have the same element type, so an entry can be moved or shared between
         * the two lists, and one method can render either.
         */
        private List<InfoBean> today;
        private List<InfoBean> month;

        public List<InfoBean> getToday() {
            return today;
        }

        public void setToday(List<InfoBean> today) {
            this.today = today;
        }

        public List<InfoBean> getMonth() {
            return month;
        }

        public void setMonth(List<InfoBean> month) {
            this.month = month;
        }

        public static class InfoBean {
            /**
             * An int code whose meanings are not defined in this class; an unset entry reads 0.
             */
            private int type;
            private String info;
            /**
             * Kept beside time as a second String. Neither is parsed, so each holds exactly the
             * text set into it.
             */
            private String format_time;
            private String image;
            private String title;
            private String time;
            private String user_name;
            /**
             * Separate from ParamsBean.content, and setting one does not change the other, so
             * callers must choose between getContent() and getParams().getContent().
             */
            private String content;
            private int customer_id;
            /**
             * Null until setParams is called, so getParams().getProject_id() throws
             * NullPointerException when params is missing. A ParamsBean that is set but whose
             * project_id was never set gives 0.
             */
            private ParamsBean params;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public String getFormat_time() {
                return format_time;
            }

            public void setFormat_time(String format_time) {
                this.format_time = format_time;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public int getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(int customer_id) {
                this.customer_id = customer_id;
            }

            public ParamsBean getParams() {
                return params;
            }

            public void setParams(ParamsBean params) {
                this.params = params;
            }

            public static class ParamsBean {
                private String name;
                private String content;
                private String customer_name;
                /**
                 * An int, so an unset project id also reads 0, and a caller cannot tell it apart
                 * from a real 0.
                 */
                private int project_id;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getCustomer_name() {
                    return customer_name;
                }

                public void setCustomer_name(String customer_name) {
                    this.customer_name = customer_name;
                }

                public int getProject_id() {
                    return project_id;
                }

                public void setProject_id(int project_id) {
                    this.project_id = project_id;
                }
            }
        }
    }
}
