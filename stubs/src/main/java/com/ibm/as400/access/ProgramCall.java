// Stand-in for the AS400 host (IBM jt400), which cannot be had: a plain replacement that lets the project run.
package com.ibm.as400.access;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Runs the host's programs that the project calls, as stand-ins:
 * nbscmsr.pgm answers a new 10-character client number, never the same twice (time-based, so also
 * across runs); nbscymr.pgm answers the year-month (yyyyMM) of its third parameter. Any other
 * program fails as the host fails a missing one: run() answers false with one message.
 */
public class ProgramCall {

  private static long lastClientNumber;

  private final AS400 system;
  private String program;
  private ProgramParameter[] parameters;
  private AS400Message[] messageList = new AS400Message[0];

  public ProgramCall(AS400 system) {
    this.system = system;
  }

  public void setProgram(String program, ProgramParameter[] parameters) throws PropertyVetoException {
    this.program = program;
    this.parameters = parameters;
  }

  public boolean run() throws AS400SecurityException, ErrorCompletingRequestException, IOException,
      InterruptedException, ObjectDoesNotExistException {
    String name = program.substring(program.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
    ProgramParameter output = parameters[parameters.length - 1];
    if (name.equals("nbscmsr.pgm")) {
      output.setOutputData(new AS400Text(10).toBytes(newClientNumber()));
    } else if (name.equals("nbscymr.pgm")) {
      output.setOutputData(new AS400Text(6).toBytes(text(parameters[2]).substring(0, 6)));
    } else {
      messageList = new AS400Message[] {
          new AS400Message("CPF3CF1", "Program " + program + " not found on " + system.getSystemName())};
      return false;
    }
    return true;
  }

  public AS400Message[] getMessageList() {
    return messageList;
  }

  private static String text(ProgramParameter parameter) {
    return new String(parameter.getInputData(), StandardCharsets.UTF_8).trim();
  }

  /** "C" and nine base-36 digits of a number that rises with the clock and with every call. */
  private static synchronized String newClientNumber() {
    lastClientNumber = Math.max(lastClientNumber + 1, System.currentTimeMillis());
    String digits = Long.toString(lastClientNumber, 36).toUpperCase(Locale.ROOT);
    return "C" + "000000000".substring(digits.length()) + digits;
  }
}
