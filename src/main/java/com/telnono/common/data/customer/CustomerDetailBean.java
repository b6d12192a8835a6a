/*
 * Holds the full record for one customer: contact strings, several int codes each beside a nested
 * object with display fields, and location split into province, city and district ids and objects.
 * It also keeps a free-text address, coordinates as strings, and two list wrappers, labels and
 * relate. The outer class and every nested type implement Serializable, so the object graph can go
 * through Java serialization as long as each LabelBean in labels is serializable too. Getters and
 * setters store and return values unchanged, with no validation or cross-field checks.
 */
package com.telnono.common.data.customer;

import com.telnono.common.data.work.label.LabelBean;

import java.io.Serializable;
import java.util.List;

/**
 * This class is Serializable with no declared serialVersionUID, so the JVM computes one from the
 * class shape. Adding or removing a field can then make previously serialized copies fail to
 * deserialize with InvalidClassException.
 */
public class CustomerDetailBean implements Serializable {
    /**
     * customer_id is a String here, while refer_id and sale_id below are ints.
     */
    private String customer_id;
    private String name;
    private String avatar;
    private String origin_img;
    /**
     * age and gender are both Strings in this class, whereas CustomerListBean.DataBean stores
     * gender as an int, so values copied between the two need conversion.
     */
    private String age;
    private String gender;
    private String mobile;
    private String wechat_account;
    private String qq_account;
    /**
     * role_id and role are independent fields; setting one never updates the other, so callers
     * that change the role must set both. The same holds for customer_type with
     * customer_type_info, intent_level with intent_level_info, sale_id with sale, and each of
     * province, city and district with its id.
     */
    private int role_id;
    private RoleBean role;
    private int customer_type;
    private CustomerTypeInfoBean customer_type_info;
    /**
     * intent_level is an int that defaults to 0 when never set, which cannot be told apart from a
     * stored 0.
     */
    private int intent_level;
    private IntentLevelInfoBean intent_level_info;
    private String referrer;
    /**
     * refer_id sits beside the referrer string; neither is derived from the other.
     */
    private int refer_id;
    private int sale_id;
    private SaleBean sale;
    /**
     * Location is stored at three levels, each as an int id plus a nested object holding only a
     * name; the ids default to 0 and the objects to null.
     */
    private int province_id;
    private ProvinceBean province;
    private int city_id;
    private CityBean city;
    private int district_id;
    private DistrictBean district;
    /**
     * address_info and estate_name are free text, kept apart from the structured province, city
     * and district fields.
     */
    private String address_info;
    private String estate_name;
    /**
     * deliver_time and latest_entry_time are plain Strings with no parsing here, so any date logic
     * belongs to callers.
     */
    private String deliver_time;
    /**
     * lat and lon are Strings, so numeric use needs parsing: for example,
     * Double.parseDouble("31.2") gives 31.2, while a null value makes that call throw a
     * NullPointerException.
     */
    private String lat;
    private String lon;
    /**
     * remark is free text with no length limit enforced here.
     */
    private String remark;
    private String latest_entry_time;
    /**
     * push_amount, is_share and is_show_sea are ints that default to 0; this class attaches no
     * meaning to their values and checks no range.
     */
    private int push_amount;
    private int is_share;
    private int is_show_sea;
    /**
     * labels and relate are wrapper objects around lists rather than lists themselves, so reaching
     * an entry takes two null checks, as in getLabels().getData() when labels may be null.
     */
    private LabelsBean labels;
    private RelateBean relate;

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

    public String getOrigin_img() {
        return origin_img;
    }

    public void setOrigin_img(String origin_img) {
        this.origin_img = origin_img;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getWechat_account() {
        return wechat_account;
    }

    public void setWechat_account(String wechat_account) {
        this.wechat_account = wechat_account;
    }

    public String getQq_account() {
        return qq_account;
    }

    public void setQq_account(String qq_account) {
        this.qq_account = qq_account;
    }

    public int getRole_id() {
        return role_id;
    }

    public void setRole_id(int role_id) {
        this.role_id = role_id;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public CustomerTypeInfoBean getCustomer_type_info() {
        return customer_type_info;
    }

    public void setCustomer_type_info(CustomerTypeInfoBean customer_type_info) {
        this.customer_type_info = customer_type_info;
    }

    public int getIntent_level() {
        return intent_level;
    }

    public void setIntent_level(int intent_level) {
        this.intent_level = intent_level;
    }

    public IntentLevelInfoBean getIntent_level_info() {
        return intent_level_info;
    }

    public void setIntent_level_info(IntentLevelInfoBean intent_level_info) {
        this.intent_level_info = intent_level_info;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public int getRefer_id() {
        return refer_id;
    }

    public void setRefer_id(int refer_id) {
        this.refer_id = refer_id;
    }

    public int getSale_id() {
        return sale_id;
    }

    public void setSale_id(int sale_id) {
        this.sale_id = sale_id;
    }

    public SaleBean getSale() {
        return sale;
    }

    public void setSale(SaleBean sale) {
        this.sale = sale;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public DistrictBean getDistrict() {
        return district;
    }

    public void setDistrict(DistrictBean district) {
        this.district = district;
    }

    public String getAddress_info() {
        return address_info;
    }

    public void setAddress_info(String address_info) {
        this.address_info = address_info;
    }

    public String getEstate_name() {
        return estate_name;
    }

    public void setEstate_name(String estate_name) {
        this.estate_name = estate_name;
    }

    public String getDeliver_time() {
        return deliver_time;
    }

    public void setDeliver_time(String deliver_time) {
        this.deliver_time = deliver_time;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLatest_entry_time() {
        return latest_entry_time;
    }

    public void setLatest_entry_time(String latest_entry_time) {
        this.latest_entry_time = latest_entry_time;
    }

    public int getPush_amount() {
        return push_amount;
    }

    public void setPush_amount(int push_amount) {
        this.push_amount = push_amount;
    }

    public int getIs_share() {
        return is_share;
    }

    public void setIs_share(int is_share) {
        this.is_share = is_share;
    }

    public int getIs_show_sea() {
        return is_show_sea;
    }

    public void setIs_show_sea(int is_show_sea) {
        this.is_show_sea = is_show_sea;
    }

    public LabelsBean getLabels() {
        return labels;
    }

    public void setLabels(LabelsBean labels) {
        this.labels = labels;
    }

    public RelateBean getRelate() {
        return relate;
    }

    public void setRelate(RelateBean relate) {
        this.relate = relate;
    }

    /**
     * RoleBean, CustomerTypeInfoBean, IntentLevelInfoBean, ProvinceBean, CityBean and DistrictBean
     * each hold a single name string. They are separate types with identical shape, so one cannot
     * be assigned where another is expected.
     */
    public static class RoleBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CustomerTypeInfoBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class IntentLevelInfoBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Holds real_name and avatar for the sale entry; it is not linked to sale_id, which is set on
     * the outer object.
     */
    public static class SaleBean implements Serializable {
        private String real_name;
        private String avatar;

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

    public static class ProvinceBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CityBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class DistrictBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Wraps the label list. LabelBean comes from another package, and serializing a customer
     * succeeds only if every element in data is serializable.
     */
    public static class LabelsBean implements Serializable {
        private List<LabelBean> data;

        public List<LabelBean> getData() {
            return data;
        }

        public void setData(List<LabelBean> data) {
            this.data = data;
        }
    }

    /**
     * Wraps a list of entries; each DataBean holds an int customer_target_id, a relation_name
     * string and a nested target_info object.
     */
    public static class RelateBean implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean implements Serializable {
            /**
             * customer_target_id is an int, whereas customer_id on the outer class is a String, so
             * matching an entry to a customer record needs a conversion.
             */
            private int customer_target_id;
            private String relation_name;
            private TargetInfoBean target_info;

            public int getCustomer_target_id() {
                return customer_target_id;
            }

            public void setCustomer_target_id(int customer_target_id) {
                this.customer_target_id = customer_target_id;
            }

            public String getRelation_name() {
                return relation_name;
            }

            public void setRelation_name(String relation_name) {
                this.relation_name = relation_name;
            }

            public TargetInfoBean getTarget_info() {
                return target_info;
            }

            public void setTarget_info(TargetInfoBean target_info) {
                this.target_info = target_info;
            }

            /**
             * Holds name, avatar and mobile strings, set independently of customer_target_id;
             * nothing here keeps them in step with it.
             */
            public static class TargetInfoBean implements Serializable {
                private String name;
                private String avatar;
                private String mobile;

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
