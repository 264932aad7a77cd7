package yinyang;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.StringTokenizer;

/**
 * PerformSql class act as a simple SQL connector. The implementation is based
 * on JDBC framework.
 * </p>
 */

public final class PerformSql
{

  /**
   * The SQL commands performed on the source.
   * 
   * @param sql
   *          SQL commands.
   * @param source
   *          data source.
   */

  public synchronized static String execute(String sql, String source)
  {
    // source is an ODBC data source name. Because the method is synchronized on the class, calls
    // to execute and query run one at a time.
    String URL = "jdbc:odbc:" + source;
    Connection conn = null;
    Statement sm = null;
    String result = "";

    // Load the jdbc-odbc bridge driver
    try
    {
      // If the driver class cannot be loaded, an error string is returned instead of an exception,
      // so callers can tell only by the text.
      Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
    } catch (Exception ex)
    {
      String message = "Failed to load JDBC/ODBC driver.";
      System.out.println(message);
      return message;
    }
    // each query string separated by the semi-colon

    StringTokenizer st = new StringTokenizer(sql, ";");

    try
    {
      conn = DriverManager.getConnection(URL);
      sm = conn.createStatement();
    } catch (Exception e)
    {
      // Connection failure is also reported as a returned string, not as an exception.
      return "Connection fails!";
    }

    while (st.hasMoreTokens())
    {
      // Splitting on ';' gives two statements for "A;B;". A ';' inside a quoted literal would
      // split the statement too.
      String temp = st.nextToken();
      try
      {
        // Only a token that is exactly one space is skipped. A failing statement is listed as
        // failed, and the ones after it still run.
        if (!temp.equals(" "))
        {
          sm.executeUpdate(temp);
          result += "Executing: " + temp + "\n";
          // Prints the whole accumulated result after each statement, not just the latest one.
          System.out.println(result);
        }
      } catch (Exception evt)
      {
        result += "Failed: " + temp + "\n";
      }
    }
    try
    {
      sm.close();
      conn.close();
    } catch (Exception evt)
    {

    }
    return result;
  }

  /**
   * The SQL commands performed on the source.
   * 
   * @param sql
   *          SQL commands.
   * @param source
   *          data source.
   * @return result of the query
   */

  public synchronized static String query(String sql, String source)
  {
    String URL = "jdbc:odbc:" + source;
    String result = "";

    // Load the jdbc-odbc bridge driver
    try
    {
      Class.forName("sun.jdbc.odbc.JdbcOdbcDriver");
    } catch (Exception ex)
    {
      String message = "Failed to load JDBC/ODBC driver.";
      System.out.println(message);
      return message;
    }

    try (Connection conn = DriverManager.getConnection(URL);
        Statement st = conn.createStatement())
    {
      ResultSet results = st.executeQuery(sql);
      ResultSetMetaData rsmd = results.getMetaData();
      int numberOfColumns = rsmd.getColumnCount();

      // JDBC column indexes start at 1.
      for (int i = 1; i <= numberOfColumns; i++)
      {
        result += rsmd.getColumnName(i) + "\t";
      }

      result += "\n";
      while (results.next())
      {
        for (int i = 1; i <= numberOfColumns; i++)
        {
          // Values are tab-separated, and SQL NULL appears as "null".
          result += results.getObject(i) + "\t";
        }
        result += "\n";
      }
    } catch (Exception e)
    {
      // On any error, like a connection failure in execute, an error string is returned.
      e.printStackTrace();
      result = "Query fails!";
    }
    return result;
  }
}
