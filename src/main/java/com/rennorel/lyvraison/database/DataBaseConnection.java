/*
 * Forwards SQL text and parameters to a remote database manager reached over Java RMI, with one
 * static wrapper per remote method. Each wrapper first calls getConnection, which looks the remote
 * object up again. It then passes its arguments through and returns the remote result unchanged.
 * Exceptions from the lookup or from the remote call are wrapped in a SQLException that keeps the
 * original as its cause, so callers get one exception type for naming, network and query failures.
 * The static remoteConnection field is shared by all callers and replaced by every lookup.
 */
package com.rennorel.lyvraison.database;

import MWConnectionManager.Xmap;

import com.rennorel.lyvraison.main.Main;

import fr.mailwatcher.interfaces.IDatabaseManager;

import java.rmi.Naming;
import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;

public class DataBaseConnection {

	/** Database server connection. */
	static IDatabaseManager remoteConnection = null;

	/**
	 * Get the databse connection on the server
	 */
	public static IDatabaseManager getConnection() throws Exception {
		remoteConnection = (IDatabaseManager) Naming.lookup("rmi://"
				+ Main.databaseServer + "/DatabaseObject");
		return remoteConnection;
	}

	/**
	 * Runs req remotely with a row limit; forAll and limit go unchanged to the remote manager,
	 * with no check here.
	 */
	public static Xmap executeLimit(String req, boolean forAll, int limit)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.executeLimit(req, forAll, limit);
		} catch (Throwable e) {
			// The cause keeps the RMI or lookup error, so getCause() shows what really failed.
			throw new SQLException(e);
		}
	}

	/**
	 * Same as the three-argument form, with sessionKey passed first to the remote call.
	 */
	public static Xmap executeLimit(String sessionKey, String req,
			boolean forAll, int limit) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.executeLimit(sessionKey, req, forAll, limit);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	public static Xmap execute(String req, boolean forAll) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.execute(req, forAll);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	public static Xmap execute(String sessionKey, String req, boolean forAll)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.execute(sessionKey, req, forAll);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	/**
	 * Passes archiveDate where the other session variants pass forAll; the remote manager decides
	 * how the date is used.
	 */
	public static Xmap execute(String sessionKey, String req, Date archiveDate)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.execute(sessionKey, req, archiveDate);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	/**
	 * start and end reach the remote execute unchanged; their meaning and range are set remotely.
	 */
	public static Xmap execute(String req, boolean forAll, int start, int end)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.execute(req, forAll, start, end);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	/**
	 * Returns a Vector of Xmap instead of a single Xmap, with allResult forwarded as given.
	 */
	public static Vector<Xmap> execute(String req, boolean forAll, boolean allResult)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.execute(req, forAll, allResult);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	public static Vector<Xmap> execute(String req, boolean forAll, boolean allResult,
			int start, int end) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.execute(req, forAll, allResult, start, end);
		} catch (Exception e) {
			throw new SQLException(e);
		}
	}

	public static Xmap execute(String sessionKey, String req, boolean forAll,
			boolean forceSessionDatabase) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.execute(sessionKey, req, forAll,
					forceSessionDatabase);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	/**
	 * Takes values before forAll, but calls the remote method with forAll before values, because
	 * that is the remote parameter order.
	 */
	public static Xmap executePreparedSelect(String req, Object[] values,
			boolean forAll) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection
					.executePreparedSelect(req, forAll, values);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	public static Xmap executePreparedSelect(String req, Object[] values,
			Date archiveDate) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.executePreparedSelect(req, values, archiveDate);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	public static Xmap executePreparedSelect(String sessionKey, String req,
			Object[] values, boolean forAll) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.executePreparedSelect(sessionKey, req, values);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	/**
	 * values moves from second to last position in the remote call.
	 */
	public static Vector<Xmap> executePreparedSelect(String req, Object[] values,
			boolean forAll, boolean allResults) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();

			return connection.executePreparedSelect(req, forAll, allResults, values);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	public static void executeInsert(String req) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			// Sends req as written, with no parameters bound; the remote side returns nothing to
			// the caller.
			connection.executeInsert(req);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	public static void executePreparedInsert(String req, Object[] values)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			connection.executePreparedInsert(req, values);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	// we check for a prepare insert, but on the master database
	public static void executeOnMasterPreparedInsert(String req, Object[] values)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			connection.executeOnMasterPreparedInsert(req, values);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

	// For requests that must be executed on the master database
	public static Xmap executeOnMasterPreparedSelect(String req, Object[] values)
			throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.executeOnMasterPreparedSelect(req, values);
		} catch (Throwable e) {
			throw new SQLException(e);
		}

	}

	// For requests that must be executed on the master database
	public static Xmap executeOnMasterSelect(String req) throws Throwable {
		try {
			IDatabaseManager connection = getConnection();
			return connection.executeOnMasterSelect(req);
		} catch (Throwable e) {
			throw new SQLException(e);
		}
	}

}
