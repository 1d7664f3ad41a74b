package MWConnectionManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the outside result class: the rows of one result, serializable so that RMI carries
 * it. next() moves a cursor; the getters read a column of the current row by name, ignoring case;
 * NULL reads as 0 or null.
 */
public class Xmap implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
	private int cursor = -1;

	/** Adds a row whose values are keyed by column label. */
	public void addRow(Map<String, Object> row) {
		Map<String, Object> columns = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
		columns.putAll(row);
		rows.add(columns);
	}

	public boolean next() {
		if (cursor + 1 >= rows.size()) {
			return false;
		}
		cursor++;
		return true;
	}

	private Object value(String column) {
		return rows.get(cursor).get(column);
	}

	private Number number(String column) {
		Object v = value(column);
		return v == null ? 0 : (Number) v;
	}

	public int getInt(String column) {
		return number(column).intValue();
	}

	public long getLong(String column) {
		return number(column).longValue();
	}

	public float getFloat(String column) {
		return number(column).floatValue();
	}

	public double getDouble(String column) {
		return number(column).doubleValue();
	}

	public String getString(String column) {
		Object v = value(column);
		return v == null ? null : v.toString();
	}

	/** The stored value: a java.sql.Date for a DATE column, a java.sql.Timestamp for a DATETIME. */
	public Date getDate(String column) {
		return (Date) value(column);
	}
}
