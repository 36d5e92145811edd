/*
 * Reads a whole stream line by line into one string, dropping the line terminators and decoding
 * with the platform default charset. Read errors are rethrown as RuntimeException.
 */
package com.belvilin.app;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamUtils {
  public static String readStream(InputStream stream) {
    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
    StringBuilder builder = new StringBuilder();
    String line;
    try {
      while((line = reader.readLine()) != null) {
        builder.append(line);
      }
      return builder.toString();
    } catch(Exception e) {
      throw new RuntimeException(e);
    }
  }
}
