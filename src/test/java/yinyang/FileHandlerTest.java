/*
 * Checks that FileHandler writes either a Vector of lines or a single text, and that reading gives
 * back every line with a trailing newline. A missing file reads as an empty string, and a failed
 * write is thrown as UncheckedIOException.
 */
package yinyang;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.UncheckedIOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileHandlerTest {

  @Test
  void writesLinesOrTextAndReadsThemBack(@TempDir Path dir) {
    String lines = dir.resolve("lines.txt").toString();
    FileHandler.writeFile(lines, new Vector<>(List.of("a", "b")));
    // Each element of the Vector is written as one line, so two elements read back as "a\nb\n".
    assertEquals("a\nb\n", FileHandler.readFile(lines));
    String text = dir.resolve("text.txt").toString();
    FileHandler.writeFile(text, "x\r\ny");
    assertTrue(FileHandler.exists(text));
    // The CRLF in the text reads back as a plain newline, and the final line also gets one, so
    // "x\r\ny" becomes "x\ny\n".
    assertEquals("x\ny\n", FileHandler.readFile(text));
  }

  @Test
  void aMissingFileReadsAsEmpty(@TempDir Path dir) {
    String missing = dir.resolve("missing.txt").toString();
    assertFalse(FileHandler.exists(missing));
    assertEquals("", FileHandler.readFile(missing));
  }

  @Test
  void aFailedWriteIsReported(@TempDir Path dir) {
    // The parent folder "missing" does not exist, so opening the file fails.
    String file = dir.resolve("missing/text.txt").toString();
    assertThrows(UncheckedIOException.class, () -> FileHandler.writeFile(file, "x"));
    // Even an empty Vector fails here, so the error comes from opening the file, not from writing
    // lines.
    assertThrows(UncheckedIOException.class, () -> FileHandler.writeFile(file, new Vector<>()));
  }
}
