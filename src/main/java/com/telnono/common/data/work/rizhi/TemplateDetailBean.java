/*
 * Describes one template: a name, its items wrapped in ItemsBean, and its target users wrapped in
 * TargetUsersBean. Each wrapper holds a single data list. Reading the fields means calling
 * getItems().getData(), and reading the users means getTargetUsers().getData() and then getUser()
 * on each entry. Each level starts null, so every step needs its own check.
 */
package com.telnono.common.data.work.rizhi;

import java.util.List;

public class TemplateDetailBean {
    private String name;
    private ItemsBean items;
    private TargetUsersBean targetUsers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
    }

    public TargetUsersBean getTargetUsers() {
        return targetUsers;
    }

    public void setTargetUsers(TargetUsersBean targetUsers) {
        this.targetUsers = targetUsers;
    }

    /**
     * ItemsBean reuses TemplateItemBean, the same type the other beans here use for content.
     */
    public static class ItemsBean {
        private List<TemplateItemBean> data;

        public List<TemplateItemBean> getData() {
            return data;
        }

        public void setData(List<TemplateItemBean> data) {
            this.data = data;
        }
    }

    public static class TargetUsersBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each target entry keeps is_lock as an int beside the user it applies to. The user is a
         * separate UserBean, so an entry with no user still carries is_lock.
         */
        public static class DataBean {
            private int is_lock;
            private UserBean user;

            public int getIs_lock() {
                return is_lock;
            }

            public void setIs_lock(int is_lock) {
                this.is_lock = is_lock;
            }

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            /**
             * name and real_name are separate strings and neither falls back to the other when
             * unset. user_id defaults to 0.
             */
            public static class UserBean {
                private int user_id;
                private String name;
                private String real_name;
                private String avatar;

                public int getUser_id() {
                    return user_id;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getReal_name() {
                    return real_name;
                }

                public void setReal_name(String real_name) {
                    this.real_name = real_name;
                }

                public String getAvatar() {
                    return avatar;
                }

                public void setAvatar(String avatar) {
                    this.avatar = avatar;
                }
            }
        }
    }
}
