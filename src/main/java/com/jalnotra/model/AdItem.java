/*
 * Holds an ad's public type code and a private priority, using raw Comparable.
 */
package com.jalnotra.model;

public final class AdItem implements Comparable {
	public int type = 0;
	private int priority = 0;

	@Override
	public final int compareTo(Object another) {
		AdItem item = (AdItem) another;
		return 0;
	}
}
