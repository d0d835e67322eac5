// Stand-in for the AS400 host (IBM jt400), which cannot be had: a plain replacement that lets the project run.
package com.ibm.as400.access;

public class ProgramParameter {

  private final byte[] inputData;
  private final int outputDataLength;
  private byte[] outputData;

  public ProgramParameter(byte[] inputData, int outputDataLength) {
    this.inputData = inputData;
    this.outputDataLength = outputDataLength;
  }

  public byte[] getInputData() {
    return inputData;
  }

  public int getOutputDataLength() {
    return outputDataLength;
  }

  public byte[] getOutputData() {
    return outputData;
  }

  public void setOutputData(byte[] outputData) {
    this.outputData = outputData;
  }
}
