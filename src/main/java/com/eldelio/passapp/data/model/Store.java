/*
 * Holds a store listing for a pass. It is filled either field by field through setters (Gson fills
 * it this way, with two JSON keys renamed by annotation) or built directly from a Pass. It
 * implements Serializable, so Java serialization also needs any non-null Admin, PassMetaData and
 * Pass it references to be serializable.
 */
package com.eldelio.passapp.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Store implements Serializable {

    private String accessType;
    private String category;
    private String cover;
    private String description;
    private long id;
    private Admin issuer;
    private PassMetaData metaData;
    private String name;
    /**
     * The JSON key "pass_template" maps to this field, so the template pass nested in a listing
     * lands here.
     */
    @SerializedName("pass_template")
    private Pass pass;
    private float passPrice;
    /**
     * The JSON key "is_payment" maps to this flag; its getter is isPayment rather than getPayment.
     */
    @SerializedName("is_payment")
    private boolean payment;
    private String paymentType;
    private String productType;
    private String projectId;
    private String urlHash;

    public Store() {
    }

    /**
     * Copies the id, price and admin from the pass and keeps the pass itself, so the store's id
     * equals the pass's id. The payment flag is derived from the price: 5.0 gives true, while 0 or
     * any negative price gives false. Name, category, cover, description, access, payment and
     * product types, project id, url hash and metadata stay null.
     */
    public Store(Pass pass) {
        setId(pass.getId());
        setPassPrice(pass.getPrice());
        setPayment(pass.getPrice() > 0);
        setIssuer(pass.getAdmin());
        setPass(pass);
    }

    public String getAccessType() {
        return accessType;
    }

    public String getCategory() {
        return category;
    }

    public String getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public Admin getIssuer() {
        return issuer;
    }

    public PassMetaData getMetaData() {
        return metaData;
    }

    public String getName() {
        return name;
    }

    public Pass getPass() {
        return pass;
    }

    public float getPassPrice() {
        return passPrice;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getProductType() {
        return productType;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getUrlHash() {
        return urlHash;
    }

    public boolean isPayment() {
        return payment;
    }

    public void setAccessType(String accessType) {
        this.accessType = accessType;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIssuer(Admin issuer) {
        this.issuer = issuer;
    }

    public void setMetaData(PassMetaData metaData) {
        this.metaData = metaData;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass(Pass pass) {
        this.pass = pass;
    }

    public void setPassPrice(float passPrice) {
        this.passPrice = passPrice;
    }

    public void setPayment(boolean payment) {
        this.payment = payment;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setUrlHash(String urlHash) {
        this.urlHash = urlHash;
    }

}
