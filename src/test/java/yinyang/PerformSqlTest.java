package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Job 16, on the JDBC-ODBC bridge stand-in in stubs/, which hands on to H2. */
class PerformSqlTest {

  @Test
  void executesStatementsAndQueriesADataSource() {
    String create = "CREATE TABLE item (id INT, label VARCHAR(10))";
    String fill = " INSERT INTO item VALUES (1, 'one'), (2, 'two')";
    assertEquals("Executing: " + create + "\nExecuting: " + fill + "\n",
        PerformSql.execute(create + ";" + fill, "shop"));
    assertEquals("ID\tLABEL\t\n1\tone\t\n2\ttwo\t\n",
        PerformSql.query("SELECT id, label FROM item ORDER BY id", "shop"));
  }

  @Test
  void aFailingStatementIsLeftOutWhileTheOthersRun() {
    String create = "CREATE TABLE note (body VARCHAR(10))";
    String fill = "INSERT INTO note VALUES ('kept')";
    assertEquals("Executing: " + create + "\nExecuting: " + fill + "\n",
        PerformSql.execute(create + ";INSERT INTO missing VALUES (1);" + fill, "notes"));
    assertEquals("BODY\t\nkept\t\n", PerformSql.query("SELECT body FROM note", "notes"));
  }
}
