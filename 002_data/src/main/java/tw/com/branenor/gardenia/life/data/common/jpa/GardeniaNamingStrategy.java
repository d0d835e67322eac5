/*
 * Hibernate naming-strategy delegator that wraps the improved delegate in a decorator and renames
 * a fixed set of physical column and table names to short forms. For each name, the wrapped
 * delegate computes the physical name first; only then is it compared against the rename list.
 * Names not on the list pass through unchanged.
 */
package tw.com.branenor.gardenia.life.data.common.jpa;

import org.hibernate.cfg.naming.ImprovedNamingStrategyDelegator;
import org.hibernate.cfg.naming.NamingStrategyDelegate;

import tw.com.branenor.data.naming.NamingStrategyDelegateDecorator;

/**
 * 此类为Gardenia的物件命名规则
 *
 */
public class GardeniaNamingStrategy extends ImprovedNamingStrategyDelegator {

  @Override
  public NamingStrategyDelegate getNamingStrategyDelegate(boolean isHbm) {
    // Picks the base delegate for hbm or annotation mapping, so both kinds get the same renames.
    NamingStrategyDelegate delegate = super.getNamingStrategyDelegate(isHbm);
    NamingStrategyDelegateDecorator gardeniaDelegat = new NamingStrategyDelegateDecorator(delegate) {

      // Passthrough override; join key columns get no renaming here beyond what the wrapped
      // delegate does.
      @Override
      public String toPhysicalJoinKeyColumnName(final String joinedColumn, final String joinedTable) {
        return super.toPhysicalJoinKeyColumnName(joinedColumn, joinedTable);
      }

      @Override
      public String toPhysicalColumnName(final String columnName) {
        // The rename is applied to the already-converted name, so the comparisons must match that
        // output exactly; equals is case-sensitive, so a name that differs only in case passes
        // through unchanged.
        String physicalColumnName = super.toPhysicalColumnName(columnName);
        if (physicalColumnName.equals("CREATED_BY")) {
          return "CRAT_BY";
        } else if (physicalColumnName.equals("CREATED_TIME")) {
          return "CRAT_TM";
        } else if (physicalColumnName.equals("MODIFIED_BY")) {
          return "MDFD_BY";
        } else if (physicalColumnName.equals("MODIFIED_TIME")) {
          return "MDFD_TM";
        } else if (physicalColumnName.equals("LOCAL_NAME")) {
          return "LNAME";
        } else if (physicalColumnName.equals("ACTIVATION_GROUP")) {
          return "ACTV_GP";
        } else if (physicalColumnName.equals("RULE_REPOSITORY_CODE")) {
          return "RL_RPST_CD";
        } else if (physicalColumnName.equals("COMMIT_MESSAGE")) {
          return "CMT_MSG";
        } else if (physicalColumnName.equals("STORING_DATA")) {
          return "STOR_DT";
        }
        // Any column not in the list above keeps the wrapped delegate's name.
        return physicalColumnName;
      }

      @Override
      public String toPhysicalTableName(final String tableName) {
        // Same approach as columns: convert through the wrapped delegate first, then swap five
        // known table names for their short forms.
        String physicalTableName = super.toPhysicalTableName(tableName);
        if (physicalTableName.equals("RULE_REPOSITORY")) {
          return "RL_RPST";
        } else if (physicalTableName.equals("RULE_CATEGORY")) {
          return "RL_CTGR";
        } else if (physicalTableName.equals("REVISION_REPOSITORY")) {
          return "RVS_RPST";
        } else if (physicalTableName.equals("REVISION_SNAPSHOT")) {
          return "RVS_SPST";
        } else if (physicalTableName.equals("REVISION_STORING_DATA")) {
          return "RVS_ST_DT";
        }
        // Unlisted tables keep the wrapped delegate's name.
        return physicalTableName;
      }
    };
    return gardeniaDelegat;
  }

}
