/*
 * Reads text files line by line into a caller-supplied list and writes list elements back out, one
 * per line. Lines are either appended in file order or inserted through StringSorter to keep the
 * list ordered. The overloads that take a String filename wrap it in a File and delegate. Null
 * arguments, unreadable files and bad ranges make most methods return false instead of throwing,
 * while I/O errors from reading or writing propagate to the caller.
 */
package allelor.engine;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.List;

public class FileLines{

  /**
   * Appends each line, without its terminator, after any entries already in the list; a missing or
   * unreadable file returns false and leaves the list untouched.
   */
  public static boolean  readLines( File file, List lines ) throws IOException {
    if ( lines == null || file == null ) {
      return false;
    }
    if ( !file.exists() || !file.canRead() ) {
      return false;
    }
    // The reader is closed in the finally block, even when reading or adding to the list throws.
    BufferedReader br = new BufferedReader( new FileReader( file ) );
    try {
      String str = br.readLine();
      while ( str != null ) {
        lines.add( str );
        str = br.readLine();
      }
    } finally {
      br.close();
    }
    return true;
  }

  public static boolean  readLines( String filename, List lines ) 
    throws IOException {
    if ( filename == null ) {
      return false;
    }
    return readLines( new File( filename ), lines );
  }


  /**
   * Each line is inserted through StringSorter.insertStringSorted with the inverse of
   * caseSensitive, so existing list entries take part in the ordering.
   */
  public static boolean  readLines( File file, List lines, 
                                    boolean caseSensitive ) throws IOException {
    if ( lines == null || file == null ) {
      return false;
    }
    if ( !file.exists() || !file.canRead() ) {
      return false;
    }
    BufferedReader br = new BufferedReader( new FileReader( file ) );
    try {
      String str = br.readLine();
      while ( str != null ) {
        StringSorter.insertStringSorted( lines, str, !caseSensitive );
        str = br.readLine();
      }
    } finally {
      br.close();
    }
    return true;
  }


  public static boolean  readLines(
                  String filename, 
                  List lines, 
                  boolean caseSensitive ) throws IOException {
    if ( filename == null ) {
      return false;
    }
    return readLines( new File( filename ), lines, caseSensitive );
  }

  /**
   * Writes elements from startLine inclusive to endLine exclusive, each through toString followed
   * by the platform line separator. For example, 1 and 3 on a five-element list write elements 1
   * and 2. An empty range returns false, so an empty list writes nothing. The writer is closed
   * only when close is true and the write succeeds.
   */
  public static boolean  writeLines(
                  List lines, 
                  BufferedWriter bw, 
                  int startLine, 
                  int endLine, 
                  boolean close ) throws IOException {
    if ( lines == null || bw == null ) {
      return false;
    }
    if ( endLine > lines.size() ||
         startLine < 0 ||
         startLine >= endLine ) {
      return false;
    }
    for ( int i = startLine; i < endLine; i++ ) {
      bw.write( lines.get( i ).toString() );
      bw.newLine();
    }
    if ( close ) {
      bw.close();
    }
    return true;
  }

  public static boolean  writeLines(
                  List lines,
                  BufferedWriter bw, 
                  boolean close ) throws IOException {
    return writeLines( lines, bw, 0, lines.size(), close );
  }


  /**
   * Writes the whole list and closes the writer after a successful write.
   */
  public static boolean  writeLines(
    List lines, BufferedWriter bw ) throws IOException {
    return writeLines( lines, bw, 0, lines.size(), true );
  }


  /**
   * Opens without append, so an existing file is overwritten.
   */
  public static boolean  writeLines(
    List lines, File file ) throws IOException {
    return writeLines( lines, file, false );
  }

  public static boolean  writeLines(
                  List lines, 
                  String filename ) throws IOException {
    if ( filename == null ) {
      return false;
    }
    return writeLines( lines, new File( filename ) );
  }

  public static boolean  writeLines(
                  List lines, 
                  File file, 
                  boolean append,
                  int startLine,
                  int endLine ) throws IOException {
    if ( lines == null || file == null ) {
      return false;
    }
    // The range is checked before the file is opened, since opening truncates it when append is
    // false.
    if ( endLine > lines.size() || startLine < 0 || startLine >= endLine ) {
      return false;
    }
    // The OutputStreamWriter has no explicit charset, so text is encoded with the platform
    // default.
    BufferedWriter bw = new BufferedWriter ( 
      new OutputStreamWriter( new FileOutputStream( file, append ) ) );
    // Passing true already closes the writer on success; the finally covers a failed write.
    try {
      return writeLines( lines, bw, startLine, endLine, true );
    } finally {
      bw.close();
    }
  }

  public static boolean  writeLines(
                  List lines, 
                  File file,
                  boolean append ) throws IOException {
    if ( lines == null || file == null ) {
      return false;
    }
    // An empty list gives the range 0 to 0, which the range check rejects, so the file is neither
    // opened nor truncated.
    return writeLines( lines, file, append, 0, lines.size() );
  }


  public static boolean  writeLines(
                  List lines, 
                  String filename, 
                  boolean append,
                  int startLine, 
                  int endLine ) throws IOException {
    // The check against lines.size() is left to the File overload, which also rejects null lists.
    if ( filename == null || startLine < 0 || startLine >= endLine ) {
      return false;
    }
    return writeLines( lines, new File( filename ), append, startLine, endLine );
  }

  public static boolean  writeLines(
                  List lines, 
                  String filename, 
                  boolean append ) throws IOException {
    if ( filename == null ) {
      return false;
    }
    return writeLines( lines, new File( filename ), append );
  }
}
