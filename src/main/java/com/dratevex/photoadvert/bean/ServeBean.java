package com.dratevex.photoadvert.bean;

/**
 * Describes one serve entry: id, name, description, price, discount, extra fee, weight, creation
 * time, action, type, colours, select and delete. It also has a local check flag. Every field
 * except check is boxed and stays null until set, so callers must null-check before unboxing.
 */
public class ServeBean {
    private Integer action;

    private String colors;

    private Long createtime;

    private Integer delete;

    private String describe;

    private Integer discount;

    private Integer extrafee;

    private Long iid;

    private String name;

    private Integer price;

    /**
     * An Integer from the data source, separate from the boolean check below; changing one does
     * not affect the other.
     */
    private Integer select;

    private Integer type;

    private Integer weight;

    /**
     * The only primitive field, so it starts false. It is not a constructor parameter and can only
     * be changed through setCheck.
     */
    private boolean check;

    public Integer getAction() {
        return action;
    }

    public String getColors() {
        return colors;
    }

    public Long getCreatetime() {
        return createtime;
    }

    public Integer getDelete() {
        return delete;
    }

    public String getDescribe() {
        return describe;
    }

    public Integer getDiscount() {
        return discount;
    }

    public Integer getExtrafee() {
        return extrafee;
    }

    public Long getIid() {
        return iid;
    }

    public String getName() {
        return name;
    }

    public Integer getPrice() {
        return price;
    }

    public Integer getSelect() {
        return select;
    }

    public Integer getType() {
        return type;
    }

    public Integer getWeight() {
        return weight;
    }

    public boolean isCheck() {
        return check;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setColors(String colors) {
        this.colors = colors;
    }

    public void setCreatetime(Long createtime) {
        this.createtime = createtime;
    }

    public void setDelete(Integer delete) {
        this.delete = delete;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setDiscount(Integer discount) {
        this.discount = discount;
    }

    public void setExtrafee(Integer extrafee) {
        this.extrafee = extrafee;
    }

    public void setIid(Long iid) {
        this.iid = iid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }

    public void setSelect(Integer select) {
        this.select = select;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * Leaves all boxed fields null and check false.
     */
    public ServeBean(){}

    /**
     * Parameters follow a different order from the field declarations. Several neighbours share a
     * type, such as price, discount and extrafee, which are all Integer. Passing arguments in the
     * wrong position therefore still compiles but swaps values.
     */
    public ServeBean(Long iid,String name,String describe,
                     Integer price,Integer discount,Integer extrafee,
                     Integer weight,Long createtime,Integer action,
                     Integer type,String colors,Integer select,Integer delete){
        this.iid = iid;
        this.name = name;
        this.describe = describe;
        this.price = price;
        this.discount = discount;
        this.extrafee = extrafee;
        this.weight = weight;
        this.createtime = createtime;
        this.action = action;
        this.type = type;
        this.colors = colors;
        this.select = select;
        this.delete = delete;
    }
}
