/*
 * Declares an empty service class with no fields or methods.
 */
package tw.com.branenor.gardenia.life.policy.renew.service;

public class RenPolicyService {
}
