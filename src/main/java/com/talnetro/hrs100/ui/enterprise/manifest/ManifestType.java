/*
 * Integer codes passed between the manifest screens to pick history or should-pay mode.
 */
package com.talnetro.hrs100.ui.enterprise.manifest;

public class ManifestType {
	public static int HISTORY = 0; //历史交易账单
	public static int SHOULD_PAY = 1; //应缴账单
}
