package fr.mailwatcher.interfaces;

import MWConnectionManager.Xmap;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

/**
 * Stand-in for the outside remote interface of the database server, bound as "DatabaseObject":
 * the methods that DataBaseConnection calls, in its argument orders.
 */
public interface IDatabaseManager extends Remote {

	Xmap executeLimit(String req, boolean forAll, int limit) throws RemoteException, SQLException;

	Xmap executeLimit(String sessionKey, String req, boolean forAll, int limit) throws RemoteException, SQLException;

	Xmap execute(String req, boolean forAll) throws RemoteException, SQLException;

	Xmap execute(String sessionKey, String req, boolean forAll) throws RemoteException, SQLException;

	Xmap execute(String sessionKey, String req, Date archiveDate) throws RemoteException, SQLException;

	Xmap execute(String req, boolean forAll, int start, int end) throws RemoteException, SQLException;

	Vector<Xmap> execute(String req, boolean forAll, boolean allResult) throws RemoteException, SQLException;

	Vector<Xmap> execute(String req, boolean forAll, boolean allResult, int start, int end) throws RemoteException, SQLException;

	Xmap execute(String sessionKey, String req, boolean forAll, boolean forceSessionDatabase) throws RemoteException, SQLException;

	Xmap executePreparedSelect(String req, boolean forAll, Object[] values) throws RemoteException, SQLException;

	Xmap executePreparedSelect(String req, Object[] values, Date archiveDate) throws RemoteException, SQLException;

	Xmap executePreparedSelect(String sessionKey, String req, Object[] values) throws RemoteException, SQLException;

	Vector<Xmap> executePreparedSelect(String req, boolean forAll, boolean allResults, Object[] values) throws RemoteException, SQLException;

	void executeInsert(String req) throws RemoteException, SQLException;

	void executePreparedInsert(String req, Object[] values) throws RemoteException, SQLException;

	void executeOnMasterPreparedInsert(String req, Object[] values) throws RemoteException, SQLException;

	Xmap executeOnMasterPreparedSelect(String req, Object[] values) throws RemoteException, SQLException;

	Xmap executeOnMasterSelect(String req) throws RemoteException, SQLException;
}
