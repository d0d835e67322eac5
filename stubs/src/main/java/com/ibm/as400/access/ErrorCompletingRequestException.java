// Stand-in for the AS400 host (IBM jt400), which cannot be had: a plain replacement that lets the project run.
package com.ibm.as400.access;

public class ErrorCompletingRequestException extends Exception {
}
