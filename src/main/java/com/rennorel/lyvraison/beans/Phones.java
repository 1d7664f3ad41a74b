/*
 * Stores and reads client phone numbers in client_phone, each row holding a client id, a numeric
 * phone type and the number text. create inserts the argument and, inside the same lock on the
 * static dbSynchronizer, reads back the new id with DatabaseTools.getLastInsertID and sets it on
 * the argument. getPhones maps every row of one client through map, and delete removes them all.
 * getInstance lazily creates one shared Phones.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.database.DatabaseTools;
import com.rennorel.lyvraison.interfaces.IPhones;

import exceptions.TktmException;

import java.util.ArrayList;

public class Phones implements IOrderEatGerm,IPhones {

    private int idClientPhone;
    private int idClient;
    private int typePhone;
    private String value;
    private static Phones instance;
    /**
     * A distinct object built with new String, so it is not the interned empty literal. TypeStreet
     * and User hold their own such objects, so their inserts do not wait on this lock.
     */
    private static String dbSynchronizer = new String("");

    public Phones() {
        super();
    }

    @Override
    public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {

        // Works on the argument, not on this; the lock taken below is shared by every instance.
        Phones phones = (Phones) oeg;
        String req = "insert into client_phone( client_idclient,phone_type,phone_value) VALUES (?,?,?)";
        // Insert and last-id lookup run under one lock so they stay paired.
        synchronized (dbSynchronizer) {
            DataBaseConnection.executePreparedInsert(req, new Object[]{
                phones.getIdClient(),
                phones.getTypePhone(),
                phones.getValue()});
            int id = DatabaseTools.getLastInsertID("client_phone", "idclient_phone");
            // The id goes onto the argument, which is also the object returned.
            phones.setIdClientPhone(id);
        }
        return phones;
    }

    /**
     * Returns an empty list when the client has no phones.
     */
    public static ArrayList<Phones> getPhones(int idClient) throws Throwable {
        ArrayList<Phones> phones = new ArrayList<Phones>();
        String req = "SELECT * FROM client_phone"
                + " WHERE client_idclient=" + idClient;
        Xmap rs = DataBaseConnection.execute(req, false);
        while (rs.next()) {
            phones.add(map(rs));
        }
        return phones;
    }

    /**
     * Removes every phone of the client at once, not a single row by idclient_phone.
     */
    public static void delete(int idClient) throws Throwable {
        String req = "DELETE FROM client_phone where client_idclient=" + idClient;
        DataBaseConnection.executeInsert(req);
    }
    private static Phones map(Xmap rs) {
        Phones phone = new Phones();
        phone.setIdClient(rs.getInt("client_idclient"));
        phone.setIdClientPhone(rs.getInt("idclient_phone"));
        phone.setTypePhone(rs.getInt("phone_type"));
        phone.setValue(rs.getString("phone_value"));
        return phone;
    }

    public int getIdClientPhone() {
        return idClientPhone;
    }

    public void setIdClientPhone(int idClientPhone) {
        this.idClientPhone = idClientPhone;
    }

    public int getIdClient() {
        return idClient;
    }

    public void setIdClient(int idClient) {
        this.idClient = idClient;
    }

    public int getTypePhone() {
        return typePhone;
    }

    public void setTypePhone(int typePhone) {
        this.typePhone = typePhone;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    /**
     * Being synchronized static, this keeps two first calls from each creating an instance. Every
     * caller then shares one mutable Phones.
     */
    public synchronized static Phones getInstance() {
        if (instance == null) {
            instance = new Phones();
        }
        return instance;
    }

}
