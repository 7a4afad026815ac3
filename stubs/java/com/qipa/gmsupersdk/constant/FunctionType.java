/* Stand-in for the channel SDK's store kinds, which can't be had here. */
package com.qipa.gmsupersdk.constant;

public enum FunctionType {
	GMStore, ResourcesStore, SuperDiscount
}
