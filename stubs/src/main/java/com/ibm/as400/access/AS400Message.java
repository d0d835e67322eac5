// Stand-in for the AS400 host (IBM jt400), which cannot be had: a plain replacement that lets the project run.
package com.ibm.as400.access;

public class AS400Message {

  private final String id;
  private final String text;

  public AS400Message(String id, String text) {
    this.id = id;
    this.text = text;
  }

  public String getID() {
    return id;
  }

  public String getText() {
    return text;
  }
}
