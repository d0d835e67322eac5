/*
 * Calls an AS400 program with text parameters over the shared connection from
 * AS400ConnectionManager and returns one text result. Each AS400InOutModel supplies a value and a
 * length. The value is converted to bytes of that length and sent as a parameter whose output
 * buffer has the same length.
 */
package tw.com.branenor.gardenia.life.integration.common.service;

import com.google.common.collect.Lists;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.beans.PropertyVetoException;
import java.io.IOException;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tw.com.branenor.gardenia.life.data.integration.common.entity.AS400InOutModel;

public class As400Helper {

  private static final Logger log = LoggerFactory.getLogger(As400Helper.class);

  /**
   * Returns null both when the program does not run and when one of the caught exceptions occurs,
   * so callers cannot tell these cases apart by the result. The output is read only from the last
   * parameter, so inOutputs needs at least one entry and its last entry is the result slot.
   */
  public String callRPGProgram(final String programName, List<AS400InOutModel> inOutputs) {
    log.debug("programName={}, inputs={}", programName, inOutputs);
    try {

      // 連線
      log.debug("Create an AS400 object");
      AS400ConnectionManager as400Manager = AS400ConnectionManager.getInstance();
      ProgramCall programCall = as400Manager.getProgramCall();
      List<ProgramParameter> parmLists = Lists.newArrayList();
      AS400Text text = null;
      // After the loop, text holds the converter for the last entry, and that converter decodes
      // the returned output. With lengths 8, 4 and 30, the result is the 30-character output of
      // the third parameter.
      for (AS400InOutModel inOutput : inOutputs) {
        text = new AS400Text(inOutput.getLength()); // CharacterDataType
        ProgramParameter programParameter =
            new ProgramParameter(text.toBytes(inOutput.getValue()), inOutput.getLength());
        parmLists.add(programParameter);
      }
      programCall.setProgram(programName, parmLists.toArray(new ProgramParameter[parmLists.size()]));
      // A false result means the program did not complete, so the server's messages are logged by
      // ID and text before the method returns null.
      if (!programCall.run()) {
        AS400Message[] messageList = programCall.getMessageList();
        for (AS400Message message : messageList) {
          log.debug("AS400 Program Call Pending...");
          log.debug(
              "If the AS/400 is not run then look at the message list to find out why it didn't run!");
          log.debug(message.getID() + " - " + message.getText());
        }
        return null;
      } else {
        return (String) text.toObject(parmLists.get(inOutputs.size() - 1).getOutputData());
      }
    } catch (PropertyVetoException | AS400SecurityException | ErrorCompletingRequestException
        | IOException | InterruptedException | ObjectDoesNotExistException e) {
      log.error(e.getMessage(), e);
      return null;
    }
  }

  public static void main(String[] args) {


  }
}
