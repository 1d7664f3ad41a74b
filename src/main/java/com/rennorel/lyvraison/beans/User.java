/*
 * Creates, looks up and authenticates users kept in the USER table. create rejects an argument
 * whose id already has a row, then inserts login, name, hashed password and description. It reads
 * back the generated id under the static dbSynchronizer lock and sets it on the argument. connect
 * selects the row matching the login and the hashed password and throws InvalidUserException when
 * none matches. getUser and connect both build the bean through mapUser. sessionKey, error and
 * jsonConnectResponse are only held and exposed through accessors here.
 */
package com.rennorel.lyvraison.beans;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.database.DataBaseConnection;
import com.rennorel.lyvraison.database.DatabaseTools;
import com.rennorel.lyvraison.interfaces.IUser;
import com.rennorel.lyvraison.main.Main;
import com.rennorel.lyvraison.tools.Tools;

import exceptions.InvalidUserException;
import exceptions.TktmException;
import exceptions.UserAlreadyExistsException;

import java.util.ArrayList;

public class User implements IOrderEatGerm,IUser {

    private int idUser;
    private String name;
    private String login;
    private String password;
    private String description;
    private String sessionKey;
    private TktmException error;
    private String jsonConnectResponse;
    private ArrayList<Etablissement> etablissements;
    /**
     * A lock of its own, built with new String, that orders only inserts made through User.create.
     */
    private static String dbSynchronizer = new String("");

    @Override
    public IOrderEatGerm create(IOrderEatGerm oeg) throws TktmException, Throwable {
        User user = (User) oeg;
        // The check is by id, not by login. getUser also returns null when its query fails, so a
        // failed lookup does not stop the insert.
        if (getUser(user.getIdUser()) != null) {
            throw new UserAlreadyExistsException(user.getIdUser());
        }
        String req = "insert into USER(login,name,user_password,description) VALUES (?,?,?,?)";
        synchronized (dbSynchronizer) {
            DataBaseConnection.executePreparedInsert(req, new Object[]{
                user.getLogin(),
                user.getName(),
                Tools.getHashedString(user.getPassword()),
                user.getDescription()});
            int id = DatabaseTools.getLastInsertID("USER", "idUSER");
            user.setIdUser(id);
        }
        return user;
    }

    /**
     * Never throws: any Throwable is swallowed, printed only when Main.debug is set, and null is
     * returned just as for a missing id.
     */
    public static User getUser(int iduser) {
        String req = "select * from USER where idUSER=" + iduser;
        try {
            Xmap rs = DataBaseConnection.execute(req, false);
            if (rs.next()) {
                return mapUser(rs);
            }
        } catch (Throwable e) {
            if (Main.debug) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static User connect(String login, String password) throws InvalidUserException, Throwable {
        String req = "select * from USER where login=? and user_password=?";
        Xmap rs = null;
        try {
            rs = DataBaseConnection.executePreparedSelect(req, new Object[]{login, Tools.getHashedString(password)}, false);
        } catch (Throwable e) {
            if (Main.debug) {
                e.printStackTrace();
            }
            // Rethrown after the optional trace, so callers still see the original failure.
            throw e;
        }
        if (rs != null && rs.next()) {
            return mapUser(rs);
        } else {
            throw new InvalidUserException(login);
        }
    }

    private static User mapUser(Xmap rs) {
        User u = new User();
        u.setIdUser(rs.getInt("idUSER"));
        // Each mapped user costs a further lookup of its establishments through
        // Etablissement.getByUser.
        u.setEtablissements(Etablissement.getByUser(u.getIdUser()));
        u.setDescription(rs.getString("description"));
        u.setLogin(rs.getString("login"));
        u.setName(rs.getString("name"));
        u.setPassword("user_password");
        return u;
    }

    public User() {
        super();
    }

    public int getIdUser() {
        return idUser;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<Etablissement> getEtablissements() {
        return etablissements;
    }

    public void setEtablissements(ArrayList<Etablissement> etablissements) {
        this.etablissements = etablissements;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public TktmException getError() {
        return error;
    }

    public void setError(TktmException error) {
        this.error = error;
    }

    public String getJsonConnectResponse() {
        return jsonConnectResponse;
    }

    public void setJsonConnectResponse(String jsonConnectResponse) {
        this.jsonConnectResponse = jsonConnectResponse;
    }

}
