/*
 * Reads payment methods from the payement table into beans carrying id, name, description, two
 * image paths and an active flag. gets returns every row ordered by id, get(int) finds one row by
 * id and get(String) finds one by the otherKeys column. All three convert rows through map, and
 * the single lookups return null when nothing matches.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.interfaces.IPayment;

import exceptions.TktmException;

import java.util.ArrayList;

public class Payement implements IOrderEatGerm,IPayment {

    private int id;
    private String name;
    private String description;
    private String imagePath;
    private String smallImagePath;
    private boolean actif;

    public Payement() {
        super();
    }

    @Override
    public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {
        return null;
    }

    /**
     * Returns an empty list, not null, when the table has no rows.
     */
    public static ArrayList<Payement> gets() throws Throwable {
        ArrayList<Payement> payments = new ArrayList<Payement>();
        String req = "SELECT * from payement order by idpayement";
        Xmap rs = DataBaseConnection.execute(req, false);
        while (rs.next()) {
            payments.add(map(rs));
        }
        return payments;
    }

    public static Payement get(int id) throws Throwable {
        String req = "SELECT * from payement where idpayement=" + id;
        Xmap rs = DataBaseConnection.execute(req, false);
        if (rs.next()) {
            return map(rs);
        }
        return null;
    }

    public static Payement get(String name) throws Throwable {
        // The name is bound as a parameter and compared with the otherKeys column, not with name.
        // Only the first match is mapped, and null comes back when none exists.
        String req = "SELECT * from payement where otherKeys=?";
        Xmap rs = DataBaseConnection.executePreparedSelect(req, new Object[]{name}, false);
        if(rs.next()) return map(rs);
        return null;
    }

    /**
     * Reads the row the cursor is on, so callers call next() first. actif is true only when
     * isActif equals 1, so 0 or any other value gives false.
     */
    private static Payement map(Xmap rs) {
        Payement payment = new Payement();
        payment.setId(rs.getInt("idpayement"));
        payment.setName(rs.getString("name"));
        payment.setImagePath(rs.getString("image_path"));
        payment.setSmallImagePath(rs.getString("small_image_path"));
        payment.setDescription(rs.getString("description"));
        payment.setActif(rs.getInt("isActif")==1);
        return payment;
    }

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public void setSmallImagePath(String smallImagePath) {
        this.smallImagePath = smallImagePath;
    }

    public void setActif(boolean actif) {
        this.actif = actif;
    }

    public boolean isActif() {
        return actif;
    }

}
