/*
 * Stand-in for the JDBC-ODBC bridge driver, which left the JDK with Java 8. It takes
 * jdbc:odbc:SOURCE URLs and hands each on to an H2 database named SOURCE, in memory and kept for
 * the JVM's life, so that a later connection sees the tables of an earlier one.
 */
package sun.jdbc.odbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class JdbcOdbcDriver implements Driver {

  private static final String PREFIX = "jdbc:odbc:";

  static {
    try {
      DriverManager.registerDriver(new JdbcOdbcDriver());
    } catch (SQLException e) {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Connection connect(String url, Properties info) throws SQLException {
    if (!acceptsURL(url)) {
      return null;
    }
    String source = url.substring(PREFIX.length());
    return DriverManager.getConnection("jdbc:h2:mem:" + source + ";DB_CLOSE_DELAY=-1", info);
  }

  public boolean acceptsURL(String url) {
    return url.startsWith(PREFIX);
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion() {
    return 1;
  }

  public int getMinorVersion() {
    return 0;
  }

  public boolean jdbcCompliant() {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException {
    throw new SQLFeatureNotSupportedException();
  }
}
