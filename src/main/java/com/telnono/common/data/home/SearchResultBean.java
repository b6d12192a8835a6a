package com.telnono.common.data.home;

import java.util.List;

public class SearchResultBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<CustomerBean> customer;
        private List<UserBean> user;
        private List<ProjectBean> project;
        private List<TaskBean> task;

        public List<CustomerBean> getCustomer() {
            return customer;
        }

        public void setCustomer(List<CustomerBean> customer) {
            this.customer = customer;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public void setUser(List<UserBean> user) {
            this.user = user;
        }

        public List<ProjectBean> getProject() {
            return project;
        }

        public void setProject(List<ProjectBean> project) {
            this.project = project;
        }

        public List<TaskBean> getTask() {
            return task;
        }

        public void setTask(List<TaskBean> task) {
            this.task = task;
        }

        public static class CustomerBean {
            private String customer_id;
            private String name;
            private String avatar;
            private String age;
            private int gender;
            private String mobile;
            private String latest_entry_time;
            private String sale_id;
            private CustomerTypeInfoBean customer_type_info;

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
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

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public int getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getLatest_entry_time() {
                return latest_entry_time;
            }

            public void setLatest_entry_time(String latest_entry_time) {
                this.latest_entry_time = latest_entry_time;
            }

            public String getSale_id() {
                return sale_id;
            }

            public void setSale_id(String sale_id) {
                this.sale_id = sale_id;
            }

            public CustomerTypeInfoBean getCustomer_type_info() {
                return customer_type_info;
            }

            public void setCustomer_type_info(CustomerTypeInfoBean customer_type_info) {
                this.customer_type_info = customer_type_info;
            }

            public static class CustomerTypeInfoBean {
                private String name;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }

        public static class UserBean {
            private int user_id;
            private String name;
            private String real_name;
            private String avatar;
            private String mobile;
            private String shop_name;
            private int type;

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

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class ProjectBean {
            private int id;
            private String code_number;
            private String name;
            private String image;
            private String belong_user;
            private String total_price;
            private String start_date;
            private String end_date;
            private ShopBean shop;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCode_number() {
                return code_number;
            }

            public void setCode_number(String code_number) {
                this.code_number = code_number;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getBelong_user() {
                return belong_user;
            }

            public void setBelong_user(String belong_user) {
                this.belong_user = belong_user;
            }

            public String getTotal_price() {
                return total_price;
            }

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public ShopBean getShop() {
                return shop;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            public static class ShopBean {
                private String shop_name;

                public String getShop_name() {
                    return shop_name;
                }

                public void setShop_name(String shop_name) {
                    this.shop_name = shop_name;
                }
            }
        }

        public static class TaskBean {
            private int id;
            private String title;
            private String code_number;
            private String level;
            private int state;
            private String state_info;
            private String content;
            private String created_at;
            private String tasktime;
            private CustomerBean customer;
            private String do_name;
            private String do_mobile;
            private String belong_user;
            private String service_address;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCode_number() {
                return code_number;
            }

            public void setCode_number(String code_number) {
                this.code_number = code_number;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getState_info() {
                return state_info;
            }

            public void setState_info(String state_info) {
                this.state_info = state_info;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getTasktime() {
                return tasktime;
            }

            public void setTasktime(String tasktime) {
                this.tasktime = tasktime;
            }

            public CustomerBean getCustomer() {
                return customer;
            }

            public void setCustomer(CustomerBean customer) {
                this.customer = customer;
            }

            public String getDo_name() {
                return do_name;
            }

            public void setDo_name(String do_name) {
                this.do_name = do_name;
            }

            public String getDo_mobile() {
                return do_mobile;
            }

            public void setDo_mobile(String do_mobile) {
                this.do_mobile = do_mobile;
            }

            public String getBelong_user() {
                return belong_user;
            }

            public void setBelong_user(String belong_user) {
                this.belong_user = belong_user;
            }

            public String getService_address() {
                return service_address;
            }

            public void setService_address(String service_address) {
                this.service_address = service_address;
            }

            public static class CustomerBean {
                private String name;
                private String mobile;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }
            }
        }
    }
}
