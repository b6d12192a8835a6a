/*
 * Holds search hits in four lists: customers, users, projects and tasks. Each element type is an
 * empty subclass of a type from another package, so it carries whatever that parent declares and
 * can be passed where the parent is expected.
 */
package com.telnono.common.data.home;

import com.telnono.common.data.customer.CustomerListBean;
import com.telnono.common.data.customer.homework.HomeWorkListBean;
import com.telnono.common.data.project.ProjectListBean;
import com.telnono.common.data.work.shop.ShopClerkListBean;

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

        public static class CustomerBean extends CustomerListBean.DataBean {
        }

        /**
         * Unlike the other three, this extends ShopClerkListBean itself rather than a nested
         * DataBean of it, so a user hit has the same members as one element of SearchUserBean's
         * list.
         */
        public static class UserBean extends ShopClerkListBean {
        }

        public static class ProjectBean extends ProjectListBean.DataBean {
        }

        /**
         * A field added to one of these subclasses changes only the search results, not the parent
         * types they extend.
         */
        public static class TaskBean extends HomeWorkListBean.DataBean {
        }
    }
}
