// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.rule.base;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The facts a run inserts and the globals it sets, both by reference. */
public class FactorSet {

  private final List<Object> facts = new ArrayList<>();
  private final Map<String, Object> globals = new HashMap<>();

  public FactorSet add(Object fact) {
    facts.add(fact);
    return this;
  }

  public FactorSet putGlobalFactor(String name, Object value) {
    globals.put(name, value);
    return this;
  }

  public List<Object> getFacts() {
    return facts;
  }

  public Map<String, Object> getGlobals() {
    return globals;
  }
}
