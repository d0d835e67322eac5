// Stand-in for the AS400 host (IBM jt400), which cannot be had: a plain replacement that lets the project run.
package com.ibm.as400.access;

/** A session with the host; nothing is dialled, the stand-in programs run in this JVM. */
public class AS400 {

  public static final int COMMAND = 2;

  private final String systemName;
  private boolean connected;

  public AS400(String systemName, String userId, String password) {
    this.systemName = systemName;
  }

  public void connectService(int service) {
    connected = true;
  }

  public void disconnectService(int service) {
    connected = false;
  }

  public boolean isConnected() {
    return connected;
  }

  public String getSystemName() {
    return systemName;
  }
}
