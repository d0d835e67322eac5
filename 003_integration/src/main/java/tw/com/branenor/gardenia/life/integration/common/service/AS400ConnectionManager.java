/*
 * Keeps one AS400 connection shared by the whole process. The singleton's constructor reads the
 * system name, account and password from datasource.properties on the classpath, then opens the
 * COMMAND service. Callers get ProgramCall objects bound to that connection. Setup failures are
 * only logged, so the instance exists even when no connection was made.
 */
package tw.com.branenor.gardenia.life.integration.common.service;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.ProgramCall;

import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AS400ConnectionManager {

  private static final Logger log = LoggerFactory.getLogger(AS400ConnectionManager.class);

  /**
   * Created when the class loads, so getInstance builds a new instance only if this field is null.
   */
  private static AS400ConnectionManager instance = new AS400ConnectionManager();

  private AS400 as400 = null;
  private String sysName = "";
  private String userId = "";
  private String password = "";

  String propFileName = "datasource.properties";

  private AS400ConnectionManager() {
    try {
      init();
    } catch (Exception e) {
      log.error(e.getMessage(), e);
    }
  }

  public static synchronized AS400ConnectionManager getInstance() {
    if (instance == null) {
      instance = new AS400ConnectionManager();
    }
    return instance;
  }

  private void init() {
    // 讀取properties
    try (InputStream in = this.getClass().getClassLoader().getResourceAsStream(propFileName)) {
      Properties prop = new Properties();
      prop.load(in);
      userId = prop.getProperty("as400.account");
      password = prop.getProperty("as400.password");
      sysName = prop.getProperty("as400.systemName");
      getAS400();
    } catch (Exception e) {
      log.error(e.getMessage(), e);
    }
  }

  private void getAS400() {
    try {
      if (as400 == null) {
        as400 = new AS400(sysName, userId, password);
        as400.connectService(AS400.COMMAND);
      }
    } catch (Exception e) {
      as400.disconnectService(AS400.COMMAND);
      log.error(e.getMessage(), e);
    }
  }

  /**
   * When the connection has dropped, init runs again and reloads the credentials. getAS400 builds
   * a new AS400 object only while as400 is still null, so an existing object is reused.
   */
  public ProgramCall getProgramCall() {
    if (!as400.isConnected()) {
      init();
    }
    return new ProgramCall(as400);
  }

  public void disconnect() {
    if (as400.isConnected()) {
      as400.disconnectService(AS400.COMMAND);
    }
  }
}
