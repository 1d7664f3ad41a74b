/*
 * Keeps street-type labels in type_street, each row an id and a text value. create inserts the
 * argument's value, reads back the generated id with getLastInsertID under the class's own lock,
 * and sets that id on the argument. get finds a row by id, getByName by exact value through a
 * bound parameter, and gets lists all rows. Each converts rows through map, and the single lookups
 * return null on no match.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.database.DatabaseTools;
import com.rennorel.lyvraison.interfaces.ITypeStreet;

import exceptions.TktmException;

import java.util.ArrayList;

public class TypeStreet implements IOrderEatGerm,ITypeStreet {

    private int id;
    private String value;
    /**
     * Built with new String, so it is a lock object of its own that orders only inserts made
     * through this class.
     */
    private static String dbSynchronizer = new String("");

    public TypeStreet() {
        super();
    }

    @Override
    public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {

        // Works on the argument, not on this, and throws ClassCastException for any other
        // IOrderEatGerm type.
        TypeStreet typeStreet = (TypeStreet) oeg;
        String req = "insert into type_street(value) VALUES (?)";
        // Insert and last-id lookup share one lock so the id read back belongs to this insert.
        synchronized (dbSynchronizer) {
            DataBaseConnection.executePreparedInsert(req, new Object[]{typeStreet.getValue()});
            int id = DatabaseTools.getLastInsertID("type_street", "idtypestreet");
            typeStreet.setId(id);
        }
        return typeStreet;
    }

    public static TypeStreet get(int id) throws Throwable {

        String req = "SELECT * from type_street where idtypestreet=" + id;
        Xmap rs = DataBaseConnection.execute(req, false);
        if (rs.next()) {
            return map(rs);
        }
        return null;
    }

    public static ArrayList<TypeStreet> gets() throws Throwable {

        ArrayList<TypeStreet> streets = new ArrayList<TypeStreet>();
        // No ORDER BY, so the list comes back in whatever order the database returns rows.
        String req = "SELECT * from type_street";
        Xmap rs = DataBaseConnection.execute(req, false);
        while (rs.next()) {
            streets.add(map(rs));
        }
        return streets;

    }

    public static TypeStreet getByName(String name) throws Throwable {

        // If several rows share the value, only the first one returned is mapped.
        String req = "SELECT * from type_street where value=?";
        Xmap rs = DataBaseConnection.executePreparedSelect(req, new Object[]{name}, false);
        if (rs.next()) {
            return map(rs);
        }
        return null;
    }

    private static TypeStreet map(Xmap rs) {
        TypeStreet ts = new TypeStreet();
        ts.setId(rs.getInt("idtypestreet"));
        ts.setValue(rs.getString("value"));
        return ts;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

}
