/*
 * Checks that PerformSql.execute splits its text on semicolons and runs each statement on its own.
 * Each statement is reported on a line as Executing or Failed, and a failure does not stop the
 * rest. PerformSql.query returns the column names and then each row, with a tab after every value
 * and a newline after every row. Each test uses its own data source name.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** On the JDBC-ODBC bridge stand-in in stubs/, which hands on to H2. */
class PerformSqlTest {

  @Test
  void executesStatementsAndQueriesADataSource() {
    String create = "CREATE TABLE item (id INT, label VARCHAR(10))";
    // The leading space is kept in the Executing line, which shows the split statements are not
    // trimmed.
    String fill = " INSERT INTO item VALUES (1, 'one'), (2, 'two')";
    assertEquals("Executing: " + create + "\nExecuting: " + fill + "\n",
        PerformSql.execute(create + ";" + fill, "shop"));
    // H2 reports the unquoted column names in upper case.
    assertEquals("ID\tLABEL\t\n1\tone\t\n2\ttwo\t\n",
        PerformSql.query("SELECT id, label FROM item ORDER BY id", "shop"));
  }

  @Test
  void aFailingStatementIsReportedWhileTheOthersRun() {
    String create = "CREATE TABLE note (body VARCHAR(10))";
    String fill = "INSERT INTO note VALUES ('kept')";
    String failing = "INSERT INTO missing VALUES (1)";
    // The failing middle insert is reported as Failed, and the insert after it still runs, as the
    // later query of note confirms.
    assertEquals("Executing: " + create + "\nFailed: " + failing + "\nExecuting: " + fill + "\n",
        PerformSql.execute(create + ";" + failing + ";" + fill, "notes"));
    assertEquals("BODY\t\nkept\t\n", PerformSql.query("SELECT body FROM note", "notes"));
  }

  @Test
  void aFailedQueryIsReportedAndItsConnectionClosed() {
    // A failed query yields the text "Query fails!" instead of throwing.
    assertEquals("Query fails!", PerformSql.query("SELECT * FROM missing", "open"));
    // Only one session is open, the counting query's own, so the connection of the failed query
    // must have been closed.
    assertEquals("COUNT(*)\t\n1\t\n",
        PerformSql.query("SELECT COUNT(*) FROM INFORMATION_SCHEMA.SESSIONS", "open"));
  }
}
