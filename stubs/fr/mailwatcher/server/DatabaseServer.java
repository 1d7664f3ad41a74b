package fr.mailwatcher.server;

import MWConnectionManager.Xmap;

import fr.mailwatcher.interfaces.IDatabaseManager;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.server.UnicastRemoteObject;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

/**
 * Stand-in for the outside database server: binds an IDatabaseManager as "DatabaseObject" in an
 * RMI registry on this machine and runs each call on MariaDB through JDBC. A session key, forAll,
 * an archive date, "master" and forceSessionDatabase all mean the one database here.
 * Settings (system properties): database.url, database.user, database.password, registry.port.
 * At its start it loads the schema and stubs/sample-data.sql into a database that has no table.
 */
public class DatabaseServer extends UnicastRemoteObject implements IDatabaseManager {

	private static final long serialVersionUID = 1L;

	static {
		// The stub handed to clients names this machine by a name that resolves here.
		if (System.getProperty("java.rmi.server.hostname") == null) {
			System.setProperty("java.rmi.server.hostname", "localhost");
		}
	}

	private final String url;
	private final Properties settings = new Properties();

	public DatabaseServer(String url, String user, String password) throws RemoteException {
		this.url = url;
		settings.setProperty("user", user);
		settings.setProperty("password", password);
		settings.setProperty("allowMultiQueries", "true");
		settings.setProperty("createDatabaseIfNotExist", "true");
	}

	public static void main(String[] args) throws Exception {
		DatabaseServer server = new DatabaseServer(
				System.getProperty("database.url", "jdbc:mariadb://localhost:3306/lyvraison"),
				System.getProperty("database.user", "lyvraison"),
				System.getProperty("database.password", "lyvraison"));
		try (Connection c = server.connect(); Statement s = c.createStatement();
				ResultSet rs = s.executeQuery("SELECT COUNT(*) FROM information_schema.tables WHERE table_schema=DATABASE()")) {
			rs.next();
			if (rs.getInt(1) == 0) {
				server.load();
			}
		}
		server.bind(Integer.getInteger("registry.port", 1099));
		System.out.println("DatabaseObject ready");
	}

	public void bind(int port) throws RemoteException {
		LocateRegistry.createRegistry(port).rebind("DatabaseObject", this);
	}

	public Connection connect() throws SQLException {
		return DriverManager.getConnection(url, settings);
	}

	/** Runs the schema shipped with the program, then the sample data of stubs/. */
	public void load() throws SQLException, IOException {
		try (InputStream schema = getClass().getResourceAsStream("/sql/schema.sql")) {
			run(new String(schema.readAllBytes(), StandardCharsets.UTF_8), null, 0, 0);
		}
		run(Files.readString(Path.of("stubs/sample-data.sql")), null, 0, 0);
	}

	/** Runs req with values bound in order; gives one Xmap per result, with its rows start to end. */
	private Vector<Xmap> run(String req, Object[] values, int start, int end) throws SQLException {
		try (Connection c = connect(); PreparedStatement s = c.prepareStatement(req)) {
			for (int i = 0; values != null && i < values.length; i++) {
				Object v = values[i];
				s.setObject(i + 1, v != null && v.getClass() == Date.class ? new Timestamp(((Date) v).getTime()) : v);
			}
			Vector<Xmap> results = new Vector<Xmap>();
			boolean isResult = s.execute();
			while (isResult || s.getUpdateCount() != -1) {
				if (isResult) {
					try (ResultSet rs = s.getResultSet()) {
						results.add(rows(rs, start, end));
					}
				}
				isResult = s.getMoreResults();
			}
			return results;
		}
	}

	private static Xmap rows(ResultSet rs, int start, int end) throws SQLException {
		Xmap xmap = new Xmap();
		ResultSetMetaData md = rs.getMetaData();
		for (int i = 0; i < end && rs.next(); i++) {
			if (i < start) {
				continue;
			}
			Map<String, Object> row = new HashMap<String, Object>();
			for (int col = 1; col <= md.getColumnCount(); col++) {
				int type = md.getColumnType(col);
				row.put(md.getColumnLabel(col), type == Types.DATE ? rs.getDate(col)
						: type == Types.TIMESTAMP ? rs.getTimestamp(col) : rs.getObject(col));
			}
			xmap.addRow(row);
		}
		return xmap;
	}

	private Xmap select(String req, Object[] values, int start, int end) throws SQLException {
		Vector<Xmap> results = run(req, values, start, end);
		return results.isEmpty() ? new Xmap() : results.get(0);
	}

	public Xmap executeLimit(String req, boolean forAll, int limit) throws SQLException {
		return select(req, null, 0, limit);
	}

	public Xmap executeLimit(String sessionKey, String req, boolean forAll, int limit) throws SQLException {
		return select(req, null, 0, limit);
	}

	public Xmap execute(String req, boolean forAll) throws SQLException {
		return select(req, null, 0, Integer.MAX_VALUE);
	}

	public Xmap execute(String sessionKey, String req, boolean forAll) throws SQLException {
		return select(req, null, 0, Integer.MAX_VALUE);
	}

	public Xmap execute(String sessionKey, String req, Date archiveDate) throws SQLException {
		return select(req, null, 0, Integer.MAX_VALUE);
	}

	public Xmap execute(String req, boolean forAll, int start, int end) throws SQLException {
		return select(req, null, start, end);
	}

	public Vector<Xmap> execute(String req, boolean forAll, boolean allResult) throws SQLException {
		return run(req, null, 0, Integer.MAX_VALUE);
	}

	public Vector<Xmap> execute(String req, boolean forAll, boolean allResult, int start, int end) throws SQLException {
		return run(req, null, start, end);
	}

	public Xmap execute(String sessionKey, String req, boolean forAll, boolean forceSessionDatabase) throws SQLException {
		return select(req, null, 0, Integer.MAX_VALUE);
	}

	public Xmap executePreparedSelect(String req, boolean forAll, Object[] values) throws SQLException {
		return select(req, values, 0, Integer.MAX_VALUE);
	}

	public Xmap executePreparedSelect(String req, Object[] values, Date archiveDate) throws SQLException {
		return select(req, values, 0, Integer.MAX_VALUE);
	}

	public Xmap executePreparedSelect(String sessionKey, String req, Object[] values) throws SQLException {
		return select(req, values, 0, Integer.MAX_VALUE);
	}

	public Vector<Xmap> executePreparedSelect(String req, boolean forAll, boolean allResults, Object[] values) throws SQLException {
		return run(req, values, 0, Integer.MAX_VALUE);
	}

	public void executeInsert(String req) throws SQLException {
		run(req, null, 0, 0);
	}

	public void executePreparedInsert(String req, Object[] values) throws SQLException {
		run(req, values, 0, 0);
	}

	public void executeOnMasterPreparedInsert(String req, Object[] values) throws SQLException {
		run(req, values, 0, 0);
	}

	public Xmap executeOnMasterPreparedSelect(String req, Object[] values) throws SQLException {
		return select(req, values, 0, Integer.MAX_VALUE);
	}

	public Xmap executeOnMasterSelect(String req) throws SQLException {
		return select(req, null, 0, Integer.MAX_VALUE);
	}
}
