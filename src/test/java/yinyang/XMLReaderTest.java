/*
 * Checks that XMLReader can return each value of one element name in document order, one value per
 * line. It can also return the other fields of the record whose element equals a given value, and
 * it gives an empty string when nothing matches.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class XMLReaderTest {

  @Test
  void readsEveryValueOfANameOrTheFieldsOfOneRecord(@TempDir Path dir) throws Exception {
    Path file = dir.resolve("agents.xml");
    Files.writeString(file, "<agents>\n"
        + "  <agent><id>a1</id><host>h1</host><port>1</port></agent>\n"
        + "  <agent><id>a2</id><host>h2</host><port>2</port></agent>\n"
        + "</agents>\n");
    XMLReader reader = new XMLReader(file.toString());
    // Both host values come back, each followed by a newline.
    assertEquals("h1\nh2\n", reader.getValue("host"));
    // For the record whose id is a2, the fields after the id come back (h2 and 2) without the id
    // itself.
    assertEquals("h2\n2\n", reader.getValue("id", "a2"));
    assertEquals("", reader.getValue("id", "a3"));
  }
}
