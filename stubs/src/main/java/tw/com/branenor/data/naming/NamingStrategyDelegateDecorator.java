// Stand-in for the maker's framework (tw.com.branenor), written from gardenia's callers.
package tw.com.branenor.data.naming;

import java.util.Locale;

import org.hibernate.cfg.naming.NamingStrategyDelegate;

/**
 * Forwards every call to a delegate; physical table and column names, implicit ones included, come back
 * in upper case with an underscore between words (createdBy becomes CREATED_BY), which subclasses may
 * rename further.
 */
public class NamingStrategyDelegateDecorator implements NamingStrategyDelegate {

  private final NamingStrategyDelegate delegate;

  public NamingStrategyDelegateDecorator(NamingStrategyDelegate delegate) {
    this.delegate = delegate;
  }

  private static String physical(String name) {
    return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").replace('.', '_').toUpperCase(Locale.ROOT);
  }

  @Override
  public String determineImplicitPrimaryTableName(String entityName, String jpaEntityName) {
    return toPhysicalTableName(delegate.determineImplicitPrimaryTableName(entityName, jpaEntityName));
  }

  @Override
  public String determineImplicitPropertyColumnName(String propertyPath) {
    return toPhysicalColumnName(delegate.determineImplicitPropertyColumnName(propertyPath));
  }

  @Override
  public String determineImplicitElementCollectionTableName(String ownerEntityName, String ownerJpaEntityName,
      String ownerEntityTable, String propertyPath) {
    return delegate.determineImplicitElementCollectionTableName(ownerEntityName, ownerJpaEntityName,
        ownerEntityTable, propertyPath);
  }

  @Override
  public String determineImplicitElementCollectionJoinColumnName(String ownerEntityName, String ownerJpaEntityName,
      String ownerEntityTable, String referencedColumnName, String propertyPath) {
    return delegate.determineImplicitElementCollectionJoinColumnName(ownerEntityName, ownerJpaEntityName,
        ownerEntityTable, referencedColumnName, propertyPath);
  }

  @Override
  public String determineImplicitEntityAssociationJoinTableName(String ownerEntityName, String ownerJpaEntityName,
      String ownerEntityTable, String associatedEntityName, String associatedJpaEntityName,
      String associatedEntityTable, String propertyPath) {
    return delegate.determineImplicitEntityAssociationJoinTableName(ownerEntityName, ownerJpaEntityName,
        ownerEntityTable, associatedEntityName, associatedJpaEntityName, associatedEntityTable, propertyPath);
  }

  @Override
  public String determineImplicitEntityAssociationJoinColumnName(String propertyEntityName,
      String propertyJpaEntityName, String propertyTableName, String referencedColumnName, String propertyPath) {
    return delegate.determineImplicitEntityAssociationJoinColumnName(propertyEntityName, propertyJpaEntityName,
        propertyTableName, referencedColumnName, propertyPath);
  }

  @Override
  public String toPhysicalJoinKeyColumnName(String joinedColumn, String joinedTable) {
    return delegate.toPhysicalJoinKeyColumnName(joinedColumn, joinedTable);
  }

  @Override
  public String determineLogicalColumnName(String columnName, String propertyName) {
    return delegate.determineLogicalColumnName(columnName, propertyName);
  }

  @Override
  public String determineLogicalElementCollectionTableName(String tableName, String ownerEntityName,
      String ownerJpaEntityName, String ownerEntityTable, String propertyName) {
    return delegate.determineLogicalElementCollectionTableName(tableName, ownerEntityName, ownerJpaEntityName,
        ownerEntityTable, propertyName);
  }

  @Override
  public String determineLogicalEntityAssociationJoinTableName(String tableName, String ownerEntityName,
      String ownerJpaEntityName, String ownerEntityTable, String associatedEntityName,
      String associatedJpaEntityName, String associatedEntityTable, String propertyName) {
    return delegate.determineLogicalEntityAssociationJoinTableName(tableName, ownerEntityName, ownerJpaEntityName,
        ownerEntityTable, associatedEntityName, associatedJpaEntityName, associatedEntityTable, propertyName);
  }

  @Override
  public String determineLogicalCollectionColumnName(String columnName, String propertyName,
      String referencedColumn) {
    return delegate.determineLogicalCollectionColumnName(columnName, propertyName, referencedColumn);
  }

  @Override
  public String toPhysicalTableName(String tableName) {
    return physical(delegate.toPhysicalTableName(tableName));
  }

  @Override
  public String toPhysicalColumnName(String columnName) {
    return physical(delegate.toPhysicalColumnName(columnName));
  }
}
