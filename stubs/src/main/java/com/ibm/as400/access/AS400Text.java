// Stand-in for the AS400 host (IBM jt400), which cannot be had: a plain replacement that lets the project run.
package com.ibm.as400.access;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Fixed-length text; the host's EBCDIC is replaced by UTF-8 padded with blanks. */
public class AS400Text {

  private final int length;

  public AS400Text(int length) {
    this.length = length;
  }

  public byte[] toBytes(Object value) {
    byte[] text = String.valueOf(value).getBytes(StandardCharsets.UTF_8);
    byte[] bytes = Arrays.copyOf(text, length);
    Arrays.fill(bytes, Math.min(text.length, length), length, (byte) ' ');
    return bytes;
  }

  public Object toObject(byte[] bytes) {
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
