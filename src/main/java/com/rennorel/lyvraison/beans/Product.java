/*
 * Holds a product's id, name, price, description, tax, and article and active flags behind plain
 * accessors. It derives the pre-tax price from the price and the attached tax.
 */
package com.rennorel.lyvraison.beans;

public class Product {

    protected int id;
    protected String name;
    protected double price;
    protected ArticleDescription description;
    protected Taxe taxe;
    protected boolean isArticle;
    protected boolean isActif;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Treats the tax value as a percentage included in price: 12.0 with a value of 20 gives 12.0 /
     * 1.2 = 10.0, and a value of 0 returns the price unchanged. Throws NullPointerException when
     * no Taxe is set.
     */
    public double getPriceHT() {
        return price / (1 + (getTaxe().getValue() / 100));
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public ArticleDescription getDescription() {
        return description;
    }

    public void setDescription(ArticleDescription description) {
        this.description = description;
    }

    public Taxe getTaxe() {
        return taxe;
    }

    public void setTaxe(Taxe taxe) {
        this.taxe = taxe;
    }

    public boolean isArticle() {
        return isArticle;
    }

    public void setIsArticle(boolean article) {
        isArticle = article;
    }

    public void setActif(boolean isActif) {
        this.isActif = isActif;
    }

    public boolean isActif() {
        return isActif;
    }
}
