/*
 * Holds a list of device entries. Each has a string id and device_id, a name, an info text, a
 * cover image, an rtsp string, an int on_line flag with its text, and a nested shop holder. The
 * entries and the shop holder are Serializable but the wrapper is not, so one entry with its shop
 * can be written out on its own.
 */
package com.telnono.common.data.work.device;

import java.io.Serializable;
import java.util.List;

public class DeviceListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * id and device_id are two separate strings; nothing here links them or keeps them equal.
         */
        private String id;
        private String device_id;
        private String device_name;
        private String device_info;
        private String cover_img;
        private String rtsp;
        /**
         * on_line holds the flag and on_line_info its text. They are set separately, and nothing
         * keeps them in step.
         */
        private int on_line;
        private String on_line_info;
        /**
         * Must stay Serializable, or writing an entry whose shop is set throws
         * NotSerializableException.
         */
        private ShopBean shop;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDevice_id() {
            return device_id;
        }

        public void setDevice_id(String device_id) {
            this.device_id = device_id;
        }

        public String getDevice_name() {
            return device_name;
        }

        public void setDevice_name(String device_name) {
            this.device_name = device_name;
        }

        public String getDevice_info() {
            return device_info;
        }

        public void setDevice_info(String device_info) {
            this.device_info = device_info;
        }

        public String getCover_img() {
            return cover_img;
        }

        public void setCover_img(String cover_img) {
            this.cover_img = cover_img;
        }

        public String getRtsp() {
            return rtsp;
        }

        public void setRtsp(String rtsp) {
            this.rtsp = rtsp;
        }

        public int getOn_line() {
            return on_line;
        }

        public void setOn_line(int on_line) {
            this.on_line = on_line;
        }

        public String getOn_line_info() {
            return on_line_info;
        }

        public void setOn_line_info(String on_line_info) {
            this.on_line_info = on_line_info;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public static class ShopBean implements Serializable {
            /**
             * The shop id is an int while the device's own id is a String, so comparing the two
             * needs a conversion.
             */
            private int id;
            private String shop_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }
        }
    }
}
