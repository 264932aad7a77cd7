package yinyang;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Vector;

/**
 * This FileHandler class provides simple character-based I/O operations on
 * local files.
 * </P>
 */

public final class FileHandler
{

  /**
   * Get the content of a File given the file name. If the file name could not be
   * found, an empty string is returned.
   * 
   * @param fileName the file name.
   * @return file the file's content.
   */

  public static String readFile(final String fileName)
  {
    String file = "";
    try
    {
      // A missing or unreadable file gives "", the same as an empty file.
      if (!exists(fileName))
      {
        return file;
      }
      // An IOException partway through is thrown on, and the file is closed in any case.
      try (BufferedReader br = new BufferedReader(new FileReader(fileName)))
      {
        String temp = "";
        while ((temp = br.readLine()) != null)
        {
          // Every line gets "\n", including a last line that had none, so "a\r\nb" is read as
          // "a\nb\n".
          file += temp + "\n";
        }
      }
    } catch (IOException ioe)
    {
      throw new UncheckedIOException(ioe);
    }
    return file;
  }

  /**
   * This method is used to write text to a File. The input is a vector of
   * strings.
   * 
   * @param fileName the file name.
   * @param v vector contains strings.
   */

  public static void writeFile(final String fileName, final Vector v)
  {
    // FileWriter overwrites any existing file. I/O errors are thrown on, and the file is closed in
    // any case.
    try (FileWriter fw = new FileWriter(fileName))
    {
      String temp = "";
      for (int i = 0; i < v.size(); i++)
      {
        // Each element must be a String. Any other type throws ClassCastException, which is not
        // caught here.
        String line = (String) v.elementAt(i);
        temp += line + "\n";
      }
      fw.write(temp);
    } catch (IOException ioe)
    {
      throw new UncheckedIOException(ioe);
    }
  }

  /**
   * This method is used to write text to a File.
   * 
   * @param fileName the file name.
   * @param content the text.
   */

  public static void writeFile(final String fileName, final String content)
  {
    try (FileWriter fw = new FileWriter(fileName))
    {
      fw.write(content);
    } catch (IOException ioe)
    {
      throw new UncheckedIOException(ioe);
    }
  }

  /**
   * Check if this file is in the local file system.
   * 
   * @return 'true' if this file exists and can be read accorfing to proper
   *         permissions
   */

  public static boolean exists(String fileName)
  {
    // Returns false both for a missing file and for one without read permission.
    return new File(fileName).canRead();
  }
}
