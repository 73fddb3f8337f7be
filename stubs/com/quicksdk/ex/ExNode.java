/*
 * Stand-in for the com.quicksdk host (not served by any registry): where a collected error arose.
 */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, PAY, EXIT
}
