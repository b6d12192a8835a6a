/*
 * Holds one place record: a code, a name, an int level and the strings sheng, di and xian, each
 * with a plain getter and setter. Nothing here checks, derives or links the values.
 */
package com.telnono.common.view.addressPicker;

public class CityBean {
    private String code;
    private String sheng;
    private String di;
    private String xian;
    private String name;
    /**
     * Stays 0 until setLevel is called; no range is enforced.
     */
    private int level;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    public String getDi() {
        return di;
    }

    public void setDi(String di) {
        this.di = di;
    }

    public String getXian() {
        return xian;
    }

    public void setXian(String xian) {
        this.xian = xian;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
