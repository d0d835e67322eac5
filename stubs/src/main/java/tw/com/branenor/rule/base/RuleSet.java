// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.rule.base;

import java.util.List;

/** The DRL texts of the rules selected for a run. */
public class RuleSet {

  private final List<String> drls;

  public RuleSet(List<String> drls) {
    this.drls = drls;
  }

  public List<String> getDrls() {
    return drls;
  }
}
